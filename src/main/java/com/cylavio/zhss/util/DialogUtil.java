/*
 * Builds and shows the app's standard dialogs from a Context and returns them so callers can
 * dismiss them later. The alert dialogs are non-cancelable, so they close only through their
 * buttons or list items. Confirm labels come from common_sure and cancel labels from
 * common_cancle. The loading dialog is only created and configured, and calling show() on it is
 * left to the caller.
 */
package com.cylavio.zhss.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.cylavio.zhss.R;
import com.cylavio.zhss.widget.LoadingDialog;

public class DialogUtil {

    public static AlertDialog showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);

        // DismissListener only closes the dialog, so the confirm button has no other effect.
        builder.setPositiveButton(R.string.common_sure, new DismissListener());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        return alertDialog;
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        // Empty title, not indeterminate and not cancelable, so it stays until
        // dismissProgressDialog or dismiss is called.
        return ProgressDialog.show(context, "", message, false, false);
    }

    /**
     * Same as showMessageDialog, except that the message is a string resource id and the confirm
     * button runs the caller's listener.
     */
    public static AlertDialog showResMessageDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(R.string.common_sure, listener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        return alertDialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message,
                                                DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(R.string.common_sure, positiveListener);
        builder.setNegativeButton(R.string.common_cancle, negativeListener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        return alertDialog;
    }

    public static AlertDialog showOkDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(R.string.common_sure, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * The dialog must be non-null, because dismiss is called on it without a check.
     */
    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Wraps a caller-supplied view with a fixed title and confirm and cancel buttons; reading
     * values from the view is left to the listeners.
     */
    public static AlertDialog showViewDialog(Context context, View view, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setTitle("实时位置查询")
                .setCancelable(false)
                .setPositiveButton(R.string.common_sure, positiveListener)
                .setNegativeButton(R.string.common_cancle, negativeListener)
                .create();
        alertDialog.show();
        return alertDialog;

    }

    /**
     * Tapping an item passes its index in items to the listener as which.
     */
    public static AlertDialog showListDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setItems(items, listener)
                .setCancelable(false)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static LoadingDialog showLoadingDialog(Context context, String text, boolean isCancelabe) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog);
        // Only KitKat and later get the translucent status bar flag, because that flag first
        // exists at that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // isCancelabe decides whether the back key can close the dialog.
        dialog.setCancelable(isCancelabe);

        return dialog;
    }
}
