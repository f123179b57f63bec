package com.cylavio.zhss;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * Connects the refresh layout to loadMessages; the layout argument itself is not used.
 */
class PersonLetterRefreshListener implements d_2
{
   final PersonLetterDetailActivity activity;

   PersonLetterRefreshListener(PersonLetterDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void a(@NonNull j refreshLayout)
   {
      this.activity.loadMessages();
   }
}
