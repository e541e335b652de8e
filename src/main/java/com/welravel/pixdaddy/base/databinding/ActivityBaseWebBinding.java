/*
 * Holds the web page layout's header RelativeLayout, back ImageView, title TextView and WebView as
 * final fields, set once by the binding's constructor.
 */
package com.welravel.pixdaddy.base.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the implementation passes
   * zero.
   */
  public ActivityBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerBar, ImageView ivBack, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.titleText = titleText;
    this.webView = webView;
  }
}
