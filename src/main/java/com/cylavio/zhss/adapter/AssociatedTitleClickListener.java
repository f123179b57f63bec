/*
 * Routes a tap on an associated-search title in a DetailSummaryNewAdapter list. A non-empty
 * structure_query opens a query page through Navigator; otherwise redirect_to_page "shorttext" or
 * "articles" is passed to the owning adapter's seeAllListener.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class AssociatedTitleClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final DetailSummaryNewAdapter adapter;

    AssociatedTitleClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the associated title view reacts; other child clicks have no effect.
        if (view.getId() == R.id.item_card_associated_title_tv) {
            // The adapter parameter is the list the click came from, and its item is cast to an
            // associated-search entry, so this listener fits only lists of that type.
            DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean associatedSearchBean = (DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean) adapter.getData().get(position);
            if (!TextUtils.isEmpty(associatedSearchBean.structure_query)) {
                Navigator.open(this.adapter.mContext, associatedSearchBean.structure_query, associatedSearchBean.title);
            } else if (!TextUtils.isEmpty(associatedSearchBean.redirect_to_page)) {
                if (associatedSearchBean.redirect_to_page.equals("shorttext")) {
                    this.adapter.seeAllListener.onSeeAll("shorttext");
                } else if (associatedSearchBean.redirect_to_page.equals("articles")) {
                    this.adapter.seeAllListener.onSeeAll("articles");
                }
            }
        }
    }
}
