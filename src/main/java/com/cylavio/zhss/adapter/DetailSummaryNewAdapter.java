/*
 * Binds each body section of a detail page into a multi-type RecyclerView list. The constructor
 * maps eleven item type codes to row layouts. convert switches on each item's
 * item_type_for_adapter and then, for most types, on the page's front type to decide whether and
 * how the row is filled. Each row gets its own nested RecyclerView, ViewPager or RadarView content
 * built from that section's objects, and click handling goes to listener classes that receive this
 * adapter. Callers must run setHead and setPageStructures before any row is bound, because convert
 * reads frontType and headBean, and hasPageStructure walks pageStructures.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CommonImageEntity;
import com.cylavio.zhss.bean.CommonImageListEntity;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.bean.TimeLineDataBean;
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

public class DetailSummaryNewAdapter extends BaseMultiItemQuickAdapter<DetailDataEntity.BodyBean, BaseViewHolder>{
    /**
     * Item type codes. A body item's item_type_for_adapter must hold one of these values for
     * convert to pick the matching branch, and each code is registered with its row layout in the
     * constructor.
     */
    public static final int ITEM_VIDEO = 1;
    public static final int ITEM_SHORT_TEXT = 2;
    public static final int ITEM_IMAGE = 3;
    public static final int ITEM_TIMELINE = 4;
    public static final int ITEM_CARD_AREA = 5;
    public static final int ITEM_AUDIO = 6;
    public static final int ITEM_NUMBERS = 7;
    public static final int ITEM_IMP_REL_OBJECTS = 8;
    public static final int ITEM_RELATION_STAT = 9;
    public static final int ITEM_RELATED_OBJECTS = 10;
    public static final int ITEM_IMP_SIMILAR_OBJECTS = 11;
    /**
     * Called by the similar-object "see all" lambda in convert without a null check, so
     * setSeeAllListener must run before that link can be tapped.
     */
    public SeeAllListener seeAllListener;
    View headerView;
    private DetailDataEntity.HeadBean headBean;
    // 文章点击事件监听接口
    private ArticleClickListener articleListener;
    // 图集点击事件监听接口
    DetailSummaryNewAdapter.ImageItemListener imageListener;
    // 音频点击事件监听接口
    DetailSummaryNewAdapter.AudioItemListener audioListener;
    int itemOffset = 0;
    /**
     * Load-more text of the image-object row bound most recently. It stays null until
     * bindObjectImages has run, which is why showNoMoreData checks it.
     */
    private TextView loadMoreView;
    /**
     * Copied from the head in setHead and switched on in most branches of convert; a switch on a
     * String throws on null, so the head must be set before binding.
     */
    private String frontType;
    int layoutMode;
    /**
     * Names searched by hasPageStructure to decide whether a "see all" link is wired or hidden.
     */
    private List<DetailDataEntity.PageStructureBean> pageStructures;
    String objectName;

    /**
     * Stores the article listener and registers one row layout per item type code, so every type
     * handled in convert has a layout to inflate.
     */
    public DetailSummaryNewAdapter(List<DetailDataEntity.BodyBean> data, ArticleClickListener articleListener) {
        super(data);
        this.articleListener = articleListener;
        addItemType(ITEM_VIDEO, R.layout.item_detail_summary_video);
        addItemType(ITEM_SHORT_TEXT, R.layout.item_detail_summary_shorttext);
        addItemType(ITEM_IMAGE, R.layout.item_detail_summary_image);
        addItemType(ITEM_TIMELINE, R.layout.item_detail_summary_timeline);
        addItemType(ITEM_CARD_AREA, R.layout.item_detail_summary_cardarea);
        addItemType(ITEM_AUDIO, R.layout.item_detail_summary_audio);
        addItemType(ITEM_NUMBERS, R.layout.item_detail_summary_numbers);
        addItemType(ITEM_IMP_REL_OBJECTS, R.layout.item_detail_summary_imp_rel_objects);
        addItemType(ITEM_RELATION_STAT, R.layout.item_detail_summary_relation_stat);
        addItemType(ITEM_RELATED_OBJECTS, R.layout.item_detail_summary_related_objects);
        addItemType(ITEM_IMP_SIMILAR_OBJECTS, R.layout.item_detail_summary_imp_similar_objects);
    }

    public void setPageStructures(List<DetailDataEntity.PageStructureBean> pageStructures) {
        this.pageStructures = pageStructures;
    }

    /**
     * Caches the head and pulls out frontType and the object name. headBean.object_data must be
     * non-null, since it is dereferenced here and again in convert when building section titles.
     */
    public void setHead(DetailDataEntity.HeadBean headBean){
        this.headBean = headBean;
        frontType = headBean.fronttype;
        objectName = headBean.object_data.name;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean item) {
        switch (item.item_type_for_adapter){
            case ITEM_VIDEO:
                DetailDataEntity.BodyBean.VideoBean videoBean = item.video;
                // video_object pages get the vertical list from bindObjectVideo. image_object and
                // article pages leave the row untouched. All other pages get a swipeable pager
                // with dot indicators.
                switch (frontType){
                    case "video_object":
                        bindObjectVideo(helper, videoBean);
                        break;
                    case "image_object":
                    case "article":
                        break;
                    default:
                        // In this view holder, setGone(id, true) makes the view visible and
                        // setGone(id, false) makes it gone.
                        helper.setGone(R.id.ll_video, true);
                        helper.setText(R.id.tv_video_title, videoBean.title);
                        TextView tv_video_all = helper.getView(R.id.tv_video_all);
                        // The count link only appears when the page structure has a "videos"
                        // entry; otherwise it is hidden rather than left clickable.
                        if (hasPageStructure("videos")){
                            tv_video_all.setText(String.format(mContext.getResources().getString(R.string.detail_see_all), videoBean.total));
                            tv_video_all.setOnClickListener(new SummaryVideosTabListener(DetailSummaryNewAdapter.this));
                        }else
                            tv_video_all.setVisibility(View.GONE);
                        SquareLinearLayout video_sll = helper.getView(R.id.video_sll);
                        // The square layout is given a width-to-height scale of 0.564, which sets
                        // the pager's height from its width.
                        video_sll.setWidthHeightScale(0.564f);
                        ViewPager vp_video  = helper.getView(R.id.vp_video);
                        LinearLayout ll_dot_video  = helper.getView(R.id.ll_dot_video);
                        List<VideoDataBean> list_video = videoBean.objects;
                        DetailSummaryVideoPagerAdapter adapter_video = new DetailSummaryVideoPagerAdapter(mContext, list_video);
                        vp_video.setAdapter(adapter_video);
                        vp_video.addOnAttachStateChangeListener(new SummaryDetachListener(DetailSummaryNewAdapter.this));
                        adapter_video.notifyDataSetChanged();
                        // Dots are rebuilt after the pager adapter is set. addDotIndicators caps
                        // them at six, and the page-change listener is handed the same dot
                        // container.
                        addDotIndicators(ll_dot_video, list_video, R.drawable.dot_selector_hot);
                        vp_video.addOnPageChangeListener(new SummaryPageChangeListener(DetailSummaryNewAdapter.this, ll_dot_video));
                        break;
                }
                break;
            case ITEM_SHORT_TEXT:
                DetailDataEntity.BodyBean.ShortTextBean shortTextBean = item.short_text;
                switch (frontType){
                    case "video_object":
                    case "image_object":
                    case "article":
                        break;
                    default:
                        // Only the first three entries are shown. subList returns a view over the
                        // original list, so five objects yield entries 0 to 2, while a list of
                        // three or fewer is used whole.
                        List<DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX> short_objects = shortTextBean.objects;
                        List<DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX> temp_short_text_objects = short_objects;
                        if (short_objects.size()>3)
                            temp_short_text_objects = short_objects.subList(0,3);
                        RecyclerView short_rlv  = helper.getView(R.id.short_rl);
                        BaseQuickAdapter shortTextAdapter = new DetailSummaryShortTextAdapter(R.layout.item_summary_detail_short_text, temp_short_text_objects);
                        short_rlv.setAdapter(shortTextAdapter);
                        short_rlv.setLayoutManager(new LinearLayoutManager(mContext));
                        // Rows are recycled and convert can run again on the same RecyclerView, so
                        // the divider is added only when none exists yet; otherwise dividers would
                        // pile up on each bind.
                        if (short_rlv.getItemDecorationCount() == 0)
                            short_rlv.addItemDecoration(new RecyclerViewDivider(
                                    mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white_80)));
                        // Item clicks in the short-text list go to DetailSummaryItemClickListener,
                        // which receives this adapter.
                        shortTextAdapter.setOnItemClickListener(new DetailSummaryItemClickListener(DetailSummaryNewAdapter.this));
                        break;
                }
                break;
            case ITEM_IMAGE:
                DetailDataEntity.BodyBean.ImageBean imageBean = item.image;
                // image_object pages get the three-column grid from bindObjectImages. video_object
                // and article pages leave the row untouched. All other pages get a single row in a
                // layout variant chosen by image count.
                switch (frontType){
                    case "image_object":
                        bindObjectImages(helper, imageBean);
                        break;
                    case "video_object":
                    case "article":
                        break;
                    default:
                        FrameLayout frameLayout = helper.getView(R.id.ll_image);
                        ImageView iv_image = helper.getView(R.id.iv_image);
                        // The images icon is shown and clickable only when an "images" page
                        // structure exists.
                        if (hasPageStructure("images")){
                            iv_image.setVisibility(View.VISIBLE);
                            iv_image.setOnClickListener(new DetailSummaryImagesClickListener(DetailSummaryNewAdapter.this));
                        }else
                            iv_image.setVisibility(View.GONE);
                        // Casting to LinearLayout.LayoutParams requires the frame's parent in this
                        // row layout to be a LinearLayout. Margins are set to 15dp on both sides.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                        params.leftMargin = DensityUtils.dp2px(mContext, 15);
                        params.rightMargin = DensityUtils.dp2px(mContext, 15);
                        frameLayout.setLayoutParams(params);
                        RecyclerView rlv_image  = helper.getView(R.id.rlv_image);
                        List<CommonImageEntity> items = new ArrayList<>();
                        // Each source object is copied into a CommonImageEntity with its concept,
                        // key, link and title, the entity type the image adapter takes.
                        for (DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX bean : imageBean.objects) {
                            CommonImageEntity entity = new CommonImageEntity();
                            entity.concept = bean.concept;
                            entity.key = bean.key;
                            entity.link = bean.link;
                            entity.title = bean.title;
                            items.add(entity);
                        }
                        CommonImageListEntity entity = new CommonImageListEntity();
                        entity.setImageObjects(items);
                        // The layout variant follows the count. One to four images map to item
                        // types 0 to 3, and any other count, including zero or five or more, falls
                        // to 4. For example, three images give type 2.
                        switch (items.size()){
                            case 1:
                                entity.setItemType(0);
                                break;
                            case 2:
                                entity.setItemType(1);
                                break;
                            case 3:
                                entity.setItemType(2);
                                break;
                            case 4:
                                entity.setItemType(3);
                                break;
                            default:
                                entity.setItemType(4);
                                break;
                        }
                        // The adapter gets a one-element list, so the whole image set is a single
                        // row of the chosen variant.
                        List<CommonImageListEntity> imageObjects = new ArrayList<>();
                        imageObjects.add(entity);
                        DetailSummaryImageAdapter adapter = new DetailSummaryImageAdapter(imageObjects);
                        rlv_image.setAdapter(adapter);
                        rlv_image.setLayoutManager(new LinearLayoutManager(mContext));
                        // A second pass builds link and title pairs that reach the adapter through
                        // setUrls, separate from the row entities.
                        List<ImageEntity> urls = new ArrayList<>();
                        for (DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX bean : imageBean.objects) {
                            ImageEntity imageEntity = new ImageEntity();
                            imageEntity.setUrl(bean.link);
                            imageEntity.setImgHead(bean.title);
                            urls.add(imageEntity);
                        }
                        adapter.setUrls(urls);
                        break;
                }
                break;
            case ITEM_TIMELINE:
                DetailDataEntity.BodyBean.TimeLineBean timeLineBean = item.time_line;

                TextView timeline_more  = helper.getView(R.id.tv_timeline_all);
                // This see-all link is always wired, with no page-structure check, and it uses the
                // detail_see_all_1 string with the section total.
                timeline_more.setText(String.format(mContext.getResources().getString(R.string.detail_see_all_1), timeLineBean.total));
                timeline_more.setOnClickListener(new DetailSummaryNewClickListener(DetailSummaryNewAdapter.this));
                List<TimeLineDataBean> timeline_data = timeLineBean.objects;
                // Items are split into two columns, with the left one taking the larger half,
                // ceil(size / 2). With 5 items, 5 % 2 is 1, so timeLength is 3: the left list
                // shows items 0 to 2 and the right list shows 3 and 4. With 4 items each side gets
                // 2; with 0 both lists are empty.
                int timeLength = 0;
                if (timeline_data.size() % 2 > 0)
                    timeLength = timeline_data.size() / 2 + 1;
                else
                    timeLength = timeline_data.size() / 2;
                RecyclerView leftRecyclerView  = helper.getView(R.id.timeline_rl_left);
                leftRecyclerView.setAdapter(new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, timeline_data.subList(0, timeLength)));
                leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                RecyclerView rightRecyclerView  = helper.getView(R.id.timeline_rl_right);
                // The right list runs from timeLength to the end of the same object list, so the
                // two columns never overlap and together cover every item.
                rightRecyclerView.setAdapter(new DetailSummaryTimeLineAdapter(R.layout.item_time_line_layout, timeline_data.subList(timeLength, timeLineBean.objects.size())));
                rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                break;
            case ITEM_CARD_AREA:
                DetailDataEntity.BodyBean.CardAreaBean cardAreaBean =  item.card_area;
                RecyclerView largeCardRlv  = helper.getView(R.id.card_area_large_card_rl);
                // Large cards are laid out three per row, and child clicks in them go to
                // LargeCardChildClickListener.
                BaseQuickAdapter cardLargeAdapter = new DetailSummaryCardAreaAdapter(R.layout.item_card_large_layout, cardAreaBean.large_card);
                largeCardRlv.setAdapter(cardLargeAdapter);
                largeCardRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
                cardLargeAdapter.setOnItemChildClickListener(new LargeCardChildClickListener(DetailSummaryNewAdapter.this));

                RecyclerView associatedSearchRlv  = helper.getView(R.id.card_area_associated_search_rl);
                List<DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean> associatedSearch = cardAreaBean.associated_search;
                // The associated-search grid is shown only for a non-null, non-empty list and is
                // otherwise gone. The adapter is built from the same list in either case.
                if (associatedSearch != null && associatedSearch.size() > 0)
                    associatedSearchRlv.setVisibility(View.VISIBLE);
                else
                    associatedSearchRlv.setVisibility(View.GONE);
                BaseQuickAdapter cardAssociatedAdapter = new DetailSummaryCardAssociatedAdapter(R.layout.item_card_associated_layout, cardAreaBean.associated_search);
                associatedSearchRlv.setAdapter(cardAssociatedAdapter);
                associatedSearchRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // This uses the same guard against stacking dividers on rebinding, here with a
                // vertical divider.
                if (associatedSearchRlv.getItemDecorationCount() == 0)
                    associatedSearchRlv.addItemDecoration(new RecyclerViewDivider(
                            mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.white_50)));
                cardAssociatedAdapter.setOnItemChildClickListener(new AssociatedTitleClickListener(DetailSummaryNewAdapter.this));
                break;
            case ITEM_AUDIO:
                DetailDataEntity.BodyBean.AudioBean audioBean = item.audio;
                // Pages of the listed front types leave the audio row as inflated. For any other
                // front type the row gets a title, an optional see-all link and a list whose child
                // clicks go to DetailAudioItemClickListener.
                switch (frontType){
                    case "video":
                    case "image_object":
                    case "audio_object":
                    case "article":
                        break;
                    default:
                        helper.setText(R.id.tv_audio_title, audioBean.title);
                        TextView tvAudioAll  = helper.getView(R.id.tv_audio_all);
                        // The count link appears only with an "audios" page structure; otherwise
                        // it is gone.
                        if (hasPageStructure("audios")){
                            tvAudioAll.setText(String.format(mContext.getResources().getString(R.string.detail_see_all), audioBean.total));
                            tvAudioAll.setOnClickListener(new AudiosClickListener(DetailSummaryNewAdapter.this));
                        }else
                            tvAudioAll.setVisibility(View.GONE);
                        MusicPlayerService.getPlayList(mContext);
                        RecyclerView recyclerView   = helper.getView(R.id.audio_rl);
                        BaseQuickAdapter audioAdapter = new DetailSummaryAudioAdapter(R.layout.item_main_channel_audio_object, audioBean.objects);
                        recyclerView.setAdapter(audioAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        audioAdapter.setOnItemChildClickListener(new DetailAudioItemClickListener(DetailSummaryNewAdapter.this));
                        break;
                }
                break;
            case ITEM_NUMBERS:
                List<DetailDataEntity.BodyBean.NumbersBean> numbersBean = item.numbers;
                // video_object and image_object pages skip this row. All others bind a fixed title
                // and a see-all link that is wired with no page-structure check.
                switch (frontType){
                    case "video_object":
                    case "image_object":
                        break;
                    default:

                        helper.setText(R.id.tv_number_title, "数值");
                        TextView numTitle  = helper.getView(R.id.tv_number_all);
                        numTitle.setOnClickListener(new NumbersClickListener(DetailSummaryNewAdapter.this));
                        // More than two values are drawn as a radar chart; two or fewer use a
                        // plain list. Each radar label is concept:value, and the percent fraction
                        // is scaled and truncated to an int. For example, 0.756 becomes 75 and the
                        // detail text reads 大于75%.
                        if (numbersBean.size() > 2){
                            helper.setGone(R.id.ll_radar_view, true);
                            RadarView numberRadarView  = helper.getView(R.id.number_radar_view);
                            numberRadarView.setVisibility(View.VISIBLE);
                            List<RadarItem> radarItems = new ArrayList<>();
                            for (DetailDataEntity.BodyBean.NumbersBean bean : numbersBean) {
                                String num = bean.concept + ":" + bean.value;
                                int percent = (int) (bean.percent * 100.0);
                                String detail = "大于" + percent + "%";
                                radarItems.add(new RadarItem(num, detail, percent));
                            }
                            numberRadarView.setDataList(radarItems);
                        }else {
                            // The list branch shows only the number list; the radar branch shows
                            // only its container and chart. Each branch sets only its own views
                            // visible.
                            helper.setGone(R.id.number_rl, true);
                            RecyclerView numberRlv  = helper.getView(R.id.number_rl);
                            numberRlv.setVisibility(View.VISIBLE);
                            numberRlv.setAdapter(new DetailSummaryNumberAdapter(R.layout.item_summary_detail_number, numbersBean));
                            numberRlv.setLayoutManager(new LinearLayoutManager(mContext));
                        }
                        break;
                }
                break;
            case ITEM_IMP_REL_OBJECTS:
                DetailDataEntity.BodyBean.ImpRelObjectsBean imp_rel_objects = item.imp_rel_objects;
                // Object pages title the section with obj_name; all other front types use 该
                // followed by c_name. Both paths dereference headBean.object_data.
                if (frontType.equals("object")){
                    helper.setText(R.id.tv_related_title, headBean.object_data.obj_name + "的重要关联对象");
                }else {
                    helper.setText(R.id.tv_related_title, "该" + headBean.object_data.c_name + "的重要关联对象");
                }
                RecyclerView importRelationRecyclerView  = helper.getView(R.id.related_rl);
                // Related objects are listed vertically with a one-pixel white divider that is
                // added once per RecyclerView.
                BaseQuickAdapter importRelationAdapter = new DetailSummaryRelatedAdapter(R.layout.item_summary_detail_related, imp_rel_objects.objects);
                importRelationRecyclerView.setAdapter(importRelationAdapter);
                importRelationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                if (importRelationRecyclerView.getItemDecorationCount() == 0)
                    importRelationRecyclerView.addItemDecoration(new RecyclerViewDivider(
                            mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white)));

                break;
            case ITEM_RELATION_STAT:
                DetailDataEntity.BodyBean.RelationStatBeanX relationStatBeanX = item.relation_stat;
                // Only object pages bind the summary message and labels; other front types set
                // just the title here.
                if (frontType.equals("object")){
                    helper.setText(R.id.relation_stat_title, headBean.object_data.obj_name + "的关联汇总信息");
                    // The message is shown when non-empty and made gone otherwise. Because rows
                    // are recycled, this keeps a message from an earlier bind from staying on
                    // screen.
                    if (!TextUtils.isEmpty(relationStatBeanX.message)){
                        helper.setGone(R.id.relation_stat_message, true);
                        helper.setText(R.id.relation_stat_message, relationStatBeanX.message);
                    }else
                        helper.setGone(R.id.relation_stat_message, false);
                    LineFlowLayout relationStatLabel  = helper.getView(R.id.relation_stat_label);
                    // The label layout gets a RelationLabelAdapter built from this adapter, the
                    // context and the relation_stat list.
                    relationStatLabel.setAdapter(new RelationLabelAdapter(DetailSummaryNewAdapter.this, mContext, relationStatBeanX.relation_stat));
                }else {
                    helper.setText(R.id.relation_stat_title, "该" + headBean.object_data.c_name + "的关联汇总信息");
                }
                break;
            case ITEM_RELATED_OBJECTS:
                List<DetailDataEntity.BodyBean.RelatedObjectsBean> relatedObjects = item.related_objects;
                // Only object pages bind the related-object list; other front types leave the row
                // as inflated.
                if (frontType.equals("object")){
                    RecyclerView relatedObjectsRlv  = helper.getView(R.id.related_objects_rl);
                    BaseQuickAdapter relatedGridLabelAdapter = new DetailSummaryRelatedObjectAdapter(R.layout.item_summary_detail_related_object, relatedObjects);
                    relatedObjectsRlv.setAdapter(relatedGridLabelAdapter);
                    relatedObjectsRlv.setLayoutManager(new LinearLayoutManager(mContext));
                    relatedGridLabelAdapter.setOnItemChildClickListener(new RelatedObjectChildClickListener(DetailSummaryNewAdapter.this));
                }
                break;
            case ITEM_IMP_SIMILAR_OBJECTS:
                DetailDataEntity.BodyBean.ImpSimilarObjectsBean imp_similar_objects = item.imp_similar_objects;

                if (frontType.equals("object")){
                    helper.setText(R.id.tv_similar_title, headBean.object_data.obj_name + "的相似对象");
                }else {
                    helper.setText(R.id.tv_similar_title, "该" + headBean.object_data.c_name + "的相似对象");
                }
                TextView tv_similar_all = helper.getView(R.id.tv_similar_all);
                // With a "similar_object" page structure, the link reports that name through
                // seeAllListener; otherwise the link is gone.
                if (hasPageStructure("similar_object"))
                    tv_similar_all.setOnClickListener(view -> {
                        seeAllListener.onSeeAll("similar_object");
                    });
                else
                    tv_similar_all.setVisibility(View.GONE);
                RecyclerView similarRlv  = helper.getView(R.id.similar_rl);

                List<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX> objects = imp_similar_objects.objects;
                PlaylistManager playlistManager;
                // The value written into each bean's itemType selects the row style inside
                // DetailSummaryImageObjectSimilarAdapter: 1 for image objects, 0 for video
                // objects, 2 for audio objects and 3 otherwise. It is written on the beans
                // themselves, so it stays set on the data list after binding.
                switch (frontType){
                    case "image_object":
                        // Image objects use a two-column grid. These new layout params, with a
                        // -13dp right margin, replace the ones the row layout gave the list.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = DensityUtils.dp2px(mContext, -13);
                        similarRlv.setLayoutParams(params);
                        for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX bean : objects)
                            bean.itemType = 1;
                        similarRlv.setAdapter(new DetailSummaryImageObjectSimilarAdapter(objects));
                        similarRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
                        break;
                    case "video_object":
                        for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX bean : objects)
                            bean.itemType = 0;
                        similarRlv.setAdapter(new DetailSummaryImageObjectSimilarAdapter(objects));
                        similarRlv.setLayoutManager(new LinearLayoutManager(mContext));
                        break;
                    case "audio_object":
                        for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX bean : objects)
                            bean.itemType = 2;
                        // Audio objects fetch the playlist manager and pass it, along with this
                        // adapter, to the child-click listener of the similar list.
                        playlistManager = MusicPlayerService.getPlayList(mContext);
                        BaseQuickAdapter adapterAudio = new DetailSummaryImageObjectSimilarAdapter(objects);
                        adapterAudio.setOnItemChildClickListener(new SimilarObjectChildClickListener(DetailSummaryNewAdapter.this, playlistManager));
                        similarRlv.setAdapter(adapterAudio);
                        similarRlv.setLayoutManager(new LinearLayoutManager(mContext));
                        break;
                    default:
                        for (DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX bean : objects)
                            bean.itemType = 3;
                        similarRlv.setAdapter(new DetailSummaryImageObjectSimilarAdapter(objects));
                        similarRlv.setLayoutManager(new LinearLayoutManager(mContext));
                        // Other front types get the same once-only white divider as the
                        // related-object list.
                        if (similarRlv.getItemDecorationCount() == 0)
                            similarRlv.addItemDecoration(new RecyclerViewDivider(
                                    mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white)));
                        break;
                }
                break;
        }
    }

    /**
     * Linear scan by exact, case-sensitive name that returns false for an empty list.
     * pageStructures must already be set, since iterating a null list throws, and each structure
     * needs a non-null name.
     */
    private boolean hasPageStructure(String type){
        for (DetailDataEntity.PageStructureBean pageStructureBean : pageStructures) {
            if (pageStructureBean.name.equals(type))
                return true;
        }
        return false;
    }

    /**
     * 视频对象
     * */
    private void bindObjectVideo(BaseViewHolder helper, DetailDataEntity.BodyBean.VideoBean item){
        // A missing section or object list hides the whole object-video container and returns, so
        // nothing else in the row is bound.
        if (item == null || item.objects == null){
            helper.setGone(R.id.ll_object_video, false);
            return;
        }
        helper.setGone(R.id.ll_object_video, true);
        // On object-video pages the separate title view is hidden, and only the count link and the
        // list remain.
        helper.setGone(R.id.tv_object_video_title, false);
        TextView tv_object_video_all  = helper.getView(R.id.tv_object_video_all);
        if (hasPageStructure("videos")){
            tv_object_video_all.setText(String.format(mContext.getResources().getString(R.string.detail_see_all), item.total));
            tv_object_video_all.setOnClickListener(new VideosClickListener(DetailSummaryNewAdapter.this));
        }else
            tv_object_video_all.setVisibility(View.GONE);
        RecyclerView videoView  = helper.getView(R.id.object_video_rlv);
        // Videos are listed vertically, one adapter row per object.
        BaseQuickAdapter adapter = new DetailSummaryVideoObjectAdapter(R.layout.item_item_detail_videos_detail, item.objects);
        videoView.setAdapter(adapter);
        videoView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 绑定指示器
     *
     * @param dotLayout    指示器容器
     * @param dataList     轮播数据列表
     * @param indicatorRes 指示器资源文件（selector形式）
     */
    private void addDotIndicators(LinearLayout dotLayout, List dataList, int indicatorRes) {
        // Old dots are cleared first because rows are rebound; without this each bind would append
        // another set.
        dotLayout.removeAllViews();
        // At most six dots are drawn, min(size, 6): 3 items give 3 dots and 10 items give 6.
        for (int i = 0; i < (dataList.size() < 6 ? dataList.size() : 6); i++) {
            View point = new View(mContext);
            point.setBackgroundResource(indicatorRes);
            // Every dot starts disabled and only the first is then enabled, so the selector
            // drawable marks the first page. Each dot is 4dp square, and every dot after the first
            // gets a 5dp left gap.
            point.setEnabled(false);
            LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4));
            if (i == 0) {
                point.setEnabled(true);
            } else {
                pointParam.leftMargin = DensityUtils.dp2px(mContext, 5);
            }
            dotLayout.addView(point, pointParam);
        }
    }

    /**
     * 图片对象
     * */
    private void bindObjectImages(BaseViewHolder helper, DetailDataEntity.BodyBean.ImageBean item){
        // A null section or object list returns without binding anything in the row.
        if (item == null || item.objects == null)
            return;

        List<ImageEntity> items = new ArrayList<>();
        for (DetailDataEntity.BodyBean.ImageBean.ObjectsBeanXX bean : item.objects) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(bean.link);
            entity.setImgHead(bean.title);
            items.add(entity);
        }
        // The images icon used on other pages is hidden on image-object pages.
        helper.setGone(R.id.iv_image, false);
        RecyclerView rlv_image  = helper.getView(R.id.rlv_image);
        // The adapter is given the RecyclerView as well as the items, and item clicks go to
        // SummaryImagesTabListener.
        DetailImagesDetailAdapter adapter = new DetailImagesDetailAdapter(R.layout.item_detail_image_detail, items, rlv_image);
        rlv_image.setAdapter(adapter);
        rlv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener(new SummaryImagesTabListener(DetailSummaryNewAdapter.this));
        // The load-more view is kept in a field so showNoMoreData can change its text later. It
        // stays visible only when the total exceeds 60: a total of 61 wires
        // SummaryImagesAdapterListener with this grid adapter, while 60 or fewer make it gone.
        loadMoreView = helper.getView(R.id.load_more_tv);
        loadMoreView.setVisibility(View.VISIBLE);
        if (item.total > 60){
            loadMoreView.setOnClickListener(new SummaryImagesAdapterListener(DetailSummaryNewAdapter.this, adapter));
        }else
            loadMoreView.setVisibility(View.GONE);
    }

    /** 没有更多数据了
     */
    public void showNoMoreData(){
        // Does nothing until an image-object row has been bound. After that it only replaces the
        // text; any click listener already set stays attached.
        if (loadMoreView != null){
            loadMoreView.setText("没有更多数据了");
        }
    }

    /** 图集点击事件
     */
    public interface ImageItemListener {
        /**
         * Receives the grid adapter of the image-object row.
         */
        void onImageClick(DetailImagesDetailAdapter adapter);
    }

    public void setImageItemListener(ImageItemListener listener) {
        this.imageListener = listener;
    }

    /** 音频点击事件
     */
    public interface AudioItemListener {
        void onAudioItemClick(DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX bean, boolean isOnLine);
    }

    public void setAudioItemListener(AudioItemListener listener) {
        this.audioListener = listener;
    }

    /** 文章点击事件
     */
    public interface ArticleClickListener {
        void onArticleClick(DetailDataEntity.BodyBean.ArticlesBean articlesBean);
    }

    /** 查看所有事件
     */
    public interface SeeAllListener{
        /**
         * type is a page-structure name, such as "similar_object" as sent from convert.
         */
        void onSeeAll(String type);
    }

    public void setSeeAllListener(SeeAllListener listener) {
        this.seeAllListener = listener;
    }

    /**
     * Applies the typeface only to tabs with a custom view, and that view must contain
     * tv_tab_title; tabs without a custom view are left alone.
     */
    private void setTabTypeface(TabLayout.Tab tab, Typeface typeface){
        if (tab.getCustomView() != null){
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTypeface(typeface);
        }
    }

}
