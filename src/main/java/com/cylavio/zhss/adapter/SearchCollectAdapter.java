/*
 * Binds mixed search-result cards into one RecyclerView. The constructor registers a layout for
 * each type constant, and convert switches on the item's type to fill that layout from
 * SearchCollectData fields. Titles pass through StringUtils.highlightMatches with the stored
 * keyword and a highlight color. Several branches build fresh nested adapters (recycler lists,
 * banner pagers, a video pager) on every bind. Some card clicks call reportClick, which sends a
 * click record on an IO thread before opening a detail or structure-search screen; other clicks go
 * to listener classes that receive this adapter.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.widget.SquareLinearLayout;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Multi-type adapter: the layout and the convert branch are chosen by the item's getItemType
 * value, which must match one of the constants below.
 */
public class SearchCollectAdapter extends BaseMultiItemQuickAdapter<SearchCollectData, BaseViewHolder> {

    /**
     * Item type keys. The constructor pairs each one with a layout, and convert has a case for
     * each; any other value reaches the empty default branch.
     */
    public static final int TYPE_OBJECT = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_ARTICLE_LIST = 4;
    public static final int TYPE_OBJECT_IMAGE = 5;
    public static final int TYPE_TIMELINE = 6;
    public static final int TYPE_SINGLE_IMAGE = 7;
    public static final int TYPE_SINGLE_VIDEO = 8;//单独视频
    public static final int TYPE_IMAGE_LIST = 9; //单个结构化 显示多个对象
    public static final int TYPE_VIDEO_LIST = 10; //单个结构化 显示多个对象 列表视频播放

    /**
     * Fixed at construction. It is the text that highlightMatches marks in titles and object
     * names.
     */
    private String keyword;//搜索关键词


