/*
 * Abstract binding that holds the video list layout's one named view, noNet, which the subclass
 * passes in from slot 1.
 */
package com.welravel.pixdaddy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final View noNet;

  public FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNet = noNet;
  }
}
