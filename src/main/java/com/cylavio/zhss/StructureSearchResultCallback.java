/*
 * Handles a page of search results for StructureSearchResultFragment. It parses "resultObj" into
 * searchData. When the page has objects, it merges the page's sort list into the parent search
 * activity, fills the list along one of two paths chosen by fronttype, and then registers sort
 * dimensions. Load-more is ended on start and on failure.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.StructureSearchData;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class StructureSearchResultCallback extends BaseObserver {
    final StructureSearchResultFragment fragment;

    StructureSearchResultCallback(StructureSearchResultFragment parent, Context context) {
        super(context);
        this.fragment = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // The payload is read from "resultObj" without looking at "code"; if the key is
            // missing, getString throws and the catch toasts it.
            fragment.searchData = JSON.parseObject(object.getString("resultObj"), StructureSearchData.class);
            // A null or empty objects list leaves everything as it was: no sort merge, no list
            // update and no dimension registration.
            if (fragment.searchData.objects != null && fragment.searchData.objects.size() > 0) {
                fragment.searchActivity.mergeSorts(fragment.searchData.sort);
                // Image and video results go to appendImageVideoItems; every other type goes to
                // applySearchData.
                if (!fragment.searchData.fronttype.equals("image_object") && !fragment.searchData.fronttype.equals("video_object")) {
                    fragment.applySearchData();
                } else {
                    fragment.appendImageVideoItems();
                }

                // Sort dimensions are registered last, after the sorts are merged and the items
                // are in place.
                fragment.registerSortDimensions();
            }
        } catch (Exception error) {
            ToastUtils.show(fragment.getContext(), error.toString());
        }

    }

    @Override
    public void onFailure(Throwable t) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onStart() {
        // Load-more is finished when a request starts as well as when it fails; both cases skip a
        // null layout.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
