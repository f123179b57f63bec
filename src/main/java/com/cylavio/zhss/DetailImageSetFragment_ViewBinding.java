/*
 * Binds the image-set fragment's grid and refresh layout by id in the constructor and sets them
 * back to null in unbind. A second unbind call fails.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailImageSetFragment_ViewBinding implements Unbinder {
    private DetailImageSetFragment target;

    @UiThread
    public DetailImageSetFragment_ViewBinding(DetailImageSetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted string names the field for that error.
        target.imageRl = Utils.findRequiredViewAsType(source, R.id.body_rlv, "field 'imageRl'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailImageSetFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageRl = null;
        target.smartRefreshLayout = null;
    }
}
