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

import d.o.a.b.b.a.c_2;
import d.o.a.b.b.a.e_2;
import d.o.a.b.b.a.f_2;
import d.o.a.b.b.b.b;

public class MsbVideoRefreshFooter extends LinearLayout implements c_2 {

    /**
     * Every constructor ends in initView, so the footer layout is inflated exactly once whichever
     * constructor is used.
     */
    public MsbVideoRefreshFooter(@NonNull Context context) {
        this(context, null);
    }

    public MsbVideoRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsbVideoRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // With a null parent, the inflated root's layout_* attributes are ignored and the
        // LinearLayout default params apply instead.
        this.addView(LayoutInflater.from(context).inflate(R.layout.layout_video_footer, null));
    }

    @Override
    public @NonNull
    d.o.a.b.b.b.c_2 getSpinnerStyle() {
        return d.o.a.b.b.b.c_2.d;
    }

    /**
     * The drag and state callbacks are deliberately empty; the footer is only a static view and
     * does not animate.
     */
    @Override
    public void a(@NonNull f_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public void q(@NonNull f_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public void d(float percent, int offset, int height) {

    }

    @Override
    public int m(@NonNull f_2 layout, boolean success) {
        return 200;
    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void o(@NonNull e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void p(@NonNull f_2 refreshLayout, @NonNull b oldState, @NonNull b newState) {

    }

    @Override
    public boolean c(boolean success) {
        return true;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so nothing wraps it.
        return this;
    }
}
