/*
 * Shows a list that mixes header rows and content rows. The view type decides how each item is
 * cast and bound. A header row titles the section with the item's concept, or a fixed fallback
 * when the concept is null. It shows its "more" link only at layout position 0, and that link's
 * listener holds this adapter. A content row loads the first image URL through Glide, or a
 * placeholder when there are no URLs, and sets the name and description. Its row click goes to a
 * listener that holds the adapter and the entity. setMoreClickListener stores a callback in a
 * package-visible field.
 */
package com.cylavio.zhss.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.bean.ObjectEntity;

import java.util.List;

public class SimilarObjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEAD = 0;  //列表的头
    public static final int TYPE_CONTENT = 1;  //列表的内容

    public SimilarObjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_similar_object_head);
        addItemType(TYPE_CONTENT, R.layout.item_similar_object_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case depends on the data following a rule: type 0 items must be
        // ObjectEntity, and type 1 items must be ObjectContentEntity. If not, a ClassCastException
        // is thrown.
        switch (helper.getItemViewType()) {
            case TYPE_HEAD:
                ObjectEntity objectEntity = (ObjectEntity) item;
                String concept = objectEntity.getConcept();
                TextView moreObject = helper.getView(R.id.similar_tv_object_more);
                // In this library, setGone(id, true) makes the view VISIBLE. The header at layout
                // position 0 shows the link, and a header at any other position, such as 5, hides
                // it with GONE.
                if (helper.getLayoutPosition() == 0) {
                    helper.setGone(R.id.similar_tv_object_more, true);
                }else {
                    helper.setGone(R.id.similar_tv_object_more, false);
                }
                if (concept != null) {
                    helper.setText(R.id.similar_tv_object_concept, "相似的"+concept);                } else {
                    helper.setText(R.id.similar_tv_object_concept, "相似的对象");
                }

                moreObject.setOnClickListener(new SimilarObjectMoreClickListener(this));

                break;
            case TYPE_CONTENT:
                ObjectContentEntity objectContentEntity = (ObjectContentEntity) item;
                ImageView img = helper.getView(R.id.similar_iv_img_content);
                // get_img must not be null here. An empty list takes the else branch, which loads
                // the placeholder drawable itself instead of a URL.
                if (objectContentEntity.get_img().size() != 0) {
                    GlideUtils.with2(mContext)
                            .load(objectContentEntity.get_img().get(0))
                            .thumbnail(0.1f)
                            .placeholder(R.mipmap.img_empty)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .into(img);
                } else {
                    GlideUtils.with2(mContext)
                            .load(R.mipmap.img_empty)
                            .centerCrop()
                            .into(img);
                }
                helper.setText(R.id.similar_tv_name_content, objectContentEntity.getName());
                helper.setText(R.id.similar_tv_name_description, objectContentEntity.getDescription());

                helper.itemView.setOnClickListener(new SimilarObjectContentClickListener(this,objectContentEntity));

                break;
            default:
                break;
        }
    }


    /**
     * This field is package-visible, so classes in this package that are given the adapter can
     * read the callback stored by setMoreClickListener.
     */
    OnMoreClickListener listener;

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public void setMoreClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }
}
