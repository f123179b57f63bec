/*
 * Runs Android runtime permission requests through one shared instance. requestPermissions stores
 * the callback and, on API 23 or later, requests the whole array if any permission is missing. The
 * activity must forward onRequestPermissionsResult here; request code 100 is matched, and any
 * denial either shows a settings dialog or calls onDenied. The dialog's button listeners use the
 * same stored callback and dismissDialog. Because the callback is held in one field, a new request
 * replaces the previous caller's callback.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求工具
 * 
 */
public class PermissionHelper {

	// 请求码
	private final int requestCode = 100;

	private static PermissionHelper instance = null;

	/**
	 * 用户拒绝授权时是否继续跳转到详细授权界面
	 */
	public static boolean openSettingsOnDenied = true;

	private PermissionHelper(){}

	public static PermissionHelper getInstance() {
		if (instance == null) {
			instance = new PermissionHelper();
		}
		return instance;
	}

	/**
	 * 请求回调
	 */
	public interface PermissionCallback {
		/**
		 * 授权成功回调
		 */
		void onGranted();

		/**
		 * 授权失败回调
		 */
		void onDenied();
	}

	/**
	 * Package-private so the dialog listeners can call onDenied; each requestPermissions call
	 * overwrites it.
	 */
	PermissionCallback callback;

	private AlertDialog dialog;


	/**
	 * 用户交互，手机授权
	 * 
	 * @param permission 待申请的权限集合
	 * @param callback 权限申请回调
	 */
	public void requestPermissions(Activity context, String [] permission, @NonNull PermissionCallback callback) {
		this.callback = callback;
		// Below API 23, permissions are granted at install time, so no runtime check is made.
		if (Build.VERSION.SDK_INT < 23) {
			callback.onGranted();
			return;
		}
		List<String> mPermissionList = new ArrayList<String>();
		for (int i = 0; i < permission.length; i ++) {
			if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
				mPermissionList.add(permission[i]);
			}
		}
		if(mPermissionList.size()>0) {//有权限没有通过，需要申请
			// The full array is requested, not only the missing permissions, so grantResults also
			// covers the ones already granted.
			ActivityCompat.requestPermissions(context, permission, requestCode);
		} else {
			//说明权限都已经通过，可以做你想做的事情去
			callback.onGranted();
		}
	}

	/**
	 * 请求权限回调
	 */
	public void onRequestPermissionsResult(Activity context, int requestCode, @NonNull String[] permissions, @NonNull int [] grantResults) {
		// Results carrying another request code are ignored, and the callback is not invoked for
		// them.
		if (this.requestCode == requestCode) {
			boolean steps = false;
			for (int i = 0; i < grantResults.length; i ++) {
				// A single denied entry makes the whole request count as denied.
				if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
					steps = true;
				}
			}

			if (steps) {
				if (openSettingsOnDenied) {
					showSettingsDialog(context);
				} else {
					callback.onDenied();
				}
			} else {
				callback.onGranted();
			}
		}
	}

	/**
	 * 再次提示用户开启权限
	 */
	private void showSettingsDialog(Activity context) {
		final String packageName= context.getPackageName();
		
		// Built on first need; dismissDialog or a cancel clears it, so the next one is built for the
		// current activity.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(context)
				.setMessage("已禁用权限，请手动授予")
				.setPositiveButton("设置", new OpenSettingsClickListener(this, packageName, context))
				.setNegativeButton("取消", new PermissionDialogCancelListener(this))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						// Acts only while this dialog is still the stored one, so a cancel from a
						// dialog that dismissDialog has already cleared or replaced reports
						// nothing.
						if (d == dialog) {
							dialog = null;
							callback.onDenied();
						}
					}
				}).create();
		}
		dialog.show();
	}

	/**
	 * 弹窗消失
	 */
	final void dismissDialog() {
		// The null check makes repeated calls harmless.
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}
}
