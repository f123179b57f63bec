/*
 * Runs once the title has been laid out and caps the summary so that title and summary together
 * fit in five lines. If the title itself uses all five lines, the summary is hidden instead.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cylavio.zhss.bean.MineAllUserListEntity;

/*
    按标题行数限制摘要行数
*/

class SummaryPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MineAllUserListAdapter adapter;
    final TextView titleView;
    final TextView summaryView;
    final MineAllUserListEntity entity;

    SummaryPreDrawListener(MineAllUserListAdapter adapter, TextView titleView, TextView summaryView, MineAllUserListEntity entity) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.entity = entity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so it runs once per registration instead of before
        // every frame.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        // For example, a 2-line title leaves 3 lines for the summary, while a 5-line title leaves
        // 0 and the summary is hidden.
        int lines = 5 - titleView.getLineCount();
        if (lines != 0) {
            summaryView.setMaxLines(lines);
            summaryView.setText(entity.get_summary());
        } else {
            summaryView.setVisibility(View.GONE);
        }

        // Returning true lets this draw pass go ahead.
        return true;
    }
}
