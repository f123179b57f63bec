/*
 * Manages one panel laid out as right menu, logo and left menu in a horizontal LinearLayout inside
 * the FrameLayout content view. Only the current edge's menu is ever visible. Position lives in
 * FrameLayout.LayoutParams: while docked, gravity pins the panel to an edge with no left margin;
 * while dragging, gravity is top-left and the margins are absolute. State is the edge plus
 * menuOpen, and closeMenu must run before the edge changes so that it hides the menu that was
 * opened.
 */
package com.cylavio.zhss.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A floating button over the activity's content. It sits at the left or right edge, partly
 * tucked in; a tap opens the menu for that edge next to it, a drag moves it and it snaps back to
 * the nearer edge, and dropping it at the bottom of the screen closes it (dismissIfActivity).
 * The subclass builds the logo and both menus; all three are built on the first show().
 */
public abstract class BaseFloatMenu {
    /**
     * Values of edge, also passed to resetViewAnim.
     */
    protected static final int EDGE_LEFT = 0;
    protected static final int EDGE_RIGHT = 1;
    /** Share of the screen height, from the bottom, that counts as the close zone while dragging. */
    private static final float BOTTOM_ZONE = 0.15f;

    private final Context context;
    private LinearLayout panel;
    private View logoView;
    private View leftMenu;
    private View rightMenu;
    /**
     * Starts at the left edge; the first show() docks there.
     */
    private int edge = EDGE_LEFT;
    /**
     * True while a menu is visible; it lets closeMenu run onHide only once per open.
     */
    private boolean menuOpen;

    public BaseFloatMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected abstract View createLeftMenu(LayoutInflater inflater);

    protected abstract View createLogoMenu(LayoutInflater inflater);

    protected abstract View createRightMenu(LayoutInflater inflater);

    /** Tucks the logo partly out of sight at the left edge. */
    public abstract void translateOut(View menuView);

    /** Tucks the logo partly out of sight at the right edge. */
    public abstract void translateIn(View menuView);

    public abstract void onDrag(View menuView);

    public abstract void onShow(View menuView);

    public abstract void onHide(View menuView);

    protected abstract void dismissIfActivity();

    /** Called on every move of a drag; previewVisible is true while dragging. */
    protected abstract void resetViewState(View menuView, boolean previewVisible, boolean isViewInBottom, float moveRatio);

    /** Brings the logo fully back into view at the given edge. */
    protected abstract void resetViewAnim(int edge, View menuView);

