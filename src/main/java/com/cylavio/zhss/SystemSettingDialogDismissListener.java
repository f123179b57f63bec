/*
 * Dialog button listener that dismisses the settings activity's dialog. It reaches that dialog
 * through the update-check callback that owns it, not through the dialog interface passed in.
 */
package com.cylavio.zhss;

import android.content.DialogInterface;

class SystemSettingDialogDismissListener
  implements DialogInterface.OnClickListener
{
  final SystemSettingUpdateCheckCallback owner;

  SystemSettingDialogDismissListener(SystemSettingUpdateCheckCallback paramSystemSettingUpdateCheckCallback)
  {
    this.owner = paramSystemSettingUpdateCheckCallback;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.dialog.dismiss();
  }
}
