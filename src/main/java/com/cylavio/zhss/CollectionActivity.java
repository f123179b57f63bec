/*
 * One screen lists the user's collections, viewing history or shares, depending on which of three
 * extras the starting intent carries. initData builds the list and fetches page 1 of that kind,
 * and onLoadMore fetches later pages until it passes the server's page count. Callbacks hand
 * server responses to parseResponse, which appends entries with a layout type, or to
 * handleDeleteResult, which drops the row at removeIndex. loadByType sends the matching delete
 * request for an item id.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.MineAllUserListAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.MineAllUserBean;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CollectionActivity extends BaseActivity implements OnLoadMoreListener {

    /**
     * The three keys are always checked in this order, so if an intent carried more than one, the
     * first one present wins.
     */
    public static final String COLLECTION_EXTRA = "collection";
    public static final String HISTORY_EXTRA = "history";
    public static final String REPEAT_EXTRA = "repeat";

    @BindView(R.id.ihv_title)
    TextView mTitle;

    @BindView(R.id.rlv_all_user_list)
    RecyclerView rlvAllUserList;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    MineAllUserListAdapter adapter;

    //当前请求第几页
    int currentPage = 1;
    /**
     * Position of the row to drop after a successful delete. At -1, handleDeleteResult removes
     * nothing.
     */
    int removeIndex = -1;

    /**
     * Page size sent with every list request.
     */
    private int pageSize = 10;
    /**
     * The adapter shares this list, so any change shows only after notifyDataSetChanged.
     */
    private List<MineAllUserListEntity> entities;
    /**
     * Pool of layout types to draw from for entries that have three or more images.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private Intent intent;
    /**
     * Last parsed page. It stays null until the first successful response, and while it is null
     * onLoadMore stops at once.
     */
    private MineAllUserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * Sends a delete request for a collected item by id on an IO thread and handles the result on
     * the main thread.
     */
    private void loadCollection(String collectionId) {
        ApiClient.createService(ApiService.class)
                .deleteCollect(collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionResponseCallback(this, this));
    }

    /**
     * Same pattern for a history record, using deleteView.
     */
    private void loadHistory(String recordId) {
        ApiClient.createService(ApiService.class)
                .deleteView(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionListCallback(this, this));
    }

    /**
     * Same pattern for a share, using deleteShare.
     */
    private void loadRepeat(String viewId) {
        ApiClient.createService(ApiService.class)
                .deleteShare(viewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionErrorCallback(this, this));

    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }

        // 多图条目按 9:1 的比例随机选择布局类型
        for (int i = 0; i < 9; i++) {
            itemTypes.add(1);
        }

        for (int i = 0; i < 1; i++) {
            itemTypes.add(2);
        }

        // Clears the list's side margins. The cast assumes the list sits directly inside a
        // SmartRefreshLayout.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rlvAllUserList.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        rlvAllUserList.setLayoutParams(layoutParams);

        entities = new ArrayList<>();
        adapter = new MineAllUserListAdapter(entities);
        rlvAllUserList.setLayoutManager(new LinearLayoutManager(this));
        rlvAllUserList.setAdapter(adapter);
        rlvAllUserList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, R.mipmap.channel_line));
        adapter.setOnItemChildClickListener(new CollectionItemChildClickListener(this));

        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);

        intent = getIntent();
        // If none of the three extras is present, the title stays unset and nothing is requested.
        if (intent.hasExtra(COLLECTION_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_collection));
            requestCollectionPage();
        } else if (intent.hasExtra(HISTORY_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_history));
            requestHistoryPage();
        } else if (intent.hasExtra(REPEAT_EXTRA)) {
            requestRepeatPage();
            mTitle.setText(getActivityContext().getString(R.string.mine_repeat));
        }
    }

    @Override
    public void onRelease() {

    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();
    }

    private void requestCollectionPage() {
        ApiClient.createService(ApiService.class)
                .getCollects(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionRefreshCallback(this, this));
    }

    private void requestHistoryPage() {
        ApiClient.createService(ApiService.class)
                .getViews(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionLoadCallback(this, this));
    }

    private void requestRepeatPage() {
        ApiClient.createService(ApiService.class)
                .getShares(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionCallback(this, this));
    }

    /**
     * Maps the id of the clicked entry view to the extra that selects the list kind. An id that
     * matches none starts the screen with no extra.
     */
    public static void start(Context context, int resId) {
        Intent starter = new Intent(context, CollectionActivity.class);
        if (resId == R.id.ll_collection) {
            starter.putExtra(COLLECTION_EXTRA, "collection");
        } else if (resId == R.id.ll_history) {
            starter.putExtra(HISTORY_EXTRA, "history");
        } else if (resId == R.id.ll_repeat) {
            starter.putExtra(REPEAT_EXTRA, "repeat");
        }
        context.startActivity(starter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // If no page has been parsed yet, the load indicator is closed and currentPage is left
        // unchanged.
        if (userBean == null) {
            layout.finishLoadMore();
            return;
        }
        // Example: with num_pages 3 and currentPage 3, the increment gives 4, which is greater
        // than 3, so load-more ends with no more data and currentPage stays at 4.
        currentPage++;
        if (currentPage > userBean.num_pages) {
            adapter.loadMoreEnd();
            layout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Repeats the request choice from initData for the next page, and sets the title again
        // each time.
        if (intent.hasExtra(COLLECTION_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_collection));
            requestCollectionPage();
        } else if (intent.hasExtra(HISTORY_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_history));
            requestHistoryPage();
        } else if (intent.hasExtra(REPEAT_EXTRA)) {
            requestRepeatPage();
            mTitle.setText(getActivityContext().getString(R.string.mine_repeat));
        }
    }

    /**
     * Expects JSON with an integer "code", and only 1 counts as success. Parse errors or a missing
     * field are caught and printed, and the list stays as it was.
     */
    final void handleDeleteResult(String resultString) {
        try {
            JSONObject json = new JSONObject(resultString);
            if (json.getInt("code") == 1) {
                // removeIndex must still be a valid position in entities here. Otherwise remove
                // throws, and the catch below absorbs the exception.
                if (removeIndex != -1) {
                    ToastUtils.show(super.context, "删除成功!");
                    entities.remove(removeIndex);
                    adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 1, the "resultObj" string is parsed into the page bean, which replaces the previous
     * page, and its entries are appended. Any other code leaves the state unchanged.
     */
    final void parseResponse(String resultString) {
        try {
            JSONObject json = new JSONObject(resultString);
            if (json.getInt("code") == 1) {
                userBean = JSON.parseObject(json.getString("resultObj"), MineAllUserBean.class);
                appendItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives each entry a layout type by image count: no images gives 0, one or two give 1, and
     * three or more draw from the pool. For example, a draw of index 9 gives 2, and indexes 0 to 8
     * give 1. Entries are only appended, never replaced.
     */
    private void appendItems() {
        if (userBean.data != null && userBean.data.size() > 0) {
            for (MineAllUserListEntity responseEntity : userBean.data) {
                int index = new Random().nextInt(itemTypes.size());
                if (responseEntity.get_img() == null || responseEntity.get_img().size() == 0) {
                    responseEntity.setItemType(0);
                } else if (responseEntity.get_img().size() >= 3) {
                    responseEntity.setItemType(itemTypes.get(index));
                } else {
                    responseEntity.setItemType(1);
                }
                entities.add(responseEntity);
            }
        }
        // The adapter is refreshed even when the page brought no entries.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a delete for the given id to the endpoint that matches the screen's list kind, and
     * sets the title again along the way.
     */
    final void loadByType(String collectionId) {
        if (intent.hasExtra(COLLECTION_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_collection));
            loadCollection(collectionId);
        } else if (intent.hasExtra(HISTORY_EXTRA)) {
            mTitle.setText(getActivityContext().getString(R.string.mine_history));
            loadHistory(collectionId);
        } else if (intent.hasExtra(REPEAT_EXTRA)) {
            loadRepeat(collectionId);
            mTitle.setText(getActivityContext().getString(R.string.mine_repeat));
        }
    }
}
