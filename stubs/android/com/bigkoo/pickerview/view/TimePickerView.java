// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), which no package registry
// serves. show() opens Android's DatePickerDialog (year, month and day, as the app's type asks) on the
// date given to setDate, within the builder's range; a confirmed choice goes to the
// OnTimeSelectListener as a Date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private Calendar date = Calendar.getInstance();
    private DatePickerDialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
    }

    public void show() {
        dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The time of day is kept from the date the picker opened on.
                Calendar selected = (Calendar) date.clone();
                selected.set(year, month, dayOfMonth);
                if (options.timeSelectListener != null) {
                    // v is the dialog's DatePicker here, while the library hands on the view that
                    // was given to show(View).
                    options.timeSelectListener.onTimeSelect(selected.getTime(), view);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.titleText != null) {
            TextView title = new TextView(options.context);
            title.setText(options.titleText);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            if (options.titleColor != null) {
                title.setTextColor(options.titleColor);
            }
            if (options.titleBgColor != null) {
                title.setBackgroundColor(options.titleBgColor);
            }
            dialog.setCustomTitle(title);
        }
        if (options.bgColor != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(options.bgColor));
        }
        dialog.show();
        if (options.cancelColor != null && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
        }
    }
}
