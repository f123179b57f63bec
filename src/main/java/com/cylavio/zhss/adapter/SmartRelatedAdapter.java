/*
 * Binds each related-result entry with highlighted cname, name and message, an optional image, and
 * a horizontal list of related search strings. The keyword must be set before binding;
 * SmartAdapter sets it right after construction. Taps on tv_name go through the library's
 * child-click mechanism to the listener SmartAdapter sets. Whole-row taps and taps on a
 * related-search string go to listener objects built with this adapter and the item. The
 * OnRelatedKeywordListener from setListener is kept in a field.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.StringUtils;

import java.util.List;

public class SmartRelatedAdapter extends BaseQuickAdapter<SmartEntity,BaseViewHolder> {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    OnRelatedKeywordListener listener;

    public void setListener(OnRelatedKeywordListener listener) {
        this.listener = listener;
    }

    public SmartRelatedAdapter(int layoutResId, @Nullable List<SmartEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {
        SpannableString spannableStringCname = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getCname(), keyword);
        SpannableString spannableStringName = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getName(), keyword);
        // The third field is the message; it is written straight to the TextView rather than
        // through the helper.
        SpannableString spannableStringText = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getMessage(), keyword);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvDetail = helper.getView(R.id.tv_detail_smart);

        // An empty highlight result empties the view.
        if (!TextUtils.isEmpty(spannableStringCname)) {
            helper.setText(R.id.tv_cname, spannableStringCname);
        } else {
            helper.setText(R.id.tv_cname, "");
        }
        if (!TextUtils.isEmpty(spannableStringName)) {
            helper.setText(R.id.tv_name, spannableStringName);
        } else {
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(spannableStringText)) {
            tvMessage.setText(spannableStringText);
        } else {
            tvMessage.setText("");
        }
        // Registers tv_name so the OnItemChildClickListener set on this adapter receives taps on
        // it along with the view id.
        helper.addOnClickListener(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_smart);
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.load(mContext, imageView, item.getImage());
        } else {
            imageView.setImageDrawable(null);
        }
        helper.itemView.setOnClickListener(new SmartRelatedClickListener(this, item));


        // setGone with true makes the strip visible on every bind.
        helper.setGone(R.id.related_search_rv,true);
        RecyclerView rl = helper.getView(R.id.related_search_rv);
        // A new nested adapter is built from the item's related search strings each time the row
        // is bound.
        SmartRelatedSearchAdapter relatedSearchAdapter = new SmartRelatedSearchAdapter(R.layout.item_item_related_search, item.getRelatedSearchList());
        rl.setAdapter(relatedSearchAdapter);

        rl.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));


        // The item listener keeps the parent item, so a tapped string can be tied to the entry it
        // belongs to.
        relatedSearchAdapter.setOnItemClickListener(new RelatedSearchItemClickListener(this, item));


    }

    public interface OnRelatedKeywordListener {
        void onRelatedKeywordClick(String keyword);
    }

}
