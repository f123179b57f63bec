/*
 * Enables the send button of EditCommitActivity only while the input holds non-blank text. Every
 * change re-checks the trimmed text and sets the button's clickability and color together.
 */
package com.cylavio.zhss;

import android.text.Editable;
import android.text.TextWatcher;

class EditCommitTextWatcher implements TextWatcher {
    final EditCommitActivity activity;

    EditCommitTextWatcher(EditCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Because the text is trimmed, input of only spaces (three spaces, say) leaves the button
        // unclickable with color_888899.
        if (charSequence.toString().trim().length() > 0) {
            activity.sendMessageView.setClickable(true);
            activity.sendMessageView.setTextColor(activity.getResources().getColor(R.color.color_ff6b00));
        } else {
            activity.sendMessageView.setClickable(false);
            activity.sendMessageView.setTextColor(activity.getResources().getColor(R.color.color_888899));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
