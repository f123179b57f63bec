/*
 * Button listener that only closes the dialog it belongs to, whichever button was pressed.
 */
package com.cylavio.zhss.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
