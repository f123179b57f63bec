/*
 * Lists interests of type "object", ten to a page, with pull-to-refresh and load-more. initData()
 * sets a light status bar and wires the title, refresh, load-more and back listeners. It then
 * prepares the list and sends the first request. InterestDataCallback receives each response, and
 * page holds the page number sent with each request.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylavio.zhss.adapter.UserInterestAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.InterestBean;
import com.cylavio.zhss.bean.InterestJavaData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserInterestJavaActivity extends BaseActivity {
    @BindView(R.id.interest_recycler_view)
    RecyclerView interestRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;
    @BindView(R.id.mine_msg_title)
    TextView tvMineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    InterestJavaData interestData;
    UserInterestAdapter adapter;
    List<InterestBean> interestList;
    /**
     * 1-based page, sent as a string by loadInterests(). It is package-visible, so other classes
     * in this package can reach it.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_interest;
    }

    @Override
    public void initData() {
        setLightStatusBar();
        // The listeners are set before initRecycler() starts the first load.
        initViews3();
        initRecycler();
    }

    /**
     * Sends one request with page size "10" and the current page. The io scheduler does the
     * network work, and InterestDataCallback gets the result on the main thread.
     */
    final void loadInterests() {
        ApiClient.createService(ApiService.class)
                .getInterest("object", "10", String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterestDataCallback(this, UserInterestJavaActivity.this));
    }

    private void initRecycler() {
        interestList = new ArrayList<>();
        interestRecyclerView.setAdapter(adapter);
        interestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadInterests();
    }

    private void initViews3() {
        refreshLayout.setEnableRefresh(true);
        tvMineTitle.setText(getResources().getString(R.string.interest));
        // Two separate listeners are registered on the same layout, one for each listener type.
        refreshLayout.setOnRefreshListener(new InterestRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new InterestLoadMoreListener(this));
        ivMineBack.setOnClickListener(new InterestBackClickListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInterestJavaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRelease() {

    }
}
