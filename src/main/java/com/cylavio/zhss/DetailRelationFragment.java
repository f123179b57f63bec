/*
 * Shows the relation tab: a header with relation-stat labels in an expandable area, followed by a
 * paged list of relation groups. Loading starts once the view exists and the page is visible
 * without data. Each request goes through loadPage with the current pageIndex, and the response is
 * observed on the main thread by DetailRelationCallback. bindData appends the latest entity's
 * groups to dataList, and onLoadMore advances pageIndex until total_page is passed.
 * DetailRelationLabelAdapter, DetailRelationMeasureTask, DetailRelationToggleListener and
 * DetailRelationExpandListener each receive this fragment; scrollOffset and the expand views are
 * package-visible fields.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailRelationAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.widget.ExpandLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Detail tab that lists relations of one object page by page. It is registered as the refresh
 * layout's listener, so the layout calls onLoadMore() for further
 * pages.
 */
public class DetailRelationFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Message code that handleMessage acts on to decide whether the header collapses.
     */
    private static final int MSG_CHECK_TOP = 0x205;

    @BindView(R.id.body_rlv)
    RecyclerView bodyRlv;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    /**
     * Header views are found on the inflated header rather than bound with ButterKnife, so unbind
     * does not clear them.
     */
    LineFlowLayout relationStatLabel;
    private LinearLayout relationStatLayout;
    /**
     * Latest page response, read by bindData and onLoadMore; not assigned in this class. Once it
     * is non-null, setUserVisibleHint stops loading and onLoadMore can compare against total_page.
     */
    DetailRelationEntity entity;
    private DetailRelationAdapter adapter;
    private String objKey;
    /**
     * List handed to adapter. bindData appends each page's groups to it.
     */
    private List<DetailRelationEntity.BodyBean.DataBean> dataList;
    /**
     * 1-based page number. onLoadMore() advances it before each further request.
     */
    int pageIndex = 1;
    private boolean viewCreated;
    private boolean visibleToUser;

    ExpandLayout expandLayout;
    TextView expandStatus;
    ImageView expandIcon;
    /**
     * Pixel value that handleMessage compares with 52dp. bindData posts DetailRelationMeasureTask
     * only while it is 0. It is not assigned in this class.
     */
    int scrollOffset;

    private LinearLayout tagButton;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_images;
    }

    /**
     * Requests the "relation" section for objKey at pageIndex, with the fixed last argument 0, on
     * an IO thread. The response is delivered to DetailRelationCallback on the main thread.
     */
    private void loadPage(){
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "relation", pageIndex, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailRelationCallback(this, context));
    }

    /**
     * Copies each group with a non-empty objects list into a new bean, moving title into cname;
     * the objects list is shared by reference. For example, groups with 2, 0 and 5 objects yield
     * two beans. Each group's objects must be non-null. A null body, or empty or null data, yields
     * an empty list.
     */
    private List<DetailRelationEntity.BodyBean.DataBean> buildDataItems(){
        List<DetailRelationEntity.BodyBean.DataBean> mData = new ArrayList<>();
        if (entity.body != null) {
            List<DetailRelationEntity.BodyBean.DataBean> data = entity.body.data;
            if (data != null && data.size() > 0) {
                for (DetailRelationEntity.BodyBean.DataBean dataBeanX : entity.body.data) {
                    DetailRelationEntity.BodyBean.DataBean dataBean = new DetailRelationEntity.BodyBean.DataBean();
                    if (dataBeanX.objects.size() > 0) {
                        dataBean.cname = dataBeanX.title;
                        dataBean.total = dataBeanX.total;
                        dataBean.objects = dataBeanX.objects;
                        dataBean.structure_query = dataBeanX.structure_query;
                        dataBean.fronttype = dataBeanX.fronttype;
                        dataBean.startPos = dataBeanX.startPos;
                        dataBean.endPos = dataBeanX.endPos;
                        mData.add(dataBean);
                    }
                }
            }
        }
        return mData;
    }

    /**
     * Requires entity, its body, relation_stat and page_dict to be non-null. body.data is checked
     * only to decide whether the stat header is shown.
     */
    final void bindData(){
        if (entity.body.data != null) {
            relationStatLayout.setVisibility(View.VISIBLE);
            DetailRelationLabelAdapter detailRelationLabelAdapter = new DetailRelationLabelAdapter(this, context, entity.body.relation_stat.relation_stat);
            relationStatLabel.setAdapter(detailRelationLabelAdapter);
            // View.post queues the task on the UI thread instead of running it now. It is queued
            // only while scrollOffset is still 0.
            if(scrollOffset == 0){
                relationStatLabel.post(new DetailRelationMeasureTask(this));
            }

        } else{
            relationStatLayout.setVisibility(View.GONE);
        }

        dataList.addAll(buildDataItems());
        // Group titles are shown only for paginated results. A non-paginated response also turns
        // off load-more, so the layout stops asking for more pages.
        adapter.setShowTitle(entity.body.page_dict.is_pagination);
        if(!entity.body.page_dict.is_pagination){
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Must run before bindData, because it creates dataList, adapter and the header views that
     * bindData uses. Pull-to-refresh is off, and this fragment handles load-more.
     */
    private void initViews(){
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The left, right, top and bottom margins of 7, 15, 5 and 15 dp are converted to pixels
        // for the current density.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dp2px(context, 7);
        layoutParams.rightMargin = DensityUtils.dp2px(context, 15);
        layoutParams.topMargin = DensityUtils.dp2px(context, 5);
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 15);
        bodyRlv.setLayoutParams(layoutParams);

        dataList = new ArrayList<>();
        adapter = new DetailRelationAdapter(R.layout.item_detail_common, dataList);
        bodyRlv.setAdapter(adapter);
        bodyRlv.setLayoutManager(new LinearLayoutManager(context));
        // Inflated without a parent, then handed to the adapter as its header row.
        View headerView = getLayoutInflater().inflate(R.layout.head_fragment_detail_relation, null);
        relationStatLabel = headerView.findViewById(R.id.relation_stat_label);
        expandLayout = headerView.findViewById(R.id.expand);
        expandStatus = headerView.findViewById(R.id.expand_status);
        expandIcon = headerView.findViewById(R.id.iv_expand);
        tagButton = headerView.findViewById(R.id.ll_tag_btn);
        relationStatLayout = headerView.findViewById(R.id.ll_relation_stat);
        adapter.addHeaderView(headerView);
        tagButton.setOnClickListener(new DetailRelationToggleListener(this));
        expandLayout.setAnimationDuration(300);
        expandLayout.setOnToggleExpandListener(new DetailRelationExpandListener(this));
    }

    private void loadIfReady(){
        if(viewCreated && visibleToUser){
            loadPage();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_CHECK_TOP:
                // For example, if 52dp converts to 156px, an offset of 200 shows the tag button
                // and calls setExpanded(false, 156). An offset of 150 hides the button and leaves
                // the expand layout as it is.
                int expandLayoutCollapseHeight = DensityUtils.dp2px(context, 52);
                // Both views come from the header built in initViews(), so the message has no
                // effect if it arrives before then.
                if (tagButton != null && expandLayout != null) {
                    if (scrollOffset > expandLayoutCollapseHeight) {
                        tagButton.setVisibility(View.VISIBLE);
                        expandLayout.setExpanded(false, expandLayoutCollapseHeight);
                    } else {
                        tagButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    // Loads lazily once the page becomes visible and has no data yet.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With entity set, the flag stays false, so returning to the tab does not reload page 1.
        if (!isVisibleToUser || (entity != null)) {
            this.visibleToUser = false;
        } else {
            this.visibleToUser = true;
            loadIfReady();
        }

    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if(args != null) {
            objKey = args.getString("obj_key");
        }
        // Set before loadIfReady, so a visible hint that arrived before the view existed still
        // starts the load.
        viewCreated = true;
        // Builds the adapter and header before any response can be handled. The request started
        // next is observed on the main thread, so it is processed only after this method returns.
        initViews();
        loadIfReady();
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
        // The inherited handler is checked for null before its callbacks are removed.
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }


    /**
     * pageIndex advances before the check. With total_page 3, calls at pages 2 and 3 load; at page
     * 4 finishLoadMoreWithNoMoreData() is called instead, and pageIndex stays at 4.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before the first page arrives there is no total_page to compare against, so the
        // load-more indicator is simply stopped.
        if (entity == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        pageIndex += 1;
        if(pageIndex > entity.body.page_dict.total_page){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else{
            loadPage();
        }
    }
}
