/*
 * Binds news rows with a title and an info line whose source depends on the info text. An HTML
 * marker uses the summary, bracketed text names a resource whose text is fetched and written into
 * the row by NewsInfoObserver, and anything else is shown directly. An optional text color and
 * pixel sizes set by NewsPagerAdapter override the layout styling. Row taps go to
 * NewsClickListener. reportSearchClick posts a click record whose result goes to
 * SearchSummaryObserver.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.bean.NewsEntity;
import com.cylavio.zhss.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    /**
     * Sizes in pixels. Both must be positive for either to apply, so leaving them at 0 keeps the
     * layout sizes.
     */
    private float textSizeTitle, textSizeInfo;
    /**
     * 0 means no override, so a color whose int value is 0 cannot be applied through this field.
     */
    private int textColor = 0;

    String tabName;

    public NewsAdapter(@LayoutRes int layoutResId, @Nullable List<NewsEntity> data, String tabName) {
        super(layoutResId, data);
        this.tabName = tabName;
    }

    public void setTextSizes(float textSizeTitle, float textSizeInfo2) {
        this.textSizeTitle = textSizeTitle;
        this.textSizeInfo = textSizeInfo2;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        TextView tvTitle = helper.getView(R.id.tv_news_title);
        TextView tvInfo = helper.getView(R.id.tv_news_info);
        helper.setText(R.id.tv_news_title, item.getName());
        // The "<text/html>" prefix uses the item's summary. Other text containing both "<" and ">"
        // is treated as an id after the first ">", so "<abc>123" fetches "123". Without text
        // after the ">", the info is left empty.
        String news = item.getInfo();//新闻正文是完整文本 或者半结构化资源id
        if (news.startsWith("<text/html>")) {
            helper.setText(R.id.tv_news_info, item.get_summary());
        } else if (news.contains("<") && news.contains(">")) {
            String[] parts = news.split(">");
            // The info view is cleared before the request starts, so a reused row shows nothing
            // until the fetched text arrives.
            helper.setText(R.id.tv_news_info, "");
            if (parts.length > 1) {
                requestSummaryText(parts[1], helper);
            }
        } else if (!TextUtils.isEmpty(item.getInfo())) {
            helper.setText(R.id.tv_news_info, item.getInfo());
        } else {
            helper.setText(R.id.tv_news_info, "");
        }

        // Title and info get the same color.
        if (textColor != 0) {
            tvTitle.setTextColor(textColor);
            tvInfo.setTextColor(textColor);
        }
        helper.itemView.setOnClickListener(new NewsClickListener(this, item));
        // For example, a title size of 16 with an info size of 0 leaves both sizes untouched.
        if (textSizeTitle > 0 && textSizeInfo > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTitle);
            tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInfo);
        }
    }

    /**
     * 获取摘要文本
     */
    private void requestSummaryText(String id, BaseViewHolder holder) {
        // Each call builds its own service and request. The observer writes into the holder only
        // if the holder is still at the position it had when the request started.
        ApiService apiService = ResourceClient.createService(ApiService.class);
        apiService.getResourceText(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsInfoObserver(this, holder));
    }

    /**
     * 点击回传接口
     */
    final void reportSearchClick(String frontType, int clickTime, String rawText, String objKey) {
        LogUtils.log("jdoe", "搜索汇总 点击回传   入参：    front_type: " + frontType + "   click_time: " + clickTime + "  raw_text:  " + rawText + "  obj_key:  " + objKey);


        // The request runs on the io scheduler and its result is delivered on the main thread to
        // SearchSummaryObserver, whose callbacks are empty.
        ApiClient.createService(ApiService.class)
                .recordClick(frontType, clickTime, rawText, objKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchSummaryObserver(this, mContext));

    }
}
