/*
 * Binds a mixed list of head rows and content rows for object results, choosing the branch in
 * convert by view type. Head rows show a concept name with its count and open the full list for
 * that concept. Content rows show the first image and a name and open that object. Each item must
 * be the entity class its type expects, or the cast in convert fails.
 */
package com.cylavio.zhss.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.bean.ObjectEntity;

import java.util.List;

public class ObjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_HEAD = 0;

    public ObjectAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 (TYPE_HEAD) and type 1 (TYPE_CONTENT) map to these layouts, and the switch in
        // convert uses the same literals.
        addItemType(0, R.layout.item_object_head);
        addItemType(1, R.layout.item_item_related_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                ObjectEntity entity = (ObjectEntity) item;
                // concept has the form "name#count"
                String[] objConcept = entity.getConcept().split("#");
                String objKey = entity.getKey();
                // The concept must contain '#' followed by an integer. For example, "Cats#15"
                // gives the name "Cats" and a count of 15, and anything unparsable after the '#'
                // makes parseInt throw.
                int count = Integer.parseInt(objConcept[1]);
                // With the library's setGone, the flag means visible. A count of 15 shows the more
                // label, while a count of 12 or fewer hides it.
                if (count > 12) {
                    holder.setGone(R.id.tv_object_more, true);
                } else {
                    holder.setGone(R.id.tv_object_more, false);
                }
                holder.setText(R.id.tv_object_concept, objConcept[0] + "(" + count + ")");
                // A fresh listener is set on each bind, replacing the one left from the row's
                // previous item.
                holder.itemView.setOnClickListener(new ObjectConceptClickListener(this, objConcept, objKey));
                return;
            case 1:
                ObjectContentEntity objectContentEntity = (ObjectContentEntity) item;
                ImageView imgContent = holder.getView(R.id.iv_img_content);
                // Only the first image is shown. An empty list loads the placeholder resource
                // itself, so a reused row does not keep an earlier picture. Otherwise a 0.1-scale
                // thumbnail appears while the full image loads.
                if (objectContentEntity.get_img().size() != 0) {
                    GlideUtils.with2(this.mContext).load(objectContentEntity.get_img().get(0)).thumbnail(0.1f)
                            .placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(imgContent);
                } else {
                    GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(imgContent);
                }
                holder.setText(R.id.tv_name_content, objectContentEntity.getName());
                holder.itemView.setOnClickListener(new ObjectContentClickListener(this, objectContentEntity));
                return;
            default:
                return;
        }
    }
}
