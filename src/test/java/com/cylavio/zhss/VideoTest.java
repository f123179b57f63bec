/*
 * Checks the home feed's video channel end to end. feedPager swipes MainActivity's pager to a
 * channel and scrolls that channel's feed until a shown ViewPager with the wanted adapter appears,
 * and the test reads the inline player's data source from it. It then taps a row, passes the
 * started intent through a Parcel, and builds PlayerActivity from it to check which video plays
 * and that the strip switches videos.
 */
package com.cylavio.zhss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylavio.zhss.adapter.MainChannelVideoPagerAdapter;
import com.cylavio.zhss.util.ImageUrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void theVideoChannelSetsUpInlinePlayersAndOpensTheFullScreenPlayer() {
        TestSupport.backend();
        MainActivity main = StartTest.startMain();
        ViewPager pager = feedPager(main, 3, MainChannelVideoPagerAdapter.class);
        // Only a shown player that already has a data source counts, so unbound or hidden players
        // in the row are skipped.
        JzvdStd inline = (JzvdStd) TestSupport.find(pager.getRootView(), v -> v instanceof JzvdStd && v.isShown()
                && ((JzvdStd) v).jzDataSource != null);
        assertEquals(ImageUrlUtil.resourceUrl("<video>vid_01"), inline.jzDataSource.getCurrentUrl());
        assertEquals("成都街景", inline.jzDataSource.title);

        // The pager's first page is a RecyclerView; tapping its second child must start the player
        // with position 1.
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        page.getChildAt(1).performClick();
        Intent intent = TestSupport.acrossParcel(shadowOf(main).getNextStartedActivity());
        assertEquals(1, intent.getIntExtra("position", -1));
        // setup() runs the activity through create, start and resume; the idle then runs what
        // those steps posted.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImageUrlUtil.resourceUrl("<video>vid_02"), player.jzvdStd.jzDataSource.getCurrentUrl());
        assertEquals(2, player.rlvOther.getAdapter().getItemCount());
        // A tap on the other entry of the strip switches the player to it.
        player.rlvOther.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        player.rlvOther.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ImageUrlUtil.resourceUrl("<video>vid_01"), player.jzvdStd.jzDataSource.getCurrentUrl());
    }

    /** Swipes the home feed to the channel and waits for a shown pager row of that adapter type. */
    static ViewPager feedPager(MainActivity main, int channel, Class<?> adapterType) {
        TestSupport.waitFor(() -> main.findViewById(R.id.vp_main) != null);
        ViewPager channels = main.findViewById(R.id.vp_main);
        // The channel page must exist before setCurrentItem, which otherwise lands on a different
        // page.
        TestSupport.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() > channel);
        channels.setCurrentItem(channel);
        // A one-element array lets the lambda hand its result back out.
        View[] pager = new View[1];
        TestSupport.waitFor(() -> {
            // The shown channel is the page the pager marks visible to the user.
            View shown = null;
            // Scans the child fragments of the first top-level fragment; the last one marked
            // visible that has a view wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                shown = f.getUserVisibleHint() && f.getView() != null ? f.getView() : shown;
            }
            View feed = shown == null ? null : TestSupport.find(shown, v -> v instanceof RecyclerView);
            pager[0] = feed == null ? null : TestSupport.find(feed, v -> v instanceof ViewPager && v.isShown()
                    && adapterType.isInstance(((ViewPager) v).getAdapter()));
            if (pager[0] == null && feed != null) {
                // Scrolls down the feed as the user would, until the row is on screen.
                feed.scrollBy(0, 200);
            }
            return pager[0] != null;
        });
        return (ViewPager) pager[0];
    }
}
