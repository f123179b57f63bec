/*
 * Handles the positive button of PermissionHelper's settings dialog: it dismisses the dialog,
 * opens the system app-details screen for the package and finishes the activity.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
* 开启设置界面
*/
class OpenSettingsClickListener implements DialogInterface.OnClickListener {
	final PermissionHelper owner;
	final String packageName;
	final Activity activity;

	OpenSettingsClickListener(PermissionHelper owner, String packageName, Activity activity) {
		super();
		this.owner = owner;
		this.packageName = packageName;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dismissDialog();

		// The "package:" scheme names the app whose details page
		// ACTION_APPLICATION_DETAILS_SETTINGS opens.
		Uri packageLocation = Uri.parse("package:" + packageName);
		Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageLocation);
		activity.startActivity(i);
		activity.finish();
	}
}
