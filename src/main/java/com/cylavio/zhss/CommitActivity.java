/*
 * Lists the user's comments in pages of ten, reusing the collection screen's layout. initData
 * binds the views, sets up the list and requests page 1. onLoadMore asks for further pages until
 * it passes totalPages, and submitCommit sends a delete for one comment. Callbacks that receive
 * this activity and its context handle the responses.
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.MineCommitAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommitActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.ihv_title)
    TextView mTitle;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rlv_all_user_list)
    RecyclerView recyclerView;

    MineCommitAdapter adapter;

    int currentPage = 1;//当前第几页

    /**
     * Set from responses outside this class. While it is still 0, the first load-more computes
     * page 2, which is greater than 0, so loading ends with no more data.
     */
    int totalPages;

    int selectedPosition = -1;

    private int pageSize = 10;
    private Unbinder unbinder2;
    List<MineAllUserListEntity> entities;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        // Views are bound here, and the binding is kept so onRelease can undo it.
        unbinder2 = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        mTitle.setText(getActivityContext().getString(R.string.mine_commit));
        entities = new ArrayList<>();
        // The adapter reads from entities directly.
        adapter = new MineCommitAdapter(R.layout.item_mine_commit, entities);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.color_E2E2E2));
        adapter.setOnItemChildClickListener(new CommitItemChildClickListener(this));
        adapter.setOnItemClickListener(new CommitItemClickListener(this));

        refreshLayout.setOnLoadMoreListener(this);
        // Refresh is disabled, so new rows arrive only through load-more.
        refreshLayout.setEnableRefresh(false);
        requestCommitPage();
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRelease() {
        // Assumes initData has run; until then unbinder2 is null.
        unbinder2.unbind();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommitActivity.class));
    }

    /**
     * currentPage is incremented before the check. Example: with totalPages 2, page 3 is never
     * requested, and currentPage stays at 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        currentPage++;
        if (currentPage > totalPages) {
            adapter.loadMoreEnd();
            layout.finishLoadMoreWithNoMoreData();
            return;
        }
        requestCommitPage();
    }

    /**
     * Fetches page currentPage of pageSize comments on an IO thread and delivers the result on the
     * main thread.
     */
    private void requestCommitPage() {
        ApiClient.createService(ApiService.class)
                .getComments(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommitListCallback(this, context));

    }

    /**
     * Sends a delete request for the comment id, with the same threading as the list request.
     */
    final void submitCommit(String commintId) {
        ApiClient.createService(ApiService.class).deleteComment(commintId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommitDeleteCallback(this, context));
    }
}
