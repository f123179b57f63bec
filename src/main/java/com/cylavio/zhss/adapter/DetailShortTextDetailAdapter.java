/*
 * Binds each short-text section to a nested vertical RecyclerView. The section at layout position
 * 0 splits its objects into long entries and short tag entries. The tags are packed into one extra
 * entry, and the result is shown through the multi-type DetailShortTextDetailLongAdapter. Every
 * other section passes its objects unchanged to DetailShortTextDetailLongHtmlAdapter.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailShortTextEntity;

import java.util.ArrayList;
import java.util.List;

public class DetailShortTextDetailAdapter extends BaseQuickAdapter<DetailShortTextEntity.BodyBean, BaseViewHolder> {

    public DetailShortTextDetailAdapter(int layoutResId, @Nullable List<DetailShortTextEntity.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailShortTextEntity.BodyBean item) {

        helper.setGone(R.id.tv_number_all, false);

        RecyclerView rv = helper.getView(R.id.rl_short);
        rv.setVisibility(View.VISIBLE);

        List<DetailShortTextEntity.BodyBean.ObjectsBean> list = item.objects;

        // Only the row at layout position 0 gets the long/tag split; all other rows use the HTML
        // link layout.
        if (helper.getLayoutPosition() == 0) {

            List<DetailShortTextEntity.BodyBean.ObjectsBean> longList = new ArrayList<>();
            List<DetailShortTextEntity.BodyBean.ObjectsBean> shortTitle = new ArrayList<>();
            DetailShortTextEntity.BodyBean.ObjectsBean bodyBean = new DetailShortTextEntity.BodyBean.ObjectsBean();

            // itemType is written onto the beans in place, so the entity's own objects are
            // changed. A later rebind writes the same values again.
            for (DetailShortTextEntity.BodyBean.ObjectsBean bean : list) {
                if (bean.is_short) {
                    bean.itemType = DetailShortTextDetailLongAdapter.TYPE_TAGS;
                    shortTitle.add(bean);
                } else {
                    bean.itemType = DetailShortTextDetailLongAdapter.TYPE_LONG;
                    longList.add(bean);
                }
            }

            // The extra bean holds every short entry as its objects, which the tag row lays out as
            // labels.
            bodyBean.objects = shortTitle;

            // the tag row goes right after the first long entry
            if (longList.size() > 0) {
                // Inserting at index 1 needs at least one long entry; with no long entries, the
                // short ones are not shown at all. For example, longs [A, B] and tags [t1, t2]
                // give [A, tagRow(t1, t2), B].
                longList.add(1, bodyBean);
            }

            DetailShortTextDetailLongAdapter longAdapter = new DetailShortTextDetailLongAdapter(longList);
            rv.setAdapter(longAdapter);
        } else {
            DetailShortTextDetailLongHtmlAdapter longHtmlAdapter = new DetailShortTextDetailLongHtmlAdapter(R.layout.item_shorttext_detail_html,list);
            rv.setAdapter(longHtmlAdapter);
        }

        // A fresh LinearLayoutManager is set on each bind, after the adapter.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }


}