    /**
     * The data list goes to the base adapter. The constructor then maps each of the eleven type
     * constants to its card layout so the base class can inflate the right view per row.
     */
    public SearchCollectAdapter(List<SearchCollectData> data, String keyword) {
        super(data);
        this.keyword = keyword;
        addItemType(TYPE_OBJECT, R.layout.item_search_collect_object);
        addItemType(TYPE_LIST, R.layout.item_search_collect_list);
        addItemType(TYPE_TEXT, R.layout.item_search_collect_text);
        addItemType(TYPE_ARTICLE, R.layout.item_structure_search_article);
        addItemType(TYPE_ARTICLE_LIST, R.layout.item_search_collect_article_list_new_layout);
        addItemType(TYPE_OBJECT_IMAGE, R.layout.item_search_collect_object_image);
        addItemType(TYPE_TIMELINE, R.layout.item_detail_summary_timeline);
        addItemType(TYPE_SINGLE_IMAGE, R.layout.item_search_collect_sinle_image);
        addItemType(TYPE_SINGLE_VIDEO, R.layout.item_search_collect_sinle_video);
        addItemType(TYPE_IMAGE_LIST, R.layout.item_search_collect_image_list);
        addItemType(TYPE_VIDEO_LIST, R.layout.item_search_collect_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCollectData item) {
        // Each case reads only the fields its card needs. Views a case never touches keep whatever
        // state the layout or an earlier bind left.
        switch (item.getItemType()) {
            case TYPE_OBJECT:
                ImageView objectImage = helper.getView(R.id.object_img);
                CardView imgLayout = helper.getView(R.id.img_layout);
                RecyclerView relatedRecycler = helper.getView(R.id.related_rcy);
                TextView titleTv = helper.getView(R.id.title_tv);
                // 标签
                TextView typeTimeTv = helper.getView(R.id.type_time_tv);
                //综述
                TextView informTv = helper.getView(R.id.inform_tv);
                // Only the first object is shown. When objects is null or empty the case binds
                // nothing, not even the click listener.
                List<SearchObjectData> objectList = item.objects;
                if (objectList != null && objectList.size() > 0) {
                    TextView textTv = helper.getView(R.id.tv_item_text);
                    // The image card is shown only when the first image URL exists and is
                    // non-empty; otherwise the whole card container is hidden.
                    if (item.objects.get(0)._img != null && item.objects.get(0)._img.size() > 0 && !TextUtils.isEmpty(item.objects.get(0)._img.get(0))) {
                        ImageLoader.loadObjectImage(mContext, objectImage, item.objects.get(0)._img.get(0));
                        imgLayout.setVisibility(View.VISIBLE);
                    } else {
                        imgLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.objects.get(0).cname)) {
                        textTv.setText(item.objects.get(0).cname);
                    }
                    if (!TextUtils.isEmpty(item.objects.get(0).obj_name)) {
                        // highlightMatches is given the highlight color, the name and the keyword.
                        // The title is set only when the result is non-empty, so a blank name
                        // leaves the title untouched.
                        SpannableString spannableString = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.objects.get(0).obj_name, keyword);
                        if (!TextUtils.isEmpty(spannableString)) {
                            titleTv.setText(spannableString);
                        }
                    }
                    // joinTags sorts item.tags in place and is called twice here, once for the
                    // check and once for the text. Both calls give the same string, for example "d
                    // / abc" for tags ["abc","d"].
                    if (!TextUtils.isEmpty(joinTags(item))) {
                        typeTimeTv.setText(joinTags(item));
                        typeTimeTv.setVisibility(View.VISIBLE);
                    }
                    //显示综述内容
                    String summary = item.objects.get(0)._summary;
                    // The tag line, the summary and the related list are only switched to VISIBLE
                    // in this case, never back to GONE, so their hidden state comes from the
                    // layout.
                    if (!TextUtils.isEmpty(summary)) {
                        informTv.setText(summary);
                        informTv.setVisibility(View.VISIBLE);
                    }
                    List<RelatedSearch> related_search = item.related_search;
                    if (related_search != null && related_search.size() > 0) {
                        relatedRecycler.setVisibility(View.VISIBLE);
                    }
                    // The horizontal related-search list gets a new adapter on every bind, even
                    // when related_search is null or empty and the list stays hidden.
                    SingleSearchRelatedAdapter singleSearchRelatedAdapter = new SingleSearchRelatedAdapter(R.layout.item_structure_search_single_related, item.related_search);
                    relatedRecycler.setAdapter(singleSearchRelatedAdapter);
                    LinearLayoutManager broadManager = new LinearLayoutManager(mContext);
                    broadManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    relatedRecycler.setLayoutManager(broadManager);
                    // Tapping the header records the click, with the time in epoch seconds and the
                    // object name as key, then opens that object's detail page.
                    helper.getView(R.id.top_layout).setOnClickListener(v ->
                    {
                        // Dividing milliseconds by 1000 gives seconds, which fit an int, so the
                        // cast keeps the value.
                        reportClick(item.fronttype, (int) (System.currentTimeMillis() / 1000), "", item.objects.get(0).name);
                        Navigator.openObjectDetail(mContext, item.objects.get(0).name);
                    });

                }
                break;

            // List card: a highlighted title, an optional subtitle, a 4-column grid of up to 8
            // objects, related tags and a "view all" action.
            case TYPE_LIST:
                RecyclerView listRcy = helper.getView(R.id.list_rcy);
                RelativeLayout title_layout = helper.getView(R.id.title_layout);
                TextView tvTitle = helper.getView(R.id.tv_title_title);
                SpannableString spannableString = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword);
                if (!TextUtils.isEmpty(spannableString)) {
                    tvTitle.setText(spannableString);
                }
                // The title row appears only when the item carries a structure query, since that
                // query is what the "view all" action leads to.
                if (!TextUtils.isEmpty(item.structure_query)) {
                    title_layout.setVisibility(View.VISIBLE);
                } else {
                    title_layout.setVisibility(View.GONE);
                }
                // setGone(id, true) makes the view visible. The subtitle is shown only when a
                // message exists.
                if (!TextUtils.isEmpty(item.message)) {
                    helper.setText(R.id.list_subtitle_tv, item.message);
                    helper.setGone(R.id.list_subtitle_tv, true);
                }
                bindImageList(listRcy, item, helper);
                helper.getView(R.id.tv_number_all).setOnClickListener(new SearchCollectStructureClickListener(this, item));
                break;

