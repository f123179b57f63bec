/*
 * Dismisses the owning SearchSelectPopup's window on click; SearchSelectPopup attaches it to the
 * back_img view.
 */
package com.cylavio.zhss.widget;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchSelectPopup outer;

    BackClickListener(SearchSelectPopup outer) {
        this.outer = outer;

    }

    @Override
    public void onClick(View v) {
        outer.popup.dismiss();
    }
}
