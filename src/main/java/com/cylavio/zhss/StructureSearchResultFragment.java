/*
 * Shows one structure's search results in a RecyclerView, choosing among an article list, grouped
 * object rows and image/video rows based on the bean passed in the structure_bundle argument and
 * the answers cached by the host StructureSearchActivity. Load-more widens the paging window and
 * requests the next page. The package-visible searchData field and the applySearchData,
 * appendImageVideoItems and registerSortDimensions methods take in each received page. Mode-switch
 * events swap adapters and convert data between articleEntries and displayItems, while
 * handleMessage inserts extra rows into displayItems and later removes all but keepPosition.
 */
package com.cylavio.zhss;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.StructureArticleAdapter;
import com.cylavio.zhss.adapter.StructureImgVideoAdapter;
import com.cylavio.zhss.adapter.StructureObjectAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.base.MessageHandler;
import com.cylavio.zhss.bean.AnswerEntity;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.ModeBean;
import com.cylavio.zhss.bean.StructureBean;
import com.cylavio.zhss.bean.StructureDefaultBean;
import com.cylavio.zhss.bean.StructureSearchData;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StructureSearchResultFragment extends BaseFragment implements StructureObjectAdapter.ItemActionListener, MessageHandler.MessageCallback, OnLoadMoreListener {


    private Unbinder unbinder;

    /**
     * Backing list of articleAdapter; entries are appended, never replaced, so the adapter sees
     * every loaded page.
     */
    private List<TextEntity> articleEntries;
    @BindView(R.id.rlv_search)
    RecyclerView mRecycleView;
    private StructureArticleAdapter articleAdapter;
    private StructureObjectAdapter objectAdapter;
    private StructureImgVideoAdapter imgVideoAdapter;
    private List<StructureDefaultBean> imgVideoItems;
    /**
     * Backing list of objectAdapter; itemType 0 beans hold a group of TextEntity, itemType 1 beans
     * are rows inserted by handleMessage.
     */
    private List<StructureDefaultBean>  displayItems;
    /**
     * Pool of article item types sampled at random; filled with nine 1s and one 0 in initViews.
     */
    private List<Integer> itemTypes;
    private int scrollOffset;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    private Map<String, List<AnswerEntity>> answersByTitle;
    /**
     * Start and end offsets passed to structureSearch; both move forward by PAGE_SIZE on each
     * load-more.
     */
    private int pageIndex = 0, pageEnd = 30;
    private static final int PAGE_SIZE = 30;
    private MessageHandler handler2;
    private int pendingPosition;
    private StructureDefaultBean pendingBean;
    /**
     * The one inserted position that handleMessage case 1 leaves in place when it removes the
     * others.
     */
    private int keepPosition;
    /**
     * Keys are positions of rows inserted by handleMessage; a LinkedHashMap keeps their insertion
     * order, and a present key blocks a second insert at that position.
     */
    private Map<Integer, Boolean> pendingInsertPositions = new LinkedHashMap<>();

    private boolean isLoading;
    private Timer delayTimer;
    @BindView(R.id.back_top)
    Button mBackTop;
    StructureSearchActivity searchActivity;
    private StructureBean structureBean;
    StructureSearchData searchData;
    private String currentMode;

    public StructureSearchResultFragment() {
        itemTypes = new ArrayList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_default;
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled, so this list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        articleEntries = new ArrayList<>();
        answersByTitle = new HashMap<>();
        displayItems = new ArrayList<>();
        handler2 = new MessageHandler(this);
        articleAdapter = new StructureArticleAdapter(articleEntries);
        objectAdapter = new StructureObjectAdapter(displayItems, this);

        // 添加不同类型item
        for (int i = 0; i < 9; i++) itemTypes.add(1);
        // Nine 1s and one 0 give an entry with three or more images a one-in-ten chance of item
        // type 0 in prepareArticleEntries.
        itemTypes.add(0);

        // Must run after the adapters and lists above exist, because the setup methods attach
        // those adapters and fill those lists.
        initFromArguments();

        mRecycleView.addOnScrollListener(new StructureSearchResultScrollListener(this));
        // 一键返回顶部
        mBackTop.setOnClickListener(view1 -> mRecycleView.smoothScrollToPosition(0));

    }

    private void initFromArguments() {
        // Nothing is shown unless the argument holds a StructureBean as JSON, the host is a
        // StructureSearchActivity, and that activity already has searchData and answers for this
        // title.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("structure_bundle"))) {
            structureBean = JSON.parseObject(getArguments().getString("structure_bundle"), StructureBean.class);
            if (getActivity() instanceof StructureSearchActivity && structureBean != null) {
                searchActivity = (StructureSearchActivity) getActivity();
                if (searchActivity.searchData != null) {
                    // The first page's end offset comes from the activity's earlier search, so the
                    // first load-more continues from there.
                    pageEnd = searchActivity.searchData.endPos;
                    List<AnswerEntity> allAnswers = searchActivity.getAnswers(structureBean.title);
                    if (allAnswers != null && allAnswers.size() > 0 && allAnswers.get(0).getData() != null) {
                        List<TextEntity> textEntities = (List<TextEntity>) allAnswers.get(0).getData();
                        // Only the first cached answer's data is used; article, shorttext or the
                        // 新闻 category pick article mode, image and video objects pick two-per-row
                        // groups, and everything else picks three-per-row object groups.
                        if (structureBean.fronttype.equals("article") || structureBean.fronttype.equals("shorttext") || structureBean.cname.equals("新闻")) {
                            currentMode = getResources().getString(R.string.article_image_mode);
                            setupArticleList(textEntities);
                        } else if (structureBean.fronttype.equals("video_object") || structureBean.fronttype.equals("image_object")) {
                            // Image and video results restart the paging window at PAGE_SIZE
                            // instead of the activity's endPos.
                            pageEnd = PAGE_SIZE;
                            setupImgVideoList(textEntities);
                        } else {
                            currentMode = getResources().getString(R.string.all_mode);
                            setupObjectList(textEntities);
                        }
                    }

                }
            }
        }
    }

    /**
     * 图片、视频类型
     */
    private void setupImgVideoList(List<TextEntity> textEntities) {
        imgVideoItems = new ArrayList<>();
        imgVideoItems.addAll(toGroupedBeans(textEntities, 2));
        imgVideoAdapter = new StructureImgVideoAdapter(R.layout.item_structure_object_layout,
                imgVideoItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(imgVideoAdapter);
        imgVideoAdapter.notifyDataSetChanged();
    }

    /**
     * 文章样式列表
     */
    private void setupArticleList(List<TextEntity> textEntities) {
        prepareArticleEntries(textEntities);
        mRecycleView.setAdapter(articleAdapter);
        articleAdapter.notifyDataSetChanged();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void prepareArticleEntries(List<TextEntity> textEntities) {
        if (textEntities != null && textEntities.size() > 0) {
            for (TextEntity entry : textEntities) {
                int random;
                // Only entries with at least three images can get a random type; for example, an
                // entry with two images is always type 1.
                if (entry.getImgs().size() >= 3) {
                    random = new Random().nextInt(itemTypes.size());
                    entry.setItem_type(itemTypes.get(random));
                } else {
                    entry.setItem_type(1);
                }
                articleEntries.add(entry);
            }
        }
    }

    /**
     * 混合对象类型列表
     */
    private void setupObjectList(List<TextEntity> textEntities) {
        // Appends to displayItems rather than replacing it, so the same list object stays bound to
        // objectAdapter.
        displayItems.addAll(toGroupedBeans(textEntities, 3));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(objectAdapter);
        objectAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否存在图片元素
     */
    private boolean hasAnyImage(List<TextEntity> textEntities) {
        // Returns true at the first non-empty image string; an empty list, or entries whose image
        // lists are empty or hold only empty strings, give false.
        if (textEntities.size() > 0) {
            for (TextEntity textEntity : textEntities) {
                if (textEntity.getImgs().size() > 0) {
                    for (String image : textEntity.getImgs()) {
                        if (!TextUtils.isEmpty(image)) return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pageIndex 0 and pageEnd 30, one load-more requests 30 to 60; if total is
        // 50, the next load-more makes pageIndex 60, which exceeds 50, so no request is sent and
        // no more data is shown.
        pageIndex += PAGE_SIZE;
        pageEnd += PAGE_SIZE;
        if (searchActivity.searchData != null && pageIndex > searchActivity.searchData.total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestSearchData();
        }
    }

    private void requestSearchData() {
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // the callback may touch views and adapters.
        ApiClient.createService(ApiService.class).structureSearch(structureBean.parameter, pageIndex, pageEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StructureSearchResultCallback(this, context));
    }

    /**
     * 将TextEntity列表按row个一组分割为StructureDefaultBean
     */
    private List<StructureDefaultBean> toGroupedBeans(List<TextEntity> list, int row) {
        // Each chunk from CommonUtils.partition becomes one bean with itemType 0; a null or empty
        // partition result gives an empty list.
        List<List<TextEntity>> lists = CommonUtils.partition(list, row);
        List<StructureDefaultBean> beans = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (List<TextEntity> textEntities : lists) {
                StructureDefaultBean bean = new StructureDefaultBean();
                bean.itemType = 0;
                bean.list = textEntities;
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * 将其他item插入列表中
     */
    final void appendImageVideoItems() {

        // Assumes image/video mode was set up, since imgVideoItems and imgVideoAdapter are only
        // created there, and that searchData holds the newly received page.
        if (searchData.objects != null && searchData.objects.size() > 0) {
            List<AnswerEntity> results = searchActivity.buildAnswers(searchData);
            List<TextEntity> textEntities = (List<TextEntity>) results.get(0).getData();
            imgVideoItems.addAll(toGroupedBeans(textEntities, 2));
            imgVideoAdapter.notifyDataSetChanged();
        }
    }

    final void applySearchData() {
        if (getActivity() instanceof StructureSearchActivity) {
            StructureSearchActivity searchActivity = (StructureSearchActivity) getActivity();
            // Stores the new page on the activity so later load-more checks compare against its
            // total.
            searchActivity.searchData = searchData;
            if (searchActivity.searchData.objects != null && searchActivity.searchData.objects.size() > 0) {
                List<AnswerEntity> results = searchActivity.buildAnswers(searchData);
                List<TextEntity> textEntities = (List<TextEntity>) results.get(0).getData();
                // New rows go to whichever list the current mode displays; image/video rows are
                // appended by appendImageVideoItems instead.
                if (currentMode.equals(getResources().getString(R.string.article_image_mode))) {
                    // 添加文章列表
                    prepareArticleEntries(textEntities);
                    articleAdapter.notifyDataSetChanged();
                } else if (currentMode.equals(getResources().getString(R.string.all_mode))) {
                    displayItems.addAll(toGroupedBeans(textEntities, 3));
                    objectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 根据匹配度降序排列
     */
    private void sortByPercentage() {
        if (searchData.sort != null && searchData.sort.size() > 0) {
            // Orders dimensions by percentage, highest first.
            Collections.sort(searchData.sort, (o1, o2) -> {
                return o2.percentage - o1.percentage > 0 ? 1 : -1;
            });
        }
    }

    final void registerSortDimensions() {
        // 处理维度
        if (searchData.sort.size() > 0) {
            sortByPercentage();
            for (StructureSearchData.Sort sort : searchData.sort) {
                // Each dimension's key is the R.string.sort text formatted with its dim_name; the
                // dimension is marked selected, and both the local map and the activity's cache
                // get their own buildSortAnswers result.
                searchActivity.selectedSorts.put(
                        context.getResources().getString(R.string.sort, sort.dim_name), true);
                // 添加维度数据源并更新缓存
                answersByTitle.put(context.getResources().getString(R.string.sort, sort.dim_name),
                        searchActivity.buildSortAnswers(sort, searchData));
                searchActivity.putAnswers(context.getResources().getString(R.string.sort, sort.dim_name),
                        searchActivity.buildSortAnswers(sort, searchData));
            }
        }
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler2 != null) {
            // Drops queued insert and delayed-removal messages so none runs against the list after
            // the view is gone.
            handler2.removeCallbacksAndMessages(null);
            handler2 = null;
        }
        if (delayTimer != null) {
            delayTimer.cancel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports this fragment's mode to the activity only when it is visible, so the activity's
        // mode label follows the page the user sees.
        if (isVisible() && isVisibleToUser) {
            StructureSearchActivity activity = (StructureSearchActivity) getActivity();
            activity.setModeText(currentMode);
        }
    }

    // 切换显示模式事件
    @Override
    protected void handleEvent(EventObj event) {
        super.handleEvent(event);
        switch (event.getEvent()) {
            case PASS_STRUCTURE_MODE:
                ModeBean modeBean = (ModeBean) event.getData();
                // Mode events reach every fragment through the event bus; the title check limits
                // the switch to the fragment showing that structure.
                if (modeBean.title.equals(structureBean.title)) {
                    currentMode = modeBean.modeType;
                    if (currentMode.equals(getResources().getString(R.string.all_mode))) {
                        // addArticleGroups only converts while the article adapter is still
                        // attached, so it must run before setAdapter swaps in the object adapter.
                        if (displayItems.size() == 0) addArticleGroups();
                        mRecycleView.setAdapter(objectAdapter);
                        objectAdapter.notifyDataSetChanged();
                    } else if (modeBean.modeType.equals(getResources().getString(R.string.article_image_mode))) {
                        if (articleEntries.size() == 0) {
                            articleEntries.clear();
                            // collectObjectEntries refills articleEntries from displayItems only
                            // while the object adapter is still attached, which is why it runs
                            // before setAdapter.
                            collectObjectEntries();
                        }
                        mRecycleView.setAdapter(articleAdapter);
                        articleAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private List<TextEntity> collectObjectEntries() {
        List<TextEntity> allArticles = new ArrayList<>();
        if (mRecycleView.getAdapter() instanceof StructureObjectAdapter) {
            if (displayItems.size() > 0) {
                for (StructureDefaultBean bean : displayItems) {
                    // Only itemType 0 group beans carry articles; rows inserted by handleMessage
                    // are skipped.
                    if (bean.itemType == 0) {
                        prepareArticleEntries(bean.list);
                    }
                }
            }
        }
        return allArticles;
    }

    private List<TextEntity> addArticleGroups() {
        List<TextEntity> allArticles = new ArrayList<>();
        if (mRecycleView.getAdapter() instanceof StructureArticleAdapter) {
            if (articleEntries.size() > 0) {
                displayItems.addAll(toGroupedBeans(articleEntries, 3));
            }
        }
        return allArticles;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 在指定位置插入数据
            case 0:
                StructureDefaultBean defaultBean = (StructureDefaultBean) msg.obj;
                defaultBean.itemType = 1;
                // A position already in pendingInsertPositions is ignored, so repeated messages
                // for the same spot insert one row.
                if (!pendingInsertPositions.containsKey(defaultBean.insertPosition)) {
                    displayItems.add(defaultBean.insertPosition, defaultBean);
                    objectAdapter.notifyItemInserted(defaultBean.insertPosition);
                    objectAdapter.notifyItemRangeChanged(defaultBean.insertPosition, displayItems.size() - defaultBean.insertPosition);
                    objectAdapter.notifyDataSetChanged();

                    pendingInsertPositions.put(defaultBean.insertPosition, true);
                    // Once a second position has been inserted, a removal pass is scheduled 300 ms
                    // later.
                    if (pendingInsertPositions.keySet().size() > 1) {
                        handler2.sendEmptyMessageDelayed(1, 300);
                    }
                }
                break;
            // 延迟移除keepPosition以外已插入的元素
            case 1:
                List<Integer> insertedPositions = new ArrayList<>(pendingInsertPositions.keySet());
                // Removing from the highest position down keeps the lower indices valid; removing
                // index 2 before index 5 would shift the row meant for 5 to index 4.
                Collections.sort(insertedPositions, Collections.reverseOrder());
                for (Iterator<Integer> it = insertedPositions.iterator(); it.hasNext(); ) {
                    int position = it.next();
                    if (position != keepPosition) {
                        pendingInsertPositions.remove(position);
                        displayItems.remove(position);
                        objectAdapter.notifyItemRemoved(position);
                        objectAdapter.notifyItemRangeChanged(0, displayItems.size() - position);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onAction(int position, StructureDefaultBean bean) {
        if (objectAdapter != null) {
            // After the tapped row is removed, the pending-position map is cleared, so
            // handleMessage may insert at any of those positions again.
            displayItems.remove(position);
            objectAdapter.notifyItemRemoved(position);
            objectAdapter.notifyItemRangeChanged(0, displayItems.size() - position);
            pendingInsertPositions.clear();
        }
    }
}
