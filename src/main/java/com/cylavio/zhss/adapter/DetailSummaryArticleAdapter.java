/*
 * Binds article entries with a title and a summary, handling the summary according to its prefix.
 * A "<text/text>" summary carries a URL, which is fetched through ApiService on an IO thread. The
 * result is delivered on the main thread to ArticleSummaryObserver, which holds the target
 * TextView.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.bean.DetailDataEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DetailSummaryArticleAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX, BaseViewHolder> {

    public DetailSummaryArticleAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX item) {

        helper.setText(R.id.short_title, item.obj_name);

        TextView info = helper.getView(R.id.short_text);
        // The tag is cleared here and set to a URL only by loadSummary, so a recycled TextView
        // never carries an earlier row's URL.
        info.setTag(null);
        String summary = item.get_summary();
        // Summaries with the HTML prefix are shown as they are, prefix included.
        if (summary.startsWith("<text/html>")) {
            info.setText(summary);
        } else if (summary.startsWith("<text/text>")) {
            // Splitting on ">" makes index 1 the URL; for example, "<text/text>path/x" gives
            // ["<text/text", "path/x"]. A URL that itself contains ">" would be cut at that
            // character.
            String[] splitUrl = summary.split(">");
            if (splitUrl.length > 1) {
                loadSummary(splitUrl[1], info);
            } else {
                info.setText("");
            }
        } else {
            // Any other summary is trimmed of surrounding whitespace before display.
            summary = summary.trim();
            info.setText(summary);
        }

        helper.itemView.setOnClickListener(new DetailSummaryArticleClickListener(this, item));
    }

    private void loadSummary(String url, TextView info) {
        // Tagging the view with its URL links the pending request to the TextView the observer
        // will update.
        info.setTag(url);
        ResourceClient.createService(ApiService.class).getResourceText(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArticleSummaryObserver(this, info));
    }
}
