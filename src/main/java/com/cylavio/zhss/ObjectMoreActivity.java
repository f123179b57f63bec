/*
 * Shows a four-column grid of items related to a key and concept taken from the launching intent,
 * fetched 20 at a time through ApiService.getObjectRelated. initData binds views, builds the
 * adapter with load-more enabled and requests the first page. loadData resets pageNum to 1 and
 * turns load-more off before requesting, and loadMore requests whatever page pageNum holds.
 * Results are observed on the main thread by ObjectMoreRefreshObserver or
 * ObjectMoreLoadMoreObserver, each given this activity.
 */
package com.cylavio.zhss;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.ObjectMoreAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.ObjectContentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ObjectMoreActivity extends BaseActivity {
    List<ObjectContentEntity> items;
    int pageNum = 1;
    ObjectMoreAdapter adapter;
    @BindView(R.id.rlv_object_more)
    RecyclerView rlvObject;
    @BindView(R.id.title_text)
    TextView tvTitle;
    private Unbinder unbinder;
    private String concept, key;

    @Override
    public void initData() {
        unbinder = ButterKnife.bind(this);
        concept = getIntent().getStringExtra("concept");
        key = getIntent().getStringExtra("key");
        tvTitle.setText("更多详情");
        // initAdapter must run first: loadData calls adapter.setEnableLoadMore and would throw
        // NullPointerException on an unset adapter.
        initAdapter();
        loadData();
    }

    private void loadData() {
        adapter.setEnableLoadMore(false);
        pageNum = 1;
        ApiClient.createService(ApiService.class)
                .getObjectRelated(key, concept, 20, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectMoreRefreshObserver(this));
    }

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new ObjectMoreAdapter(R.layout.item_object_more, items);
        rlvObject.setAdapter(adapter);
        rlvObject.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new ObjectMoreLoadMoreListener(this));
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRelease() {
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_object_more;
    }

    /**
     * pageNum is only read here, never advanced, so unless something else increments it between
     * calls the same page is requested again.
     */
    final void loadMore() {
        ApiClient.createService(ApiService.class)
                .getObjectRelated(key, concept, 20, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectMoreLoadMoreObserver(this));
    }
}
