/*
 * Holds typed references to the photo gallery's RecyclerView and back image, plus a GameViewModel
 * slot; the subclass looks both views up and passes them in, and getViewModel returns whatever was
 * last stored, which may be null.
 */
package com.welravel.pixdaddy.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.welravel.pixdaddy.game.ui.viewmodel.GameViewModel;

public abstract class ActivityPickPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView galleryRecycler;

  @NonNull
  public final ImageView ivGalleryBack;

  @Bindable
  protected GameViewModel mViewModel;

  public ActivityPickPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView galleryRecycler, ImageView ivGalleryBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryRecycler = galleryRecycler;
    this.ivGalleryBack = ivGalleryBack;
  }

  /**
   * Its body in the subclass only stores the reference.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }
}
