/*
 * A pull-down header that fades in and moves a looping GIF as the user drags, then shrinks it away
 * when refreshing finishes. The fields state, finished and headerOffset are shared across the
 * layout callbacks. onStateChanged records the state and resets the GIF when a new pull starts.
 * onMoving reads that state to position and fade the GIF. onFinish shrinks the GIF and sets
 * finished. onLayout parks the GIF just above the header's top edge, so it appears only through
 * the translation that onMoving applies.
 */
package com.welravel.pixdaddy.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.welravel.pixdaddy.base.R;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import pl.droidsonroids.gif.GifImageView;

public class MsbVideoRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * While false (the default), onInitialized asks the kernel not to translate the content for
     * this header, and onMoving skips the offset tracking.
     */
    public boolean pullEnabled = false;
    public GifImageView gifView;
    /**
     * The GIF is measured as a square of this size in pixels, and it is also the divisor for the
     * fade in onMoving.
     */
    public int headerHeight;

    public RefreshState state;
    public boolean finished;
    /**
     * Read only by the edit-mode branch of onLayout; onMoving updates it only while pullEnabled is
     * true.
     */
    public int headerOffset;

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        if (!pullEnabled) {
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            // In the layout editor, this places the preview GIF halfway down the header.
            headerOffset = height / 2;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percentage, int offset, int maxDraggingOffset, int refreshDraggingOffset) {
        // The GIF is frozen while refreshing, so any movement reported in that state leaves it
        // where it is.
        if (state == RefreshState.Refreshing) return;
        if (pullEnabled) {
            headerOffset = Math.min(offset, maxDraggingOffset);
            postInvalidate();
        }
        // After onFinish sets finished, the gif only moves again while the user is actively dragging.
        if (isDragging || !finished) {
            // The GIF follows the finger until the offset reaches headerHeight, then moves at half
            // speed. With headerHeight 300: offset 100 gives min(100, 200) = 100, and offset 400
            // gives min(400, 350) = 350.
            gifView.setTranslationY(Math.min(offset, (offset / 2f + headerHeight / 2f)));
            // The GIF becomes fully opaque at a quarter of headerHeight. For example, offset 75
            // with headerHeight 300 gives 75*4/300 = 1.
            float alpha = Math.min(1f, offset * 4f / (float) headerHeight);
            gifView.setAlpha(alpha);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The shrink to zero is undone only by the PullDownToRefresh branch in onStateChanged.
        gifView.animate().scaleX(0).scaleY(0);
        finished = true;
        // A return of 0 asks the layout to close the header without waiting.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // onMoving reads the saved state to tell whether a refresh is running.
        state = newState;
        switch (newState) {
            case PullDownToRefresh:
                // Resets everything onFinish and onMoving changed, so each new pull starts from full size at no
                // offset.
                finished = false;
                gifView.setVisibility(VISIBLE);
                gifView.setTranslationY(0f);
                gifView.setScaleX(1f);
                gifView.setScaleY(1f);
                break;
            case Refreshing:
                break;
            case RefreshFinish:
                break;
        }
    }

    public MsbVideoRefreshHeader(Context context) {
        this(context, null);
    }

    public MsbVideoRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // MatchLayout makes the header span the layout instead of being translated with the
        // content.
        mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(SmartUtil.dp2px(100.0F));
        gifView = new GifImageView(context);
        // The GIF starts fully transparent, so nothing shows until onMoving raises its alpha.
        gifView.setAlpha(0f);
        gifView.setImageResource(R.mipmap.loading);
        addView(gifView);
        // This is 100dp in pixels, e.g. 300 at density 3. It is non-zero for any positive density,
        // which the alpha division in onMoving relies on.
        headerHeight = (int) (getResources().getDisplayMetrics().density * 100);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This guard skips layout if the GIF child is not present.
        if (getChildCount() == 0) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        //子视图的高度
        int headerContentHeight = gifView.getMeasuredHeight();
        //开始确定 子视图的 top left bottom right
        int gifTop = -headerContentHeight;
        //说明是先布局，再通过视图偏移展示
        if (isInEditMode()) {
            if (headerOffset > 0) {
                // Edit-mode preview only: it centres the GIF vertically on headerOffset and makes
                // it visible, so the editor shows a resting pose.
                gifTop = headerOffset - headerContentHeight / 2;
                //这里仅仅只是用来检测预览效果的代码
                gifView.layout(measuredWidth / 2 - gifView.getMeasuredWidth() / 2, gifTop, measuredWidth / 2
                                + gifView.getMeasuredWidth() / 2,
                        gifTop + gifView.getMeasuredHeight());
                gifView.setAlpha(1f);
                gifView.setVisibility(VISIBLE);
                return;
            }
        }
        // The GIF is centred horizontally and spans from minus its height up to 0. This puts it
        // entirely above the header, so it becomes visible only when setTranslationY moves it
        // down.
        gifView.layout(measuredWidth / 2 - gifView.getMeasuredWidth() / 2, gifTop, measuredWidth / 2
                        + gifView.getMeasuredWidth() / 2,
                0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header takes the spec sizes as they are, whatever the spec mode, so it fills the
        // space the refresh layout gives it.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.setMeasuredDimension(measuredWidth, measuredHeight);
        // The GIF is forced to an exact headerHeight square, which is the height onLayout uses to
        // place it.
        gifView.measure(
                MeasureSpec.makeMeasureSpec(headerHeight,
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight,
                        MeasureSpec.EXACTLY));
    }

}
