/*
 * Fills a row's comment and like counts from a statistics response. At construction it records the
 * comment view's tag. The success callback parses the response, reads the resultObj map, and
 * writes counts only while the view still carries that tag. Subscribe, start and error callbacks
 * do nothing, so a failed request leaves the views unchanged.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.StatisticalBean;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class StatisticalCallback extends BaseObserver {
        final StructureArticleAdapter adapter;
        final TextView commentView;
        final TextView goodView;
        final Object key;

        StatisticalCallback(final StructureArticleAdapter adapter, Context context, final TextView commentView, final TextView goodView) {
            super(context);
            this.adapter = adapter;
            this.commentView = commentView;
            this.goodView = goodView;
            // The tag at the time of the request is what the loop below compares against by
            // identity, so a response that arrives after the row was rebound is dropped.
            this.key = commentView.getTag();
        }

        @Override
        public void onSubscribe(Disposable smsSend) {

        }

        @Override
        public void onStart() {

        }

        /**
         * Errors are ignored, so the counts keep whatever text they already had.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(String value) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // getInt and getString throw JSONException when a field is missing, which ends
                // parsing and skips every view update.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                String resultObj = jsonObject.getString("resultObj");
                // A LinkedHashMap keeps the response's entry order, so the last entry is well
                // defined.
                LinkedHashMap<String, String> linkedHashMap = com.alibaba.fastjson.JSON.parseObject(resultObj, new StatisticalMapTypeReference(this));
                Iterator<Map.Entry<String, String>> iterator = linkedHashMap.entrySet().iterator();
                // Every entry overwrites the same two views, so with several entries the last one
                // wins. An empty map, or a view rebound to another key, leaves them unchanged.
                while (iterator.hasNext() && commentView.getTag() == key) {
                    // Each map value is itself a JSON string and is parsed again into the bean.
                    StatisticalBean statisticalBean = JSON.parseObject(iterator.next().getValue(), StatisticalBean.class);
                    commentView.setText(String.valueOf(statisticalBean.comemnt));
                    goodView.setText(String.valueOf(statisticalBean.good));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
