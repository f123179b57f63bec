/*
 * Increments the activity's stayedSeconds on every run. On the run that brings it to exactly 60,
 * it marks the activity as reported, sets endTime in Unix seconds, saves a behaviour record and
 * uploads the history with 1.
 */
package com.cylavio.zhss;

import java.util.TimerTask;

class NewDetailTimerTask extends TimerTask
{
   final NewDetailActivity activity;

   NewDetailTimerTask(NewDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void run()
   {
      this.activity.stayedSeconds++;
      if(this.activity.stayedSeconds == 60)
      {
         this.activity.reported = true;
         this.activity.endTime = (int)(System.currentTimeMillis() / 1000L);
         this.activity.viewHistoryDao.add(this.activity.buildUserBehavior());
         this.activity.uploadViewHistory(1);
      }

   }
}
