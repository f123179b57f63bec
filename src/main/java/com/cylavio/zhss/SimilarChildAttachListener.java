/*
 * Watches rows of the similar-items list. When a row leaves the window, it passes the row and the
 * R.id.video id to VideoUtils.onViewDetached; attaching does nothing.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.util.VideoUtils;

class SimilarChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    final DetailSimilarFragment fragment;

    SimilarChildAttachListener(DetailSimilarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        VideoUtils.onViewDetached(view, R.id.video);
    }
}