            // Text card: the highlight result is set even when empty, and related searches are
            // laid out in a 2-column grid together with the item title.
            case TYPE_TEXT:
                helper.setText(R.id.message_title, StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword));
                helper.setText(R.id.text_content_tv, item.message);
                SearchCollectMsgAdapter adapter = new SearchCollectMsgAdapter(R.layout.item_search_collect_msg, item.related_search, item.title);
                RecyclerView titleRcy = helper.getView(R.id.text_msg_rcy);
                GridLayoutManager gridManager = new GridLayoutManager(mContext, 2);
                titleRcy.setLayoutManager(gridManager);
                titleRcy.setAdapter(adapter);
                break;

            // Article card: same title and structure-query rules as the list card, followed by a
            // vertical list of every object in item.objects.
            case TYPE_ARTICLE:
                RelativeLayout layout = helper.getView(R.id.title_layout);
                TextView tvTitle12 = helper.getView(R.id.tv_title_title);
                SpannableString spannableString12 = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword);
                if (!TextUtils.isEmpty(spannableString12)) {
                    tvTitle12.setText(spannableString12);
                }
                if (!TextUtils.isEmpty(item.structure_query)) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                RecyclerView articleListRcy = helper.getView(R.id.article_list_rcy);
                // The nested list's size does not depend on its contents, so setHasFixedSize lets
                // it skip re-measuring the whole list when its items change.
                articleListRcy.setHasFixedSize(true);
                if (!TextUtils.isEmpty(item.message)) {
                    helper.setText(R.id.list_content, item.message);
                    helper.setGone(R.id.list_content, true);
                }
                SearchCollectArticleListNewAdapter newAdapter = new SearchCollectArticleListNewAdapter(R.layout.item_search_collect_article_list_new_layout, item.objects);
                articleListRcy.setAdapter(newAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                articleListRcy.setLayoutManager(manager);
                // "View all" records the click with the structure query as raw text and an empty
                // object key, then opens structure search with the query and its display text.
                helper.getView(R.id.tv_number_all).setOnClickListener(v ->
                {
                    reportClick(item.fronttype, (int) (System.currentTimeMillis() / 1000), item.structure_query, "");
                    Navigator.openStructureSearch(mContext, item.structure_query, item.query_text);
                });
                break;

            // Single news card built from the first object: title, summary and an image that is
            // shown only when the first URL is non-empty.
            case TYPE_ARTICLE_LIST://资讯 卡片
                RelativeLayout news_layout = helper.getView(R.id.background_layout);
                // objects must be non-null here. With an empty list the fields are skipped, but
                // the click listener below is still attached.
                if (item.objects.size() > 0 && item.objects.get(0) != null) {
                    SpannableString spannableStringTitle = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.objects.get(0).obj_name, keyword);
                    if (!TextUtils.isEmpty(spannableStringTitle)) {
                        helper.setText(R.id.tv_title_one, spannableStringTitle);
                    }
                    if (!TextUtils.isEmpty(item.objects.get(0)._summary)) {
                        helper.setText(R.id.tv_info_one, item.objects.get(0)._summary);
                    }
                    if (item.objects.get(0)._img != null && item.objects.get(0)._img.size() > 0 && !TextUtils.isEmpty(item.objects.get(0)._img.get(0))) {
                        helper.setGone(R.id.iv_img_one, true);
                        ImageView imageView = helper.getView(R.id.iv_img_one);
                        ImageLoader.loadImage(mContext, imageView, item.objects.get(0)._img.get(0));
                    }
                }

                // The listener reads objects.get(0) when the card is tapped, not when it is bound.
                news_layout.setOnClickListener(v ->
                {
                    reportClick(item.fronttype, (int) (System.currentTimeMillis() / 1000), "", item.objects.get(0).name);
                    Navigator.openObjectDetail(mContext, item.objects.get(0).name);
                });
                break;

            // Several objects shown as vertical cards from imageEntities rather than from objects.
            case TYPE_OBJECT_IMAGE://以卡片形式展示多个对象
                helper.setText(R.id.object_img_title, StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword));
                RecyclerView rlv_image = helper.getView(R.id.rlv_image);
                SearchCollectObjectImageAdapter imageAdapter = new SearchCollectObjectImageAdapter(item.imageEntities);
                rlv_image.setAdapter(imageAdapter);
                rlv_image.setLayoutManager(new LinearLayoutManager(mContext));
                break;

            case TYPE_TIMELINE: //时间线
                SpannableString highLightTitle = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword);
                RecyclerView rlLeft = helper.getView(R.id.timeline_rl_left);
                RecyclerView rlRight = helper.getView(R.id.timeline_rl_right);
                // The timeline title is shown only for a non-empty title; the highlighted copy
                // computed above is not the one set.
                if (!TextUtils.isEmpty(item.title)) {
                    helper.setGone(R.id.time_line_title, true);
                    helper.setText(R.id.time_line_title, item.title);
                }
                List<TimeLineDataBean> timeline_data = item.timeline_data;
                // Splits the entries into two columns with the extra one on the left: 5 entries
                // give middle 3 (left 0–2, right 3–4), 4 give 2 and 2, and 0 gives two empty
                // columns.
                int middle = timeline_data.size() % 2 > 0 ? timeline_data.size() / 2 + 1 : timeline_data.size() / 2;
                // subList returns views backed by timeline_data, so both column adapters share
                // that list.
                DetailSummaryTimeLineAdapter adapterLeft = new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, timeline_data.subList(0, middle));
                rlLeft.setAdapter(adapterLeft);
                rlLeft.setLayoutManager(new LinearLayoutManager(mContext));
                DetailSummaryTimeLineAdapter adapterRight = new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, timeline_data.subList(middle, timeline_data.size()));
                rlRight.setAdapter(adapterRight);
                rlRight.setLayoutManager(new LinearLayoutManager(mContext));
                // The "all" link is always hidden for timeline cards.
                helper.setGone(R.id.tv_timeline_all, false);
                break;

            // Single object's images as a carousel. The container's width-to-height scale is set
            // to 0.65.
            case TYPE_SINGLE_IMAGE://单个结构化 显示对象的图片集合（轮播图片展示）
                SquareLinearLayout squareLinearLayout = helper.getView(R.id.square_single_layout_image);
                squareLinearLayout.setWidthHeightScale(0.65f);
                // Reads objects.get(0) without a size check, so this type needs at least one
                // object.
                SpannableString singSpannable = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.objects.get(0).obj_name, keyword);
                if (!TextUtils.isEmpty(singSpannable)) {
                    helper.setGone(R.id.single_img_title, true);
                    helper.setText(R.id.single_img_title, singSpannable);
                }
                BannerViewPager vp_single_image = helper.getView(R.id.vp_single_img);
                LinearLayout ll_imgs = helper.getView(R.id.ll_dot_singe_img);
                List<SearchObjectData> strings = new ArrayList<>();
                vp_single_image.setPageTransformer(false, new MzTransformer());
                if (item.objects.get(0)._img != null && item.objects.get(0)._img.size() > 0) {
                    // Each image URL is wrapped in a new SearchObjectData that carries that one
                    // image and the object's name, so the shared SearchObjectBinder can render
                    // image pages.
                    for (String _img : item.objects.get(0)._img) {
                        SearchObjectData objectData = new SearchObjectData();
                        objectData._img.add(_img);
                        objectData.name = item.objects.get(0).name;
                        strings.add(objectData);
                    }
                }
                // No indicator is passed, so the carousel shows pages without dots.
                vp_single_image.setPageListener(
                        new PageBean.Builder()
                                .setDataObjects(strings)
                                .builder(),
                        R.layout.item_search_collect_object_image_list,
                        new SearchObjectBinder(mContext)
                );
                break;

            // Plays the first video of the first object. The path is resolved with
            // ImageUrlUtil.resourceUrl, and the object name is the player title.
            case TYPE_SINGLE_VIDEO://单个结构化 独显视频播放
                SquareLinearLayout videoLinearLayout = helper.getView(R.id.square_layout);
                videoLinearLayout.setWidthHeightScale(0.564f);
                JzvdStd jzvdStd = helper.getView(R.id.video_object_iv);
                VideoUtils.setUp(jzvdStd, ImageUrlUtil.resourceUrl(item.objects.get(0)._video.get(0)), item.objects.get(0).obj_name);
                break;

            // Carousel of several objects with the same title and structure-query rules as the
            // list card; "view all" goes to SearchCollectQueryClickListener.
            case TYPE_IMAGE_LIST:
                RelativeLayout linearLayout = helper.getView(R.id.title_layout);
                SpannableString spannableString1 = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword);
                helper.getView(R.id.tv_number_all).setOnClickListener(new SearchCollectQueryClickListener(this, item));
                if (!TextUtils.isEmpty(spannableString1)) {
                    helper.setText(R.id.tv_title_title, spannableString1);
                }
                if (!TextUtils.isEmpty(item.structure_query)) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.message)) {
                    helper.setGone(R.id.image_list_content, true);
                    helper.setText(R.id.image_list_content, item.message);
                }
                SquareLinearLayout imageList = helper.getView(R.id.square_layout_image);
                imageList.setWidthHeightScale(0.65f);
                BannerViewPager bannerViewPager = helper.getView(R.id.vp_img_object_channel);
                ZoomIndicator zoomIndicator = helper.getView(R.id.indicate_dot_image_object);
                bannerViewPager.setPageTransformer(false, new MzTransformer());
                // Dots from an earlier bind of this recycled holder are cleared before the pager
                // is given new data.
                zoomIndicator.removeAllViews();
                List<SearchObjectData> imageEntities = new ArrayList<>();
                // Caps the carousel at six: 9 objects give a subList view of the first 6, and 4
                // give a copy of all 4.
                if (item.objects.size() > 6) {
                    imageEntities = item.objects.subList(0, 6);
                } else {
                    imageEntities.addAll(item.objects);
                }
                // With exactly one page the indicator is left out, so a single image shows no dot;
                // two or more pages get the zoom indicator.
                bannerViewPager.setPageListener(
                        imageEntities.size() == 1
                                ? new PageBean.Builder().setDataObjects(imageEntities).builder()
                                : new PageBean.Builder().setDataObjects(imageEntities).setIndicator(zoomIndicator).builder(),
                        R.layout.item_search_collect_object_image_list,
                        new SearchObjectBinder(mContext)
                );
                break;
            // Video carousel: the title block is shown only for a non-empty highlighted title, and
            // the message only when both message and title are non-empty.
            case TYPE_VIDEO_LIST:
                RelativeLayout titleLayout = helper.getView(R.id.title_layout);
                if (!TextUtils.isEmpty(item.structure_query)) {
                    titleLayout.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setVisibility(View.GONE);
                }
                SpannableString spannableStringVideo = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item.title, keyword);
                if (!TextUtils.isEmpty(spannableStringVideo)) {
                    helper.setGone(R.id.ll_video, true);
                    helper.setText(R.id.tv_title_title, spannableStringVideo);
                }
                if (!TextUtils.isEmpty(item.message) && !TextUtils.isEmpty(item.title)) {
                    helper.setGone(R.id.video_list_content, true);
                    helper.setText(R.id.video_list_content, item.message);
                }
                helper.getView(R.id.tv_number_all).setOnClickListener(new SearchCollectClickListener(this, item));
                SquareLinearLayout videoLinearVideoLayout = helper.getView(R.id.video_sll);
                videoLinearVideoLayout.setWidthHeightScale(0.564f);
                ViewPager vp_video = helper.getView(R.id.vp_video);
                LinearLayout ll_dot = helper.getView(R.id.ll_dot_video);
                // The dot row is shown only for more than one video. It is never hidden again
                // here, so its hidden state comes from the layout.
                if (item.videos.size() > 1) {
                    ll_dot.setVisibility(View.VISIBLE);
                }
                DetailSummaryVideoPagerAdapter videoPagerAdapter = new DetailSummaryVideoPagerAdapter(mContext, item.videos);
                vp_video.setAdapter(videoPagerAdapter);
                // Attach-state and page-change listeners are added on every bind, so a recycled
                // pager gathers one more of each per bind.
                vp_video.addOnAttachStateChangeListener(new SearchCollectAttachListener(this));
                videoPagerAdapter.notifyDataSetChanged();
                // Old dots are removed first so rebinding does not stack them. Selecting child 0
                // relies on videos holding at least one entry.
                ll_dot.removeAllViews();
                addDots(ll_dot, item.videos, R.drawable.dot_selector_hot);
                ll_dot.getChildAt(0).setSelected(true);
                vp_video.addOnPageChangeListener(new SearchCollectPageIndicatorListener(this, ll_dot));
                break;
            default:
                break;
        }
    }

    /**
     * 单个结构化  显示多个对象
     */
    private void bindImageList(RecyclerView imageList, SearchCollectData item, BaseViewHolder helper) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // ImageAdapter also gets item.fronttype, the same value that is sent as front_type in
        // click reports.
        BaseQuickAdapter<SearchObjectData, BaseViewHolder> boradImageAdapter = new ImageAdapter(R.layout.item_image_layout, limitObjects(item.objects), item.fronttype);
        imageList.setLayoutManager(gridLayoutManager);
        imageList.setAdapter(boradImageAdapter);
        LineFlowLayout lineFlowLayout = helper.getView(R.id.fection_tab_layout);
        bindRelatedTags(lineFlowLayout, item);
        if (!TextUtils.isEmpty(joinTags(item))) {
            helper.setText(R.id.list_type_tv, joinTags(item));
            helper.setGone(R.id.list_type_tv, true);
        }
        boradImageAdapter.setOnItemClickListener(new SearchCollectItemClickListener(this, item));
    }

    /**
     * Caps objects at eight. More than 8 (say 12) returns subList(0, 8), a view backed by the
     * original list; 1 to 8 returns a copy; null or empty returns a new empty list.
     */
    private List<SearchObjectData> limitObjects(List<SearchObjectData> objectList) {
        List<SearchObjectData> objectArray = new ArrayList<>();
        if (objectList != null && objectList.size() > 0) {
            if (objectList.size() > 8) {
                objectArray = objectList.subList(0, 8);
            } else {
                objectArray.addAll(objectList);
            }
        }
        return objectArray;
    }

    /**
     * 展示对象的统计信息
     */
    private void bindObjectInfo(SearchCollectData item, TextView labelTv, TextView tvCommentNum, TextView likeNum) {
        String obj_name = item.objects.get(0).name;
        labelTv.setText(StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.objects.get(0).cname, keyword));
        List<String> obj_names = new ArrayList<>();
        obj_names.add(obj_name);
        ApiClient.createService(ApiService.class).reportStatistics(JSON.toJSONString(obj_names)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatisticsCallback(this, mContext, tvCommentNum, likeNum));
    }

    //添加多个小圆点
    private void addDots(LinearLayout ll_dots_indicator, List<?> mDatas, int back) {
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            dot.setBackgroundResource(back);
            dot.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4));
            //第一个圆点不设置左边距
            if (i != 0) {
                //设置一下左边距
                layoutParams.leftMargin = DensityUtils.dp2px(mContext, 5);
            } else {
                dot.setEnabled(true);
            }
            ll_dots_indicator.addView(dot, layoutParams);

        }

    }

    /**
     * Shows the flow layout with a RelatedSearchAdapter only when related searches exist;
     * otherwise it is hidden, so a recycled view cannot keep old tags visible.
     */
    private void bindRelatedTags(LineFlowLayout relatedRcy, SearchCollectData item) {
        List<RelatedSearch> related_search = item.related_search;
        if (related_search != null && related_search.size() > 0) {
            relatedRcy.setVisibility(View.VISIBLE);
            relatedRcy.setAdapter(new RelatedSearchAdapter(this, mContext, item.related_search,item));
        } else {
            relatedRcy.setVisibility(View.GONE);
        }
    }

    //给标签列表添加"/"
    private String joinTags(SearchCollectData item) {
        List<String> tags = item.tags;
        if (tags != null && tags.size() > 0) {
            // The comparator never returns 0; tags of equal length compare as -1.
            Collections.sort(item.tags, (a, b) -> a.length() - b.length() > 0 ? 1 : -1);
            StringBuilder labelType = new StringBuilder();
            if (item.tags != null && item.tags.size() > 0) {
                for (int j = 0; j < item.tags.size(); j++) {
                    if (j < item.tags.size() - 1) {
                        labelType.append(item.tags.get(j) + " / ");
                    } else {
                        labelType.append(item.tags.get(j));
                    }
                }
            }
            return labelType.toString();
        }
        return null;
    }

    /**
     * Package-visible so other classes in the package can record clicks. The request runs on an IO
     * thread and SearchCollectObserver receives the result on the main thread.
     */
    void reportClick(String front_type, int click_time, String raw_text, String obj_key) {
        ApiClient.createService(ApiService.class).recordClick(front_type, click_time, raw_text, obj_key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCollectObserver(this, mContext));
    }
}
