/*
 * Mutable option holder for DatePickerView: each setter stores one value and returns the builder
 * for chaining, and build() passes the builder itself, not a copy, to the view, which keeps
 * reading listener, centerLabel and cyclic from it after construction.
 */
package app.common.library.base.widget.picker.builder;

import android.content.Context;

import app.common.library.base.widget.picker.listener.OnTimeSelectListener;
import app.common.library.base.widget.picker.view.DatePickerView;

import java.util.Calendar;

/** Collects the options of a DatePickerView (which fields, range, start date, look) and builds it. */
public class DatePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    /**
     * Flags in order year, month, day, hour, minute, second; the default shows the first three,
     * and DatePickerView reads only indexes 0 to 2.
     */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * In sp; the view applies it only on API 29 and later.
     */
    public int contentTextSize = 18;
    public boolean cyclic;
    /**
     * Null lets the view start from the current time.
     */
    public Calendar date;
    /**
     * Null on either end makes the view use 100 years before or after the moment it is built.
     */
    public Calendar startDate;
    public Calendar endDate;
    public boolean centerLabel = true;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public DatePickerBuilder setType(boolean[] type) {
        // The array is kept, not copied, so writes to it before build() reach the view.
        this.type = type;
        return this;
    }

    public DatePickerBuilder setContentTextSize(int sp) {
        this.contentTextSize = sp;
        return this;
    }

    /** Whether the wheels wrap around at their ends. */
    public DatePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** The date selected when the picker opens. */
    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest dates that can be chosen. */
    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** true: the unit labels (年 月 日) stand once beside the wheels; false: with every value of a wheel. */
    public DatePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** Colour of the unit labels and of the cancel button. */
    public DatePickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    /** Colour of the wheels' values and of the confirm button. */
    public DatePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(this);
    }
}
