/*
 * Shows one sentence per row. When a keyword is set, every match of it is highlighted through
 * StringUtils.highlightMatches; otherwise the sentence shows as plain text. The keyword and colors
 * are shared by all rows, so they must be set before the rows bind.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.util.StringUtils;

import java.util.List;

public class DetailTimeLineItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String keyword;
    /**
     * Zero means unset. In that case convert leaves the text color that the layout gives.
     */
    private int highlightColor, textColor;

    public DetailTimeLineItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(keyword)) {
            SpannableString s = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.color_F8B617), item, keyword);
            // If the highlighted result is empty, setText is skipped and the view keeps whatever
            // text it already held.
            if (!TextUtils.isEmpty(s)) {
                helper.setText(R.id.item_text_tv, s);
            }
            if (highlightColor != 0) {
                helper.setTextColor(R.id.item_text_tv, highlightColor);
            }
        } else {
            helper.setText(R.id.item_text_tv, item);
            if (textColor != 0) {
                helper.setTextColor(R.id.item_text_tv, textColor);
            }
        }

    }

    /**
     * The first argument is the color used in keyword mode; the second is the color used in plain
     * mode.
     */
    public void setColors(int higText, int text) {
        this.textColor = text;
        this.highlightColor = higText;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
