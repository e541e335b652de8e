/*
 * A FrameLayout that places a set of images at given centre points, with the group centred on the
 * app screen. Each image can be tapped to toggle its selected flag, which shows or hides a check
 * mark in its bottom-right corner. onMeasure works out the offsets that onLayout then uses. The
 * first layout pass creates an image view and a check view for each entry; later passes only
 * update the check mark of the most recently tapped index.
 */
package com.welravel.pixdaddy.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.welravel.pixdaddy.game.R;

import com.welravel.pixdaddy.base.util.DensityUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 叠加的Marker控件
 */
public class ElementsView extends FrameLayout {

    /**
     * Starts as a dp value and is converted to pixels in the constructor.
     */
    public int markerSizePx = 12;
    public List<ImageInfo> imageInfos;

    /**
     * Keyed by index in imageInfos; a key being present means that index's views already exist.
     */
    public HashMap<Integer,ImageView> checkViews = new HashMap<>();
    /**
     * Stays -1 until the first tap; checkViews has no entry for -1, so nothing is updated before
     * then.
     */
    public int selectedIndex =-1;

    /**
     * Written in onMeasure and read in onLayout, so a layout pass depends on the measure pass
     * before it.
     */
    public int offsetY, offsetX;

    public Context context;
    public ImageView clickView;

    public ElementsView(Context context) {
        this(context, null);
    }

    public ElementsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        markerSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, markerSizePx, metrics);
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfos;
    }

    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfos = imageInfoList;
        // checkViews is not cleared here, so indices already present keep their old views and only
        // new indices get views.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageInfos == null) {
            return;
        }

        // The measured size reaches the right and bottom edge of the furthest image, as onLayout
        // places it at the offsets below. For example, centerX 100 with width 60 reaches 130.
        int maxX = 0, maxY = 0;
        for (int i = 0; i < imageInfos.size(); i++) {
            int right = imageInfos.get(i).centerX + imageInfos.get(i).width/2;
            if (right > maxX)  maxX = right;

            int bottom = imageInfos.get(i).centerY + imageInfos.get(i).height/2;
            if (bottom > maxY) maxY = bottom;
        }

        // Centres the bounding box on the app screen: a screen 2000 high with maxY 1600 gives
        // offsetY 200 and a measured height of 1800.
        this.offsetY = (ScreenUtils.getAppScreenHeight() - maxY)/2;
        this.offsetX = (ScreenUtils.getAppScreenWidth() - maxX)/2;

        setMeasuredDimension(offsetX + maxX, offsetY + maxY);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (imageInfos == null) {
            return;
        }

        int count = imageInfos.size();
        for (int i = 0; i < count; i++) {
            int l = offsetX + imageInfos.get(i).centerX - imageInfos.get(i).width / 2;
            int t = offsetY + imageInfos.get(i).centerY - imageInfos.get(i).height / 2;

            int r = offsetX + imageInfos.get(i).centerX + imageInfos.get(i).width / 2;
            int b = offsetY + imageInfos.get(i).centerY + imageInfos.get(i).height / 2;

            // The first layout pass creates and adds each image's views (adding them asks for one more
            // pass). Later passes only show or hide the check mark of the tapped index.
            if (!checkViews.containsKey(i)) {

                ImageView checkView =new ImageView(context);
                LayoutParams params = new LayoutParams(DensityUtils.dp2px(context,20f), DensityUtils.dp2px(context,20f));
                checkView.setLayoutParams(params);
                checkView.setVisibility(GONE);
                checkView.setBackgroundResource(R.mipmap.photo_chooes_selected);
                addView(checkView);

                // Places a 20dp check mark in the bottom-right corner of the image's rectangle.
                checkView.layout(l + imageInfos.get(i).width - DensityUtils.dp2px(context,20f), t + imageInfos.get(i).height - DensityUtils.dp2px(context,20f), r, b);
                checkViews.put(i,checkView);

                // Added after the check view, so the image is drawn above it; bringToFront below
                // raises the check mark over the image when it is selected.
                clickView=new ImageView(context);
                Glide.with(context).load(imageInfos.get(i).imageUrl).fitCenter().into(clickView);
                addView(clickView);
                clickView.layout(l, t, r, b);

                int index=i;
                clickView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the flag and requesting layout leads to the next onLayout,
                        // which takes the other branch and shows or hides this index's check mark.
                        imageInfos.get(index).selected= !(imageInfos.get(index).selected);
                        selectedIndex=index;
                        requestLayout();
                    }
                });

            } else {

                // This runs once for each image but always acts on selectedIndex, so only the last
                // tapped image's check mark changes.
                if(checkViews.get(selectedIndex)!=null){
                    if(imageInfos.get(selectedIndex).selected){
                        checkViews.get(selectedIndex).setVisibility(VISIBLE);
                        checkViews.get(selectedIndex).bringToFront();
                    }else{
                        checkViews.get(selectedIndex).setVisibility(GONE);
                    }
                }
            }

        }
    }

    /**
     * The centre and size are pixel coordinates inside the view, before the centring offsets are
     * added.
     */
    public static class ImageInfo {
        public int centerX;
        public int centerY;
        public int width;
        public int height;
        public String imageUrl;
        public boolean selected;

        public ImageInfo(int centerX, int centerY, int width, int height,String imageUrl) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
            this.imageUrl = imageUrl;
        }
    }
}
