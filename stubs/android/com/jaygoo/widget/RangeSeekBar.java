/*
 * Stand-in for RangeSeekBar's RangeSeekBar (single thumb): a bar from min to max with one thumb.
 * Touching or dragging moves the thumb to the finger and reports the value to the
 * OnRangeChangedListener; setProgress moves it from code. The range comes from the layout
 * attributes rsb_min and rsb_max (any namespace; default 0 to 100); getMinProgress,
 * getMaxProgress, getProgressLeft and getProgressWidth tell the range and where the track lies.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float mMin = 0;
    private float mMax = 100;
    private float mValue;
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackHeight = 3 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("rsb_min".equals(name)) {
                    mMin = parse(attrs.getAttributeValue(i), mMin);
                } else if ("rsb_max".equals(name)) {
                    mMax = parse(attrs.getAttributeValue(i), mMax);
                }
            }
        }
        if (mMax < mMin) {
            mMax = mMin;
        }
        mValue = mMin;
    }

    private static float parse(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float value) {
        mValue = clamp(value);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mValue, mMax, false);
        }
    }

    public float getMinProgress() {
        return mMin;
    }

    public float getMaxProgress() {
        return mMax;
    }

    /** The thumb's centre at the minimum, in the view's pixels. */
    public int getProgressLeft() {
        return Math.round(trackStart());
    }

    /** From the minimum to the maximum, in pixels. */
    public int getProgressWidth() {
        return Math.round(trackWidth());
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getResources().getDisplayMetrics());
        int height = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = start + trackWidth();
        float fraction = mMax > mMin ? (mValue - mMin) / (mMax - mMin) : 0;
        float thumbX = start + fraction * trackWidth();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setColor(Color.parseColor("#D7D7D7"));
        canvas.drawLine(start, centerY, end, centerY, mPaint);
        mPaint.setColor(Color.parseColor("#3E7AF2"));
        canvas.drawLine(start, centerY, thumbX, centerY, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, centerY, mThumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mTrackHeight / 2);
        mPaint.setColor(Color.parseColor("#3E7AF2"));
        canvas.drawCircle(thumbX, centerY, mThumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTo(event.getX());
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, true);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackStart()) / trackWidth()));
        mValue = clamp(mMin + fraction * (mMax - mMin));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mValue, mMax, true);
        }
    }
}
