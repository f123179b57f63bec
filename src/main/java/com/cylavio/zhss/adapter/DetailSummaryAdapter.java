/*
 * Binds one detail-page body record into a single row of stacked sections, each drawn from one
 * field of the record. setHeadBean and setPageStructures must be called before any row is bound.
 * The head's fronttype decides, per section, which variant is drawn or whether it is skipped. The
 * page-structure list decides whether a section shows its "see all" link. convert runs one binder
 * per section, and each binder either hides its container or shows it and builds a fresh nested
 * adapter, pager, flow layout or radar chart; clicks go to listener objects built around this
 * adapter and to callbacks registered from outside.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CommonImageEntity;
import com.cylavio.zhss.bean.CommonImageListEntity;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.bean.TitleBean;
import com.cylavio.zhss.bean.VideoDataBean;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.view.RadarItem;
import com.cylavio.zhss.view.RadarView;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:指代对象详情adapter
 */
public class DetailSummaryAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean, BaseViewHolder> {
    /**
     * Copied from headBean.fronttype by setHeadBean. Most binders switch on it or compare it to
     * "object", so it must be set before the first bind; a Java switch on a null String throws
     * NullPointerException.
     */
    private String frontType;
    /**
     * Stored by setPosition; nothing in this class reads it, so any meaning comes from the code
     * that sets or reads it elsewhere.
     */
    int position;
    // 对象名称
    String objectName;
    // 页面结构
    private List<DetailDataEntity.PageStructureBean> pageStructures;
    /**
     * Head record kept for its object_data.obj_name, which the similar, related and relation-stat
     * section titles prepend to their fixed text.
     */
    private DetailDataEntity.HeadBean headBean;

    View emptyView;
    /**
     * Receives the "similar_object" key when the similar-objects "see all" link is tapped; it must
     * be set before that tap, because the lambda calls it without a null check.
     */
    public SectionListener sectionListener;
    private AudioItemListener itemListener;
    private ArticleClickListener articleListener;

    /**
     * Index of the most recently selected article tab, written by DetailTabSelectedListener. It
     * starts at 0 to match the first tab, which bindArticles bolds as the default selection.
     */
    int tabPosition = 0;


