/*
 * Gives typed access to the play and create image views of the play-create control layout; a
 * generated subclass supplies both views once through the constructor.
 */
package com.welravel.pixdaddy.find.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedviewPlayCreateViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivPlay;

  public FeedviewPlayCreateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCreate, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreate = ivCreate;
    this.ivPlay = ivPlay;
  }
}
