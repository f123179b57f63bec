/*
 * Wraps an Android PopupWindow configured through PopupBuilder, which writes options straight into
 * a private CustomPopupWindow; create() then builds the real PopupWindow from those options. When
 * dimming is on, the host activity window's alpha is lowered at creation and restored to 1 by
 * dismiss(). The wrapper registers itself as the PopupWindow's dismiss listener, so a dismissal
 * triggered by the system also runs dismiss(). That call forwards to the user's listener and
 * undoes the dimming. The show methods pass through to the PopupWindow and return this for
 * chaining.
 */
package com.cylavio.zhss.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cylavio.zhss.util.DensityUtils;

/**
 * 自定义popupwindow
 */

public class CustomPopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Either supplied through setView or inflated from layoutId during creation; its context is
     * used below to reach the activity window.
     */
    private View contentView;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private boolean focusable = true;
    private int width;
    private int height;
    private int layoutId = -1;
    private ColorDrawable backgroundDrawable;
    private boolean outsideTouchable = true;
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    /**
     * For inputMethodMode, softInputMode and animationStyle, -1 means leave the PopupWindow
     * default untouched.
     */
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private View.OnTouchListener touchListener;
    private boolean touchable = true;
    private int animationStyle = -1;
    private Context context;
    /**
     * Set only when dimming was applied; dismiss uses it to restore the activity window alpha to
     * 1.
     */
    private Window window;
    private boolean dimBackground = false;
    private float dimAlpha = 0.0f;
    private static final float DEFAULT_ALPHA = 0.7f;

    private CustomPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * 创建PopupWindow
     */
    private PopupWindow createPopupWindow() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        // The content view must come from an Activity context, because it is cast here to reach
        // the activity window for dimming.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && dimBackground) {
            float alpha = DEFAULT_ALPHA;
            // Example: setDimAlpha(0.5f) dims to 0.5, while the default 0 or a value like 1.5
            // falls back to 0.7.
            if (dimAlpha > 0 && dimAlpha < 1) {
                alpha = dimAlpha;
            }
            window = activity.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.alpha = alpha;
            window.setAttributes(windowParams);
        }
        // Both sizes must be nonzero for an explicit size; setSize(300, 0) still yields a full
        // MATCH_PARENT window.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        applyOptions(popupWindow);
        popupWindow.setFocusable(focusable);
        if (backgroundDrawable != null) {
            popupWindow.setBackgroundDrawable(backgroundDrawable);
        } else {
            // Without a supplied drawable a transparent ColorDrawable is used, so a background is
            // always set.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        popupWindow.setOutsideTouchable(outsideTouchable);
        // When MATCH_PARENT was used, records the screen size for getWidth and getHeight; after
        // setSize(300, 0), both getters report screen dimensions.
        if (width == 0 || height == 0) {
            width = DensityUtils.getScreenWidth(context);
            height = DensityUtils.getScreenHeight(context);
        }
        // Registered after applyOptions, so it replaces any user listener set there; that listener
        // is called from dismiss() instead.
        popupWindow.setOnDismissListener(this);
        popupWindow.update();
        return popupWindow;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 根据锚点呈现PopupWindow
     */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Each show method does nothing when no PopupWindow has been built, and returns this for
        // chaining.
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * 根据锚点呈现PopupWindow
     */
    public CustomPopupWindow showAsDropDownWithOffset(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        return this;
    }

    /**
     * 根据锚点呈现PopupWindow
     */
    public CustomPopupWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * 根据锚点呈现PopupWindow
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopupWindow showAsDropDownWithGravity(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null) {
            // This four-argument overload needs API 19, hence the RequiresApi annotation.
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }

    /**
     * 设置参数
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        // Only true calls setIgnoreCheekPress; false leaves the default.
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }

        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    @Override
    public void onDismiss() {
        // The PopupWindow calls this after it closes, so dismiss() runs again with isShowing
        // false.
        dismiss();
    }

    /**
     * 关闭popupWindow
     */
    public void dismiss() {
        // A first call while showing only closes the window and returns. The PopupWindow then
        // calls onDismiss, which re-enters here; now not showing, the method notifies the user
        // listener and restores alpha.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Applies only if dimming was set up in createPopupWindow.
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.alpha = 1.0f;
            window.setAttributes(windowParams);
        }
    }

    /**
     * 创建者
     */
    public static class PopupBuilder {
        /**
         * Options are written directly into this instance; the builder keeps no separate copy.
         */
        private CustomPopupWindow popup;

        public PopupBuilder(Context context) {
            popup = new CustomPopupWindow(context);
        }

        public PopupBuilder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }

        public PopupBuilder setClippingEnabled(boolean enable) {
            popup.clippingEnabled = enable;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        /**
         * Clears contentView so create inflates this layout; setView does the reverse, so the
         * later of the two calls decides the content.
         */
        public PopupBuilder setViewLayoutId(int layoutId) {
            popup.layoutId = layoutId;
            popup.contentView = null;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            popup.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }

        public PopupBuilder setInputMethodMode(int mode) {
            popup.inputMethodMode = mode;
            return this;
        }

        public PopupBuilder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        public PopupBuilder setView(View view) {
            popup.contentView = view;
            popup.layoutId = -1;
            return this;
        }

        public PopupBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }


        public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            popup.dismissListener = listener;
            return this;
        }

        public PopupBuilder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            popup.touchListener = touchInterceptor;
            return this;
        }

        public PopupBuilder setBackgroundDrawable(ColorDrawable drawable) {
            popup.backgroundDrawable = drawable;
            return this;
        }

        public PopupBuilder setDimBackground(boolean dimBackground) {
            popup.dimBackground = dimBackground;
            return this;
        }

        public PopupBuilder setDimAlpha(float dimAlpha) {
            popup.dimAlpha = dimAlpha;
            return this;
        }


        /**
         * Each call builds a new PopupWindow into the same instance and reapplies dimming,
         * replacing the previous reference.
         */
        public CustomPopupWindow create() {
            popup.createPopupWindow();
            return popup;
        }
    }
}
