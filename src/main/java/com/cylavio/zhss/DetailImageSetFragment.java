/*
 * Shows one object's image sets in a two-column grid and pages through them on pull-up. Loading
 * starts only once the view is built in initViews and a visible hint has arrived. Each request
 * asks for the current page of image_set items, ten at a time, and subscribes a
 * DetailImageSetCallback on the main thread. onLoadMore raises page until entity's total_page is
 * passed. items and adapter are package-private, and no method in this class adds to items.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailImageSetDetailItemAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailImagesSetEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailImageSetFragment extends BaseFragment implements OnLoadMoreListener {

    public static final String TAG = "ImageSetFragment-->";

    @BindView(R.id.body_rlv)
    RecyclerView imageRl;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    DetailImageSetDetailItemAdapter adapter;

    /**
     * Latest response, never assigned in this class. While it is null, load-more pulls only finish
     * and a visible hint can start the first load.
     */
    DetailImagesSetEntity entity;

    /**
     * The adapter is built on this list in initView, so adding here and notifying adapter is how
     * rows appear.
     */
    List<DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean> items;

    private String objKey;
    /**
     * One-based page for the next request, raised only in onLoadMore.
     */
    int page = 1;
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * 加载当前页的图集列表
     */
    private void loadImageSets() {
        // page is read when the call is built, so a later increment only changes the next request.
        // Results arrive on the main thread.
        ApiClient.createService(ApiService.class).getObjectInfo(objKey, "image_set", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailImageSetCallback(this, context));
    }


    /**
     * Initializes the view.
     */
    private void initView() {
        smartRefreshLayout.setEnableRefresh(false);
        // setEnableLoadMore is not called here, unlike the article and image fragments; only the
        // listener is set.
        smartRefreshLayout.setOnLoadMoreListener(this);

        items = new ArrayList<>();
        adapter = new DetailImageSetDetailItemAdapter(R.layout.item_item_detail_image_set_detail, items);
        imageRl.setAdapter(adapter);
        // Two columns per row.
        imageRl.setLayoutManager(new GridLayoutManager(context, 2));

        // Only the left, top and bottom margins are set, so the right margin stays 0.
        ViewGroup.MarginLayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.topMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 15.0F);
        imageRl.setLayoutParams(layoutParams);

    }

    private void loadIfReady() {
        // Both flags must be true; whichever of initViews or setUserVisibleHint sets the second
        // one starts the load.
        if (viewCreated && visibleToUser)
            loadImageSets();
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with the other detail fragments, hence the same body_rlv and
        // srl_refresh ids.
        return R.layout.fragment_detail_images;
    }

    @Override
    public void unbindViews() {
        // unbinder is null until initViews runs, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After entity is set, a visible hint clears visibleToUser instead of loading, so the grid
        // is not fetched again.
        if (isVisibleToUser && entity == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the bound check. With total_page 2, the third call leaves page at 3
        // and sends no request. Until entity holds a response, the pull just finishes.
        if (entity == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page += 1;
        if (page > entity.body.page_dict.total_page) {
            // page stays above total_page after this, so every later pull also ends here.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadImageSets();
        }
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            objKey = getArguments().getString("obj_key");
        // Set before initView and loadIfReady, so a hint that came first can start the load now.
        viewCreated = true;

        initView();
        loadIfReady();
    }
}
