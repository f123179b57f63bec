/*
 * Binds the user's article rows in three layouts chosen by each entity's item type. Type 0 shows
 * title and summary, type 1 adds one image, and type 2 shows up to three images. Every row gets
 * the object name, comment and praise counts, a concept label, an optional time and a visible
 * delete icon whose taps go to the adapter's child-click listener. Summary text for types 0 and 1
 * is handed to pre-draw listeners on the title's view tree. The praise icon turns orange only for
 * nonzero counts after setPraiseHighlighted(true), and a tap on the whole row goes to
 * MineUserClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CheckInstance;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.List;

public class MineAllUserListAdapter extends BaseMultiItemQuickAdapter<MineAllUserListEntity, BaseViewHolder> {
    /**
     * Item type values returned by each entity's getItemType(). The constructor maps each of them
     * to its layout.
     */
    private static final int TYPE_THREE_TITLE = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    /**
     * When true, rows with a nonzero praise count show the orange praise icon. It defaults to
     * false.
     */
    private boolean praiseHighlighted;

    /**
     * The list may be null. Each item's type must be one of the three registered below, because
     * convert looks up view ids from the matching layout.
     */
    public MineAllUserListAdapter(@Nullable List<MineAllUserListEntity> data) {
        super(data);
        addItemType(TYPE_THREE_TITLE, R.layout.item_main_channel_article_zero);
        addItemType(TYPE_ONE, R.layout.item_main_channel_article_one);
        addItemType(TYPE_TWO, R.layout.item_main_channel_article_two);

    }

    /**
     * 绑定概念
     */
    private void bindConceptName(BaseViewHolder helper, MineAllUserListEntity item) {
        // This is a containment check, so any concept name that includes the localized article
        // string counts, not only an exact match. It requires a non-null concept name.
        if (item.getConcept_name().contains(mContext.getString(R.string.article))) {//如果是“文章”概念
            // For article concepts, users who fail the check see the generic recommend label
            // instead of the concept name. The flag is read at bind time, so a row changes its
            // label only when it is bound again.
            if (!CheckInstance.getInstance().isPass) {//是否认证
                helper.setText(R.id.tv_cname_one, R.string.recommend);
            } else {
                helper.setText(R.id.tv_cname_one, item.getConcept_name());
            }
        } else {
            helper.setText(R.id.tv_cname_one, item.getConcept_name());
        }
    }

    /**
     * Takes effect only for rows bound afterwards. Rows already on screen keep their icon until
     * the adapter binds them again.
     */
    public void setPraiseHighlighted(boolean praiseHighlighted) {
        this.praiseHighlighted = praiseHighlighted;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAllUserListEntity item) {
        // The item type selects the branch. Each branch reads view ids that exist only in the
        // layout registered for that type.
        int itemViewType = item.getItemType();
        // Every row type has the praise count and icon; a reused row starts again from empty and plain.
        helper.setText(R.id.tv_praise_one, "");
        ((ImageView) helper.getView(R.id.iv_praise_one)).setImageResource(R.mipmap.detail_praise_1);
        switch (itemViewType) {
            case TYPE_THREE_TITLE:
                TextView tvTitle = helper.getView(R.id.tv_title_three);
                tvTitle.setText(item.getObj_name());
                TextView info = helper.getView(R.id.tv_info_three);
                TextView finalTvTitle2 = tvTitle;
                // The summary is filled in later by the pre-draw listener, which receives the
                // title view, the info view and the item. A new listener is added to the observer
                // on every bind.
                ViewTreeObserver vto = tvTitle.getViewTreeObserver();
                vto.addOnPreDrawListener(new SummaryPreDrawListener(this, finalTvTitle2, info, item));
                // A null comment or "0" clears the count view. Types 1 and 2 call equals
                // directly, so they require a non-null comment.
                if (item.getComment() != null && !item.getComment().equals("0")) {
                    helper.setText(R.id.tv_commit_one, item.getComment());
                } else {
                    helper.setText(R.id.tv_commit_one, "");
                }
                // A zero count keeps the empty text and plain icon set by the reset above. For
                // example, good 5 shows "5", and the icon turns orange only while highlighting is
                // on.
                if (item.getGood() != 0) {
                    helper.setText(R.id.tv_praise_one, item.getGood() + "");
                    if (praiseHighlighted) {
                        ImageView imgPraise = helper.getView(R.id.iv_praise_one);
                        imgPraise.setImageResource(R.mipmap.praise_orange);

                    }
                }
                bindConceptName(helper, item);
                // The time view is shown only when ctime has text, and the value is normalized
                // before display. Otherwise its visibility stays as the layout or an earlier bind
                // left it.
                if (item.getCtime() != null && !TextUtils.isEmpty(item.getCtime())) {
                    helper.setGone(R.id.history_time, true);
                    helper.setText(R.id.history_time, DateUtils.normalizeDateTime(item.getCtime()));
                }
                // In this library, setGone with true makes the view visible, so the delete icon is
                // always shown. Its taps are then reported as child clicks.
                helper.setGone(R.id.iv_delete, true);
                helper.addOnClickListener(R.id.iv_delete);
                break;
            case TYPE_ONE:
                tvTitle = (TextView) helper.getView(R.id.tv_title_one);
                tvTitle.setText(item.getObj_name());

                TextView mTvInfo1 = helper.getView(R.id.tv_info_one);
                TextView finalTvTitle = tvTitle;
                tvTitle.getViewTreeObserver().addOnPreDrawListener(new OneImageSummaryPreDrawListener(this, finalTvTitle, mTvInfo1, item));
                ImageView img = helper.getView(R.id.iv_img_one);
                // Type 1 requires at least one image. The first path is turned into a resource
                // URL, preceded by a 10% thumbnail, cached on disk as the decoded resource and
                // center-cropped.
                GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(item.get_img().get(0))).placeholder(R.mipmap.img_empty)
                        .thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(img);
                if (!item.getComment().equals("0")) {
                    helper.setText(R.id.tv_commit_one, item.getComment());
                } else {
                    helper.setText(R.id.tv_commit_one, "");
                }
                if (item.getGood() != 0) {
                    helper.setText(R.id.tv_praise_one, item.getGood() + "");
                    if (praiseHighlighted) {
                        ImageView imgPraise = helper.getView(R.id.iv_praise_one);
                        imgPraise.setImageResource(R.mipmap.praise_orange);

                    }
                }
                bindConceptName(helper, item);
                if (item.getCtime() != null && !TextUtils.isEmpty(item.getCtime())) {
                    helper.setGone(R.id.history_time, true);
                    helper.setText(R.id.history_time, DateUtils.normalizeDateTime(item.getCtime()));
                }
                helper.setGone(R.id.iv_delete, true);
                helper.addOnClickListener(R.id.iv_delete);

                break;
            case TYPE_TWO:
                TextView mTvTitle = helper.getView(R.id.tv_title_two);
                mTvTitle.setText(item.getObj_name());


                bindConceptName(helper, item);
                if (!item.getComment().equals("0")) {
                    helper.setText(R.id.tv_commit_one, item.getComment());
                } else {
                    helper.setText(R.id.tv_commit_one, "");
                }
                if (item.getGood() != 0) {
                    helper.setText(R.id.tv_praise_one, item.getGood() + "");
                    if (praiseHighlighted) {
                        ImageView imgPraise = helper.getView(R.id.iv_praise_one);
                        imgPraise.setImageResource(R.mipmap.praise_orange);

                    }
                }
                ImageView imgView1, imgView2, imgView3;
                imgView1 = helper.getView(R.id.iv_img_one);
                imgView2 = helper.getView(R.id.iv_img_two);
                imgView3 = helper.getView(R.id.iv_img_three);
                // Images fill the three slots in order. With two images, only the first two slots
                // are loaded and the third view is not touched. A null or empty list loads none.
                if (item.get_img() != null && item.get_img().size() > 0) {

                    GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(item.get_img().get(0))).placeholder(R.mipmap.img_empty)
                            .thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imgView1);
                    if (item.get_img().size() >= 2) {
                        GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(item.get_img().get(1))).placeholder(R.mipmap.img_empty)
                                .thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imgView2);
                    }
                    if (item.get_img().size() >= 3) {
                        GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(item.get_img().get(2))).placeholder(R.mipmap.img_empty)
                                .thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imgView3);
                    }

                }
                if (item.getCtime() != null && !TextUtils.isEmpty(item.getCtime())) {
                    helper.setGone(R.id.history_time, true);
                    helper.setText(R.id.history_time, DateUtils.normalizeDateTime(item.getCtime()));
                }
                helper.setGone(R.id.iv_delete, true);
                helper.addOnClickListener(R.id.iv_delete);
                break;
        }
        // A new listener carrying this item replaces the previous one on every bind, so a reused
        // row opens the item it currently shows.
        helper.itemView.setOnClickListener(new MineUserClickListener(this, item));
    }
}
