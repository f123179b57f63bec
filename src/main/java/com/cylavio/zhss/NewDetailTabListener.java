/*
 * Keeps tab styling in step with selection in NewDetailActivity by passing each tab's custom view
 * to updateTabStyle. It passes true for selected and reselected tabs and false for the tab that
 * loses selection.
 */
package com.cylavio.zhss;

import android.support.design.widget.TabLayout;
import android.view.View;

class NewDetailTabListener implements TabLayout.OnTabSelectedListener
{
   final NewDetailActivity activity;

   NewDetailTabListener(NewDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab)
   {
      // Reselecting a tab reapplies the selected style, the same as onTabSelected.
      View customView = tab.getCustomView();
      this.activity.updateTabStyle(customView, true);
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab)
   {
      View customView = tab.getCustomView();
      this.activity.updateTabStyle(customView, true);
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab)
   {
      View customView = tab.getCustomView();
      this.activity.updateTabStyle(customView, false);
   }
}
