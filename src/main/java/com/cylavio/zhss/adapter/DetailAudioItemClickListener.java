/*
 * Child-click handler for the audio list inside a detail summary. It looks up the tapped row's
 * bean by position in the clicked adapter's data. It then passes the bean to the outer
 * DetailSummaryNewAdapter's audioListener, with a flag that depends on which child view was
 * tapped.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

/**
 * Hands a tapped audio row to the summary's audio listener: the image plays it now, the add
 * button only queues it (isOnLine true).
 */
class DetailAudioItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * audioListener is read from this outer adapter at click time, so it must be set before the
     * first tap.
     */
    final DetailSummaryNewAdapter adapter;

    DetailAudioItemClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the clicked list to hold ObjectsBeanXXXXX items. position indexes that
        // same list.
        DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX bean = (DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX) adapter.getData().get(position);
        // Taps on any other child id do nothing.
        switch (view.getId()) {
            case R.id.audio_object_music_image:
                this.adapter.audioListener.onAudioItemClick(bean, false);
                break;
            case R.id.item_audio_add_iv:
                this.adapter.audioListener.onAudioItemClick(bean, true);
                break;
        }
    }
}
