/*
 * Pull-to-refresh handler that reloads the activity's messages through loadMessages. It does not
 * stop the refresh animation itself; PersonLetterDetailCallback calls finishRefresh for that.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class PersonLetterRefreshListener implements OnRefreshListener
{
   final PersonLetterDetailActivity activity;

   PersonLetterRefreshListener(PersonLetterDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout)
   {
      this.activity.loadMessages();
   }
}
