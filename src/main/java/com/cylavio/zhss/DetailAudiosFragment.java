/*
 * Shows one object's audio entries as a single, unpaged list, with both refresh and load-more
 * switched off. Like the other detail fragments, it loads only after initViews has run and a
 * visible hint has arrived. It asks once for page 1 with ten items and subscribes a
 * DetailAudiosCallback on the main thread. Row taps go to two listener objects built around this
 * fragment. appendAudios adds entity's data to items and refreshes the adapter.
 */
package com.cylavio.zhss;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailAudiosDetailAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailAudiosFragment extends BaseFragment {

    private String objKey;

    @BindView(R.id.body_rlv)
    RecyclerView rlBody;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    /**
     * adapter, entity and activity are package-private, so other classes in this package can reach
     * them directly.
     */
    DetailAudiosDetailAdapter adapter;

    DetailAudiosEntity entity;

    private List<DetailAudiosEntity.BodyBean.DataBean> items;
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * Set in initViews by casting the host; the cast throws ClassCastException under any host
     * other than NewDetailActivity.
     */
    NewDetailActivity activity;

    /**
     * 加载音频列表
     */
    private void loadAudios() {
        // The page is fixed at 1 with ten items, and no later page is ever requested from this
        // class.
        ApiClient.createService(ApiService.class).getObjectInfo(objKey, "audios", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailAudiosCallback(this, context));
    }


    final void appendAudios() {
        // entity must already hold a response; items is added to, not replaced.
        items.addAll(entity.body.data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Initializes the view.
     */
    private void initView() {
        smartRefreshLayout.setEnableRefresh(false);
        // Load-more is off, matching the single fixed request above.
        smartRefreshLayout.setEnableLoadMore(false);

        ViewGroup.MarginLayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.topMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 15.0F);
        rlBody.setLayoutParams(layoutParams);

        items = new ArrayList<>();
        adapter = new DetailAudiosDetailAdapter(R.layout.item_detail_common, items);
        rlBody.setAdapter(adapter);

        rlBody.setLayoutManager(new LinearLayoutManager(context));
        // A null item animator turns off RecyclerView's add, remove and change animations for
        // these rows.
        rlBody.setItemAnimator(null);

        // Both listeners are given this fragment and need the adapter, so they are set after it is
        // built.
        adapter.setListener(new DetailAudiosPlayClickListener(this));
        adapter.setOnItemChildClickListener(new DetailAudiosChildClickListener(this));

    }

    private void loadIfReady() {
        if (viewCreated && visibleToUser)
            loadAudios();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_images;
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once entity is set, a visible hint only clears visibleToUser, so the list is not fetched
        // again.
        if (isVisibleToUser && entity == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void initViews(View view) {
        // The cast runs before binding, so a wrong host fails before any view work.
        activity = (NewDetailActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            objKey = getArguments().getString("obj_key");

        // Set before initView and loadIfReady, so a visible hint that arrived earlier now starts
        // the load.
        viewCreated = true;
        initView();
        loadIfReady();
    }
}
