/*
 * Holds typed references to the views of the find-detail screen layout, so callers reach each
 * widget through a field instead of looking it up by id. A generated subclass finds the views in
 * the inflated tree and passes them to the constructor, which stores each one in a final field.
 * The base ViewDataBinding keeps the root view and runs the rebind cycle.
 */
package com.welravel.pixdaddy.find.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welravel.pixdaddy.find.ui.feed.PlayCreateView;
import com.welravel.pixdaddy.find.ui.feed.feedlistview.NestedScrollStateView;

public abstract class ActivityFindDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDesContainer;

  @NonNull
  public final NestedScrollStateView nestedScrollView;

  @NonNull
  public final PlayCreateView playCreateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiliver;

  @NonNull
  public final View vFake;

  /**
   * The parameter order is the contract with the subclass, which passes its bindings array slots
   * in exactly this order; swapping two arguments of the same type, such as two TextViews, still
   * compiles but points the fields at the wrong views.
   */
  public ActivityFindDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFullScreen, FrameLayout flPlayerContainer, FrameLayout flRoot,
      ImageView ivBack, LinearLayout llDesContainer, NestedScrollStateView nestedScrollView,
      PlayCreateView playCreateView, RecyclerView recyclerView, TextView tvDesc, TextView tvFavorite,
      TextView tvFavoriteCount, TextView tvPlay, TextView tvPlayCount, TextView tvRecommend,
      TextView tvTitle, View vDiliver, View vFake) {
    // The local field count is the number of observable fields the binding watches;
    // ActivityFindDetailBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFullScreen = flFullScreen;
    this.flPlayerContainer = flPlayerContainer;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.llDesContainer = llDesContainer;
    this.nestedScrollView = nestedScrollView;
    this.playCreateView = playCreateView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvFavorite = tvFavorite;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvPlay = tvPlay;
    this.tvPlayCount = tvPlayCount;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.vDiliver = vDiliver;
    this.vFake = vFake;
  }
}
