/*
 * An EditText that keeps the cursor at the end of its text after every selection change. It also
 * swallows a touch-down that comes within 500 ms of the previous one, so a double tap does not
 * reach the base handling.
 */
package com.sw.selfpropelledboat.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends androidx.appcompat.widget.AppCompatEditText {


    //上次按下的时间
    private long lastTime = 0;

    public MyEditText(@NonNull Context context) {
        super(context);
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /***
     * 光标位置发生变化时回调
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //强制的要把光标的设置为在文字的最后
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //取消EditText 双击选中文字事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();    // 当前时间
            // Example: downs at 1000, 1300 and 1700 ms; the second and third are each within 500
            // ms of the one before, so both are consumed.
            if (currentTime - lastTime < 500) {
                //当前点击间隔时间小于双击的间隔时间
                lastTime = currentTime; // 更新lastTime的值
                return true;
            }
            lastTime = currentTime;// 更新lastTime的值

        }
        // Touch actions other than ACTION_DOWN always reach the base handler.
        return super.onTouchEvent(event);
    }

}
