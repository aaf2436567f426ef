/*
 * Shows a numeric password entry as a row of cells drawn over an EditText that is limited to six
 * digits. The constructor sets the input rules and the paints. onSelectionChanged keeps the caret
 * at the end, and onDraw paints everything from the text length alone.
 */
package com.sw.selfpropelledboat.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：画出 6 个格子，每输入一位数字在格子里画一个圆点，不显示明文
 */
public class PayPasswordInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PayPasswordInputView(Context context) {
        this(context, null);
    }

    public PayPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of one dp keeps the lines the same physical thickness at any screen density.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#D5D5D5"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));

        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setMinHeight((int) (48 * density));
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls this method again, but the caret is then at the end, so the check
            // is false and it runs only once.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed digits and the cursor are never painted.
        // Insetting by half the stroke keeps the outer border from being clipped at the view edge.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / PASSWORD_LENGTH;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        mRect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + height, mBorderPaint);
        }

        int length = getText() == null ? 0 : getText().length();
        // Example: a 300 × 48 px view with no padding gives 50 px cells and a radius of 48 / 8 = 6
        // px. The dot for i = 2 is centred at x = 125.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length && i < PASSWORD_LENGTH; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, mDotPaint);
        }
    }
}
