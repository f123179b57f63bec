/*
 * Binds the view fields of HomeSearchFragment by looking up each one in a source view by resource
 * id with Butter Knife, and attaches a touch listener to the recorder image. The constructor does
 * all lookups at once, and unbind later clears the same fields and detaches the listener, so the
 * two must be kept in step when a field is added or removed.
 */
package com.cylavio.zhss.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;

/**
 * Holds the fragment being bound and the recorder image view so that unbind can release both;
 * unbind must be called at most once.
 */
public class HomeSearchFragment_ViewBinding implements Unbinder {
    private HomeSearchFragment target;

    /**
     * Kept separately from target.recorderImg because unbind nulls the fragment field before it
     * removes the listener from this view.
     */
    private View recorderImgView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public HomeSearchFragment_ViewBinding(final HomeSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing from source or the view is not
        // of the given class, and the quoted text names the field in that failure message.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.hotListView = Utils.findRequiredViewAsType(source, R.id.recycleView_left, "field 'hotListView'", RecyclerView.class);
        target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recycleView_right, "field 'recommendListView'", RecyclerView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
        // Found as a plain View first so that the same reference can be cast into the field,
        // stored for unbind and given the touch listener.
        view = Utils.findRequiredView(source, R.id.recorder_img, "field 'recorderImg' and method 'onTouch'");
        target.recorderImg = Utils.castView(view, R.id.recorder_img, "field 'recorderImg'", ImageView.class);
        recorderImgView = view;
        // The listener receives both this binding and the fragment.
        view.setOnTouchListener(new RecorderTouchListener(this,target));
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
        target.vcDialog = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog, "field 'vcDialog'", RelativeLayout.class);
        target.vcDialogTv = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog_tv, "field 'vcDialogTv'", TextView.class);
        target.vcDialogMc = Utils.findRequiredViewAsType(source, R.id.search_voice_dialog_mic, "field 'vcDialogMc'", ImageView.class);
        target.leftVoice = Utils.findRequiredViewAsType(source, R.id.voice_left_img, "field 'leftVoice'", ImageView.class);
        target.rightVoice = Utils.findRequiredViewAsType(source, R.id.voice_right_img, "field 'rightVoice'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeSearchFragment target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
        target.hotListView = null;
        target.recommendListView = null;
        target.historyTv = null;
        target.collectTv = null;
        target.recorderImg = null;
        target.bottomLayout = null;
        target.searchBtn = null;
        target.vcDialog = null;
        target.vcDialogTv = null;
        target.vcDialogMc = null;
        target.leftVoice = null;
        target.rightVoice = null;

        // Removing the listener drops the view's reference to it, and with it the binding and the
        // fragment the listener was given.
        recorderImgView.setOnTouchListener(null);
        recorderImgView = null;
    }
}
