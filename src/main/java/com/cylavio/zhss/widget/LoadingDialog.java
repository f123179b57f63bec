/*
 * Dialog that shows the loading_dialog layout with an animated loading GIF in its loading_img
 * view, loaded through Glide.
 */
package com.cylavio.zhss.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Relies on the Dialog already being set up by super, since setContentView installs the layout
     * into the dialog's window.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        setContentView(v);
        ImageView imageView = v.findViewById(R.id.loading_img);
        // asGif decodes the mipmap resource as an animated GIF, and DiskCacheStrategy.RESOURCE
        // caches the decoded result on disk rather than the source data.
        GlideUtils.with2(context).asGif().load(Integer.valueOf(R.mipmap.loading)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);


    }

    /**
     * Every constructor calls initView, so the dialog always has
     * the loading layout.
     */
    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
}
