/*
 * Text watcher that shows the InputWidget's showPwdView only while the field's text equals
 * expectedText exactly, and otherwise sets it INVISIBLE, which keeps its layout space.
 */
package com.cylavio.zhss.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HintVisibilityWatcher implements TextWatcher {
    final InputWidget inputWidget;
    final String expectedText;


    HintVisibilityWatcher(InputWidget inputWidget, String expectedText) {
        this.inputWidget = inputWidget;
        this.expectedText = expectedText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whole-string, case-sensitive match, so a partial match still hides the view.
        if (!expectedText.equals(s.toString())) {
            inputWidget.showPwdView.setVisibility(View.INVISIBLE);
        } else {
            inputWidget.showPwdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
