/*
 * Handles replies to PraiseMeFragment's page requests by writing directly into the fragment's
 * fields. On success it stops the refresh and load-more indicators and, for code 1, stores the
 * parsed page in entity and adds its data to dataList, clearing the list first when page 1 was
 * requested. On error it steps pageNum back and stops the indicators.
 */
package com.cylavio.zhss.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.PraiseMeEntity;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class PraiseMeCallback extends BaseObserver {
    final PraiseMeFragment fragment;

    PraiseMeCallback(PraiseMeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // The indicators stop before parsing, so they stop even when the reply is malformed or
            // its code is not 1.
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                fragment.entity = JSON.parseObject(jsonObject.getString("resultObj"), PraiseMeEntity.class);
                // Page 1 comes from the first load or a refresh, so old rows are dropped; later
                // pages are appended after them.
                if (fragment.pageNum == 1 && fragment.dataList.size() > 0) {
                    fragment.dataList.clear();
                }
                fragment.dataList.addAll(fragment.entity.data);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        }
        e.printStackTrace();
        // Guards against a reply that arrives after unbind has nulled the view fields.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onComplete() {

    }

}
