/*
 * Shows a paged list from getMessageList with pull-to-refresh and load-more. initViews binds the
 * views, builds the adapter over dataList and asks for page 1. PraiseMeCallback receives each
 * reply, fills entity and dataList, and stops the indicators. onRefresh resets pageNum to 1 so the
 * callback replaces the list, and onLoadMore raises pageNum until entity.num_pages is passed.
 */
package com.cylavio.zhss.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.PraiseMeAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.PraiseMeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PraiseMeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rlv_all_user_list)
    RecyclerView rlvAllUserList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * adapter, dataList, entity and pageNum are package-visible because PraiseMeCallback reads and
     * writes them directly.
     */
    PraiseMeAdapter adapter;

    List<PraiseMeEntity.DataBean> dataList;

    /**
     * Replaced on every successful reply, including refreshes, so onLoadMore checks against the
     * newest num_pages.
     */
    PraiseMeEntity entity;

    int pageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }


    private void requestPage() {
        // Page size is fixed at 10, and pageNum must already name the page wanted.
        ApiClient.createService(ApiService.class).getMessageList(10, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PraiseMeCallback(this, context));
    }

    private void initRecycler() {
        titleBar.setVisibility(View.GONE);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The adapter shows this same list, so any change to it needs only notifyDataSetChanged.
        dataList = new ArrayList<>();
        adapter = new PraiseMeAdapter(R.layout.item_praise_me, dataList);
        rlvAllUserList.setAdapter(adapter);
        rlvAllUserList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // initRecycler must run first, because the callback for this request uses refreshLayout,
        // dataList and adapter.
        requestPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Back to page 1 so that PraiseMeCallback clears the old rows before adding the new ones;
        // if the request fails, onError leaves pageNum at 1.
        pageNum=1;
        requestPage();
    }

    /**
     * entity comes from the last successful reply; until one arrives, load more just finishes. With num_pages
     * 2, the second call ends loading instead of requesting page 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (entity == null) {
            layout.finishLoadMore();
            return;
        }
        // Raised before the check, so the request below asks for the new page.
        pageNum++;
        if (pageNum > entity.num_pages) {
            adapter.loadMoreEnd();
            layout.finishLoadMoreWithNoMoreData();
        } else requestPage();
    }

}
