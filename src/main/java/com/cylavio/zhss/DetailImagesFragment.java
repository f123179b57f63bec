/*
 * Shows one object's images in a three-column grid, thirty per request, and loads further pages on
 * pull-up. Loading waits for both initViews and a visible hint, whichever comes last, and
 * subscribes a DetailImagesCallback on the main thread. appendImages turns each returned object
 * into an ImageEntity and adds it to the list the adapter holds. It then passes that whole list to
 * adapter.buildUrls before notifying the adapter. onLoadMore raises page until entity's total_page
 * is passed.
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

import com.cylavio.zhss.adapter.DetailImagesDetailAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailImagesEntity;
import com.cylavio.zhss.bean.ImageEntity;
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

public class DetailImagesFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Items per request; thirty here, where the other detail fragments ask for ten.
     */
    private int pageSize = 30;
    /**
     * One-based page for the next request; only onLoadMore raises it.
     */
    int page = 1;

    @BindView(R.id.body_rlv)
    RecyclerView imageRl;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    private DetailImagesDetailAdapter adapter;

    /**
     * Latest response, never assigned in this class; a null value blocks load-more and lets a
     * visible hint start the first load.
     */
    DetailImagesEntity entity;

    /**
     * ImageEntity rows accumulated over every page. The adapter is built on this list, and
     * buildUrls receives all of it, not just the latest page.
     */
    private List<ImageEntity> images;

    private String objKey;
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * 加载当前页的图片列表
     */
    private void loadImages() {
        // page and pageSize are read when the call is built; the callback runs on the main thread
        // so it may touch views.
        ApiClient.createService(ApiService.class).getObjectInfo(objKey, "images", page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailImagesCallback(this, context));
    }

    final void appendImages() {
        // entity must hold a response. For example, a page with two objects adds two rows, each
        // taking its url from link and its imgHead from title.
        for (DetailImagesEntity.BodyBean.ImagesBean.ObjectsBean item : entity.body.images.objects) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUrl(item.link);
            imageEntity.setImgHead(item.title);
            images.add(imageEntity);
        }
        // buildUrls gets the full list, so after page 2 it sees the rows of both pages.
        adapter.buildUrls(images);
        adapter.notifyDataSetChanged();
    }

    /**
     * Initializes the view.
     */
    private void initView() {
        images = new ArrayList<>();
        // The adapter receives the RecyclerView itself as well as the list.
        adapter = new DetailImagesDetailAdapter(R.layout.item_detail_image_detail, images, imageRl);
        imageRl.setAdapter(adapter);
        imageRl.setLayoutManager(new GridLayoutManager(context, 3));

        // Margins are 5 on the left and 15 on the top and bottom; no right margin is set.
        ViewGroup.MarginLayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 5.0F);
        layoutParams.topMargin = DensityUtils.dp2px(context, 15.0F);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 15.0F);
        imageRl.setLayoutParams(layoutParams);

        // Refresh is off and load-more is on, so pulls reach onLoadMore below.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    private void loadIfReady() {
        // Both flags must be true; the later of initViews and a visible hint starts the load.
        if (viewCreated && visibleToUser)
            loadImages();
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
        // Once entity is set, a visible hint only clears visibleToUser, so the grid does not
        // reload.
        if (isVisibleToUser && entity == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
            objKey = getArguments().getString("obj_key");
        // Set before initView and loadIfReady, so a visible hint that came earlier starts the load
        // now.
        viewCreated = true;

        initView();
        loadIfReady();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the bound check. With 30 per page and total_page 4, the fifth call
        // sends no request. Until entity holds a response, the pull just finishes.
        if (entity == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page += 1;
        if (page > entity.body.page_dict.total_page) {
            // page stays above total_page from here on, so later pulls also end in this branch.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadImages();
        }
    }
}
