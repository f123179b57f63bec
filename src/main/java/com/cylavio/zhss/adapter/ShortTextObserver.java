/*
 * Receives a short-text response for one row and writes its text into that row's TextView. The
 * view's tag is captured at construction, and onNext compares it by reference with the view's
 * current tag. A recycled view that was given a new tag therefore drops a late response. Parse
 * errors are caught and printed, and the text is then left as it was.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class ShortTextObserver implements Observer<ResponseBody> {

    final DetailSummaryShortTextAdapter adapter;
    final TextView textView;
    final Object key;

    ShortTextObserver(DetailSummaryShortTextAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
        // The tag must already be set on the view before this observer is created, since it is
        // read only once here.
        this.key = textView.getTag();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ResponseBody response) {
        try {
            // string() reads and consumes the body, so it can be read only once.
            String json = response.string();
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            // Only code 32 is handled, and only while the view still waits for it. Any other code is
            // ignored.
            if (code == 32 && textView.getTag() == key) {
                JSONObject resultObj = jsonObject.getJSONObject("resultObj");
                String str = resultObj.getString("text");
                // A blank or whitespace-only text keeps the view's current text. Otherwise the
                // trimmed text replaces it, e.g. "  hi " shows "hi".
                if (!TextUtils.isEmpty(str.trim())) {
                    textView.setText(str.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
