/*
 * Builds everything in the constructor: a white panel with a cancel/confirm bar over a centred row
 * of NumberPicker wheels, in a title-less dialog docked at the bottom at full width. The Calendar
 * selected is the only state; each wheel change writes its field into it, clampToRange pulls it
 * back into the month and the range, and updateWheels resets every wheel's bounds and value from
 * it.
 */
package app.common.library.base.widget.picker.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.common.library.base.widget.picker.builder.DatePickerBuilder;

import java.util.Calendar;

/**
 * A date picker shown as a dialog at the bottom of the screen: one wheel each for year, month and day (those the
 * builder's type turns on), kept inside the builder's range. Confirm hands the chosen date to the listener.
 */
public class DatePickerView {
    private static final String[] UNITS = {"年", "月", "日"};
    private final DatePickerBuilder options;
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    /**
     * Index 0 year, 1 month, 2 day; an entry left null because its type flag is off is skipped by
     * setRange.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Dialog dialog;
    private final LinearLayout content;

    public DatePickerView(DatePickerBuilder options) {
        this.options = options;
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        // Copies the instant rather than the Calendar, so wheel edits never change the builder's
        // date.
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        // An initial date outside the range moves to the nearer end before any wheel reads it.
        clampToRange();

        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.addView(button("取消", options.textColorOut, v -> dismiss()), new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(button("确定", options.textColorCenter, v -> {
            // The Date keeps the time of day carried by selected: the builder's date, the moment
            // of construction, or a range end.
            if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), content);
            dismiss();
        }), new LinearLayout.LayoutParams(0, dp(44), 1));
        content.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            // Only type[0..2] are read; a null or short array hides the missing wheels.
            if (options.type == null || options.type.length <= i || !options.type[i]) continue;
            wheels[i] = new NumberPicker(options.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker's text colour and size setters exist from API 29; older devices keep
            // the theme's look.
            if (Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextColor(options.textColorCenter);
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.contentTextSize, options.context.getResources().getDisplayMetrics()));
            }
            final int field = i;
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged(field, newValue));
            row.addView(wheels[i]);
            if (options.centerLabel) {
                TextView unit = new TextView(options.context);
                unit.setText(UNITS[i]);
                unit.setTextColor(options.textColorOut);
                row.addView(unit);
            }
        }
        content.addView(row);
        updateWheels();

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void onWheelChanged(int field, int value) {
        if (field == 0) selected.set(Calendar.YEAR, value);
        if (field == 1) {
            // Day goes to 1 before the month changes, so a lenient Calendar cannot roll, say, 31
            // January into March; clampToRange then keeps day 1, so picking a month always lands
            // on its first day.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.MONTH, value - 1);
        }
        if (field == 2) selected.set(Calendar.DAY_OF_MONTH, value);
        clampToRange();
        updateWheels();
    }

    /** Keeps the day inside its month and the date inside the range. */
    private void clampToRange() {
        // getActualMaximum gives the length of the selected month, 28 to 31.
        int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        selected.set(Calendar.DAY_OF_MONTH, day);
        // before and after compare whole instants, so the start's and end's time of day applies
        // too.
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private void updateWheels() {
        int year = selected.get(Calendar.YEAR), month = selected.get(Calendar.MONTH) + 1;
        // Example: range 15 Mar 2020 to 10 Aug 2025 with 20 Mar 2020 selected gives years 2020 to
        // 2025, months 3 to 12 and days 15 to 31; in 2022 every month is 1 to 12 and days run to
        // the month's length.
        boolean firstYear = year == start.get(Calendar.YEAR), lastYear = year == end.get(Calendar.YEAR);
        int minMonth = firstYear ? start.get(Calendar.MONTH) + 1 : 1, maxMonth = lastYear ? end.get(Calendar.MONTH) + 1 : 12;
        boolean firstMonth = firstYear && month == minMonth, lastMonth = lastYear && month == maxMonth;
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setRange(1, minMonth, maxMonth, month);
        setRange(2, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
    }

    private void setRange(int field, int min, int max, int value) {
        NumberPicker wheel = wheels[field];
        if (wheel == null) return;
        // Labels are cleared first so the old array, sized for the old range, is never paired with
        // the new bounds.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!options.centerLabel) {
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) shown[v - min] = v + UNITS[field];
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(value);
        // Set last because NumberPicker recomputes wrapping whenever its min or max changes, which
        // would undo an earlier call.
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    private TextView button(String text, int color, View.OnClickListener onClick) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(onClick);
        return button;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                options.context.getResources().getDisplayMetrics()));
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }
}
