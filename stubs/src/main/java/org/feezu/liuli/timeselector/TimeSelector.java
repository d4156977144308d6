// Stand-in for feezu's TimeSelector (org.feezu.liuli.timeselector, not served here): hands on to
// the framework's DatePickerDialog (and TimePickerDialog for YMDHM), bounded by the start and end
// times ("yyyy-MM-dd HH:mm"), and reports the pick as "yyyy-MM-dd HH:mm" (00:00 for YMD).
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD,
        YMDHM
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not yyyy-MM-dd HH:mm: " + time, e);
        }
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    // Opens on the end time.
    public void show() {
        final Calendar picked = Calendar.getInstance();
        picked.setTime(end);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked.set(year, month, day, 0, 0);
                if (mode == MODE.YMD) {
                    report(picked);
                    return;
                }
                // This time dialog has no bounds, so on the first or last allowed day any hour and
                // minute can be picked; feezu's selector narrows the hours and minutes offered on
                // those days.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        picked.set(Calendar.HOUR_OF_DAY, hour);
                        picked.set(Calendar.MINUTE, minute);
                        report(picked);
                    }
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start.getTime());
        dialog.getDatePicker().setMaxDate(end.getTime());
        dialog.show();
    }

    private void report(Calendar time) {
        handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(time.getTime()));
    }
}
