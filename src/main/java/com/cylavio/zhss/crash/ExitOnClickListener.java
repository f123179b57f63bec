/*
 * Click handler that finishes BugReportActivity and then ends the process with System.exit(0).
 */
package com.cylavio.zhss.crash;

import android.view.View;

class ExitOnClickListener implements View.OnClickListener {
    final BugReportActivity activity;

    ExitOnClickListener(BugReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        System.exit(0);
    }
}
