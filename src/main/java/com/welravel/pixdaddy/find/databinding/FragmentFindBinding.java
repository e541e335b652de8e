/*
 * Exposes the find fragment's FeedView and Lottie loading animation as final fields; a generated
 * subclass sets them once through the constructor, and the base class handles the root and the
 * rebind cycle.
 */
package com.welravel.pixdaddy.find.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welravel.pixdaddy.find.ui.feed.FeedView;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final FeedView feedAcFeedView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedView feedAcFeedView, LottieAnimationView loadingLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedAcFeedView = feedAcFeedView;
    this.loadingLottie = loadingLottie;
  }
}
