/*
 * Fills a row's comment and like counts from a statistics response. onSuccess parses the outer
 * JSON with org.json, reads resultObj as an ordered map with fastjson, and writes each entry's
 * counts to the two text views. The other callbacks do nothing.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.StatisticalBean;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

class StatisticsCallback extends BaseObserver {
    final TextView commentView;
    final TextView goodView;

    final SearchCollectAdapter adapter;

    StatisticsCallback(SearchCollectAdapter adapter, Context context, TextView commentView, TextView goodView) {
        super(context);
        this.adapter = adapter;
        this.commentView = commentView;
        this.goodView = goodView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject jObject = new JSONObject(s);
            // A missing code, msg or resultObj key throws JSONException before either view
            // changes. The catch below only prints the trace.
            int jCode = jObject.getInt("code");
            String jMsg = jObject.getString("msg");
            String jResultObj = jObject.getString("resultObj");
            Map<String, String> jHashMap = JSON.parseObject(jResultObj, new LinkedHashMapTypeReference(this));

            Iterator iterator = jHashMap.entrySet().iterator();

            // Each entry overwrites both views, so with several entries the last in key order
            // wins. With no entries, the views keep their current text.
            while (iterator.hasNext()) {
                java.util.Map.Entry<String, String> kBean = (java.util.Map.Entry) iterator.next();
                String value = kBean.getValue();
                StatisticalBean statisticalBean = JSON.parseObject(value, StatisticalBean.class);
                commentView.setText(String.valueOf(statisticalBean.comemnt));
                goodView.setText(String.valueOf(statisticalBean.good));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart(Disposable d) {
    }
}
