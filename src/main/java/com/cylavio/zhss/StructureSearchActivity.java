/*
 * Hosts a structured-search screen: it reads a search key and an optional default title from the
 * launching intent, runs the search on an IO thread and hands the result to
 * StructureSearchCallback on the main thread. refreshTabs turns searchData into one leading tab
 * plus one tab per dimension. Each tab has a fragment whose answers sit in answerMap under the tab
 * title, the same key used by modeMap, selectedSorts and fragmentCache. The filter popup lists
 * dimension values from mergedSorts once mergeSorts has filled it, otherwise from sortList. Picks
 * collect in selectedFilters, and onConfirm sends them with the category name to the smart-search
 * screen. A mode button toggles between two display modes and posts the choice for currentTitle on
 * the event bus, while a BACK_STRUCTURE_MODE event sets the button's text and background.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.SearchPagerAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.AnswerEntity;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.FilterBean;
import com.cylavio.zhss.bean.ModeBean;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.PageInfoEntity;
import com.cylavio.zhss.bean.StructureBean;
import com.cylavio.zhss.bean.StructureSearchData;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.bean.TimeMapEntity;
import com.cylavio.zhss.bean.TitleBean;
import com.cylavio.zhss.util.EventBusUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.widget.CustomPopupWindow;
import com.cylavio.zhss.widget.SearchSelectPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The type Structure search activity.
 * @description 结构化搜索容器页
 */
public class StructureSearchActivity extends BaseMusicPlayerActivity implements View.OnClickListener, SearchSelectPopup.SearchSelectCallback {

    /**
     * The Tv search.
     */
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * The Ll search.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * The Filter tv.
     */
    @BindView(R.id.filter_tv)
    TextView filterTv;

    /**
     * The Container.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * The Mode tv.
     */
    @BindView(R.id.mode_tv)
    Button modeTV;

    /**
     * The Vp search.
     */
    @BindView(R.id.vp_search)
    ViewPager vpSearch;

    /**
     * The Tl search.
     */
    @BindView(R.id.tl_search)
    TabLayout tlSearch;

    /**
     * The Search key.
     */
    private String searchKey;

    /**
     * The Pager adapter.
     */
    private SearchPagerAdapter pagerAdapter;

    /**
     * Cache of the fragment
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();

    /**
     * The Fragments.
     */
    private List<Fragment> fragments;

    /**
     * The Titles.
     */
    private List<TitleBean> titles;

    /**
     * The Mode map
     */
    private Map<String, String> modeMap;

    /**
     * The constant answerMap.
     */
    public Map<String, List<AnswerEntity>> answerMap = new HashMap<>();

    /**
     * The constant selectedSorts
     */
    public Map<String, Boolean> selectedSorts = new HashMap<>();

    /**
     * The Smart entities.
     */
    private List<NewSmartEntity> smartEntities;

    /**
     * The Selected filters.
     */
    private Map<String, NewSmartEntity> selectedFilters;

    /**
     * The Title back.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;

    /**
     * The Iv menu.
     */
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * The Title share.
     */
    @BindView(R.id.title_share)
    ImageView titleShare;

    /**
     * 结构化搜索数据
     */
    public StructureSearchData searchData;

    /**
     * Comes from the launch intent; refreshTabs uses it for the first tab unless it is empty or
     * the literal text "null", in which case searchData.cname is used.
     */
    public String defaultTitle;

    /**
     * 当前title
     */
    public String currentTitle;

    /**
     * 维度列表
     */
    public List<StructureSearchData.Sort> sortList = new ArrayList<>();

