/*
 * Fragment that inflates a message layout, binds its text view with ButterKnife, reads an optional
 * "obj_key" argument and shows fixed text. loadData() only returns early under its readiness
 * checks. unbindViews() relies on initViews() having stored the unbinder first.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.base.BaseFragment;

public class DetailTextInfoFragment extends com.cylavio.zhss.base.BaseFragment {

  @BindView(R.id.tv_msg)
  TextView tvMsg;

  private Unbinder unbinder;

  private String objKey;

  private boolean isPrepared, isLoaded;

  public DetailTextInfoFragment() {
  }

  private void loadData() {
    if (!isPrepared || isLoaded) {
      return;
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_msg;
  }

  @Override
  public void initViews(View view) {
    unbinder = ButterKnife.bind(this, view);

    // With no arguments bundle, objKey stays null.
    Bundle bundle = getArguments();
    if (bundle != null) {
      objKey = bundle.getString("obj_key");
    }

    tvMsg.setText("DetailTextInfoFragment");

    loadData();
  }

  @Override
  public void unbindViews() {
    // Requires initViews() to have run; otherwise unbinder is still null.
    unbinder.unbind();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

  }
}
