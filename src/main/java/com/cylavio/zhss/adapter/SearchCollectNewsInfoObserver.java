/*
 * Receives a re-requested news body for one row of SearchCollectArticleListAdapter and writes its
 * text into that row's tv_news_info. The row's layout position is captured when the observer is
 * made. onNext compares it with the holder's current position, so a holder recycled for another
 * row in the meantime is left alone. Parse failures are logged and swallowed, and transport errors
 * become a toast.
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
 * 新闻获取后再处理
 */
class SearchCollectNewsInfoObserver implements Observer<ResponseBody> {
    final BaseViewHolder holder;

    final SearchCollectArticleListAdapter adapter;

    final int position;

    SearchCollectNewsInfoObserver(SearchCollectArticleListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        // The position is snapshotted here, so the observer must be built while the holder is
        // bound to the requesting row.
        this.position = holder.getLayoutPosition();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull ResponseBody body) {
        String str, trim;
        try {
            Log.d("newsadapter", "重新请求数据");
            // The body can be read only once.
            str = body.string();
            JSONObject jObject = new JSONObject(str);
            // getInt throws JSONException if code is missing or not a number. The catch below logs
            // it.
            int jCode = jObject.getInt("code");
            // Only code 32 with non-blank text replaces the shown text, and only while the holder
            // still shows the same row. Any other code, or blank text, keeps the existing text.
            if (jCode == 32 && this.holder.getLayoutPosition() == this.position) {
                // A missing resultObj or text field also throws into the catch, leaving the row
                // unchanged.
                JSONObject jResult = jObject.getJSONObject("resultObj");
                trim = jResult.getString("text");
                if (!TextUtils.isEmpty(trim.trim())) {
                    this.holder.setText(R.id.tv_news_info, trim.trim());
                }
            }
        } catch (Exception e) {
            // Catching Exception also covers the IOException that body.string() can throw.
            e.printStackTrace();
            Log.d("newsAdapter", "-->" + e.toString());
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Transport errors are shown to the user as a toast.
        ToastUtils.show(this.adapter.mContext, e.getMessage());
    }
}
