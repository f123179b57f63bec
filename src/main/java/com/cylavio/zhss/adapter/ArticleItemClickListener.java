/*
 * Opens the detail screen for one article object when its row is clicked. It uses the object's
 * name as the identifier and the owning adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailArticlesEntity;
import com.cylavio.zhss.util.Navigator;

class ArticleItemClickListener implements View.OnClickListener {
        final DetailArticlesItemAdapter adapter;
        final DetailArticlesEntity.BodyBean.DataBean.ObjectsBean bean;

        ArticleItemClickListener(final DetailArticlesItemAdapter adapter, final DetailArticlesEntity.BodyBean.DataBean.ObjectsBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The name, not a key, is what is passed as the detail identifier, so two objects with
            // the same name open the same detail.
            String name = bean.name;
            Navigator.openDetail(adapter.mContext, name);
        }
    }
