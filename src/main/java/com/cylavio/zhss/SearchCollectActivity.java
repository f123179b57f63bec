/*
 * Shows the summary results for a set of search terms passed in as JSON, together with the click
 * time. launch puts both values into intent extras, initView reads them back, builds the adapter
 * from the joined term text and asks for the first page. Paging uses a pageInfo cursor:
 * pull-to-refresh empties it and the list, and load-more requests again only while the cursor is
 * non-empty and lacks "end". loadPage reports the terms, comma-joined, to recordSearch. Videos
 * stop on pause, and the video player gets the first chance to handle back.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.SearchCollectAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.bean.VideoDataBean;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.util.Navigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchCollectActivity extends BaseMusicPlayerActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.sch_collect_rcy)
    RecyclerView schCollectRcy;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.detail_bg)
    ImageView backGroundView;

    /**
     * Read from the click_time extra, defaulting to 0, and forwarded to recordSearch.
     */
    int clickTime;
    private List<Integer> itemTypes = new ArrayList<>();
    public static final String TAG = "SearchCollectActivity";
    public static final String ARTICLE_TYPE = "article";
    List<SearchCollectData> collectList;
    SearchCollectAdapter collectAdapter;
    private String suggestion;
    /**
     * Paging cursor for search; empty means the first page. Load-more treats an empty cursor as
     * having no more data.
     */
    String pageInfo = "";

    @Override
    public void initView() {
        setStatusBarColor2(getResources().getColor(R.color.title_bar));
        setRandomBackground();
        titleBack.setVisibility(View.VISIBLE);
        filterTv.setVisibility(View.GONE);
        titleShare.setVisibility(View.GONE);

        refreshLayout.setEnableRefresh(true);
        // 设定 上拉加载更多 监听
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // 设定 下拉刷新 监听
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // suggestion must be read before joinSuggestions runs below, because the adapter is built
        // from it.
        suggestion = getIntent().getStringExtra("suggestion");
        clickTime = getIntent().getIntExtra("click_time", 0);

        collectList = new ArrayList<>();
        // Example: [{"text":"a"},{"text":"b"}] gives the adapter "ab", joined with no separator.
        collectAdapter = new SearchCollectAdapter(collectList, joinSuggestions());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        schCollectRcy.setLayoutManager(layoutManager);
        schCollectRcy.setAdapter(collectAdapter);

        // 添加数据
        for (int i = 0; i < 9; i++) {
            itemTypes.add(4);
        }
        itemTypes.add(0);

        loadData(suggestion);

        schCollectRcy.addOnChildAttachStateChangeListener(new SearchCollectAttachListener(this));

    }

    private void loadData(String query){

        Log.d("devuser", "搜索汇总页面入参--->" + query + "  page_info------>" + pageInfo);
        // The same query goes into both of the first two parameters, along with the current
        // cursor.
        ApiClient.createService(ApiService.class).search(query, query, pageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCollectCallback(this, context));

    }

    @Override
    protected boolean useButterKnife() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_collect;
    }

    /**
     * Concatenates the texts with no separator; an empty array gives "".
     */
    private String joinSuggestions() {
        List<NewSmartEntity> entities = JSON.parseArray(suggestion, NewSmartEntity.class);
        if (entities.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (NewSmartEntity newSmartEntity : entities) {
                builder.append(newSmartEntity.getText());
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        // After the normal back handling, every activity on the stack except the main one is
        // finished too.
        ActivityStack.getInstance().finishAllExceptMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all players when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick({R.id.title_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                ActivityStack.getInstance().finishAllExceptMain();
                break;
            case R.id.ll_search:
                Navigator.openSearch(this);
                break;
        }
    }


    private void setRandomBackground() {

        // With a single color, nextInt(1) always returns 0, so the same color is always used.
        int colors[] = {R.color.color_4B515D};
        //随机获取一个颜色
        int random = new Random().nextInt(colors.length);
        //设置背景色为随机获取的颜色
        backGroundView.setBackgroundColor(this.context.getResources().getColor(colors[random]));
    }


    /**
     * Null or empty input gives an empty list. Each item's link is its first video path, or ""
     * when it has none.
     */
    List<VideoDataBean> convertToVideos(List<SearchObjectData> datas) {
        List<VideoDataBean> lists = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (SearchObjectData data : datas) {
                VideoDataBean dataBean = new VideoDataBean();
                dataBean.concept = data.cname;
                List<String> paths = data._video;
                if (paths == null || paths.size() == 0) {
                    dataBean.setLink("");
                } else {
                    dataBean.setLink(data._video.get(0));
                }
                dataBean.title = data.obj_name;
                dataBean.key = data.name;
                lists.add(dataBean);
            }
        }
        return lists;
    }

    public static void launch(Context context, String suggestion, int clickTime) {
        Intent intent = new Intent(context, SearchCollectActivity.class);
        intent.putExtra("suggestion", suggestion);
        intent.putExtra("click_time", clickTime);
        context.startActivity(intent);
    }

    void loadPage(int pageNum, boolean isloadMore) {
        // Joins the texts with commas, e.g. a, b, c become "a,b,c". joinSuggestions, by contrast,
        // uses no separator.
        List<NewSmartEntity> entities = JSON.parseArray(suggestion, NewSmartEntity.class);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entities.size(); i++) {
            if (i < entities.size() - 1) {
                builder.append(entities.get(i).getText() + ",");
            } else {
                builder.append(entities.get(i).getText());
            }
        }
        ApiClient.createService(ApiService.class).recordSearch(builder.toString(), clickTime, pageNum, isloadMore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCollectEmptyCallback(this, this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(pageInfo)) {
            if (pageInfo.contains("end")) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadData(suggestion);
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cursor is cleared before loadData so the request starts from the first page again.
        pageInfo = "";
        collectList.clear();
        loadData(suggestion);
    }

}
