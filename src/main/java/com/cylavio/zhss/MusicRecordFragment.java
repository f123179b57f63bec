/*
 * Shows one song's album art on a record view and keeps its rotation in step with playback. The
 * song travels in the fragment arguments under "DATA"; initViews reads it back, sets the art, and
 * starts rotation if the hosting MusicPlayerActivity is playing that same song. Clicks on the
 * record post an OnRecordClickEvent, and rotation events only rotate the fragment whose song
 * equals the event's song.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;

import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.OnRecordClickEvent;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.view.RecordView;

import org.greenrobot.eventbus.EventBus;

public class MusicRecordFragment extends BaseFragment implements View.OnClickListener {

    private Song song;
    RecordView recordView;
    Unbinder unbinder;

    public static MusicRecordFragment newInstance(Song song) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", song);
        MusicRecordFragment recordFragment = new MusicRecordFragment();
        recordFragment.setArguments(args);
        return recordFragment;
    }

    private void refreshRecord() {
        if (getArguments() != null) {
          song = (Song) getArguments().getSerializable("DATA");
        }
        if (song!=null) {
            recordView.setAlbumUri(song.getBanner());
            // The cast assumes the host is a MusicPlayerActivity; any other host throws
            // ClassCastException.
            MusicPlayerActivity activity = (MusicPlayerActivity)getActivity();
            if (null != activity && activity.musicPlayer.isPlaying()
                    && activity.playList.getCurrentSong().equals(song)) {
                recordView.startRotation();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_music;
    }

    @Override
    public void initViews(View view) {
        recordView = (RecordView) view.findViewById(R.id.rv);
        // Must come after the view lookup, since refreshRecord uses recordView.
        refreshRecord();
        setClickListener();
    }

    private void setClickListener() {
        recordView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new OnRecordClickEvent());
    }


    @Override
    protected void handleEvent(EventObj eventObj) {
        super.handleEvent(eventObj);
        switch (eventObj.getEvent()) {
            case MUSIC_START_ROTATE:
                Song song = (Song) eventObj.getData();
                // The local variable hides the field, so the stored song is reached through
                // this.song.
                if (getArguments() != null && this.song.equals(song)) {
                    recordView.startRotation();
                }
                break;
            case MUSIC_STOP_ROTATE:
                Song song1 = (Song) eventObj.getData();
                // Here the event's song is the receiver of equals, the reverse of the start case.
                if (getArguments() != null && song1.equals(this.song)) {
                    recordView.stopRotation();
                }
                break;
        }
    }

}
