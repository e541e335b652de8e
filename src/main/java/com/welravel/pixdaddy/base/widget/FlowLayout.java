/*
 * Builds one TextView per tag, keeps the selection as child positions in posList, and recolours a
 * tag whenever its state changes. onMeasure and onLayout share one wrapping rule: tags run left to
 * right with a fixed gap, and a tag that would overflow its row starts the next row unless it is
 * first in its row. The listener hears of each tap after the selection has been updated.
 */
package com.welravel.pixdaddy.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tag cloud: tags laid out left to right, wrapping to a new line when a row is full. A tap toggles a tag's
 * selection (up to the maximum given to setTags) and reports the current selection to the OnTagClickListener.
 */
public class FlowLayout extends ViewGroup {
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int SELECTED_BACKGROUND = 0xFF279CFF;
    private static final int UNSELECTED_TEXT = 0xFF222222;
    private static final int UNSELECTED_BACKGROUND = 0xFFEEEEEE;

    /**
     * Positions in selection order; because setTags adds children in tag order, each position is
     * also that tag's child index.
     */
    private final List<Integer> posList = new ArrayList<>();
    /**
     * The gap between tags in a row and between rows: 8 dp, held in pixels.
     */
    private final int spacing;
    private OnTagClickListener tagClickListener;
    private int maxSelected = Integer.MAX_VALUE;

    public interface OnTagClickListener {
        void onTagTextClick(TextView view, int position);

        /** parent: the selected tag views, positionList: their positions, labels: their texts; index: the tapped tag. */
        void onTagClick(List<View> parent, List<Integer> positionList, List<String> labels, int index);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setOnClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    /** Shows the tags of {@code all}; those whose text is in {@code selected} start selected, at most {@code max}. */
    public void setTags(List<String> selected, List<String> all, int max) {
        // Removing all views first keeps child indices equal to positions in all. Preselection
        // stops at the maximum, taking matches in list order: with max 2 and three matching texts,
        // only the first two are selected.
        maxSelected = max;
        removeAllViews();
        posList.clear();
        for (int i = 0; i < all.size(); i++) {
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(all.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(12), dp(6), dp(12), dp(6));
            tag.setOnClickListener(v -> onTagTapped((TextView) v, position));
            addView(tag);
            if (selected.contains(all.get(i)) && posList.size() < maxSelected) {
                posList.add(i);
            }
            paint(tag, posList.contains(i));
        }
    }

    /** Positions of the selected tags, in the order they were selected. */
    public List<Integer> getPosList() {
        // Returns the live list, not a copy.
        return posList;
    }

    private void onTagTapped(TextView view, int position) {
        // Boxing makes remove drop the position by value; remove(int) would drop whatever sits at
        // that index.
        if (posList.contains(position)) {
            posList.remove(Integer.valueOf(position));
        } else if (posList.size() < maxSelected) {
            posList.add(position);
        }
        paint(view, posList.contains(position));
        if (tagClickListener == null) {
            return;
        }
        tagClickListener.onTagTextClick(view, position);
        List<View> views = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int p : posList) {
            TextView child = (TextView) getChildAt(p);
            views.add(child);
            labels.add(child.getText().toString());
        }
        // The listener gets a copy of the positions, so a list it keeps does not follow later
        // taps.
        tagClickListener.onTagClick(views, new ArrayList<>(posList), labels, position);
    }

    private void paint(TextView tag, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(selected ? SELECTED_BACKGROUND : UNSELECTED_BACKGROUND);
        tag.setBackground(background);
        tag.setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // A tag may be at most the row's width; its height is unbounded.
            child.measure(MeasureSpec.makeMeasureSpec(maxLine == Integer.MAX_VALUE ? 0 : maxLine,
                    maxLine == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The first tag of a row never wraps, so a tag as wide as the row sits alone. With
            // room 100, spacing 8 and widths 40, 40 and 30, x becomes 48, then 96. 96 plus 30
            // overflows, so the third tag starts row two and x ends at 38.
            if (x > 0 && x + w > maxLine) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            // Subtracting spacing drops the gap after the row's last tag; in the example, widest
            // ends at 88.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        // EXACTLY keeps the given width; otherwise the width is content plus padding, capped for
        // AT_MOST. The height is content plus padding resolved against its spec; with no tags it
        // is just the padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width instead of the measure spec and starts after the left padding,
        // so rows break where onMeasure predicted whenever the final width matches the measured
        // one.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