    /**
     * 合并的属性列表数据
     */
    private List<StructureSearchData.Sort> mergedSorts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_structure_search;
    }

    @Override
    public void initPage() {
        setStatusBarColor2(getResources().getColor(R.color.title_bar));
        initTitleBar();
        // Runs after initTitleBar, and starts the network request once the views and listeners are
        // in place.
        initSearchData();
    }

    /**
     * initSearchData
     */
    private void initSearchData() {
        // Created before the adapter because the same fragments and titles lists go to its
        // constructor here and to updateData in refreshTabs.
        smartEntities = new ArrayList<>();
        selectedFilters = new LinkedHashMap<>();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        modeMap = new HashMap<>();
        // These extra keys must match the ones written by launch; a missing defaultTitle arrives
        // as null and falls back to the category name.
        searchKey = getIntent().getStringExtra("structure_search");
        defaultTitle = getIntent().getStringExtra("structure_default_title");
        // Links the tabs to the pager, so the tab count follows the adapter's pages; custom tab
        // views are added later in refreshTabs.
        tlSearch.setupWithViewPager(vpSearch);
        tlSearch.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments, titles, this);
        vpSearch.setAdapter(pagerAdapter);
        // Keeps up to 15 pages on each side of the current one alive, so dimension fragments are
        // not rebuilt while the user swipes among that many tabs.
        vpSearch.setOffscreenPageLimit(15);

        loadSearchResults();
    }

    /**
     * 加载搜索到的数据
     */
    private void loadSearchResults() {
        LogUtils.d("tester", "结构化搜索入参---->" + searchKey);
        ApiService apiService = ApiClient.createService(ApiService.class);
        // Uses the fixed arguments 0 and 30. Work runs on an IO thread and the callback on the
        // main thread, so it can update views.
        apiService.structureSearch(searchKey, 0, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StructureSearchCallback(this, context));
    }

    /**
     * Refresh tabs
     */
    final void refreshTabs() {
        // Clears all per-tab state so the pager is rebuilt from scratch; earlier cached fragments
        // are forgotten as well.
        fragments.clear();
        titles.clear();
        fragmentCache.clear();
        tlSearch.removeAllTabs();

        //对维度数据做排序
        sortSearchData();
        // Copied after sorting but before the leading entry is inserted at index 0, so sortList
        // holds only real dimensions, in sorted order.
        sortList.addAll(searchData.sort);

        StructureSearchData.Sort sort = new StructureSearchData.Sort();
        //设置默认的title
        if (TextUtils.isEmpty(defaultTitle) || defaultTitle.equals("null")) {
            // all_num is formatted with the total; for example, a total of 12 gives the chosen
            // title followed by that string filled with 12.
            sort.dim_name = searchData.cname + getResources().getString(R.string.all_num, searchData.total);
        } else {
            sort.dim_name = defaultTitle + getResources().getString(R.string.all_num, searchData.total);
        }
        //初始化当前 title
        currentTitle = sort.dim_name;
        // position -1 marks the leading entry; the loop uses it to pick the result fragment and
        // the total as the tab count.
        sort.position = -1;
        // Inserted at index 0 so it becomes the first tab, which is the one made bold below.
        searchData.sort.add(0, sort);
        for (StructureSearchData.Sort record : searchData.sort) {
            String title;
            int count;
            if (record.position == -1) {
                //智能问答
                title = record.dim_name;
                count = searchData.total;
                // Each tab's starting mode: the leading tab uses article_image_mode and dimension
                // tabs use all_mode.
                modeMap.put(title, getResources().getString(R.string.article_image_mode));
            } else {
                //结构化搜索
                title = getResources().getString(R.string.sort, record.dim_name);
                modeMap.put(title, getResources().getString(R.string.all_mode));
                // Dimension tabs show a count of 0; only the leading tab shows the total.
                count = 0;
                selectedSorts.put(title, true);
            }
            // fragmentCache was cleared above, so the cached branch is taken only when a title
            // repeats within this pass; fragment then stays null and nothing new is cached.
            Fragment fragment = null;
            if (fragmentCache.containsKey(title)) {
                if (!fragments.contains(selectedFilters.get(title))) {
                    fragments.add(fragmentCache.get(title));
                }
            } else {
                Bundle bundle = new Bundle();
                StructureBean structureBean = new StructureBean();
                structureBean.title = title;
                structureBean.parameter = searchKey;
                structureBean.is_number = record.is_number;
                structureBean.fronttype = searchData.fronttype;
                structureBean.cname = searchData.cname;
                // The tab's title, search key, is_number flag, fronttype and cname go to the
                // fragment as fastjson text under structure_bundle.
                bundle.putString("structure_bundle", JSON.toJSONString(structureBean));
                if (record.position == -1) {
                    fragment = new StructureSearchResultFragment();
                    // Answers are stored under the tab title before the fragment is attached;
                    // getAnswers reads them by that title.
                    putAnswers(title, buildAnswers(searchData));
                } else {
                    fragment = new AnswerFragment();
                    // Dimension tabs get grouped answers with item_type 3, the only shape
                    // putAnswers can merge later.
                    putAnswers(title, buildSortAnswers(record, searchData));
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            TitleBean titleBean = new TitleBean();
            titleBean.title = title;
            titleBean.num = count;
            titles.add(titleBean);
            if (fragment != null) {
                fragmentCache.put(title, fragment);
            }
        }
        // Hands the rebuilt lists to the adapter before the tab loop, so getTabAt can find tabs
        // for the new titles.
        pagerAdapter.updateData(fragments, titles);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab tab = tlSearch.getTabAt(i);
            // getTabAt returns null for an index with no tab; such positions are skipped.
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
                if (i == 0) {
                    // Also sets currentTitle to the first tab's text, through setTabTypeface.
                    setTabTypeface(tab, Typeface.DEFAULT_BOLD);
                }
            }
        }
        // A new StructureSearchTabListener is added on each call to this method.
        tlSearch.addOnTabSelectedListener(new StructureSearchTabListener(this));
    }

    /**
     * 设置tab的typeface
     *
     * @param tab      当前的tab
     * @param typeface 要设置的typeface
     */
    void setTabTypeface(TabLayout.Tab tab, Typeface typeface) {
        // Tabs without a custom view are left untouched, and currentTitle keeps its value.
        if (tab.getCustomView() != null) {
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            title.setTypeface(typeface);
            // currentTitle is overwritten on every call, so the last tab styled becomes the one
            // that mode changes in onClick refer to.
            currentTitle = title.getText().toString();
        }
    }

    /**
     * init the toolbar
     */
    private void initTitleBar() {
        titleBack.setVisibility(View.VISIBLE);
        filterTv.setVisibility(View.VISIBLE);
        // Back and filter are shown and share is hidden, regardless of isShareEnabled.
        titleShare.setVisibility(View.GONE);
        titleBack.setOnClickListener(this);
        filterTv.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        // All four views share this activity's onClick, which tells them apart by id.
        modeTV.setOnClickListener(this);
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isShareEnabled() {
        return true;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                Navigator.openSearch(this);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.filter_tv:
                //筛选
                if (sortList.size() > 0) {
                    SearchSelectPopup selectPopup = new SearchSelectPopup.SearchSelectPopupBuilder(this)
                            .setSelectMode(6)
                            .setSelectedFilters(buildFilterItems())
                            .setListener(this)
                            .setMultiSelect(true)
                            .build();
                    selectPopup.show(filterTv);
                    //clear the cache after select window show
                    selectedFilters.clear();
                } else {
                    ToastUtils.show(this, "暂无可筛选内容");
                }
                break;
            case R.id.mode_tv:
                //模式切换
                if (modeTV.getText().equals(getResources().getString(R.string.all_mode))) {
                    modeTV.setText(getResources().getString(R.string.article_image_mode));
                    modeTV.setBackgroundResource(R.mipmap.article_img_mode);
                } else {
                    modeTV.setText(getResources().getString(R.string.all_mode));
                    modeTV.setBackgroundResource(R.mipmap.all_mode_img);
                }
                ModeBean bean = new ModeBean();
                // The event carries the tab title last set by setTabTypeface together with the
                // button's new text.
                bean.title = currentTitle;
                bean.modeType = modeTV.getText().toString();
                EventBusUtil.postEvent(new EventObj(Event.PASS_STRUCTURE_MODE, bean));
                break;
            default:
                // Other ids go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onEvent(EventObj eventObj) {
        super.onEvent(eventObj);
        switch (eventObj.getEvent()) {
            case BACK_STRUCTURE_MODE:
                // The payload is cast to String; setModeText ignores null or empty text.
                String modeString = (String) eventObj.getData();
                setModeText(modeString);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFilterShow() {
    }

    /**
     * confirm screening
     *
     * @param customPopupWindow the filter popupwindow
     */
    @Override
    public void onConfirm(CustomPopupWindow customPopupWindow) {
        // At least one pick is needed; otherwise the popup stays open and a toast asks for a tag.
        if (selectedFilters.values().size() > 0) {
            customPopupWindow.dismiss();
            // selectedFilters is a LinkedHashMap, so the entities are added in the order their
            // dimensions were first picked.
            for (NewSmartEntity entity : selectedFilters.values()) {
                smartEntities.add(entity);
            }
            // The category name is added last as a non-blocked entity; for example, picks in two
            // dimensions give a list of three entities, with cname at the end.
            NewSmartEntity entity = new NewSmartEntity();
            entity.setText(searchData.cname);
            entity.setIs_block(false);
            smartEntities.add(entity);
            String entityList = JSON.toJSONString(smartEntities);
            // The whole list goes to the smart-search screen as JSON with the argument 0, and this
            // screen then closes.
            Navigator.openSmart(this, entityList, 0);
            finish();
        } else {
            ToastUtils.show(this, "请选择标签");
        }
    }

    /**
     * click the item on the filter window
     *
     * @param filterBean     with filter data
     * @param filterItemBean the selected item
     * @param view           the child view
     */
    @Override
    public void onItemSelected(FilterBean filterBean, FilterBean.FilterItemBean filterItemBean, View view) {
        NewSmartEntity smartEntity = new NewSmartEntity();
        smartEntity.setText(filterItemBean.name);
        smartEntity.setIs_block(false);
        // Keyed by the dimension label, so a second value picked in the same dimension replaces
        // the first; at most one value per dimension reaches onConfirm.
        selectedFilters.put(filterBean.itemName, smartEntity);
    }

    /**
     * build filter list items
     * 构建筛选的条目
     *
     * @return list Filter Item 筛选条目 数据
     */
    private List<FilterBean> buildFilterItems() {
        List<FilterBean> dataList = new ArrayList<>();
        List<StructureSearchData.Sort> sortCacheList = new ArrayList<>();
        /*
         * 根据实体的占比排列结构化搜索的sort队列
         * 先merge分页回来的数据到维度列表中，然后对维度排列填表.
         */
        if (mergedSorts != null && mergedSorts.size() != 0) {
            // mergedSorts is used once mergeSorts has filled it. It is sorted in place, so the
            // percentage order stays for later calls.
            sortByPercentage();
            sortCacheList.addAll(mergedSorts);
        } else {
            sortCacheList.addAll(sortList);
        }
        if (sortCacheList.size() > 0) {
            for (StructureSearchData.Sort sort : sortCacheList) {
                List<String> valueSet = sort.value_set;
                // Dimensions with a null or empty value_set get no filter group.
                if (valueSet != null && valueSet.size() > 0) {
                    FilterBean filterBean = new FilterBean();
                    // Same format as the dimension tab titles in refreshTabs, so each group name
                    // matches a tab title.
                    filterBean.itemName = getResources().getString(R.string.sort, sort.dim_name);

                    List<FilterBean.FilterItemBean> itemBeans = new ArrayList<>();
                    for (String value : sort.value_set) {
                        FilterBean.FilterItemBean bean = new FilterBean.FilterItemBean();
                        bean.name = value;
                        itemBeans.add(bean);
                    }

                    filterBean.list = itemBeans;
                    dataList.add(filterBean);
                }
            }
        }
        return dataList;
    }

    /**
     * 根据实体词的占比排列所有的属性
     */
    private void sortByPercentage() {
        if (mergedSorts.size() > 0) {
            /*
             * 从大到小排序
             */
            Collections.sort(mergedSorts, (o1, o2) -> Float.compare(o2.percentage, o1.percentage));
        }
    }

    /**
     * get the answers with the title
     *
     * @param cname the title
     * @return the list of the answers
     */
    public List<AnswerEntity> getAnswers(String cname) {
        // Returns null for a title that putAnswers never stored.
        return answerMap.get(cname);
    }

    public void setModeText(String modeText) {
        // Null or empty text leaves the button unchanged.
        if (!TextUtils.isEmpty(modeText)) {
            modeTV.setText(modeText);
            // Any text other than article_image_mode gets the all-mode background.
            if (modeText.equals(getResources().getString(R.string.article_image_mode))) {
                modeTV.setBackgroundResource(R.mipmap.article_img_mode);
            } else {
                modeTV.setBackgroundResource(R.mipmap.all_mode_img);
            }
        }
    }

    /**
     * jump to the this page
     *
     * @param context       the context
     * @param searchKey     the search key
     * @param defaultTitle  the default title in the title bar
     */
    public static void launch(Context context, String searchKey, String defaultTitle) {
        Intent intent = new Intent(context, StructureSearchActivity.class);
        // The keys match the extras read in initSearchData.
        intent.putExtra("structure_search", searchKey);
        intent.putExtra("structure_default_title", defaultTitle);
        context.startActivity(intent);
    }

    /**
     * 合并结构化搜索返回的sort数据
     * <p>
     * 根据当前查询的sort中符合分页回来的sort数据，把维度的集合size增大。
     *
     * @param sorts 新的维度数据
     */
    public void mergeSorts(List<StructureSearchData.Sort> sorts) {
        /*
         * 初始化缓存数据
         */
        mergedSorts = new ArrayList<>();
        // Only the lists are copied; the Sort objects and their value_set lists are shared with
        // sortList and sorts.
        List<StructureSearchData.Sort> listSortCache = new ArrayList<>();
        listSortCache.addAll(sortList);
        List<StructureSearchData.Sort> pageSortCache = new ArrayList<>();
        pageSortCache.addAll(sorts);

        if (sortList != null && sortList.size() > 0) {
            String dim_name;
            List<String> old_value_set;
            List<String> new_value_set;
            List<StructureSearchData.Sort> cacheList = new ArrayList<>();
            /*
             * 处理分页程序回来的sort
             */
            for (Iterator<StructureSearchData.Sort> sortIterator = listSortCache.iterator(); sortIterator.hasNext();) {
                StructureSearchData.Sort lSort = sortIterator.next();
                dim_name = lSort.dim_name;
                old_value_set = lSort.value_set;
                if (pageSortCache.size() > 0) {
                    for (StructureSearchData.Sort pSort : pageSortCache) {
                        if (dim_name.equals(pSort.dim_name)) {
                            // old_value_set is the list inside a Sort that sortList also holds, so
                            // this union changes that entry as well. For example, old {x, y} and
                            // page {y, w} become {x, w} after removal and {x, y, w} after the add.
                            old_value_set.removeAll(pSort.value_set);
                            new_value_set = old_value_set;
                            new_value_set.addAll(pSort.value_set);
                            StructureSearchData.Sort cache = new StructureSearchData.Sort();
                            cache.value_set = new_value_set;
                            cache.dim_name = dim_name;
                            // The merged dimension keeps is_number and percentage from the
                            // existing entry, not from the page.
                            cache.is_number = lSort.is_number;
                            cache.percentage = lSort.percentage;
                            cacheList.add(cache);
                            // Removes only from the copied list, so listSortCache ends up holding
                            // the dimensions the page did not touch.
                            sortIterator.remove();
                        }
                    }
                }
            }

            //去除重复的sort后回来的维度
            for (Iterator<StructureSearchData.Sort> sortIterator = pageSortCache.iterator(); sortIterator.hasNext();) {
                // Drops page dimensions already merged, so each dimension appears only once in
                // mergedSorts.
                StructureSearchData.Sort sort = sortIterator.next();
                if (cacheList.size() > 0) {
                    for (StructureSearchData.Sort cache : cacheList) {
                        if (sort.dim_name.equals(cache.dim_name)) {
                            sortIterator.remove();
                        }
                    }
                }
            }
            // Order is untouched old dimensions, then new page dimensions, then merged ones. With
            // existing A{x, y} and B{z} and a page with A{y, w} and C{v}, the result is B{z},
            // C{v}, A{x, y, w}.
            mergedSorts.addAll(listSortCache);
            mergedSorts.addAll(pageSortCache);
            mergedSorts.addAll(cacheList);
        } else {
            // With no existing dimensions, the page's dimensions are used as they are.
            mergedSorts.addAll(pageSortCache);
        }
    }

    /**
     * put answers
     *
     * @param title   the title name
     * @param answers answer list
     */
    public void putAnswers(String title, List<AnswerEntity> answers) {
        // A repeated title is merged with what is already stored; a new title is stored as given.
        if (answerMap.containsKey(title)) {
            List<AnswerEntity> newEntities = new ArrayList<>();
            AnswerEntity entity = new AnswerEntity();

            List<TimeMapEntity> entities = new ArrayList<>();
            List<TimeMapEntity> cacheList = new ArrayList<>();

            // Both lists' first entries must hold TimeMapEntity data, the item_type 3 shape built
            // by buildSortAnswers.
            List<TimeMapEntity> oldAnswers = (List<TimeMapEntity>) getAnswers(title).get(0).getData();
            List<TimeMapEntity> newAnswers = (List<TimeMapEntity>) answers.get(0).getData();

            /*
             * 合并分页回来的同名属性
             */
            for (Iterator<TimeMapEntity> iterator = oldAnswers.iterator(); iterator.hasNext();) {
                TimeMapEntity timeMapEntity = iterator.next();
                String oldPropertyName = timeMapEntity.getTextEntity().getName();
                double oldProertyNumber = timeMapEntity.getTextEntity().getNumber();
                if (newAnswers != null && newAnswers.size() > 0) {
                    for (TimeMapEntity newTimeMapEntity : newAnswers) {
                        // Same-named groups are joined: their counts are added and their item
                        // lists are concatenated, old items first.
                        if (oldPropertyName.equals(newTimeMapEntity.getTextEntity().getName())) {
                            TimeMapEntity cacheTimeMapEntity = new TimeMapEntity();
                            List<TextEntity> subList = new ArrayList<>();
                            TextEntity textEntity = new TextEntity();
                            textEntity.setName(oldPropertyName);
                            textEntity.setNumber(oldProertyNumber + newTimeMapEntity.getTextEntity().getNumber());
                            subList.addAll(timeMapEntity.getTextEntities());
                            subList.addAll(newTimeMapEntity.getTextEntities());
                            cacheTimeMapEntity.setTextEntity(textEntity);
                            cacheTimeMapEntity.setTextEntities(subList);
                            cacheList.add(cacheTimeMapEntity);
                            // Both old and new lists are trimmed in place, so the caller's answers
                            // list also loses entries that were merged.
                            iterator.remove();
                        }
                    }
                }
            }

            //去除已合并的属性
            for (Iterator<TimeMapEntity> iterator = newAnswers.iterator(); iterator.hasNext();) {
                TimeMapEntity newTimeMapEntity = iterator.next();
                String propertyName = newTimeMapEntity.getTextEntity().getName();
                if (cacheList.size() > 0) {
                    for (TimeMapEntity cacheTimeMapEntity : cacheList) {
                        if (propertyName.equals(cacheTimeMapEntity.getTextEntity().getName())) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Result order is unmatched old, unmatched new, then merged groups. Old P(2) with new
            // P(1) and Q(3) gives Q(3), P(3).
            entities.addAll(oldAnswers);
            entities.addAll(newAnswers);
            entities.addAll(cacheList);
            entity.setData(entities);
            // The merged result is one AnswerEntity of item_type 3 that replaces the stored list.
            entity.setItem_type(3);
            newEntities.add(entity);
            answerMap.put(title, newEntities);
        } else {
            answerMap.put(title, answers);
        }
    }

    /**
     * 构建智能问答列表
     * @param data 结构化数据
     * @return 智能问答列表
     */
    public List<AnswerEntity> buildAnswers(StructureSearchData data) {
        List<AnswerEntity> answerEntities = new ArrayList<>();
        AnswerEntity answerEntity = new AnswerEntity();

        /*
         * build page
         */
        PageInfoEntity infoEntity = buildPageInfo(data);
        answerEntity.setPageInfoEntity(infoEntity);

        /*
         * build answers
         */
        List<TextEntity> answers = new ArrayList<>();
        // data.objects must not be null; each object becomes one item, in server order.
        for (StructureSearchData.StructureObject object : data.objects) {
            TextEntity answerTextEntity = new TextEntity();

            answerTextEntity.setAka(object.aka);
            answerTextEntity.setAudios(object._audio);
            answerTextEntity.setImgs(object._img);
            answerTextEntity.setName(object.obj_name);
            answerTextEntity.setViedos(object._video);
            answerTextEntity.setKey(object.name);
            answerTextEntity.setTags(object.tags);
            answerTextEntity.setInfo(object._summary);
            answerTextEntity.setItem_type(0);
            answerTextEntity.setC_name(object.c_name);
            answerTextEntity.setFronttype(object.fronttype);
            answerTextEntity.setTotal(object.total);

            answers.add(answerTextEntity);
        }

        answerEntity.setData(answers);
        // One AnswerEntity of item_type 0, wrapped in a one-element list.
        answerEntity.setItem_type(0);
        answerEntities.add(answerEntity);
        return answerEntities;
    }

    /**
     * Build sort answers
     * @param sort     the sort
     * @param data     the structure data
     * @return the list
     */
    public List<AnswerEntity> buildSortAnswers(StructureSearchData.Sort sort, StructureSearchData data) {
        List<TimeMapEntity> questions = new ArrayList<>();
        List<AnswerEntity> answers = new ArrayList<>();
        // One group per dimension value, in value_set order; an empty value_set gives an
        // AnswerEntity with no groups.
        for (String item : sort.value_set) {
            TimeMapEntity timeMapEntity = new TimeMapEntity();

            List<TextEntity> textEntities = new ArrayList<>();
            for (StructureSearchData.StructureObject object : data.objects) {
                for (StructureSearchData.Filter filter : object._filter) {
                    // An object joins a group when one of its _filter entries has this dimension
                    // as concept_name and this value as name. An object with two such entries is
                    // added twice.
                    if (sort.dim_name.equals(filter.concept_name) && item.equals(filter.name)) {
                        TextEntity entity = new TextEntity();
                        entity.setName(object.obj_name);
                        entity.setImgs(object._img);
                        entity.setViedos(object._video);
                        entity.setAudios(object._audio);
                        entity.setAka(object.aka);
                        entity.setKey(object.name);
                        entity.setInfo(object._summary);
                        entity.setTags(object.tags);
                        entity.setC_name(object.c_name);
                        entity.setFronttype(object.fronttype);
                        entity.setTotal(object.total);
                        textEntities.add(entity);
                    }
                }
            }
            timeMapEntity.setTextEntities(textEntities);
            TextEntity text = new TextEntity();
            text.setName(item);
            // The group's number is its item count as a double; for example, 4 matching objects
            // give 4.0.
            text.setNumber(Double.parseDouble(textEntities.size() + ""));
            timeMapEntity.setTextEntity(text);
            questions.add(timeMapEntity);
        }

        AnswerEntity answerEntity = new AnswerEntity();
        PageInfoEntity infoEntity = buildPageInfo(data);
        answerEntity.setPageInfoEntity(infoEntity);
        answerEntity.setData(questions);
        // item_type 3 marks grouped data, which putAnswers can merge.
        answerEntity.setItem_type(3);
        answers.add(answerEntity);
        return answers;
    }

    /**
     * 对结构化数据维度数据排序
     */
    private void sortSearchData() {
        List<StructureSearchData.Sort> sorts = searchData.sort;
        if (sorts != null && sorts.size() > 0) {
            // Sorts searchData.sort in place with the activity-aware comparator; a null or empty
            // list is left as it is.
            Collections.sort(searchData.sort, new StructureSearchSortComparator(this));
        }
    }

    /**
     * Build page info page info entity
     * @param data the structure data
     * @return the page info entity
     */
    private PageInfoEntity buildPageInfo(StructureSearchData data) {
        PageInfoEntity infoEntity = new PageInfoEntity();
        // Page start, end and total are copied from the search result.
        infoEntity.setStartPos(data.startPos);
        infoEntity.setEndPos(data.endPos);
        infoEntity.setNumber(data.total);
        return infoEntity;
    }
}
