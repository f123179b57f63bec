/*
 * Forwards a click on bottom_layout to the owning popup's callback as onConfirm, passing along its
 * CustomPopupWindow.
 */
package com.cylavio.zhss.widget;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final SearchSelectPopup outer;

    ContentClickListener(SearchSelectPopup outer) {
        this.outer = outer;

    }

    @Override
    public void onClick(View v) {
        outer.listener.onConfirm(outer.popup);
    }
}
