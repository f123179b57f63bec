/*
 * Wraps a PopupWindow built from a layout resource and dims the host activity's window while it
 * shows. A Builder collects the layout id, size, animation style and dim value, and build()
 * creates the popup, which inflates the layout at once. Each show method displays the window and
 * then lowers the activity window's alpha to the dim value. The dismiss listener sets the alpha
 * back to 1.0, whether the popup closes through dismissPopup or by an outside touch. Views inside
 * the popup are reached through findViewById and setOnClick after building.
 */
package com.cylavio.zhss.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopup implements PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;
    /**
     * Window alpha used while showing, copied from the Builder; 0.5 unless setBackgroundAlpha was
     * called.
     */
    private float alpha;
    private View contentView;
    // The activity of the Builder this popup was built from; it inflates the layout and gets dimmed.
    private Activity hostActivity;

    public static class Builder {
        //contentView的id
        private int layoutId;
        //宽度
        private int width;
        //高度
        private int height;
        //自定义动画样式
        private int animStyle;
        //设置变暗值
        private float backgroundAlpha = 0.5f;
        private Activity hostActivity;

        //构造方法传递Activity
        public Builder(Activity mActivity) {
            this.hostActivity = mActivity;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        //设置背景透明度也就是变暗值
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        /**
         * Each call inflates a new layout and creates a separate PopupWindow.
         */
        public CustomPopup build() {
            return new CustomPopup(this);
        }
    }

    public CustomPopup(Builder builder) {
        //初始化当前popup中参数和ui
        this.alpha = builder.backgroundAlpha;
        this.hostActivity = builder.hostActivity;
        // Inflated with a null root, so the size comes from the Builder's width and height, which
        // are 0 if their setters were never called.
        this.contentView = LayoutInflater.from(hostActivity).inflate(builder.layoutId, null);
        this.popupWindow = new PopupWindow(contentView, builder.width, builder.height);
        this.popupWindow.setOutsideTouchable(true);
        // A non-null background is what older PopupWindow versions need before outside touches
        // dismiss the window; transparent keeps the layout's own look.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果输入框要弹起键盘需要设置true才能点击
        this.popupWindow.setFocusable(false);
        //设置在哪个模式下调用键盘
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //防止键盘遮挡
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 0 means no style was given, so the PopupWindow keeps its default animation.
        if (builder.animStyle != 0) {
            this.popupWindow.setAnimationStyle(builder.animStyle);
        }
        // The popup listens to its own dismissal so that the dimming is undone however the window
        // closes.
        this.popupWindow.setOnDismissListener(this);
    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing() ? true : false;
    }

    @Override
    public void onDismiss() {
        // Sets the host window back to fully opaque, undoing the dim applied by the show methods.
        setWindowAlpha(1.0f);
    }

    /**
     * 销毁弹出框
     */
    public void dismissPopup() {
        // Dismisses only while showing; onDismiss then restores the window alpha.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示在特定位置
     */
    public CustomPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            // Dims after showing; with the default 0.5 the activity draws at half opacity until
            // dismissal.
            setWindowAlpha(alpha);
        }
        return this;
    }

    /**
     * 显示在父控件下方
     */
    public CustomPopup showAsDropDown(View parent, int x, int y) {
        if (popupWindow != null) {
            // From API 24 the position is computed by hand: the top is the anchor's screen y plus
            // its height plus y, so a 100px-tall anchor at y=300 with y=10 puts the popup at 410.
            // On this path x is ignored and the left edge is 0.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight() + y);
            } else {
                popupWindow.showAsDropDown(parent, x, y);
            }
            setWindowAlpha(alpha);
        }
        return this;
    }

    /**
     * 由于涉及到里面传view，所以要封装操作
     */
    public View findViewById(int viewId) {
        View view = null;
        if (popupWindow != null) {
            // Searches only the popup's inflated layout, not the activity; the result is null if
            // the id is absent.
            view = contentView.findViewById(viewId);
        }
        return view;
    }

    /**
     * 连接点击事件
     */
    public void setOnClick(int viewId, View.OnClickListener listenner) {
        View view = findViewById(viewId);
        // The id must exist in the popup layout, since a null view here throws
        // NullPointerException.
        view.setOnClickListener(listenner);
    }

    /**
     * 用于变暗
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, so everything behind the popup is
        // dimmed.
        WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
        params.alpha = alpha;
        hostActivity.getWindow().setAttributes(params);
    }
}
