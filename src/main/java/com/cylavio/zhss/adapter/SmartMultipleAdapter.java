/*
 * Binds each entity in a multiple row's horizontal strip as a tile showing cname, text and an
 * optional image. SmartAdapter creates a new instance on each bind of a multiple row. Rows without
 * an image switch both texts to grey, and rows with one get back the layout colours saved on first
 * bind.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

public class SmartMultipleAdapter extends BaseQuickAdapter<SmartEntity,BaseViewHolder>{

    public SmartMultipleAdapter(int layoutResId, @Nullable List<SmartEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {
        TextView tvCname = helper.getView(R.id.tv_item_cname);
        TextView tvName = helper.getView(R.id.tv_item_text);
        tvCname.setText(item.getCname());
        tvName.setText(item.getText());
        ImageView imageView = helper.getView(R.id.iv_multiples_smart);
        // The tag check runs only once per view, so the saved ColorStateList is always the layout
        // default, not a grey set by an earlier bind.
        if (tvCname.getTag(R.id.tv_item_cname) == null) {
            tvCname.setTag(R.id.tv_item_cname, tvCname.getTextColors());
            tvName.setTag(R.id.tv_item_text, tvName.getTextColors());
        }
        if(!TextUtils.isEmpty(item.getImage())){
            tvCname.setTextColor((ColorStateList) tvCname.getTag(R.id.tv_item_cname));
            tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_item_text));
            ImageLoader.load(mContext,imageView,item.getImage());
        }else {
            // Clearing the drawable keeps a recycled tile from showing the previous item's image.
            imageView.setImageDrawable(null);
            tvCname.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
        }
        // A new listener holding this item is attached on each bind, replacing the one from the
        // view's earlier item.
        helper.itemView.setOnClickListener(new SmartMultipleClickListener(this,item));
    }
}
