/*
 * Pager fragment that reads the picture list and selection state from its arguments and sets up a
 * ViewPager with ImageSwitcherPagerAdapter. It reports the current page to the host through
 * selectListener, whose interface also carries changes to the selected paths. The selection set
 * here is the fragment's own copy, built from the arguments.
 */
package com.cylavio.zhss.takephoto;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One page per picture, each with a checkbox. Arguments: "paths", "selected_paths", "position",
 * "max_count" and "existing_count" (pictures already chosen elsewhere, counted against the
 * limit). selectListener must be set before the view is created.
 */
public class ImageSwitcherFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    HashSet<String> selectedPaths;
    List<String> imagePaths;
    int maxCount;
    int existingCount;
    ImageSwitcherListener selectListener;
    LayoutInflater inflater;
    ImageLoader imageLoader;
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_switcher;
    }

    @Override
    public void initViews(View view) {
        inflater = LayoutInflater.from(getActivity());
        imageLoader = new ImageLoader();
        Bundle bundle = getArguments();
        imagePaths = bundle.getStringArrayList("paths");
        ArrayList<String> selected = bundle.getStringArrayList("selected_paths");
        selectedPaths = selected != null ? new HashSet<>(selected) : new HashSet<String>();
        // Missing keys fall back to a limit of 1, no selections made elsewhere, and the first
        // page.
        maxCount = bundle.getInt("max_count", 1);
        existingCount = bundle.getInt("existing_count", 0);
        int position = bundle.getInt("position", 0);
        viewPager = (ViewPager) view.findViewById(R.id.vp_image_switcher);
        viewPager.setAdapter(new ImageSwitcherPagerAdapter(this));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
        // Reported directly because the pager sends no page-selected callback for a starting page
        // of 0; e.g. position 2 of 5 pictures gives index 3, total 5.
        selectListener.onPageChanged(position + 1, imagePaths.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are counted from 1 for display.
        selectListener.onPageChanged(position + 1, imagePaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Implemented by the host; index is 1-based and total is the number of paths.
     */
    public interface ImageSwitcherListener {
        void onSelectedPathsChanged(HashSet<String> paths);

        void onPageChanged(int index, int total);
    }
}
