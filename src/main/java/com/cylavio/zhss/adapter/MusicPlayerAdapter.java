/*
 * Pager adapter that creates one MusicRecordFragment per song. The song for each position comes
 * from the data kept by BaseFragmentPagerAdapter.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cylavio.zhss.MusicRecordFragment;
import com.cylavio.zhss.bean.Song;

public class MusicPlayerAdapter extends BaseFragmentPagerAdapter<Song> {

    public MusicPlayerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }



    @Override
    public Fragment getItem(int position) {
        return MusicRecordFragment.newInstance(getDataItem(position));
    }
}
