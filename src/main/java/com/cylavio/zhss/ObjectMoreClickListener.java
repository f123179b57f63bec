/*
 * Debounced click handler for ObjectMoreActivity that calls the activity's no-argument onClick, so
 * the clicked view is not passed on. Repeated rapid clicks are filtered by
 * DebouncingOnClickListener.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ObjectMoreClickListener extends DebouncingOnClickListener {

    final ObjectMoreActivity_ViewBinding binding;
    final ObjectMoreActivity activity;

    ObjectMoreClickListener(ObjectMoreActivity_ViewBinding objectMoreActivity_ViewBinding, ObjectMoreActivity activity) {
        this.binding = objectMoreActivity_ViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
