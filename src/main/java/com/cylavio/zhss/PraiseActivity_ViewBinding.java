/*
 * Binds PraiseActivity's title, back icon, two radio buttons, radio group and pager by id, and
 * routes taps on the back icon to onClick; unbind nulls the six fields and removes the listener.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PraiseActivity_ViewBinding implements Unbinder {
    private PraiseActivity target;

    private View backView;

    @UiThread
    public PraiseActivity_ViewBinding(PraiseActivity target) {
        // The decor view is the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PraiseActivity_ViewBinding(PraiseActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'mTitle'", TextView.class);
        View view;
        // The back icon is both a field and a click source: it is found once, cast to ImageView
        // and kept in backView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_mine_back, "field 'ivMineBack' and method 'onClick'");
        target.ivMineBack = Utils.castView(view, R.id.iv_mine_back, "field 'ivMineBack'", ImageView.class);
        backView = view;
        // Debouncing ignores a tap that follows another too closely, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup throws if the id is absent or the view has another type.
        target.iPraiseBtn = Utils.findRequiredViewAsType(source, R.id.i_praise, "field 'iPraiseBtn'", RadioButton.class);
        target.praiseMeBtn = Utils.findRequiredViewAsType(source, R.id.praise_me, "field 'praiseMeBtn'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PraiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.mTitle = null;
        target.ivMineBack = null;
        target.iPraiseBtn = null;
        target.praiseMeBtn = null;
        target.radioGroup = null;
        target.viewPager = null;

        // The listener is removed through backView because ivMineBack was already nulled above.
        backView.setOnClickListener(null);
        backView = null;
    }
}
