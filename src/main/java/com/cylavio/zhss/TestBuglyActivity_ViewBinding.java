/*
 * Binds TestBuglyActivity's two required views, a text view and a BridgeWebView, by id into its
 * fields and clears them in unbind(). No click listeners are set, and a second unbind() throws.
 */
package com.cylavio.zhss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TestBuglyActivity_ViewBinding implements Unbinder {
  private TestBuglyActivity target;

  @UiThread
  public TestBuglyActivity_ViewBinding(TestBuglyActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBuglyActivity_ViewBinding(TestBuglyActivity target, View source) {
    this.target = target;

    target.testPermission = Utils.findRequiredViewAsType(source, R.id.test_permission, "field 'testPermission'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBuglyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testPermission = null;
    target.webView = null;
  }
}
