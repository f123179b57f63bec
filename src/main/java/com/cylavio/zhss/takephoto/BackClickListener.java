/*
 * Finishes the ImageSwitcherActivity passed to its constructor whenever the view it is attached to
 * is clicked.
 */
package com.cylavio.zhss.takephoto;

import android.view.View;

 class BackClickListener implements View.OnClickListener {
     final ImageSwitcherActivity activity;

     BackClickListener(ImageSwitcherActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.finish();
     }
}
