/*
 * Binds a mixed hot-search list in two layouts chosen by each item's type. Basic items show a
 * title, summary, time, an optional image and expand/collapse controls. Rich items show either a
 * video pager with page dots or an image block, then optional related-object, text and two-column
 * time-line sections. Nested lists get new adapters on each bind, and visibility is set in both
 * branches so recycled rows drop the previous item's sections. Clicks and pager events go to small
 * listener classes that receive this adapter and the bound entity.
 */
package com.cylavio.zhss.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.BaseHotSearchEntity;
import com.cylavio.zhss.bean.CommonImageEntity;
import com.cylavio.zhss.bean.CommonImageListEntity;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_BASE = 0;
    public static final int TYPE_RICH = 1;
    int currentIndex = 0;

    public HotSearchAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // Each registered type maps getItemType values to a layout, so every item must report 0 or
        // 1.
        addItemType(TYPE_BASE, R.layout.item_hot_search_base);
        addItemType(TYPE_RICH, R.layout.item_hot_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_BASE:
                // Items reporting TYPE_BASE must be BaseHotSearchEntity and TYPE_RICH items must
                // be HotSearchEntity, or the cast throws.
                BaseHotSearchEntity baseHotSearchEntity = (BaseHotSearchEntity) item;
                LinearLayout baseDataLl = helper.getView(R.id.basic_data_ll);
                baseDataLl.setOnClickListener(new HotSearchNameClickListener(this, baseHotSearchEntity));
                helper.setText(R.id.basic_data_title_tv, baseHotSearchEntity.obj_name);
                helper.setText(R.id.basic_data_info_tv, baseHotSearchEntity._summary);
                helper.setText(R.id.basic_data_time_tv, DateUtils.normalizeDateTime(baseHotSearchEntity.pub_time));
                ImageView basicDataImg = helper.getView(R.id.basic_data_img);
                // The image appears only when showVideo is set and img has at least one entry; the
                // first entry is loaded and every other case hides the view.
                if (baseHotSearchEntity.showVideo) {
                    if (baseHotSearchEntity.img != null && baseHotSearchEntity.img.size() > 0) {
                        basicDataImg.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, basicDataImg, baseHotSearchEntity.img.get(0));
                    } else {
                        basicDataImg.setVisibility(View.GONE);
                    }
                } else {
                    basicDataImg.setVisibility(View.GONE);
                }
                // is_expand decides whether the expand controls appear at all; isExpanded then
                // picks the label, arrow and divider. Expanded shows 收起, an up arrow and hides the
                // line; collapsed shows 展开, a down arrow and shows it.
                if (baseHotSearchEntity.is_expand) {
                    helper.setGone(R.id.expend_read_tv, true);
                    helper.setGone(R.id.basic_data_expend_ll, true);
                    TextView basicDataExpendTv = helper.getView(R.id.basic_data_expend_tv);
                    ImageView basicDataExpendIv = helper.getView(R.id.basic_data_expend_iv);
                    ImageView imageView = helper.getView(R.id.base_data_line_iv);
                    LinearLayout basicDataExpendLl = helper.getView(R.id.basic_data_expend_ll);
                    if (baseHotSearchEntity.isExpanded()) {
                        basicDataExpendTv.setText("收起");
                        Drawable drawableUp = mContext.getResources().getDrawable(R.mipmap.expend_up);
                        basicDataExpendIv.setBackground(drawableUp);
                        imageView.setVisibility(View.GONE);
                    } else {
                        basicDataExpendTv.setText("展开");
                        Drawable drawableDown = mContext.getResources().getDrawable(R.mipmap.expend_down);
                        basicDataExpendIv.setBackground(drawableDown);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // The holder goes to the listener along with the entity, so a click can update
                    // this row.
                    basicDataExpendLl.setOnClickListener(new HotSearchExpandClickListener(this, baseHotSearchEntity, helper));
                } else {
                    // Without expansion, the controls, read label and divider line are all hidden.
                    helper.setGone(R.id.basic_data_expend_ll, false);
                    helper.setGone(R.id.expend_read_tv, false);
                    helper.setGone(R.id.base_data_line_iv, false);
                }
                break;
            case TYPE_RICH:
                HotSearchEntity hotSearchEntity = (HotSearchEntity) item;
                // Video takes priority: if there is at least one video object, the image block is
                // hidden even when images exist.
                if (hotSearchEntity.video != null && hotSearchEntity.video.objects != null && hotSearchEntity.video.objects.size() > 0) {
                    helper.setGone(R.id.video_data_ll, true);
                    helper.setGone(R.id.image_data_ll, false);
                    SquareLinearLayout videoDataSsl = helper.getView(R.id.video_sll);
                    videoDataSsl.setWidthHeightScale(0.564f);
                    ViewPager viewPager = helper.getView(R.id.vp_video);
                    LinearLayout ovalLayout = helper.getView(R.id.ll_dot_video);
                    List<HotSearchEntity.VideoBean.ObjectsBeanXX> videos = hotSearchEntity.video.objects;
                    // A new pager adapter is built for each bind, so the pager always shows this
                    // item's videos.
                    HotSearchVideoPagerAdapter hotSearchVideoPagerAdapter = new HotSearchVideoPagerAdapter(mContext, videos);
                    viewPager.setAdapter(hotSearchVideoPagerAdapter);
                    viewPager.addOnAttachStateChangeListener(new HotSearchDetachListener(this));
                    hotSearchVideoPagerAdapter.notifyDataSetChanged();
                    // Dots appear only for two or more videos, since one page needs no indicator.
                    if (videos.size() > 1) {
                        ovalLayout.setVisibility(View.VISIBLE);
                        addDots(ovalLayout, videos, R.drawable.dot_selector_news);
                    } else {
                        ovalLayout.setVisibility(View.GONE);
                    }
                    viewPager.addOnPageChangeListener(new HotSearchPageChangeListener(this,ovalLayout));
                } else {
                    helper.setGone(R.id.video_data_ll, false);
                    // Each URL is wrapped in a CommonImageEntity, and all of them go into one
                    // CommonImageListEntity whose item type tells DetailSummaryImageAdapter which
                    // layout to use.
                    if (hotSearchEntity._img != null && hotSearchEntity._img.size() > 0) {
                        helper.setGone(R.id.image_data_ll, true);
                        ImageView image = helper.getView(R.id.iv_image);
                        image.setOnClickListener(new HotSearchObjKeyClickListener(this, hotSearchEntity));
                        RecyclerView rlImage = helper.getView(R.id.image_data_rl);
                        List<CommonImageEntity> commonImageEntityList = new ArrayList<>();
                        for (String url : hotSearchEntity._img) {
                            CommonImageEntity commonImageEntity = new CommonImageEntity();
                            commonImageEntity.link = url;
                            commonImageEntityList.add(commonImageEntity);
                        }

                        CommonImageListEntity commonImageListEntity = new CommonImageListEntity();
                        commonImageListEntity.setImageObjects(commonImageEntityList);
                        // Counts 1 to 4 map to types 0 to 3, and five or more share type 4. For
                        // example, three URLs give type 2.
                        switch (commonImageEntityList.size()) {
                            case 1:
                                commonImageListEntity.setItemType(0);
                                break;
                            case 2:
                                commonImageListEntity.setItemType(1);
                                break;
                            case 3:
                                commonImageListEntity.setItemType(2);
                                break;
                            case 4:
                                commonImageListEntity.setItemType(3);
                                break;
                            default:
                                commonImageListEntity.setItemType(4);
                                break;
                        }
                        List<CommonImageListEntity> imageEntitys = new ArrayList<>();
                        // The inner list always holds exactly one entry, which carries all of the
                        // images.
                        imageEntitys.add(commonImageListEntity);
                        DetailSummaryImageAdapter imageAdapter = new DetailSummaryImageAdapter(imageEntitys);
                        rlImage.setAdapter(imageAdapter);
                        rlImage.setLayoutManager(new LinearLayoutManager(mContext));
                    } else {
                        helper.setGone(R.id.image_data_ll, false);
                    }
                }
                if (hotSearchEntity.imp_rel_objects != null && hotSearchEntity.imp_rel_objects.objects != null && hotSearchEntity.imp_rel_objects.objects.size() > 0) {
                    helper.setGone(R.id.imp_rel_objects_ll, true);
                    helper.setText(R.id.imp_rel_title_tv, hotSearchEntity.imp_rel_objects.title);
                    RecyclerView impRelRv = helper.getView(R.id.imp_rel_rl);
                    HotSearchImpRelAdapter hotSearchImpRelAdapter = new HotSearchImpRelAdapter(R.layout.item_hot_search_imp, hotSearchEntity.imp_rel_objects.objects);
                    impRelRv.setAdapter(hotSearchImpRelAdapter);
                    // Related objects are laid out in a grid four columns wide.
                    impRelRv.setLayoutManager(new GridLayoutManager(mContext, 4));
                } else {
                    helper.setGone(R.id.imp_rel_objects_ll, false);
                }
                if (hotSearchEntity.text != null && hotSearchEntity.text.objects != null && hotSearchEntity.text.objects.size() > 0) {
                    helper.setGone(R.id.text_data_ll, true);
                    RecyclerView textRlv = helper.getView(R.id.text_rlv);
                    BaseQuickAdapter<HotSearchEntity.TextBean.ObjectsBeanX, BaseViewHolder> baseQuickAdapter =
                            new HotSearchTextAdapter(R.layout.item_hot_search_text, hotSearchEntity.text.objects);
                    textRlv.setAdapter(baseQuickAdapter);

                    textRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Child clicks in the text list, such as on a summary, go to a listener that
                    // also gets the whole entity.
                    baseQuickAdapter.setOnItemChildClickListener(new TextItemClickListener(this, hotSearchEntity));
                } else {
                    helper.setGone(R.id.text_data_ll, false);
                }
                // A missing or empty time line hides its section and ends the bind.
                if (hotSearchEntity.time_line == null || hotSearchEntity.time_line.objects == null || hotSearchEntity.time_line.objects.size() <= 0) {
                    helper.setGone(R.id.time_line_ll, false);
                    break;
                } else {
                    helper.setGone(R.id.time_line_ll, true);
                    List<TimeLineDataBean> timeLineDataBeanList = new ArrayList<>();
                    for (HotSearchEntity.TimeLineBean.ObjectsBean objectsBean : hotSearchEntity.time_line.objects) {
                        TimeLineDataBean timeLineDataBean = new TimeLineDataBean();
                        timeLineDataBean.location_objects = objectsBean.location_objects;
                        timeLineDataBean.related_objects = objectsBean.related_objects;
                        List<String> sentences = new ArrayList<>();
                        // Each object holds one sentence value, wrapped in a one-element list
                        // because TimeLineDataBean stores a list.
                        sentences.add(objectsBean.sentences);
                        timeLineDataBean.sentences = sentences;
                        timeLineDataBean.ts = objectsBean.ts;
                        timeLineDataBeanList.add(timeLineDataBean);
                    }
                    int timeLineCount;
                    // The left column gets the larger half, n/2 rounded up. For example, 5 objects
                    // give left 3 (indices 0–2) and right 2 (3–4), 4 give 2 and 2, and 1 gives
                    // left 1 with an empty right column.
                    if (hotSearchEntity.time_line.objects.size() % 2 > 0) {
                        timeLineCount = hotSearchEntity.time_line.objects.size() / 2 + 1;
                    } else {
                        timeLineCount = hotSearchEntity.time_line.objects.size() / 2;
                    }
                    RecyclerView timeLineLeftRlv = helper.getView(R.id.timeline_rl_left);
                    // subList returns views over the freshly built list, so the two columns split
                    // it without copying.
                    HotSearchTimeLineAdapter leftAdapter = new HotSearchTimeLineAdapter(R.layout.item_time_line_layout, timeLineDataBeanList.subList(0, timeLineCount));
                    timeLineLeftRlv.setAdapter(leftAdapter);
                    timeLineLeftRlv.setLayoutManager(new LinearLayoutManager(mContext));
                    RecyclerView timeLineRightRlv = helper.getView(R.id.timeline_rl_right);
                    HotSearchTimeLineAdapter rightAdapter = new HotSearchTimeLineAdapter(R.layout.item_time_line_layout, timeLineDataBeanList.subList(timeLineCount, timeLineDataBeanList.size()));
                    timeLineRightRlv.setAdapter(rightAdapter);
                    timeLineRightRlv.setLayoutManager(new LinearLayoutManager(mContext));
                    break;
                }
        }
    }

    /**
     * 添加轮播图底部指示器圆点
     */
    private void addDots(LinearLayout ovalLayout, List viewList, int drawableResId) {
        // Old dots are removed first, so rebinding a recycled row does not stack extra dots.
        ovalLayout.removeAllViews();
        // At most six dots are drawn. For example, eight videos still give six dots.
        for (int i = 0; i < (viewList.size() < 6 ? viewList.size() : 6); i++) {
            View dotView = new View(mContext);
            dotView.setBackgroundResource(drawableResId);
            dotView.setEnabled(false);

            // Each dot is a 4dp square, and every dot except the first gets a 5dp left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 4),
                    DensityUtils.dp2px(mContext, 4));
            if (i != 0) {
                params.leftMargin = DensityUtils.dp2px(mContext, 5);
            } else {
                // Only the first dot starts enabled, marking the first page as current.
                dotView.setEnabled(true);
            }
            ovalLayout.addView(dotView, params);
        }
    }
}
