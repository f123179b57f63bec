/*
 * The list shows the timeline of the object named by the "obj_key" extra. initData() sets the
 * slide animation and the status bar flags, sends the request for page 1 and builds the list and
 * adapter. TimelineSubscriber receives each response. onLoadMore() checks the next page against
 * the total_page field of timelineEntity. start() opens the screen with the key and a background
 * color.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.adapter.DetailTimeLineDetailAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.DetailTimeLineEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows an object's timeline in pages of 10 and loads the next page when onLoadMore() is called by
 * the refresh layout.
 */
public class TimelineActivity extends BaseActivity implements OnLoadMoreListener {


    @BindView(R.id.body_rlv)
    RecyclerView bodyRlv;
    @BindView(R.id.time_line_ll)
    LinearLayout time_line_ll;
    @BindView(R.id.time_line_tv)
    TextView timeLineTv;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * onLoadMore() reads the page count from this; while it is null, no further page is requested.
     */
    DetailTimeLineEntity timelineEntity;
    DetailTimeLineDetailAdapter adapter;
    List<DetailTimeLineEntity.BodyBean.DataBean.ObjectsBean> objectList;

    private String objKey;
    private int bgColor;
    /**
     * 1-based number of the page requested next; onLoadMore() raises it before the request.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_timeline;
    }

    @Override
    public void initData() {
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);

        // The flags are set only from Lollipop on, so the layout draws behind the status bar with
        // light status bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        objKey = getIntent().getStringExtra("obj_key");
        // 0 when no color was passed. It becomes the background of time_line_ll.
        bgColor = getIntent().getIntExtra("bg_color", 0);

        // The request is sent before the adapter exists. The result comes back through the
        // main-thread scheduler after this method returns, by which time setupTimelineViews() has
        // run.
        loadTimeline();
        setupTimelineViews();

    }

    private void loadTimeline() {
        // Asks for the "timeline" section of objKey at the current page with page size 10. Network
        // work runs on the io scheduler, and TimelineSubscriber runs on the main thread.
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "timeline", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimelineSubscriber(TimelineActivity.this, context));
    }

    private void setupTimelineViews() {
        time_line_ll.setBackgroundColor(bgColor);
        // Pull-to-refresh is off; only load-more at the bottom is enabled, and it calls
        // onLoadMore().
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // The adapter is built on this list, which starts empty.
        objectList = new ArrayList<>();
        adapter = new DetailTimeLineDetailAdapter(R.layout.item_detail_time_line_layout, objectList);
        bodyRlv.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        bodyRlv.setLayoutManager(manager);

    }

    @OnClick(R.id.time_line_tv)
    public void onClick() {
        finish();
    }

    /**
     * Overridden so that the title click and any other finish() call play the reverse slide
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_top_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the check. With total_page 3, calls load pages 2 and 3, and
        // the next call (page 4) goes to finishLoadMoreWithNoMoreData() without a request.
        if (timelineEntity == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        page++;
        if (page > timelineEntity.body.page_dict.total_page) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadTimeline();
        }
    }

    @Override
    public void onRelease() {

    }

    /**
     * Puts the object key and the background color into extras that initData() reads back.
     */
    public static void start(Context context, String objKey, int bgColor) {
        Intent intent = new Intent(context, TimelineActivity.class);
        intent.putExtra("obj_key", objKey);
        intent.putExtra("bg_color", bgColor);
        context.startActivity(intent);
    }
}
