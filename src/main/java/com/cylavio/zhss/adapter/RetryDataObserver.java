/*
 * Observes a raw HTTP response for one row of the collected-articles list. When the body reports
 * code 32, it writes the trimmed text from resultObj into that row's info view. Errors show the
 * throwable's message in a toast.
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

class RetryDataObserver implements Observer<ResponseBody> {
    final SearchCollectArticleListNewAdapter adapter;
    final BaseViewHolder holder;

    RetryDataObserver(SearchCollectArticleListNewAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onSubscribe(@NonNull Disposable d) {

    }

    public void onNext(@NonNull ResponseBody value) {
        try {

            Log.d("newsadapter","重新请求数据");
            // ResponseBody.string reads and closes the body, so the body can be consumed only
            // once.
            String string = value.string();
            JSONObject object = new JSONObject(string);
            int code = object.getInt("code");
            if (code == 32) {
                JSONObject data1 = object.getJSONObject("resultObj");
                String textContent = data1.getString("text");
                // Blank or whitespace-only text leaves the existing view text untouched; a missing
                // resultObj or text key throws and is caught below.
                if (!TextUtils.isEmpty(textContent.trim())) {
                    holder.setText(R.id.tv_info_one, textContent.trim());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onError(@NonNull Throwable e) {
        ToastUtils.showToast(adapter.mContext, e.getMessage());
    }

    public void onComplete() {

    }
}
