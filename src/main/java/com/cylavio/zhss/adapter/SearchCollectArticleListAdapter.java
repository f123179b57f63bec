/*
 * Binds news entries into rows, each with a title, an optional first image and an info line. The
 * info line comes from the entry's summary, from text fetched by a resource key, or from the raw
 * info, depending on the info string's shape. Row taps go to NewsSearchClickListener, and
 * reportClick logs and then sends click records.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.NewsEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*
 *资讯类型
 * */
public class SearchCollectArticleListAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    private int lastPosition = 0;
    private float itemWidth;
    private float itemHeight;
    private String searchKeyword;

    public SearchCollectArticleListAdapter(int layoutResId, @Nullable List<NewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsEntity item) {
        TextView tvNewsTitle = holder.getView(R.id.tv_news_title);
        TextView tvNewsInfo = holder.getView(R.id.tv_news_info);
        holder.setText(R.id.tv_news_title, item.getName());
        ShapeImageView img = holder.getView(R.id.img);
        if (item.get_img() != null && item.get_img().size() > 0 && !TextUtils.isEmpty(item.get_img().get(0))) {
            img.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, img, item.get_img().get(0));
        } else {
            img.setVisibility(View.GONE);
        }
        // getInfo must be non-null. Info starting with "<text/html>" shows the summary instead;
        // other text holding both '<' and '>' is treated as a tagged resource key.
        String newsInfo = item.getInfo();
        if (newsInfo.startsWith("<text/html>")) {
            holder.setText(R.id.tv_news_info, item.get_summary());
        } else {
            if (newsInfo.contains("<") && newsInfo.contains(">")) {
                // The limit of -1 keeps trailing empty parts, and info[1] is the text after the
                // first '>': "<k>abc" gives "abc". The line is cleared until the fetched text
                // arrives.
                String[] info = newsInfo.split(">", -1);
                holder.setText(R.id.tv_news_info, "");
                loadSummary(info[1], holder);
            } else {
                if (!TextUtils.isEmpty(item.getInfo())) {
                    holder.setText(R.id.tv_news_info, item.getInfo());
                } else {
                    holder.setText(R.id.tv_news_info, "");
                }
            }
        }
        holder.itemView.setOnClickListener(new NewsSearchClickListener(this, item));
    }

    /**
     * Fetches text for a resource key through ResourceClient rather than ApiClient. The result
     * goes to SearchCollectNewsInfoObserver together with this holder.
     */
    private void loadSummary(String resourceText, BaseViewHolder holder) {
        ResourceClient.createService(ApiService.class).getResourceText(resourceText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCollectNewsInfoObserver(this, holder));
    }

    /**
     * Logs all four parameters, then sends the click record off the main thread;
     * SearchCollectArticleObserver handles the result on the main thread.
     */
    final void reportClick(String front_type, int click_time, String raw_text, String obj_key) {
        LogUtils.log("testuser" , "搜索汇总 点击回传   入参：    front_type: " + front_type +
                "   click_time: " + click_time +
                "  raw_text:  " + raw_text +
                "  obj_key:  " + obj_key
        );
        ApiClient.createService(ApiService.class).recordClick(front_type, click_time, raw_text, obj_key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCollectArticleObserver(this, mContext));
    }
}
