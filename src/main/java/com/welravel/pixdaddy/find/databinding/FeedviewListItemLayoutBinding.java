/*
 * Holds the views of the feed row layout that FeedListItemView inflates through DataBindingUtil,
 * one final field per view. The views are passed in once, through the constructor, and the fields
 * never change after that. The row and its player reach their views through these fields, with no
 * lookups.
 */
package com.welravel.pixdaddy.find.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.find.ui.feed.PlayCreateView;
import com.welravel.pixdaddy.find.ui.feed.player.FeedPlayerView;

public abstract class FeedviewListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final TextView feedListHolderDescribeTxt;

  @NonNull
  public final ImageView feedListHolderHeadImg;

  @NonNull
  public final TextView feedListHolderTitleTxt;

  @NonNull
  public final View feedListItemBottomView;

  @NonNull
  public final RelativeLayout feedListItemDescribeLayout;

  @NonNull
  public final RelativeLayout feedListItemLayout;

  /**
   * The row's inline player. FeedListItemView sets its URL, plays, mutes and releases through it,
   * and FeedView's scroll and layout callbacks reach it through the row's play.
   */
  @NonNull
  public final FeedPlayerView feedListItemPlayer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMash;

  /**
   * The sound toggle. Its click mutes or unmutes the whole list through FeedListAdapter, and its
   * image is switched in FeedListItemView.setMute.
   */
  @NonNull
  public final ImageView ivSound;

  /**
   * Gets the row's VideoItem in FeedListItemView.bindData, for the play and create actions.
   */
  @NonNull
  public final PlayCreateView pcv;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvPlay;

  /**
   * bindData writes the raw count with String.valueOf, so 1520 shows as 1520, with no
   * abbreviation.
   */
  @NonNull
  public final TextView tvPlayCount;

  /**
   * Shows the same text as feedListHolderTitleTxt, because bindData sets both from item.title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDiliver;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. Each view
   * argument is stored in the field of the same name.
   */
  public FeedviewListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentRoot, TextView feedListHolderDescribeTxt, ImageView feedListHolderHeadImg,
      TextView feedListHolderTitleTxt, View feedListItemBottomView,
      RelativeLayout feedListItemDescribeLayout, RelativeLayout feedListItemLayout,
      FeedPlayerView feedListItemPlayer, Guideline guideline, ImageView ivMash, ImageView ivSound,
      PlayCreateView pcv, TextView tvFavorite, TextView tvFavoriteCount, TextView tvPlay,
      TextView tvPlayCount, TextView tvTitle, View vDiliver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.feedListHolderDescribeTxt = feedListHolderDescribeTxt;
    this.feedListHolderHeadImg = feedListHolderHeadImg;
    this.feedListHolderTitleTxt = feedListHolderTitleTxt;
    this.feedListItemBottomView = feedListItemBottomView;
    this.feedListItemDescribeLayout = feedListItemDescribeLayout;
    this.feedListItemLayout = feedListItemLayout;
    this.feedListItemPlayer = feedListItemPlayer;
    this.guideline = guideline;
    this.ivMash = ivMash;
    this.ivSound = ivSound;
    this.pcv = pcv;
    this.tvFavorite = tvFavorite;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvPlay = tvPlay;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.vDiliver = vDiliver;
  }
}
