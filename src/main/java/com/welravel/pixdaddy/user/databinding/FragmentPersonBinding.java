/*
 * Exposes the person page's views as final fields and holds the PersonViewModel that a subclass
 * reads when filling them. The constructor receives every view already located in the inflated
 * layout and stores each one unchanged. mViewModel is protected and marked @Bindable. This lets
 * the subclass assign it in setViewModel and report the change under the viewModel property id.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welravel.pixdaddy.user.ui.viewmodel.PersonViewModel;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final TextView editInfoButton;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvHistoryNumber;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Starts as null. The subclass assigns it, and while it stays null no user data or click handler
   * is bound.
   */
  @Bindable
  protected PersonViewModel mViewModel;

  /**
   * The order of the view parameters fixes which mapped slot lands in which field. Any subclass
   * cast list must follow this order exactly.
   */
  public FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView btnSetting, TextView collapsedTitle, ImageView drawerButton,
      TextView editInfoButton, ImageView ivAvatar, LinearLayout llHistory, TabLayout tabLayout,
      View toolbar, TextView tvHistoryNumber, TextView tvLikeNumber, TextView tvPlayNumber,
      TextView tvUsername, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSetting = btnSetting;
    this.collapsedTitle = collapsedTitle;
    this.drawerButton = drawerButton;
    this.editInfoButton = editInfoButton;
    this.ivAvatar = ivAvatar;
    this.llHistory = llHistory;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHistoryNumber = tvHistoryNumber;
    this.tvLikeNumber = tvLikeNumber;
    this.tvPlayNumber = tvPlayNumber;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }
}
