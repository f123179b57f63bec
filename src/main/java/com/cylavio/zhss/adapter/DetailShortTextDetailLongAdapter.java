/*
 * Multi-type adapter for the first short-text section. Each row's layout is picked by its itemType
 * from the two types registered in the constructor. Tag rows lay out their nested objects as
 * labels in a LineFlowLayout through DetailLabelAdapter. Long rows show a title and a body text.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailShortTextEntity;
import com.cylavio.zhss.view.LineFlowLayout;

import java.util.List;

public class DetailShortTextDetailLongAdapter extends BaseMultiItemQuickAdapter<DetailShortTextEntity.BodyBean.ObjectsBean, BaseViewHolder> {

    /**
     * These values are written onto the beans by DetailShortTextDetailAdapter before the list
     * reaches this adapter.
     */
    public static final int TYPE_TAGS = 0;
    public static final int TYPE_LONG = 1;

    public DetailShortTextDetailLongAdapter(@Nullable List<DetailShortTextEntity.BodyBean.ObjectsBean> data) {
        super(data);
        addItemType(TYPE_TAGS, R.layout.item_shorttext_detail_tags);
        addItemType(TYPE_LONG, R.layout.item_shorttext_detail_long);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailShortTextEntity.BodyBean.ObjectsBean item) {
        // An itemType other than these two binds nothing.
        switch (item.itemType) {
            case TYPE_TAGS:
                LineFlowLayout layout = helper.getView(R.id.line_flow);
                // A new label adapter is built on each bind. It is given this adapter, the context
                // and the short entries held by the tag row.
                DetailLabelAdapter adapter = new DetailLabelAdapter(this,mContext,item.objects);
                layout.setAdapter(adapter);
                break;
            case TYPE_LONG:
                TextView tv = helper.getView(R.id.tv_info_news_one);
                tv.setText(item.text);
                helper.setText(R.id.tv_title_news_one, item.title);
                break;
        }
    }
}
