/*
 * Looks up the fragment's three views by id in the given root view and stores them in its fields.
 * unbind sets those fields back to null and detaches the fragment, so a second call fails.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailSimilarFragment_ViewBinding implements Unbinder {
    private DetailSimilarFragment target;

    @UiThread
    public DetailSimilarFragment_ViewBinding(DetailSimilarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name is used in that error message.
        target.similarRl = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'similarRl'", RecyclerView.class);
        target.changeHeadLl = Utils.findRequiredViewAsType(source, R.id.change_head_ll, "field 'changeHeadLl'", LinearLayout.class);
        target.similarHeadLl = Utils.findRequiredViewAsType(source, R.id.similar_head_ll, "field 'similarHeadLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailSimilarFragment target = this.target;
        // A repeated unbind call lands here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a later call is rejected even though the
        // fragment stays reachable.
        this.target = null;

        target.similarRl = null;
        target.changeHeadLl = null;
        target.similarHeadLl = null;
    }
}
