/*
 * Fills ShowImageActivity's annotated fields with views found by id, wires the top bar's left
 * image to the activity's onClick, and undoes both in unbind. The one-argument constructor
 * searches the window's decor view. Each lookup fails with a message naming the field when a view
 * is missing or has another type.
 */
package com.cylavio.zhss.takephoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavio.zhss.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
    private ShowImageActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View topbarLeftImageView;

    @UiThread
    public ShowImageActivity_ViewBinding(ShowImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
        this.target = target;

        View view;
        // This view is looked up once and used for both the field and the click listener, so the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.topbar_left_image, "field 'topbarLeftImage' and method 'onClick'");
        target.topbarLeftImage = Utils.castView(view, R.id.topbar_left_image, "field 'topbarLeftImage'", ImageView.class);
        topbarLeftImageView = view;
        // The debouncing listener drops a click that arrives while another click's handling is
        // still pending, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.topbarCenterTitle = Utils.findRequiredViewAsType(source, R.id.topbar_center_title, "field 'topbarCenterTitle'", TextView.class);
        target.topbarRightImage = Utils.findRequiredViewAsType(source, R.id.topbar_right_image, "field 'topbarRightImage'", TextView.class);
        target.topbarRightImageContainerlayout = Utils.findRequiredViewAsType(source, R.id.topbar_right_image_containerlayout, "field 'topbarRightImageContainerlayout'", RelativeLayout.class);
        // topbarBottomView is a plain View, so it is looked up without a type cast.
        target.topbarBottomView = Utils.findRequiredView(source, R.id.topbar_bottom_view, "field 'topbarBottomView'");
        target.commonTopbarLayout = Utils.findRequiredViewAsType(source, R.id.common_topbar_layout, "field 'commonTopbarLayout'", LinearLayout.class);
        target.showiamgeActivityLayoutIv = Utils.findRequiredViewAsType(source, R.id.showiamge_activity_layout_iv, "field 'showiamgeActivityLayoutIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowImageActivity target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind fails at the check above.
        this.target = null;

        target.topbarLeftImage = null;
        target.topbarCenterTitle = null;
        target.topbarRightImage = null;
        target.topbarRightImageContainerlayout = null;
        target.topbarBottomView = null;
        target.commonTopbarLayout = null;
        target.showiamgeActivityLayoutIv = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        topbarLeftImageView.setOnClickListener(null);
        topbarLeftImageView = null;
    }
}
