/*
 * Paged list of video items for one object, loaded lazily. Data is fetched only once the views are
 * bound and the tab is visible, and no fetch starts while an entity is already loaded.
 * DetailVideosCallback appends each page to dataList and stores the parsed entity. onLoadMore uses
 * that entity's total page count to request the next page or to mark the end. Video players in
 * rows scrolled off screen are released through VideoDetachListener.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailVideosItemDetailAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailVideosEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailVideosFragment extends BaseFragment implements OnLoadMoreListener {

  @BindView(R.id.body_rlv)
  RecyclerView videoDetailRv;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout smartRefreshLayout;

  private Unbinder unbinder;

  private String objKey;

  /**
   * Set in initViews; together with isVisibleToUser it gates the first request, because
   * setUserVisibleHint can arrive before or after the views exist.
   */
  private boolean isPrepared;
  private boolean isVisibleToUser;

  /**
   * 1-based page number sent to the API, incremented by each load-more attempt.
   */
  private int pageIndex = 1;

  /**
   * Shared with DetailVideosCallback, which appends to it; the adapter renders this same list
   * instance.
   */
  List<DetailVideosEntity.BodyBean.DataBean.ObjectsBean> dataList;
  DetailVideosItemDetailAdapter adapter;

  /**
   * Null until the first successful response; it then holds the latest page's data.
   */
  DetailVideosEntity entity;

  public DetailVideosFragment() {
  }

  private void loadData() {
    // Requests page pageIndex of type "videos" at 10 items per page. The network call runs on the
    // IO scheduler and the callback on the main thread.
    ApiClient.createService(ApiService.class).getObjectInfo(objKey, "videos", pageIndex, 10)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DetailVideosCallback(this, context));
  }

  @Override
  public void initData() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_detail_images;
  }

  @Override
  public void initViews(View view) {
    unbinder = ButterKnife.bind(this, view);

    Bundle bundle = getArguments();
    if (bundle != null) {
      objKey = bundle.getString("obj_key");
    }

    // Must be set before loadDataIfReady below, or a tab that is already visible would never load.
    isPrepared = true;

    setupViews();

    loadDataIfReady();
  }

  @Override
  public void unbindViews() {
    unbinder.unbind();
  }

  private void setupViews() {
    // Pull-to-refresh is off; the list only grows through load-more.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setOnLoadMoreListener(this);

    dataList = new ArrayList<>();
    adapter = new DetailVideosItemDetailAdapter(R.layout.item_item_detail_videos_detail, dataList);
    videoDetailRv.setAdapter(adapter);
    videoDetailRv.setLayoutManager(new LinearLayoutManager(context));
    SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(
        SmartRefreshLayout.LayoutParams.MATCH_PARENT,
        SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
    // Gives the list a 15dp margin on every side, converted to pixels for the screen density.
    layoutParams.leftMargin = DensityUtils.dp2px(context, 15.0F);
    layoutParams.rightMargin =DensityUtils.dp2px(context, 15.0F);
    layoutParams.topMargin = DensityUtils.dp2px(context, 15.0F);
    layoutParams.bottomMargin =DensityUtils.dp2px(context, 15.0F);
    videoDetailRv.setLayoutParams(layoutParams);
    // Releases the video in each row as it detaches, so off-screen players do not keep playing or
    // hold resources.
    videoDetailRv.addOnChildAttachStateChangeListener(new VideoDetachListener(this));
  }

  private void loadDataIfReady() {
    if (isPrepared && isVisibleToUser) {
      loadData();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Visibility only counts while nothing has loaded yet. Once entity is set, the flag is
    // cleared, so returning to the tab does not refetch page 1.
    if (isVisibleToUser && entity == null) {
      this.isVisibleToUser = true;
      loadDataIfReady();
    } else {
      this.isVisibleToUser = false;
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // A load-more before the first page arrives just stops the footer.
    if (entity == null) {
      refreshLayout.finishLoadMore();
      return;
    }
    // Example: with total_page 3 and pageIndex 3, pageIndex becomes 4, 4 > 3, and the footer shows
    // no more data; at pageIndex 2 it becomes 3 and page 3 is requested.
    pageIndex++;
    if (pageIndex > entity.body.page_dict.total_page) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      loadData();
    }
  }
}
