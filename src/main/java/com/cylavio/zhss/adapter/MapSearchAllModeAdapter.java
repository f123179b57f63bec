/*
 * Binds search results as a single SuperTextView name row, whose line limit and alignment come
 * from the search type given to setSearchType. Article and short-text results may wrap to three
 * lines, and any other non-empty type gets one centered line. Taps go to a
 * MapSearchAllModeClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.widget.SuperTextView;

import java.util.List;

public class MapSearchAllModeAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {
    private String searchType;

    public MapSearchAllModeAdapter(int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {

        SuperTextView tvNameMap = helper.getView(R.id.tv_name_map);


        tvNameMap.setText(item.getName());

        // A null or empty search type skips both branches, keeping the layout's own line limit and
        // gravity.
        if (!TextUtils.isEmpty(searchType)) {
            if (searchType.equals("article") || searchType.equals("shorttext")) {
                tvNameMap.setMaxLines(3);
                // Logs the view's line count at bind time under the devtag tag.
                LogUtils.d("devtag", "------->"+ tvNameMap.getLineCount());
            } else {
                tvNameMap.setMaxLines(1);
                tvNameMap.setGravity(Gravity.CENTER);

            }
        }
        helper.itemView.setOnClickListener(new MapSearchAllModeClickListener(this, item));
    }


    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }


}
