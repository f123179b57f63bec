/*
 * Forwards a click on an album image to the adapter's listener. It passes the holder's layout
 * position, read at click time, so the index follows where the row sits when it is tapped.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class DetailImageAlbumClickListener implements View.OnClickListener {
    final DetailImageAlbumAdapter adapter;
    final BaseViewHolder holder;

    DetailImageAlbumClickListener(DetailImageAlbumAdapter detailImageAlbumAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = detailImageAlbumAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.getLayoutPosition());
    }
}
