/*
 * Holds final references to eighteen views of one layout: row containers with their arrow icons
 * and value texts, the interest area and the toolbar parts. A concrete subclass looks the views up
 * and passes them in. No bindable variable is declared, so callers reach the layout only through
 * these fields.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.base.widget.CircleImageView;
import com.welravel.pixdaddy.base.widget.FlowLayout;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView birthRightArrow;

  @NonNull
  public final ImageView editUserBack;

  @NonNull
  public final RelativeLayout editUserBirth;

  @NonNull
  public final RelativeLayout editUserHeadImg;

  @NonNull
  public final RelativeLayout editUserNick;

  @NonNull
  public final RelativeLayout editUserSex;

  @NonNull
  public final TextView editUserTitle;

  /**
   * This is the base module's FlowLayout. The subclass casts its slot to this exact type, so a
   * different widget at that spot in the layout makes the cast throw ClassCastException.
   */
  @NonNull
  public final FlowLayout flowInterest;

  @NonNull
  public final ImageView headRightArrow;

  @NonNull
  public final ImageView nickRightArrow;

  @NonNull
  public final ImageView sexRightArrow;

  @NonNull
  public final TextView tvUserBirth;

  @NonNull
  public final TextView tvUserInterest;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserSex;

  /**
   * Cast to the base module's CircleImageView in the same way, so the layout must place that
   * widget here.
   */
  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewToolbarGapLine;

  /**
   * The argument order must match the subclass's call exactly. Many parameters share a type
   * (ImageView, RelativeLayout, TextView), so a swap still compiles but binds the wrong view.
   */
  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView birthRightArrow, ImageView editUserBack, RelativeLayout editUserBirth,
      RelativeLayout editUserHeadImg, RelativeLayout editUserNick, RelativeLayout editUserSex,
      TextView editUserTitle, FlowLayout flowInterest, ImageView headRightArrow,
      ImageView nickRightArrow, ImageView sexRightArrow, TextView tvUserBirth,
      TextView tvUserInterest, TextView tvUserNick, TextView tvUserSex, CircleImageView userHeadImage,
      View viewStatusBar, View viewToolbarGapLine) {
    // The base class is set up with the root and the observable count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthRightArrow = birthRightArrow;
    this.editUserBack = editUserBack;
    this.editUserBirth = editUserBirth;
    this.editUserHeadImg = editUserHeadImg;
    this.editUserNick = editUserNick;
    this.editUserSex = editUserSex;
    this.editUserTitle = editUserTitle;
    this.flowInterest = flowInterest;
    this.headRightArrow = headRightArrow;
    this.nickRightArrow = nickRightArrow;
    this.sexRightArrow = sexRightArrow;
    this.tvUserBirth = tvUserBirth;
    this.tvUserInterest = tvUserInterest;
    this.tvUserNick = tvUserNick;
    this.tvUserSex = tvUserSex;
    this.userHeadImage = userHeadImage;
    this.viewStatusBar = viewStatusBar;
    this.viewToolbarGapLine = viewToolbarGapLine;
  }
}
