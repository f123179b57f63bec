package com.cylavio.zhss.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class TextLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final UserInterestAdapter adapter;
    final TextView countView;
    final TextView linesView;

    TextLinesPreDrawListener(UserInterestAdapter userInterestAdapter, TextView textView, TextView textView2) {
        this.adapter = userInterestAdapter;
        this.countView = textView;
        this.linesView = textView2;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, like the app's other pre-draw listeners, so it runs once; setLines lays
        // out again, which would otherwise call it on every frame.
        this.countView.getViewTreeObserver().removeOnPreDrawListener(this);
        // the more lines the first view takes, the fewer lines the second one gets
        switch (this.countView.getLineCount()) {
            // The two views share five lines, so 1 line here gives 4 there and 4 gives 1. Counts
            // outside 1 to 4 leave linesView unchanged.
            case 1:
                this.linesView.setLines(4);
                break;
            case 2:
                this.linesView.setLines(3);
                break;
            case 3:
                this.linesView.setLines(2);
                break;
            case 4:
                this.linesView.setLines(1);
                break;
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
