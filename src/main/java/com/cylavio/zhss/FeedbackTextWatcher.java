/*
 * Updates FeedbackActivity.mInputNum on each change with the length of the whole current text, not
 * of the change. For example, pasting three characters into a seven-character text shows 10.
 */
package com.cylavio.zhss;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the feedback holds so far.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.mInputNum.setText(String.valueOf(charSequence.length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
