/*
 * Binds the horizontal concept strip that SmartAdapter.buildConceptList builds: type 0 items are
 * tiles with cname, name and an optional image, and type 1 is a trailing footer. The type is read
 * from each entity's getItemType, so the caller must set types before passing the list in. Clicks
 * go to listener objects constructed with this adapter. The OnConceptActionListener passed to the
 * constructor is kept in a field.
 */
package com.cylavio.zhss.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

/**
 * 单概念
 */
public class SmartConceptAdapter extends BaseMultiItemQuickAdapter<SmartEntity,BaseViewHolder>{

    public static final int TYPE_CONCEPT = 0;
    public static final int TYPE_FOOTER = 1;
    OnConceptActionListener listener;


    public SmartConceptAdapter(List<SmartEntity> data,OnConceptActionListener listener) {
        super(data);
        // Concept tiles reuse the tile layout of SmartMultipleAdapter, so the same view ids are
        // looked up below.
        addItemType(TYPE_CONCEPT, R.layout.item_item_multiple);
        addItemType(TYPE_FOOTER, R.layout.item_search_single_concept_footer);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {

        switch (item.getItemType()){
            case TYPE_CONCEPT://单概念
                TextView tvCname = helper.getView(R.id.tv_item_cname);
                TextView tvName = helper.getView(R.id.tv_item_text);
                tvCname.setText(item.getCname());
                tvName.setText(item.getName());
                ImageView imageView = helper.getView(R.id.iv_multiples_smart);
                // On a view's first bind, its layout text colours are saved as tags; later binds
                // restore them after a recycled view was recoloured for an item without an image.
                if (tvCname.getTag(R.id.tv_item_cname) == null) {
                    tvCname.setTag(R.id.tv_item_cname, tvCname.getTextColors());
                    tvName.setTag(R.id.tv_item_text, tvName.getTextColors());
                }
                // With an image, the saved colours are restored and the image loaded. Without one,
                // the image is cleared so a recycled view shows no stale picture, cname turns grey
                // and name turns white.
                if(!TextUtils.isEmpty(item.getImage())){
                    tvCname.setTextColor((ColorStateList) tvCname.getTag(R.id.tv_item_cname));
                    tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_item_text));
                    ImageLoader.load(mContext,imageView,item.getImage());
                }else {
                    imageView.setImageDrawable(null);
                    tvCname.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
                    tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                helper.itemView.setOnClickListener(new SmartConceptKeyClickListener(this,item));
                break;
            case TYPE_FOOTER:
                // The footer has no text binding; only its click listener is set.
                helper.itemView.setOnClickListener(new SmartConceptClickListener(this));
         break;
        }
    }

    public interface OnConceptActionListener {
        void onFooterClick();
    }

}