    /**
     * Adds the panel to the activity's content view, or shows it again after hide(). Only an
     * Activity context has a content view; with any other context nothing is shown.
     */
    public void show() {
        // The views are built once per panel; after dismiss() the panel is null and all three are
        // created again from the subclass hooks.
        if (panel == null) {
            if (!(context instanceof Activity)) {
                return;
            }
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.HORIZONTAL);
            panel.setGravity(Gravity.CENTER_VERTICAL);
            // The add order sets the layout: the right menu sits left of the logo and the left
            // menu right of it, so each menu opens toward the middle of the screen from its edge.
            rightMenu = createRightMenu(inflater);
            logoView = createLogoMenu(inflater);
            leftMenu = createLeftMenu(inflater);
            // Both menus start hidden and take no space, so at first the panel is just the logo.
            rightMenu.setVisibility(View.GONE);
            leftMenu.setVisibility(View.GONE);
            panel.addView(rightMenu);
            panel.addView(logoView);
            panel.addView(leftMenu);
            // Only the logo handles drags; touches on the menus reach their own views.
            logoView.setOnTouchListener(new DragListener());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            // Starts half-way down, for example at 960 px on a 1920 px tall display; heightPixels
            // is the display height, not the content view's height.
            lp.topMargin = context.getResources().getDisplayMetrics().heightPixels / 2;
            content.addView(panel, lp);
            dock(EDGE_LEFT);
        }
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel (with its menu closed); show() brings it back.
     */
    public void hide() {
        if (panel != null) {
            // Closing first sends onHide and leaves no menu open when show() brings the panel
            // back.
            closeMenu();
            panel.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        // False before the first show() and after hide() or dismiss().
        return panel != null && panel.getParent() != null && panel.getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the panel; a later show() builds it anew.
     */
    public void dismiss() {
        if (panel != null) {
            closeMenu();
            ViewGroup parent = (ViewGroup) panel.getParent();
            if (parent != null) {
                parent.removeView(panel);
            }
            panel = null;
        }
    }

    private void toggleMenu() {
        // An open menu closes and the logo tucks back at its edge. A closed menu first brings the
        // logo fully out, then shows the menu for the edge and calls onShow.
        if (menuOpen) {
            closeMenu();
            tuck();
        } else {
            View menu = edge == EDGE_LEFT ? leftMenu : rightMenu;
            resetViewAnim(edge, logoView);
            menu.setVisibility(View.VISIBLE);
            menuOpen = true;
            onShow(menu);
        }
    }

    private void closeMenu() {
        if (menuOpen) {
            // Picks the menu by the current edge, which is why closing must come before any edge
            // change.
            View menu = edge == EDGE_LEFT ? leftMenu : rightMenu;
            menu.setVisibility(View.GONE);
            menuOpen = false;
            onHide(menu);
        }
    }

    /**
     * Gravity alone places the panel at the edge. leftMargin goes back to 0 because a drag left an
     * absolute x there, and topMargin is kept, so the panel stays at the height where the drag
     * ended.
     */
    private void dock(int newEdge) {
        edge = newEdge;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
        lp.gravity = Gravity.TOP | (edge == EDGE_LEFT ? Gravity.LEFT : Gravity.RIGHT);
        lp.leftMargin = 0;
        panel.setLayoutParams(lp);
        resetViewAnim(edge, logoView);
        // The logo is measured only after layout, so the tuck waits for it.
        panel.post(new Runnable() {
            @Override
            public void run() {
                // A tap may open the menu before this runs; then the logo stays out.
                if (!menuOpen) {
                    tuck();
                }
            }
        });
    }

    private void tuck() {
        // The left edge tucks with translateOut and the right edge with translateIn.
        if (edge == EDGE_LEFT) {
            translateOut(logoView);
        } else {
            translateIn(logoView);
        }
    }

    private class DragListener implements View.OnTouchListener {
        /**
         * Movement shorter than this counts as a tap, not a drag.
         */
        private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        private float downX;
        private float downY;
        private int startLeft;
        private int startTop;
        private boolean dragging;
        private boolean inBottom;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            View parent = (View) panel.getParent();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The panel's laid-out position when the finger went down; raw screen deltas
                    // are added to it.
                    startLeft = panel.getLeft();
                    startTop = panel.getTop();
                    dragging = false;
                    inBottom = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // With a slop of 24 px, for example, a move of dx 10 and dy 15 (about 18 px)
                    // is still a tap.
                    if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    if (!dragging) {
                        // On the first real move, the menu closes, the logo comes fully out and
                        // gravity switches to top-left, so the margins below act as coordinates in
                        // the parent.
                        dragging = true;
                        closeMenu();
                        resetViewAnim(edge, logoView);
                        lp.gravity = Gravity.TOP | Gravity.LEFT;
                    }
                    int maxLeft = parent.getWidth() - panel.getWidth();
                    int maxTop = parent.getHeight() - panel.getHeight();
                    // Clamped so the panel stays inside the parent; for example, with a parent
                    // 1080 wide and a panel 200 wide, x stays between 0 and 880.
                    lp.leftMargin = Math.max(0, Math.min(maxLeft, startLeft + (int) dx));
                    lp.topMargin = Math.max(0, Math.min(maxTop, startTop + (int) dy));
                    panel.setLayoutParams(lp);
                    // The panel's top as a share of the parent height, 0 at the top.
                    float ratio = parent.getHeight() > 0 ? (float) lp.topMargin / parent.getHeight() : 0f;
                    // The panel's own height is taken off the threshold, so the test is on its
                    // bottom edge. For example, with a parent of 2000 and a panel of 100, the
                    // threshold is 1 - 0.15 - 0.05 = 0.80, so a top margin over 1600 px counts as
                    // in the bottom.
                    inBottom = ratio > 1f - BOTTOM_ZONE - (float) panel.getHeight() / Math.max(1, parent.getHeight());
                    onDrag(logoView);
                    resetViewState(logoView, true, inBottom, ratio);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Without a drag, only ACTION_UP toggles the menu; a cancelled tap does
                    // nothing.
                    if (!dragging) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            toggleMenu();
                        }
                        return true;
                    }
                    resetViewState(logoView, false, inBottom, 0f);
                    // Only a real lift in the bottom zone closes the panel; a cancel there falls
                    // through and docks.
                    if (inBottom && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        dismissIfActivity();
                        return true;
                    }
                    // The panel's center picks the edge; for example, with a parent 1080 wide and
                    // a panel 200 wide at x 400, the center is 500, below 540, so it docks left.
                    int centerX = lp.leftMargin + panel.getWidth() / 2;
                    dock(centerX < parent.getWidth() / 2 ? EDGE_LEFT : EDGE_RIGHT);
                    return true;
            }
            // Other actions, such as a second pointer, are not consumed.
            return false;
        }
    }
}
