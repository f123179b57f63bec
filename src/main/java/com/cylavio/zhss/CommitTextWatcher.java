/*
 * Watches the comment box of EditCommitActivity and turns the activity's send button on or off,
 * both clickable state and colour, on every keystroke.
 */
package com.cylavio.zhss;

import android.text.Editable;
import android.text.TextWatcher;

class CommitTextWatcher implements TextWatcher {
  final EditCommitActivity activity;

  CommitTextWatcher(EditCommitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Whitespace-only input counts as empty: "   " trims to length 0, so sending is disabled and
    // the button is greyed. This relies on the activity assigning sendView before it adds this
    // watcher.
    if (charSequence.toString().trim().length() > 0) {
      activity.sendView.setClickable(true);
      activity.sendView.setTextColor(activity.getResources().getColor(R.color.color_ff6b00));
    } else {
      activity.sendView.setClickable(false);
      activity.sendView.setTextColor(activity.getResources().getColor(R.color.color_888899));
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
