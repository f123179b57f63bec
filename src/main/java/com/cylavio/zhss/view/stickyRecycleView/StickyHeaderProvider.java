/*
 * Lets callers query the pinned header's bounds and adapter position without knowing its
 * implementer.
 */
package com.cylavio.zhss.view.stickyRecycleView;

import android.graphics.Rect;

/**
 * Reports where the sticky header is drawn and which adapter position it stands for.
 */
public interface StickyHeaderProvider {
    Rect getHeaderRect();

    int getStickyPosition();
}
