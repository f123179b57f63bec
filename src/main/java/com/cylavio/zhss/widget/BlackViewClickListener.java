/*
 * Dismisses the owning SearchSelectPopup's window on click; SearchSelectPopup attaches it to the
 * view_black view.
 */
package com.cylavio.zhss.widget;

import android.view.View;

class BlackViewClickListener implements View.OnClickListener {
    final SearchSelectPopup outer;

    BlackViewClickListener(SearchSelectPopup outer) {
        this.outer = outer;

    }

    @Override
    public void onClick(View v) {
        outer.popup.dismiss();

    }
}
