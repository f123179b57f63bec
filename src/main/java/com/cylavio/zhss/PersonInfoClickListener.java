/*
 * ButterKnife click handler that forwards every click to PersonInfoActivity.onClick. The
 * debouncing base class filters out rapid repeat clicks before doClick runs.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoClickListener extends DebouncingOnClickListener {

    final PersonInfoActivity_ViewBinding binding;
    final PersonInfoActivity activity;

    PersonInfoClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
