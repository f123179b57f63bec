/*
 * Reacts to the outcome of a share started from NewDetailActivity. An error shows a toast with the
 * exception's message, and a success shows a toast and then reports the share to the activity.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class NewDetailShareListener implements UMShareListener
{
   final NewDetailActivity activity;

   NewDetailShareListener(NewDetailActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onCancel(SHARE_MEDIA media)
   {
   }

   @Override
   public void onError(SHARE_MEDIA media, Throwable e)
   {
      ToastUtils.show(((BaseActivity)this.activity).context, e.getMessage());
   }

   @Override
   public void onResult(SHARE_MEDIA media)
   {
      ToastUtils.show(((BaseActivity)this.activity).context, "分享成功");
      // The platform is matched by its enum name: WEIXIN_CIRCLE reports 1, WEIXIN reports 0, and
      // any other platform gets the toast but sends no report.
      if(media.toString().equals("WEIXIN_CIRCLE"))
      {
         this.activity.reportShare(1);
      }
      else if(media.toString().equals("WEIXIN"))
      {
         this.activity.reportShare(0);
      }

   }

   @Override
   public void onStart(SHARE_MEDIA media)
   {
   }
}
