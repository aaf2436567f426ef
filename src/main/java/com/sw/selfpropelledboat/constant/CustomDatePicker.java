/*
 * Builds a dialog of NumberPicker columns in code: year, month, day, and hour and minute when time
 * is shown. A single Calendar, mSelected, is the source of truth. Every column change rebuilds
 * mSelected from the pickers, clamps it between mStart and mEnd, then recomputes each column's
 * allowed range. A column is narrowed only when every larger unit sits on the start or end
 * boundary. Call showSpecificTime and setIsLoop before show, because show reads both while
 * creating the columns.
 */
package com.sw.selfpropelledboat.constant;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（时间）选择弹窗：在 startDate 与 endDate 之间选择，格式 yyyy-MM-dd HH:mm。
 * 确定后通过 ResultHandler 回调所选时间；不显示时分时，回调的时分为 00:00。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mShowSpecificTime = true;
    private boolean mIsLoop = true;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        // parse falls back to the current time, so an unparseable or null bound silently becomes
        // now.
        mStart.setTime(parse(startDate));
        mEnd.setTime(parse(endDate));
    }

    /**
     * 是否显示时、分
     */
    public void showSpecificTime(boolean show) {
        mShowSpecificTime = show;
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    /**
     * 显示弹窗，初始选中 time（超出范围时取最近的边界）
     */
    public void show(String time) {
        mSelected.setTime(parse(time));
        // Clamp before building columns so the wheels open inside the allowed range.
        clamp();
        if (!mShowSpecificTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // The pickers are recreated on each show, so these fields always point at the columns of
        // the latest dialog.
        mYear = addPicker(layout);
        mMonth = addPicker(layout);
        mDay = addPicker(layout);
        if (mShowSpecificTime) {
            mHour = addPicker(layout);
            mMinute = addPicker(layout);
        }
        updatePickers();

        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Zeroed again because clamp in onPickerChanged may have copied the hour and
                    // minute of mStart or mEnd into mSelected.
                    if (!mShowSpecificTime) {
                        mSelected.set(Calendar.HOUR_OF_DAY, 0);
                        mSelected.set(Calendar.MINUTE, 0);
                    }
                    // Formats with the same pattern parse reads, so the result can be fed straight
                    // back into show or the constructor.
                    mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(mSelected.getTime()));
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocks focus on the picker's inner text field, so values change only by scrolling and
        // always pass through the change listener.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onPickerChanged());
        // Zero width with weight 1 splits the row equally among however many columns were added.
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 某一列变化后，按新的年月重新计算其它列的范围
     */
    private void onPickerChanged() {
        int year = mYear.getValue();
        int month = mMonth.getValue() - 1;
        // Set day 1 before changing year and month so an old day cannot overflow into the next
        // month. For example, day 31 moved to a 28-day February would roll into March. Setting day
        // 1 first keeps February, maxDay becomes 28, and the day becomes min(31, 28) = 28.
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(Calendar.YEAR, year);
        mSelected.set(Calendar.MONTH, month);
        // getActualMaximum uses the new year and month, so leap-year Februaries yield 29.
        int maxDay = mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), maxDay));
        if (mShowSpecificTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, mHour.getValue());
            mSelected.set(Calendar.MINUTE, mMinute.getValue());
        }
        // A new combination can fall outside the bounds; clamp corrects mSelected and
        // updatePickers then pushes the corrected values back onto the wheels.
        clamp();
        updatePickers();
    }

    private void updatePickers() {
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH);
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int hour = mSelected.get(Calendar.HOUR_OF_DAY);
        // The flags cascade: each holds only if every larger unit also matches. With start on the
        // 15th of a month at 10:00 and selection on the 20th of that month, startMonth is true, so
        // the day column starts at 15. startDay is false, so hours span the full 0 to 23.
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH);
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH);
        boolean startDay = startMonth && day == mStart.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == mEnd.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && hour == mStart.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == mEnd.get(Calendar.HOUR_OF_DAY);

        setRange(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        // Calendar months are 0-based while the wheel shows 1 to 12, hence +1 here and -1 in
        // onPickerChanged.
        setRange(mMonth, startYear ? mStart.get(Calendar.MONTH) + 1 : 1,
                endYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month + 1);
        setRange(mDay, startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        if (mShowSpecificTime) {
            setRange(mHour, startDay ? mStart.get(Calendar.HOUR_OF_DAY) : 0,
                    endDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23, hour);
            setRange(mMinute, startHour ? mStart.get(Calendar.MINUTE) : 0,
                    endHour ? mEnd.get(Calendar.MINUTE) : 59, mSelected.get(Calendar.MINUTE));
        }
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // 先放宽范围，避免旧值不在新范围内
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is clamped explicitly, so a remembered day 31 shows as 28 when the new maximum
        // is 28.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(mIsLoop);
    }

    /**
     * 选中的时间限制在范围内
     */
    private void clamp() {
        // Calendar before and after compare instants; a selection exactly equal to a bound is left
        // unchanged.
        if (mSelected.before(mStart)) {
            mSelected.setTime(mStart.getTime());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTime(mEnd.getTime());
        }
    }

    /**
     * Any ParseException or null input yields the current time instead of an exception.
     */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
