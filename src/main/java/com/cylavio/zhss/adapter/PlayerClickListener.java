/*
 * Starts PlayerActivity on click, passing the adapter's whole player list and a flat index into
 * it.
 */
package com.cylavio.zhss.adapter;

import android.content.Intent;
import android.view.View;

import com.cylavio.zhss.PlayerActivity;

import java.io.Serializable;

class PlayerClickListener implements View.OnClickListener {
    final PlayerAdapter adapter;
    final int position;

    PlayerClickListener(PlayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.mContext, PlayerActivity.class);
        // The cast needs the list's runtime type to implement Serializable, or the extra cannot be
        // stored.
        intent.putExtra("player", (Serializable) this.adapter.playerList);
        // Two items per selected group: selectedPosition 3 and position 1 give 3*2+1 = 7.
        intent.putExtra("position", (this.adapter.selectedPosition * 2) + this.position);
        this.adapter.mContext.startActivity(intent);
    }
}
