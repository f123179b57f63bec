/*
 * Assigns the fragment's three view fields by id when bound, and nulls them again on unbind so the
 * fragment keeps no view references after its views are torn down.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StructureSearchResultFragment_ViewBinding implements Unbinder {
  private StructureSearchResultFragment target;

  @UiThread
  public StructureSearchResultFragment_ViewBinding(StructureSearchResultFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecycleView'", RecyclerView.class);
    target.mBackTop = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'mBackTop'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StructureSearchResultFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mBackTop = null;
    target.refreshLayout = null;
  }
}
