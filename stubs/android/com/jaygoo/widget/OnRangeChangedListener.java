/*
 * Stand-in for RangeSeekBar's OnRangeChangedListener: told when the value changes (by a drag,
 * isFromUser true, or by setProgress, false) and when a drag starts and ends.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
