/*
 * Handles child clicks in the associated-search card list and turns the clicked entry into either
 * a structure search or a jump to another section of the detail page.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class AssociatedSearchItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailSummaryAdapter adapter;

    AssociatedSearchItemClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * adapter1 is the list adapter that raised the click and holds AssociatedSearchBean items;
     * adapter is the owning detail adapter that supplies the context and section listener.
     */
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        switch (view.getId()) {
            case R.id.item_card_associated_title_tv:
                DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean data = (DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean) adapter1.getData().get(position);
                // A non-empty structure_query wins over redirect_to_page; only the values
                // "shorttext" and "articles" are forwarded, and any other redirect value does
                // nothing.
                if (!TextUtils.isEmpty(data.structure_query)) {
                    Navigator.openStructureSearch(adapter.mContext, data.structure_query, data.title);
                } else if (!TextUtils.isEmpty(data.redirect_to_page)) {
                    if (data.redirect_to_page.equals("shorttext")) {
                        adapter.sectionListener.onSectionClick("shorttext");
                    } else if (data.redirect_to_page.equals("articles")) {
                        adapter.sectionListener.onSectionClick("articles");
                    }
                }
                break;
        }
    }
}
