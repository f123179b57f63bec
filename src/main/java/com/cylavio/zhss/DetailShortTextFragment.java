/*
 * Shows the short-text tab of an object as a single list with no paging. It loads once, after the
 * view exists and the page is visible without data. The response is observed on the main thread by
 * DetailShortTextCallback. filterBodyItems appends the non-empty groups of entity to the list and
 * refreshes the adapter.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailShortTextDetailAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailShortTextEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailShortTextFragment extends BaseFragment {

    @BindView(R.id.body_rlv)
    RecyclerView imageRl;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;
    /**
     * Response read by filterBodyItems; not assigned in this class. While it is non-null,
     * visibility changes start no further load.
     */
    DetailShortTextEntity entity;
    private List<DetailShortTextEntity.BodyBean> bodyList;
    private DetailShortTextDetailAdapter adapter;
    private String objKey;
    private boolean viewCreated;
    private boolean visibleToUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_images;
    }

    /**
     * Requests the "shorttext" section with the fixed arguments 1 and 10. Since load-more is off,
     * no other page is requested.
     */
    private void loadPage(){
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "shorttext", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailShortTextCallback(this, context));
    }

    /**
     * Appends each body entry whose objects list is non-empty; for example, entries with 3, 0 and
     * 1 objects add two rows. A null or empty body adds nothing but still notifies the adapter.
     * Each entry's objects must be non-null.
     */
    final void filterBodyItems(){
        if (entity.body != null && entity.body.size() > 0) {
            for (DetailShortTextEntity.BodyBean bodyBean : entity.body) {
                if (bodyBean.objects.size() > 0) {
                    bodyList.add(bodyBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        smartRefreshLayout.setEnableRefresh(false);
        // With both gestures off, the list shows only the single response.
        smartRefreshLayout.setEnableLoadMore(false);

        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 10dp on the left, right and bottom; the top margin stays 0.
        layoutParams.leftMargin = DensityUtils.dp2px(context, 10);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 10);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 10);
        imageRl.setLayoutParams(layoutParams);

        bodyList = new ArrayList<>();
        adapter = new DetailShortTextDetailAdapter(R.layout.item_shorttext_detail, bodyList);
        imageRl.setAdapter(adapter);
        imageRl.setLayoutManager(new LinearLayoutManager(context));
    }

    private void loadIfReady(){
        if(viewCreated && visibleToUser){
            loadPage();
        }
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    // Loads lazily once the page becomes visible and has no data yet.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || (entity != null)) {
            this.visibleToUser = false;
        } else {
            this.visibleToUser = true;
            loadIfReady();
        }
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if(args != null) {
            objKey = args.getString("obj_key");
        }
        viewCreated = true;
        // The load is requested before the adapter is built. Because the response is observed on
        // the main thread, it is handled only after initViews() below has created bodyList and
        // adapter.
        loadIfReady();
        initViews();
    }

    @Override
    public void initData() {

    }

}
