/*
 * Abstract binding that holds typed references to the main screen's twelve views: the DrawerLayout
 * root, bottomGap, bottomView, and an ImageView, a TextView and a LinearLayout each for find, mine
 * and square. Every field is final and set once, from the subclass's mapped slots.
 */
package com.welravel.pixdaddy.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View bottomGap;

  @NonNull
  public final View bottomView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout homeFindLayout;

  @NonNull
  public final LinearLayout homeMineLayout;

  @NonNull
  public final LinearLayout homeSquareLayout;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSquare;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSquare;

  /**
   * Parameters are positional: the subclass passes drawerLayout from slot 0 and the other views
   * from slots 1 to 11 in exactly this order, so the two must change together.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomGap, View bottomView, DrawerLayout drawerLayout, LinearLayout homeFindLayout,
      LinearLayout homeMineLayout, LinearLayout homeSquareLayout, ImageView ivFind, ImageView ivMine,
      ImageView ivSquare, TextView tvFind, TextView tvMine, TextView tvSquare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGap = bottomGap;
    this.bottomView = bottomView;
    this.drawerLayout = drawerLayout;
    this.homeFindLayout = homeFindLayout;
    this.homeMineLayout = homeMineLayout;
    this.homeSquareLayout = homeSquareLayout;
    this.ivFind = ivFind;
    this.ivMine = ivMine;
    this.ivSquare = ivSquare;
    this.tvFind = tvFind;
    this.tvMine = tvMine;
    this.tvSquare = tvSquare;
  }
}
