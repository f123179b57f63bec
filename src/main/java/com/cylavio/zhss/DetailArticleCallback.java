/*
 * Handles one page of detail articles. It ends the fragment's load-more spinner, then parses a
 * body whose code is 1 into the fragment's entity, and either appends the articles or shows the
 * empty view. On failure it steps the page counter back and ends the spinner. The fragment's page,
 * entity and refresh layout are shared state that this callback writes.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailArticlesEntity;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class DetailArticleCallback extends BaseObserver {
    final DetailArticleFragment fragment;
    DetailArticleCallback(DetailArticleFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            // The spinner is ended before parsing, so it stops even when the code is not 1 or the
            // body fails to parse.
            fragment.smartRefreshLayout.finishLoadMore();
            JSONObject resultObj = new JSONObject(s);
            int code = resultObj.getInt("code");
            if (code == 1) {
                fragment.entity = JSON.parseObject(resultObj.optString("resultObj"), DetailArticlesEntity.class);
                if(fragment.entity.body.data.objects.size()>0){
                    fragment.appendArticles();
                }else{
                    fragment.showEmptyView();
                }
            }
        } catch (Exception e) {
            ToastUtils.show(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable disposable) {
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (fragment.page > 1) {
            fragment.page--;
        }
        if (fragment.smartRefreshLayout != null) {
            fragment.smartRefreshLayout.finishLoadMore();
        }
    }
}
