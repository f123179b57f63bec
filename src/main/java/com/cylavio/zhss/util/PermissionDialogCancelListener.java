/*
 * Handles the negative button of PermissionHelper's dialog: it dismisses the dialog and reports a
 * denial through the helper's stored callback.
 */
package com.cylavio.zhss.util;

import android.content.DialogInterface;

/**
* 取消就关闭dialog
*/
class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
	final PermissionHelper owner;

	PermissionDialogCancelListener(PermissionHelper owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dismissDialog();
		owner.callback.onDenied();
	}
}
