/*
 * Starts the music screen on click, handing it the adapter's whole song list and the position of
 * the clicked row.
 */
package com.cylavio.zhss.adapter;

import android.content.Intent;
import android.view.View;

import com.cylavio.zhss.MusicActivity;

import java.io.Serializable;

class MusicItemClickListener implements View.OnClickListener {
        final MusicAdapter adapter;
        final int position;

        MusicItemClickListener(final MusicAdapter adapter, final int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.mContext, MusicActivity.class);
            // The list is passed as one Serializable extra. If adapter.songs is not a Serializable
            // list, the cast throws at click time.
            intent.putExtra("music", (Serializable) adapter.songs);
            // The receiver can index into the full list with this position, so it must match the
            // row's index in adapter.songs.
            intent.putExtra("position", position);
            adapter.mContext.startActivity(intent);
        }
    }
