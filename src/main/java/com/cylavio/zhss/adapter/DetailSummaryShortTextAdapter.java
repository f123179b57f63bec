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

public class DetailSummaryShortTextAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX, BaseViewHolder> {
    public DetailSummaryShortTextAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.ShortTextBean.ObjectsBeanX item) {
        helper.setText(R.id.short_title, item.title);
        TextView textView = helper.getView(R.id.short_text);
        textView.setTag(null);

        String str = item.text;

        // text must not be null. For <text/text>abc, splitting on '>' gives "abc". With no text
        // after the tag the row is empty, and anything after a second '>' is cut off. Html-tagged and untagged
        // text is shown as it is.
        if (str.startsWith("<text/html>")) {
            textView.setText(item.text);
        } else if (str.startsWith("<text/text>")) {
            // the part after the tag is fetched from the server
            String[] parts = str.split(">");
            if (parts.length > 1) {
                loadText(parts[1], textView);
            } else {
                textView.setText("");
            }
        } else {
            textView.setText(item.text);
        }
    }


    /**
     * The request is subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(). The observer receives the
     * TextView to fill.
     */
    private void loadText(String uri, TextView textView) {
        textView.setTag(uri);
        ResourceClient.createService(ApiService.class)
                .getResourceText(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShortTextObserver(this, textView));
    }
}
