/*
 * Closes UserInterestJavaActivity by calling finish() whenever the view it is set on is clicked.
 */
package com.cylavio.zhss;

import android.view.View;

class InterestBackClickListener implements View.OnClickListener {
    final UserInterestJavaActivity activity;

    InterestBackClickListener(UserInterestJavaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
