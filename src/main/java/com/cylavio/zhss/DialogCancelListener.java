/*
 * Dialog button handler that cancels its dialog when clicked, whichever button was pressed.
 */
package com.cylavio.zhss;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final SystemSettingActivity activity;

    DialogCancelListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
