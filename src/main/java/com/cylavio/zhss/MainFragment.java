/*
 * A home page that builds one MainChannelFragment tab per channel listed in the bundled asset
 * channel_type.json and shows the tabs in a ViewPager tied to a TabLayout. initViews must run
 * initViewPager before loadChannels, because loadChannels appends to the fragments and titles
 * lists that the pager adapter was built with. It then passes both lists to updateData once, after
 * the loop.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.MainPagerAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.ChannelTypeEntity;
import com.cylavio.zhss.util.AssetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";

    @BindView(R.id.tl_channel)
    TabLayout tlChannel;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    private Unbinder unbinder;
    private MainPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * A channel already in the cache reuses its stored fragment instead of getting a new one;
     * lookups depend on ChannelTypeEntity's equals and hashCode.
     */
    private Map<ChannelTypeEntity, Fragment> fragmentCache = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        initViewPager();
        loadChannels();
    }

    /**
     * Expects an object whose "type" array holds objects with "name" and "type"; absent keys
     * become "". On any error, including a non-object element failing the cast, the stack trace is
     * printed and the entries parsed so far are returned, so a broken file gives a partial or
     * empty list.
     */
    private ArrayList<ChannelTypeEntity> parseChannelTypes(String jsonStr) {
        ArrayList<ChannelTypeEntity> channelTypes = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonStr);
            JSONArray type = object.getJSONArray("type");
            for (int i = 0; i < type.length(); i++) {
                JSONObject obj = (JSONObject) type.get(i);
                ChannelTypeEntity entity = new ChannelTypeEntity();
                entity.name = obj.optString("name");
                entity.type = obj.optString("type");
                channelTypes.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelTypes;
    }

    private void loadChannels() {
        String json = AssetUtil.readAsset(context, "channel_type.json");
        ArrayList<ChannelTypeEntity> channelTypes = parseChannelTypes(json);
        for (ChannelTypeEntity entity : channelTypes) {
            // Stays null for cached channels, so the put below stores only newly created
            // fragments.
            Fragment fragment = null;
            if (fragmentCache.containsKey(entity)) {
                fragments.add(fragmentCache.get(entity));
            } else {
                fragment = new MainChannelFragment();
                Bundle args = new Bundle();
                // MainChannelFragment reads this key in initViews and cannot set up its list
                // without it.
                args.putSerializable("main_channel", entity);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
            titles.add(entity.name);

            if (fragment != null)
                fragmentCache.put(entity, fragment);
        }
        pagerAdapter.updateData(fragments, titles);
    }


    private void initViewPager() {
        // The tab strip takes its tabs and titles from the pager adapter set just below.
        tlChannel.setupWithViewPager(vpMain);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpMain.setAdapter(pagerAdapter);
        vpMain.addOnPageChangeListener(new MainPageChangeListener(this));
    }


    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }
}
