/*
 * Shows one fragment at a time in a container and maps a RadioGroup's buttons to tab positions by
 * their order. The constructor adds every fragment hidden and then shows the first one. selectTab
 * changes the visible fragment and currentIndex. A change of the checked button only reports the
 * position to the OnTabSelectedListener, so showing the matching fragment depends on a call to
 * selectTab.
 */
package com.cylavio.zhss.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
    private List<RadioButton> radioButtons = new ArrayList<>();
    private List<Fragment> fragments;
    private OnTabSelectedListener listener;
    private int currentIndex, radioCount = 0;
    private RadioGroup group;
    private FragmentManager manager;
    private int containerId;

    public FragmentSwitcher(FragmentManager manager, List<Fragment> fragments, int containerId, RadioGroup group) {
        this.fragments = fragments;
        this.group = group;
        this.manager = manager;
        this.containerId = containerId;
        // Only direct RadioButton children count, in child order, so the i-th such button gets
        // position i.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                radioCount++;
                radioButtons.add((RadioButton) group.getChildAt(i));
            }
        }
        for (Fragment fragment : fragments) {
            // Each fragment is added and hidden in its own transaction before selectTab(0) shows
            // the first one.
            manager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        group.setOnCheckedChangeListener(this);
        selectTab(0);
    }


    private FragmentTransaction newTransaction(int selectedIndex) {
        return manager.beginTransaction();
    }

    public void selectTab(int index) {
        // One transaction per fragment shows the one at index and hides the rest; an index outside
        // the list hides them all, and currentIndex still takes that value.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = newTransaction(index);
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        this.currentIndex = index;
    }

    public OnTabSelectedListener getListener() {
        return listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        for (int i = 0; i < radioCount; i++) {
            if (radioButtons.get(i).getId() == selectedId) {
                if (listener != null) {
                    listener.onTabSelected(i);
                }
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        // Throws when fragments is empty or currentIndex is out of range.
        return fragments.get(currentIndex);
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
