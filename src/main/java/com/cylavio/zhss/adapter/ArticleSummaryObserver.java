/*
 * Fills a TextView with a summary fetched over the network. Each response body is parsed as JSON,
 * and the trimmed resultObj.text replaces the view's text when the response qualifies. The view's
 * tag is captured at construction, so a response that arrives after the view has been rebound to
 * another item is dropped. Errors, completion and subscription are ignored.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class ArticleSummaryObserver implements Observer<ResponseBody> {
    final TextView view;
    final Object key;
    final DetailSummaryArticleAdapter adapter;

    ArticleSummaryObserver(DetailSummaryArticleAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
        // Snapshot of the tag when the request starts. onNext compares it by reference, so
        // rebinding the view with a different tag object makes a late response stale.
        this.key = view.getTag();
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(ResponseBody value) {
        try {
            // string() reads the whole body. Any read, parse or missing-key failure falls to the
            // catch below, which only logs and leaves the view's text unchanged.
            String json = value.string();
            JSONObject jsonObject = new JSONObject(json);
            int resultCode = jsonObject.getInt("code");
            // Only code 32 carries a summary to show, and only while the view still waits for it.
            if (resultCode == 32 && view.getTag() == key) {
                JSONObject resultObj = jsonObject.getJSONObject("resultObj");
                String summary = resultObj.getString("text");

                Log.d("newsadapter", "重新请求数据: " + summary);
                // A blank summary such as "  " trims to empty, so the view keeps whatever text it
                // already had.
                if (!TextUtils.isEmpty(summary.trim())) {
                    view.setText(summary.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("newsAdapter", "-->" + e.toString());
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
