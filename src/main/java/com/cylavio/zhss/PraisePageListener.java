/*
 * Keeps PraiseActivity's two tab buttons in step with the pager: whichever page is selected, only
 * its button is marked selected.
 */
package com.cylavio.zhss;

import android.support.v4.view.ViewPager;

class PraisePageListener implements ViewPager.OnPageChangeListener {
  final PraiseActivity activity;

  PraisePageListener(PraiseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {
  }

  @Override
  public void onPageSelected(int i) {
    // Page 0 matches iPraiseBtn and page 1 matches praiseMeBtn. Any other index leaves both
    // buttons as they are.
    switch (i) {
      case 0:
        activity.iPraiseBtn.setSelected(true);
        activity.praiseMeBtn.setSelected(false);
        break;

      case 1:
        activity.praiseMeBtn.setSelected(true);
        activity.iPraiseBtn.setSelected(false);
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }
}
