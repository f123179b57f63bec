/*
 * Drives the fragment's progress bar from WebView load progress and starts a one-time
 * page-structure load. When progress passes 50 while autoLoad is set, the flag is cleared and
 * loadPageStructure runs. At 100 it logs the time since lastRenderTime and hides the bar.
 */
package com.cylavio.zhss;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cylavio.zhss.util.LogUtils;

class DetailSummaryChromeClient
  extends WebChromeClient
{
  final DetailSummaryFragment fragment;

  DetailSummaryChromeClient(DetailSummaryFragment paramDetailSummaryFragment)
  {
    this.fragment = paramDetailSummaryFragment;
  }
  
  @Override
  public void onProgressChanged(WebView paramWebView, int paramInt)
  {
    super.onProgressChanged(paramWebView, paramInt);
    if ((paramInt > 50) && (this.fragment.autoLoad))
    {
      // The flag is cleared before the call, so a later event such as 60 or 80 cannot start a
      // second load.
      this.fragment.autoLoad = false;
      this.fragment.loadPageStructure();
    }
    this.fragment.progressBar.setProgress(paramInt);
    if (paramInt == 100)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("H5渲染时间差：");
      localStringBuilder.append(System.currentTimeMillis() - this.fragment.lastRenderTime);
      LogUtils.log("zhangsan", localStringBuilder.toString());
      // Hide the progress bar once the page has fully loaded
      this.fragment.progressBar.setVisibility(8);
      return;
    }
    // Below 100, a bar that a previous page hid (GONE, 8) is made visible again (VISIBLE, 0).
    if (this.fragment.progressBar.getVisibility() == 8) {
      this.fragment.progressBar.setVisibility(0);
    }
  }
  
  @Override
  public void onReceivedTitle(WebView paramWebView, String paramString)
  {
    super.onReceivedTitle(paramWebView, paramString);
  }
}
