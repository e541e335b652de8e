/*
 * A refresh-layout footer that shows only an inflated static layout, centred horizontally. Every
 * RefreshFooter callback is either empty or returns a fixed value. As a result, the footer has no
 * drag, state or colour behaviour of its own, and it slides with the content.
 */
package com.welravel.pixdaddy.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welravel.pixdaddy.base.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MsbVideoRefreshFooter extends LinearLayout implements RefreshFooter {

    public MsbVideoRefreshFooter(@NonNull Context context) {
        this(context, null);
    }

    public MsbVideoRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsbVideoRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view content is built once, during construction; every constructor passes through
        // this one.
        initView(context);
    }

    public final void initView(Context context) {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflating with a null root drops the layout root's own layout_ attributes, so addView
        // gives the inflated view default LinearLayout parameters.
        this.addView(LayoutInflater.from(context).inflate(R.layout.layout_video_footer, null));
    }

    @Override
    public @NonNull
    SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content instead of being stretched or
        // kept fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The refresh library reads this as the number of milliseconds to wait before closing the
        // footer after loading finishes, here 200.
        return 200;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean setNoMoreData(boolean success) {
        // Returning true tells the layout that the footer accepted the no-more-data state, even
        // though its appearance does not change.
        return true;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returning false turns down the layout's request to open the footer automatically.
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so the layout adds and moves this LinearLayout directly.
        return this;
    }
}