    /**
     * The article listener is called once for every article group each time a row with articles is
     * bound, so it must be non-null whenever article sections can appear.
     */
    public DetailSummaryAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean> datas, ArticleClickListener articleListener) {
        super(layoutResId, datas);
        this.articleListener = articleListener;
    }

    public void setPageStructures(List<DetailDataEntity.PageStructureBean> pageStructures) {
        this.pageStructures = pageStructures;
    }

    /**
     * Takes fronttype and the object name from the head, so headBean and headBean.object_data must
     * both be non-null here.
     */
    public void setHeadBean(DetailDataEntity.HeadBean headBean) {
        this.headBean = headBean;
        frontType = headBean.fronttype;
        objectName = headBean.object_data.name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean item) {
        // Keeps this holder out of the recycled pool, so the nested adapters, pagers and listeners
        // that the binders attach to its views are not handed to a different row.
        helper.setIsRecyclable(false);
        // Every binder either shows or hides its own container, so the call order below only sets
        // the order of work. No section depends on another having been bound first.
        bindVideo(helper, item.video);
        bindImage(helper, item.image);
        bindAudio(helper, item.audio);
        bindSimilarObjects(helper, item.imp_similar_objects);
        bindImportantRelated(helper, item.imp_rel_objects);
        bindNumbers(helper, item.numbers);
        bindArticles(helper, item.articles);
        bindShortText(helper, item.short_text);
        bindRelationStat(helper, item.relation_stat);
        bindRelatedObjects(helper, item.related_objects);
        bindTimeLine(helper, item.time_line);
        bindCardArea(helper, item.card_area);
    }

    private void bindCardArea(BaseViewHolder helper, DetailDataEntity.BodyBean.CardAreaBean card_area) {
        // The whole card area appears only when there is at least one large card. The
        // associated-search grid is then toggled on its own, because it can be empty while large
        // cards exist.
        if (card_area != null && card_area.large_card != null && card_area.large_card.size() > 0) {
            helper.setGone(R.id.ll_card_area, true);
            RecyclerView rlvLargeCard = helper.getView(R.id.card_area_large_card_rl);
            BaseQuickAdapter<DetailDataEntity.BodyBean.CardAreaBean.LargeCardBean, BaseViewHolder> largeAdapter = new DetailSummaryCardAreaAdapter(R.layout.item_card_large_layout, card_area.large_card);
            rlvLargeCard.setAdapter(largeAdapter);
            // Large cards sit in a 3-column grid, so 7 cards fill two full rows and one single
            // cell.
            rlvLargeCard.setLayoutManager(new GridLayoutManager(mContext,3));
            largeAdapter.setOnItemChildClickListener(new LargeCardItemChildClickListener(this));

            RecyclerView rlvAssociated = helper.getView(R.id.card_area_associated_search_rl);
            if (card_area.associated_search != null && card_area.associated_search.size() > 0){
                rlvAssociated.setVisibility(View.VISIBLE);
            }else {
                // An empty associated-search list only hides the grid. The adapter below is still
                // created and attached with that list, so the view has an adapter in both cases.
                rlvAssociated.setVisibility(View.GONE);
            }
            BaseQuickAdapter<DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean, BaseViewHolder> associatedAdapter = new DetailSummaryCardAssociatedAdapter(R.layout.item_card_associated_layout, card_area.associated_search);
            rlvAssociated.setAdapter(associatedAdapter);
            rlvAssociated.setLayoutManager(new GridLayoutManager(mContext,3));
            // The divider is added on every bind of this row, on top of any decoration added
            // before.
            rlvAssociated.addItemDecoration(new RecyclerViewDivider(mContext,LinearLayoutManager.VERTICAL,1,mContext.getResources().getColor(R.color.white_50)));
            associatedAdapter.setOnItemChildClickListener(new AssociatedSearchItemClickListener(this));
        }else {
            helper.setGone(R.id.ll_card_area, false);
        }

    }

    private void bindImage(BaseViewHolder helper, DetailDataEntity.BodyBean.ImageBean image) {
        if (image != null && image.objects != null && image.objects.size() > 0) {
            // For image objects the images form a 3-column detail grid. Video-object and article
            // pages leave this section as it was, and every other type gets the image list with
            // 15dp side margins.
            switch (frontType) {
                case "image_object":
                    bindImageDetail(helper, image);
                    break;
                case "video_object":
                case "article":
                    break;
                default:
                    FrameLayout layoutView = helper.getView(R.id.ll_image);
                    ImageView iv_obj = helper.getView(R.id.iv_image);
                    helper.setGone(R.id.ll_image, true);
                    iv_obj.setOnClickListener(new DetailSummaryImagesSectionClickListener(this));
                    // The container's layout params are assumed to be LinearLayout params; the
                    // cast fails if the parent layout is changed to another type.
                    LinearLayout.LayoutParams plp = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
                    plp.leftMargin = DensityUtils.dp2px(mContext, 15);
                    plp.rightMargin = DensityUtils.dp2px(mContext, 15);
                    layoutView.setLayoutParams(plp);
                    RecyclerView rlvImage = helper.getView(R.id.rlv_image);
                    List<CommonImageEntity> commonImageEntityList = new ArrayList<>();
                    // Only concept, key, link and title are carried across into the shared image
                    // entity that the image adapter works on.
                    for (DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX objectsBeanXX : image.objects) {
                        CommonImageEntity commonImageEntity = new CommonImageEntity();
                        commonImageEntity.concept = objectsBeanXX.concept;
                        commonImageEntity.key = objectsBeanXX.key;
                        commonImageEntity.link = objectsBeanXX.link;
                        commonImageEntity.title = objectsBeanXX.title;
                        commonImageEntityList.add(commonImageEntity);
                    }

                    CommonImageListEntity listEntity = new CommonImageListEntity();
                    listEntity.setImageObjects(commonImageEntityList);
                    // item type by image count: 1..4 images, or more
                    switch (commonImageEntityList.size()) {
                        case 1:
                            listEntity.setItemType(0);
                            break;
                        case 2:
                            listEntity.setItemType(1);
                            break;
                        case 3:
                            listEntity.setItemType(2);
                            break;
                        case 4:
                            listEntity.setItemType(3);
                            break;
                        default:
                            listEntity.setItemType(4);
                            break;
                    }

                    // The image adapter receives a one-element list, so all images of the section
                    // are laid out as a single item in the chosen multi-image layout.
                    List<CommonImageListEntity> commonImageListEntities = new ArrayList<>();
                    commonImageListEntities.add(listEntity);

                    DetailSummaryImageAdapter mAdapter = new DetailSummaryImageAdapter(commonImageListEntities);
                    rlvImage.setAdapter(mAdapter);
                    rlvImage.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
            }
        } else {
            helper.setGone(R.id.ll_image, false);
        }
    }

    private void bindTimeLine(BaseViewHolder helper, DetailDataEntity.BodyBean.TimeLineBean timeLine) {
        if (timeLine != null && timeLine.objects != null && timeLine.objects.size() > 0) {
            helper.setGone(R.id.ll_time_line, true);
            TextView tvTimeLineAll = helper.getView(R.id.tv_timeline_all);
            // The "see all" label is filled from a string resource with the timeline's total,
            // which can be larger than the number of objects shown.
            tvTimeLineAll.setText(String.format(mContext.getResources().getString(R.string.detail_see_all_1), timeLine.total));
            tvTimeLineAll.setOnClickListener(new DetailSearchClickListener(this));
            List<TimeLineDataBean> list = timeLine.objects;
            RecyclerView rlvTimeLineLeft = helper.getView(R.id.timeline_rl_left);
            // Splits the events into two columns by integer division. With 5 events, midIndex is
            // 2, so the left column gets indexes 0 to 1 and the right gets 2 to 4. With one event
            // the left column is empty.
            int midIndex = list.size() / 2;
            // subList returns views backed by the original list, so both column adapters share the
            // timeline's own storage.
            BaseQuickAdapter<TimeLineDataBean, BaseViewHolder> leftAdapter = new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, list.subList(0, midIndex));
            rlvTimeLineLeft.setAdapter(leftAdapter);
            rlvTimeLineLeft.setLayoutManager(new LinearLayoutManager(mContext));
            RecyclerView rlvTimeLineRight = helper.getView(R.id.timeline_rl_right);
            BaseQuickAdapter<TimeLineDataBean, BaseViewHolder> rightAdapter = new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, list.subList(midIndex, timeLine.objects.size()));
            rlvTimeLineRight.setAdapter(rightAdapter);
            rlvTimeLineRight.setLayoutManager(new LinearLayoutManager(mContext));

        } else {
            helper.setGone(R.id.ll_time_line, false);
        }
    }

    private void bindRelationStat(BaseViewHolder helper, DetailDataEntity.BodyBean.RelationStatBeanX relation_stat) {
        // The relation summary is drawn only on plain "object" pages and only when the stat list
        // has entries. Other front types hide it even with data present.
        if (relation_stat != null && relation_stat.relation_stat != null && relation_stat.relation_stat.size() > 0 && frontType.equals("object")) {
            helper.setGone(R.id.ll_relation_stat, true);
            helper.setText(R.id.relation_stat_title, headBean.object_data.obj_name + "的关联汇总信息");
            // TextUtils.isEmpty treats both null and "" as empty, so the message line is hidden in
            // either case.
            if (!TextUtils.isEmpty(relation_stat.message)) {
                helper.setGone(R.id.relation_stat_message, true);
                helper.setText(R.id.relation_stat_message, relation_stat.message);
            } else {
                helper.setGone(R.id.relation_stat_message, false);
            }

            LineFlowLayout labelView = helper.getView(R.id.relation_stat_label);
            // The label adapter also receives this adapter, which lets it reach the callbacks held
            // here.
            RelationLabelItemAdapter labelAdapter = new RelationLabelItemAdapter(this, mContext, relation_stat.relation_stat);
            labelView.setAdapter(labelAdapter);

        } else {
            helper.setGone(R.id.ll_relation_stat, false);
        }
    }

    private void bindVideo(BaseViewHolder helper, DetailDataEntity.BodyBean.VideoBean video) {
        if (video != null && video.objects != null && video.objects.size() > 0) {
            // Video-object pages use the vertical list layout in bindObjectVideo. Image-object and
            // article pages skip the section, and every other type gets a swipeable pager with dot
            // indicators.
            switch (frontType) {
                case "video_object":
                    bindObjectVideo(helper, video);
                    break;
                case "image_object":
                case "article":
                    break;
                default:
                    helper.setGone(R.id.ll_video, true);
                    helper.setText(R.id.tv_video_title, video.title);
                    TextView tvVideoAll = helper.getView(R.id.tv_video_all);
                    // The "see all" link appears only when the page structure has a section named
                    // "videos". Without it the link is hidden and has no click handler.
                    if (hasPageSection("videos")) {
                        tvVideoAll.setText(String.format(mContext.getResources().getString(R.string.detail_see_all), video.total));
                        tvVideoAll.setOnClickListener(new DetailSummaryVideosClickListener(this));
                    } else {
                        tvVideoAll.setVisibility(View.GONE);
                    }
                    SquareLinearLayout video_sll = helper.getView(R.id.video_sll);
                    // Fixes the pager frame's height to 0.564 times its width, so the video cards
                    // keep one aspect ratio on every screen width.
                    video_sll.setWidthHeightScale(0.564f);
                    ViewPager vpPager = helper.getView(R.id.vp_video);
                    LinearLayout llDot = helper.getView(R.id.ll_dot_video);
                    List<VideoDataBean> objects = video.objects;
                    PagerAdapter mPagerAdapter = new DetailSummaryVideoPagerAdapter(mContext, objects);
                    vpPager.setAdapter(mPagerAdapter);
                    // Registers a listener for the pager being attached or detached; it is built
                    // with this adapter and is added on every bind.
                    vpPager.addOnAttachStateChangeListener(new VideoViewDetachListener(this));
                    mPagerAdapter.notifyDataSetChanged();
                    // Dots are built before the page listener is added, so the listener finds the
                    // dots already in place and the first one is already enabled.
                    addDotIndicators(llDot, objects, R.drawable.dot_selector_hot);
                    vpPager.addOnPageChangeListener(new DetailPageChangeListener(llDot));
                    break;
            }
        } else {
            helper.setGone(R.id.ll_video, false);
        }
    }

    private void bindNumbers(BaseViewHolder helper, List<DetailDataEntity.BodyBean.NumbersBean> numbers) {
        if (numbers != null && numbers.size() > 0) {
            // Video-object and image-object pages skip the numbers. Every other type shows them as
            // a radar chart when there are more than two values, and as a plain list otherwise.
            switch (frontType) {
                case "video_object":
                case "image_object":
                    break;
                default:
                    helper.setGone(R.id.ll_number, true);
                    helper.setText(R.id.tv_number_title, "数值");
                    TextView tvNumberAll = helper.getView(R.id.tv_number_all);
                    tvNumberAll.setOnClickListener(new DetailSummaryNumbersClickListener(this));
                    // A radar needs at least three axes to form an area, so exactly 3 values
                    // already use the chart and 2 use the list.
                    if (numbers.size() > 2) {
                        helper.setGone(R.id.ll_radar_view, true);
                        RadarView radarView = helper.getView(R.id.number_radar_view);
                        radarView.setVisibility(View.VISIBLE);
                        List<RadarItem> radarItemList = new ArrayList<>();
                        for (DetailDataEntity.BodyBean.NumbersBean numbersBean : numbers) {
                            String name = numbersBean.concept + ":" + numbersBean.value;
                            // Converts the 0..1 fraction to a whole percent by truncation. For
                            // example, 0.857 becomes 85.7 and then 85, which is used both in the
                            // "大于85%" label and as the axis value.
                            int percent = (int) (numbersBean.percent * 100.0);
                            radarItemList.add(new RadarItem(name, "大于" + percent + "%", percent));
                        }
                        radarView.setDataList(radarItemList);
                    } else {
                        helper.setGone(R.id.number_rl, true);
                        RecyclerView numberRlv = helper.getView(R.id.number_rl);
                        numberRlv.setVisibility(View.VISIBLE);
                        DetailSummaryNumberAdapter numberAdapter = new DetailSummaryNumberAdapter(R.layout.item_summary_detail_number, numbers);
                        numberRlv.setAdapter(numberAdapter);
                        numberRlv.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                    break;
            }
        } else {
            helper.setGone(R.id.ll_number, false);
        }
    }

    private void bindArticles(BaseViewHolder helper, List<DetailDataEntity.BodyBean.ArticlesBean> articles) {
        // Only the first article group's objects are checked before the section is shown. Later
        // groups can be empty and still get their own tabs.
        if (articles != null && articles.size() > 0 && articles.get(0).objects.size() > 0) {
            switch (frontType) {
                case "video_object":
                case "image_object":
                case "article":
                    break;
                default:
                    helper.setGone(R.id.ll_articles, true);
                    ViewPager vpPager = helper.getView(R.id.vp_pager);
                    TabLayout tabLayout = helper.getView(R.id.tab_layout);
                    DetailSummaryArticlePagerAdapter articlePagerAdapter = new DetailSummaryArticlePagerAdapter(mContext, articles);
                    vpPager.setAdapter(articlePagerAdapter);
                    List<TitleBean> titleList = new ArrayList<>();
                    // Linking the tabs to the pager creates one tab per pager page. That is why
                    // the loop below can fetch tabs by index and swap in custom views.
                    tabLayout.setupWithViewPager(vpPager);
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    for (DetailDataEntity.BodyBean.ArticlesBean articlesBean : articles) {
                        TitleBean titleBean = new TitleBean();
                        titleBean.title = articlesBean.title;
                        titleBean.num = articlesBean.total;
                        titleList.add(titleBean);
                        // The outside listener is told about every article group during binding,
                        // before any tab is selected.
                        articleListener.onArticleClick(articlesBean);
                    }

                    // titleList has one entry per article group, so this loop touches each tab the
                    // pager produced. The null check guards an index with no matching tab.
                    for (int i = 0; i < titleList.size(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(articlePagerAdapter.createTabView(i));
                            if (i == 0) {
                                // The first tab starts bold because it is the page shown on first
                                // display. From then on the selection listener moves the bold
                                // style.
                                applyTabTypeface(tab, Typeface.DEFAULT_BOLD);
                            }
                        }
                    }
                    tabLayout.addOnTabSelectedListener(new DetailTabSelectedListener());

                    TextView tvAll = helper.getView(R.id.tv_articles_all);
                    // The "see all" link is kept only when the page structure lists an "articles"
                    // section.
                    if (hasPageSection("articles")) {
                        tvAll.setOnClickListener(new ArticlesTabClickListener(this));
                    } else {
                        tvAll.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            helper.setGone(R.id.ll_articles, false);
        }
    }

    private void bindAudio(BaseViewHolder helper, DetailDataEntity.BodyBean.AudioBean audio) {
        // The audio section is hidden for every row, whatever the audio data holds.
        helper.setGone(R.id.ll_audio, false);
    }

    public void setItemListener(AudioItemListener itemListener) {
        this.itemListener = itemListener;
    }

    private void bindSimilarObjects(BaseViewHolder helper, DetailDataEntity.BodyBean.ImpSimilarObjectsBean item) {
        if (item != null && item.objects != null && item.objects.size() > 0) {
            helper.setGone(R.id.ll_similar, true);
            helper.setText(R.id.tv_similar_title, headBean.object_data.obj_name + "的相似对象");
            TextView tvSimilarAll = helper.getView(R.id.tv_similar_all);
            // The link's tap forwards the fixed key "similar_object", which is the same name
            // checked here against the page structure.
            if (hasPageSection("similar_object"))
                tvSimilarAll.setOnClickListener(v -> sectionListener.onSectionClick("similar_object"));
            else
                tvSimilarAll.setVisibility(View.GONE);
            RecyclerView recyclerView = helper.getView(R.id.similar_rl);

            List<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX> listObject = item.objects;

            // Java matches case labels regardless of where default is written, so the default
            // block only runs for front types not named below. The item type set on each object
            // picks the cell layout: 0 video, 1 image, 2 audio, 3 anything else.
            switch (frontType) {
                default:
                    for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX objectsBean : listObject) {
                        // This writes itemType into the shared data objects, so the value stays on
                        // them after the row is bound.
                        objectsBean.itemType = 3;
                    }
                    recyclerView.setAdapter(new DetailSummaryImageObjectSimilarAdapter(listObject));
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white)));
                    break;
                case "audio_object":
                    for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX objectsBean : listObject) {
                        objectsBean.itemType = 2;
                    }
                    // Audio pages pass the music service's playlist manager to the click listener,
                    // so tapping a similar item can act on the player's playlist.
                    PlaylistManager playlistManager = MusicPlayerService.getPlayList(mContext);
                    DetailSummaryImageObjectSimilarAdapter imageObjectSimilarAdapter = new DetailSummaryImageObjectSimilarAdapter(listObject);
                    imageObjectSimilarAdapter.setOnItemChildClickListener(new DetailSummaryMusicItemClickListener(this, playlistManager));
                    recyclerView.setAdapter(imageObjectSimilarAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
                case "video_object":
                    for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX objectsBean : listObject) {
                        objectsBean.itemType = 0;
                    }
                    DetailSummaryImageObjectSimilarAdapter videoAdapter = new DetailSummaryImageObjectSimilarAdapter(listObject);
                    recyclerView.setAdapter(videoAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
                case "image_object":
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A negative right margin of 13dp stretches the 2-column grid past the
                    // container's right padding, widening the two image cells.
                    mParams.rightMargin = DensityUtils.dp2px(mContext, -13);
                    recyclerView.setLayoutParams(mParams);
                    for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX objectsBean : listObject) {
                        objectsBean.itemType = 1;
                    }
                    DetailSummaryImageObjectSimilarAdapter objectAdapter = new DetailSummaryImageObjectSimilarAdapter(listObject);
                    recyclerView.setAdapter(objectAdapter);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    break;
            }

        } else {
            helper.setGone(R.id.ll_similar, false);
        }
    }

    private void bindImportantRelated(BaseViewHolder helper, DetailDataEntity.BodyBean.ImpRelObjectsBean related) {
        if (related != null && related.objects != null && related.objects.size() > 0) {
            helper.setGone(R.id.ll_related, true);
            helper.setText(R.id.tv_related_title, headBean.object_data.obj_name + "的重要关联对象");
            RecyclerView recyclerView = helper.getView(R.id.related_rl);
            DetailSummaryRelatedAdapter adapter = new DetailSummaryRelatedAdapter(R.layout.item_summary_detail_related, related.objects);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white)));
        } else {
            helper.setGone(R.id.ll_related, false);
        }
    }

    private void bindShortText(BaseViewHolder helper, DetailDataEntity.BodyBean.ShortTextBean shortText) {
        if (shortText != null && shortText.objects != null && shortText.objects.size() > 0) {
            switch (frontType) {
                case "video_object":
                case "image_object":
                case "article":
                    break;
                default:
                    helper.setGone(R.id.ll_short, true);
                    List<DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX> objectsList = shortText.objects;
                    if (objectsList.size() > 3) {
                        objectsList = shortText.objects.subList(0, 3);
                    }
                    RecyclerView recyclerView = helper.getView(R.id.short_rl);
                    DetailSummaryShortTextAdapter adapter = new DetailSummaryShortTextAdapter(R.layout.item_summary_detail_short_text, objectsList);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white_80)));
                    adapter.setOnItemClickListener(new DetailSummaryShortTextItemClickListener(this));
                    break;
            }
        } else {
            helper.setGone(R.id.ll_short, false);
        }
    }

    private void bindRelatedObjects(BaseViewHolder helper, List<DetailDataEntity.BodyBean.RelatedObjectsBean> relatedObjects) {
        // Unlike the other sections there is no size check here, so a non-null empty list still
        // shows the container on "object" pages.
        if (relatedObjects != null && frontType.equals("object")) {
            helper.setGone(R.id.ll_related_objects, true);
            RecyclerView recyclerView = helper.getView(R.id.related_objects_rl);
            BaseQuickAdapter<DetailDataEntity.BodyBean.RelatedObjectsBean, BaseViewHolder> adapter = new DetailSummaryRelatedObjectAdapter(R.layout.item_summary_detail_related_object, relatedObjects);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setOnItemChildClickListener(new RelatedObjectItemChildClickListener(this));
        } else {
            helper.setGone(R.id.ll_related_objects, false);
        }
    }


    private void bindObjectVideo(BaseViewHolder helper, DetailDataEntity.BodyBean.VideoBean videos) {
        // The title is hidden and the videos are listed vertically. The "see all" text carries the
        // total count only when the page structure has "videos".
        if (videos != null && videos.objects != null) {
            helper.setGone(R.id.ll_object_video, true);
            helper.setGone(R.id.tv_object_video_title, false);
            TextView tvAll = helper.getView(R.id.tv_object_video_all);
            if (hasPageSection("videos")) {
                tvAll.setText(String.format(mContext.getResources().getString(R.string.detail_see_all), videos.total));
                tvAll.setOnClickListener(new VideoTabClickListener(this));
            } else {
                tvAll.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = helper.getView(R.id.object_video_rlv);
            DetailSummaryVideoObjectAdapter mAdapter = new DetailSummaryVideoObjectAdapter(R.layout.item_item_detail_videos_detail, videos.objects);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            helper.setGone(R.id.ll_object_video, false);
        }
    }

    private void bindImageDetail(BaseViewHolder helper, DetailDataEntity.BodyBean.ImageBean images) {
        // Returns without touching visibility, so a missing list leaves the image container as it
        // was before.
        if (images == null || images.objects == null) {
            return;
        }
        helper.setGone(R.id.ll_image, true);
        List<DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX> bodyImages = images.objects;
        List<ImageEntity> imageList = new ArrayList<>();
        // Each image's link becomes the URL and its title the image heading for the detail grid.
        for (DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX link : bodyImages) {
            ImageEntity image = new ImageEntity();
            image.setUrl(link.link);
            image.setImgHead(link.title);
            imageList.add(image);
        }

        // The single preview image used by the default layout is hidden, so only the grid shows.
        helper.setGone(R.id.iv_image, false);
        RecyclerView imgIv = helper.getView(R.id.rlv_image);
        // The grid adapter is also given the RecyclerView it is attached to.
        BaseQuickAdapter<ImageEntity, BaseViewHolder> adapter = new DetailImagesDetailAdapter(R.layout.item_detail_image_detail, imageList, imgIv);
        imgIv.setAdapter(adapter);
        imgIv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener(new DetailSummaryImagesItemClickListener(this));

    }

    /**
     * Runs a linear scan of the page structure for an exact name match. For example, "videos"
     * matches only a structure entry named exactly "videos". pageStructures must be set before any
     * section that calls this is bound.
     */
    private boolean hasPageSection(String pageName) {
        for (DetailDataEntity.PageStructureBean pageStructure : pageStructures) {
            if (pageStructure.name.equals(pageName)) {
                return true;
            }
        }
        return false;
    }

    public void setSectionListener(SectionListener listener) {
        this.sectionListener = listener;
    }

    public interface SectionListener {
        void onSectionClick(String sectionName);
    }

    public interface AudioItemListener {
        void onAudioItemClick(DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX audioItem, boolean isRelation);
    }

    public interface ArticleClickListener {
        void onArticleClick(DetailDataEntity.BodyBean.ArticlesBean articlesBean);
    }

    /**
     * Restyles only tabs that have a custom view, finding the title by its id. Tabs without one
     * keep their default text style.
     */
    void applyTabTypeface(TabLayout.Tab tab, Typeface typeface) {
        if (tab.getCustomView() != null) {
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            title.setTypeface(typeface);
        }
    }

    /**
     * Clears any dots from an earlier bind first, so rebinding never leaves extra indicators
     * behind.
     */
    private void addDotIndicators(LinearLayout llDot, List list, int dotRes) {
        llDot.removeAllViews();
        // at most 6 dots
        for (int i = 0; i < (list.size() < 6 ? list.size() : 6); i++) {
            View view = new View(mContext);
            view.setBackgroundResource(dotRes);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4));
            // Every dot after the first gets a 5dp left gap. Only the first dot starts enabled,
            // which the selector drawable can show as the current page.
            if (i != 0) {
                params.leftMargin = DensityUtils.dp2px(mContext, 5);
            } else {
                view.setEnabled(true);
            }
            llDot.addView(view, params);
        }

    }

    /**
     * Moves the bold style to the newly selected tab, resets the one being left, and records the
     * new index in tabPosition. Reselecting a tab changes nothing.
     */
    private class DetailTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            applyTabTypeface(tab, Typeface.DEFAULT_BOLD);
            tabPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            applyTabTypeface(tab, Typeface.DEFAULT);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Keeps the dot row in step with the video pager, enabling exactly one dot for the page now
     * shown.
     */
    private class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

        private LinearLayout llDot;

        public DetailPageChangeListener(LinearLayout llDot) {
            this.llDot = llDot;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Wraps page indexes onto the capped dot row. With 9 pages and 6 dots, page 7 gives 7
            // % 6 = 1, so the second dot is enabled. With no dots the loop body never runs, so the
            // modulo is never evaluated.
            for (int i = 0; i < llDot.getChildCount(); i++) {
                llDot.getChildAt(i).setEnabled(position % llDot.getChildCount() == i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
