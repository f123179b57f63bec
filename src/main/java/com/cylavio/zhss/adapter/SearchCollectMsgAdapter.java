/*
 * Shows related-search entries as text rows and gives each row a click listener that holds this
 * adapter and its entry. The layout changes with the row's position: odd positions hide the
 * divider line and indent the text, and even positions show the line.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.RelatedSearch;
import com.cylavio.zhss.util.DensityUtils;

import java.util.List;

public class SearchCollectMsgAdapter extends BaseQuickAdapter<RelatedSearch, BaseViewHolder> {
    /**
     * This field is set by the constructor but is not read inside this class.
     */
    String keyword;

    public SearchCollectMsgAdapter(int layoutResId, @Nullable List<RelatedSearch> data,String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedSearch entity) {
        // getAdapterPosition can return -1 when the holder has no position yet. In Java, -1 % 2 is
        // -1, so such a row takes the even branch.
        int position = helper.getAdapterPosition();
        TextView tvMsgTitle = helper.getView(R.id.msg_title);
        tvMsgTitle.setText(entity.text);

        View line = helper.getView(R.id.msg_line);
        LinearLayout.LayoutParams lp  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Position 3 gives 3 % 2 = 1, which is greater than 0. The line is hidden and the title
        // gets a 20dp start margin set through new WRAP_CONTENT params. Position 2 gives 0, so the
        // line is shown and the title's params are left unchanged.
        if(position%2>0){
            line.setVisibility(View.GONE);
            lp.setMarginStart(DensityUtils.dp2px(mContext,20));
            tvMsgTitle.setLayoutParams(lp);
        }else{
            line.setVisibility(View.VISIBLE);
        }

        helper.itemView.setOnClickListener(new RelatedSearchMsgClickListener(this,entity));
    }

}
