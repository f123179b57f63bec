/*
 * Handles the response of a resource-text request for one news row and, on success, writes the
 * trimmed text into that row's info view. It remembers the holder's layout position at creation. A
 * result that arrives after the holder has moved to another position is dropped.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 如果newsInfo为半结构化资源摘要id 则通过此接口查询完整文本
 */
class NewsInfoObserver implements Observer<ResponseBody> {
    final NewsAdapter adapter;
    final BaseViewHolder holder;
    final int position;

    NewsInfoObserver(NewsAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        // Captured when the request starts, before any response arrives.
        this.position = holder.getLayoutPosition();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        try {
            Log.d("newsadapter", "重新请求数据");

            // The body is read once as a string. Parse errors or missing keys are caught here and
            // leave the row unchanged.
            String text = responseBody.string();
            JSONObject json = new JSONObject(text);
            int code = json.getInt("code");
            // Only code 32, while the holder is still at its bound position, updates the view. Any
            // other code leaves the row unchanged.
            if (code == 32 && holder.getLayoutPosition() == position) {//半结构化资源文本获取成功
                JSONObject resultObj = json.getJSONObject("resultObj");
                String text1 = resultObj.getString("text");
                // Text made only of spaces leaves the info view as the adapter left it, which is
                // empty.
                if (!TextUtils.isEmpty(text1.trim())) {
                    holder.setText(R.id.tv_news_info, text1.trim());
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            Log.d("newsAdapter", "-->" + exp.toString());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Request failures are shown to the user as a toast with the exception message.
        ToastUtils.show(adapter.mContext, e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
