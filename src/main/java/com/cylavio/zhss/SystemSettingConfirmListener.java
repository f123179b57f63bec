/*
 * Confirm-button handler that calls fetchAppUpdate on the settings activity, then dismisses the
 * dialog when it is non-null.
 */
package com.cylavio.zhss;

import android.content.DialogInterface;

class SystemSettingConfirmListener implements DialogInterface.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingConfirmListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchAppUpdate();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
