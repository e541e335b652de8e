/*
 * DatePickerView calls it from the confirm button before closing its dialog; cancelling never
 * calls it.
 */
package app.common.library.base.widget.picker.listener;

import android.view.View;

import java.util.Date;

/** Receives the date chosen in a DatePickerView; v is the picker's content view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
