/*
 * Plays one video from a list passed in the intent and shows the whole list as a horizontal strip.
 * initData reads the list and the starting index, then initPlayer loads that entry into the player
 * and marks it selected in the strip. Tapping a strip item reloads the same player with that
 * entry, updates currentPosition and redraws the strip. Pause and resume are passed on to Jzvd so
 * that playback follows the activity's lifecycle.
 */
package com.cylavio.zhss;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.cylavio.zhss.adapter.OtherPlayerAdapter;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.PlayerEntity;
import com.cylavio.zhss.util.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    JzvdStd jzvdStd;

    @BindView(R.id.title_text)
    TextView tvTitle;

    @BindView(R.id.rlv_other_player)
    RecyclerView rlvOther;

    List<PlayerEntity> playerList;
    OtherPlayerAdapter otherPlayerAdapter;

    /**
     * The index in playerList of the entry now loaded; it must stay inside the list, since every
     * get uses it.
     */
    private int currentPosition = 0;
    private Unbinder unbinder10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initData() {
        unbinder10 = ButterKnife.bind(this);
        // The "player" extra must hold an ArrayList of PlayerEntity and "position" a valid index;
        // when position is missing it falls back to 0.
        playerList = (ArrayList<PlayerEntity>) getIntent().getSerializableExtra("player");
        currentPosition = getIntent().getIntExtra("position", 0);
        initPlayer();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() is true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }


    private void initPlayer() {
        // The title view and the player both take the entry's title.
        tvTitle.setText(playerList.get(currentPosition).getTitle());
        VideoUtils.setUp(jzvdStd, playerList.get(currentPosition).getVideoUrl(),
                playerList.get(currentPosition).getTitle());

        otherPlayerAdapter = new OtherPlayerAdapter(R.layout.item_other_player, playerList);
        // The selection is set before the adapter is attached, so the first draw already marks the
        // playing entry.
        otherPlayerAdapter.setSelectedPlayer(playerList.get(currentPosition));
        rlvOther.setAdapter(otherPlayerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvOther.setLayoutManager(layoutManager);
        // Scrolls the strip so the starting entry is in view, for example index 7 of 10 rather
        // than the first item.
        rlvOther.scrollToPosition(currentPosition);
        otherPlayerAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvTitle.setText(playerList.get(position).getTitle());
            VideoUtils.setUp(jzvdStd, playerList.get(position).getVideoUrl(), playerList.get(position)
                    .getTitle());
            currentPosition = position;
            otherPlayerAdapter.setSelectedPlayer(playerList.get(currentPosition));
            // A full redraw, so the row selected before loses its mark and the new row gains it.
            otherPlayerAdapter.notifyDataSetChanged();

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with Jzvd.goOnPlayOnResume() in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onRelease() {
        // Release undoes the binding made in initData.
        unbinder10.unbind();
    }
}
