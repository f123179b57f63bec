/*
 * Click handler that asks the detail adapter's section listener to open the section keyed
 * "articles".
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class ArticlesTabClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    ArticlesTabClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.sectionListener.onSectionClick("articles");
    }
}
