/*
 * Web page client for BrowserActivity that copies each page title the WebView reports into the
 * activity's title text. Progress updates only go to the default handling.
 */
package com.cylavio.zhss;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
  final BrowserActivity activity;

  BrowserChromeClient(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);

    // Runs after the default handling, so the activity shows whatever title the page last
    // reported.
    activity.setTitleText(title);
  }
}
