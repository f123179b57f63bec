/*
 * A page with a single text view that is bound in initViews and set to a fixed message;
 * unbindViews releases the binding made there, so it must not run before initViews.
 */
package com.cylavio.zhss;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.base.BaseFragment;

public class MsgFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.tv_msg)
    TextView tvMsg;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        tvMsg.setText("暂未开放");
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }
}
