/*
 * Sizes a user-list row's summary after the measured text view has its first layout. The listener
 * is registered on that view's tree. Its single pre-draw call turns the measured line count into
 * the summary's line limit and sets the summary text from the entity.
 */
package com.cylavio.zhss.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.MineAllUserListEntity;

class OneImageSummaryPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener
{

    final MineAllUserListAdapter adapter;
    final TextView measureView;
    final MineAllUserListEntity entity;
    final TextView summaryView;

    /**
     * Arguments are, in order, the adapter, the view whose lines are counted, the summary view,
     * and the entity. Swapping the two TextViews would count the wrong one.
     */
    OneImageSummaryPreDrawListener(MineAllUserListAdapter mineallserlistadapter, TextView textview, TextView textview1, MineAllUserListEntity mineallserlistentity)
    {
        adapter = mineallserlistadapter;
        measureView = textview;
        summaryView = textview1;
        entity = mineallserlistentity;
    }

    @Override
    public boolean onPreDraw()
    {
        // Removed first so the work runs only once, on the first draw after layout, when line
        // counts are known.
        measureView.getViewTreeObserver().removeOnPreDrawListener(this);
        // the summary fills whatever is left of five lines after the measured text
        int i = 5 - measureView.getLineCount();
        // Exactly five measured lines hides the summary. Three measured lines leave the summary
        // two.
        if (i != 0)
        {
            summaryView.setMaxLines(i);
            // The text comes from get_summary, and only when some lines remain.
            summaryView.setText(entity.get_summary());
        } else
        {
            // 8 is View.GONE, so the hidden summary takes no space.
            summaryView.setVisibility(8);
        }
        // Returning true lets this frame draw.
        return true;
    }
}
