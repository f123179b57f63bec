/*
 * A screen showing a music icon and a horizontal list of the MusicEntity items passed in the
 * "music" intent extra. initData binds the views, sets the title and builds the list. onRelease
 * undoes that binding. The back button finishes the activity, and onPause releases any video
 * players that are playing.
 */
package com.cylavio.zhss;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.cylavio.zhss.adapter.OtherMusicAdapter;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.MusicEntity;

import java.util.List;

public class MusicActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView tvTitle;


    @BindView(R.id.music_view)
    ImageView mMusicView;
    @BindView(R.id.rlv_other_music)
    RecyclerView rlvOther;
    /**
     * Set in initData and released in onRelease, so initData must run first.
     */
    private Unbinder unbinder5;

    private List<MusicEntity> musicList;
    private OtherMusicAdapter adapter;

    private void initOtherMusicList() {
        // Loads a local drawable through Glide, showing the placeholder until it is ready.
        GlideUtils.with(this).load(Integer.valueOf(R.mipmap.icon_music)).placeholder(R.mipmap.img_empty).into(mMusicView);

        adapter = new OtherMusicAdapter(R.layout.item_other_music, musicList);
        rlvOther.setAdapter(adapter);
        rlvOther.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Clicks on the list are handled by MusicItemClickListener, which gets this activity.
        adapter.setOnItemClickListener(new MusicItemClickListener(this));

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onRelease() {
        unbinder5.unbind();
    }

    @Override
    public void initData() {
        unbinder5 = ButterKnife.bind(this);
        tvTitle.setText("音乐");
        // Null when the extra is absent; the value is passed to the adapter unchanged.
        musicList = getIntent().getParcelableArrayListExtra("music");
        initOtherMusicList();
    }


    @OnClick({R.id.title_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd video player, so playback stops whenever this screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }


}
