/*
 * Wires PersonLetterDetailActivity's annotated fields and click handlers, in the class that
 * ButterKnife.bind finds by name. The constructor finds each view by id and assigns it to the
 * activity field. It also routes clicks on the send button and the back icon to the activity's
 * onClick. unbind undoes all of this, and only once.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonLetterDetailActivity_ViewBinding implements Unbinder {
    private PersonLetterDetailActivity target;

    private View sendMessageView;
    private View backView;

    @UiThread
    public PersonLetterDetailActivity_ViewBinding(PersonLetterDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonLetterDetailActivity_ViewBinding(PersonLetterDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_all_user_list, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llLetterBack = Utils.findRequiredViewAsType(source, R.id.ll_letter_back, "field 'llLetterBack'", LinearLayout.class);
        View view;
        // The send button is both a field and a click source, so it is found once and then cast;
        // the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.send_message_btn, "field 'send_message_btn' and method 'onClick'");
        target.send_message_btn = Utils.castView(view, R.id.send_message_btn, "field 'send_message_btn'", Button.class);
        sendMessageView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);

        // The back icon has no field; only its view is kept, so that its listener can be removed.
        view = Utils.findRequiredView(source, R.id.iv_mine_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonLetterDetailActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMineTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llLetterBack = null;
        target.send_message_btn = null;
        target.content_et = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // nulled above.
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
