/*
 * A quantity stepper view that inflates a layout with minus and plus images and a count label, and
 * keeps a count that starts at 1. Taps on either image go through onClick, which moves the count
 * by one within 1..maxNum. It then updates the label and both images, and passes the new count to
 * the registered listener. A tap past either limit shows a Toast instead. setNumber sets the count
 * directly and refreshes the same images and the listener.
 */
package com.sw.selfpropelledboat.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sw.selfpropelledboat.R;

public class AddSubtractView extends LinearLayout implements View.OnClickListener {
    private ImageView mIvAdd;
    private ImageView mIvSub;
    private TextView mTvNum;
    /**
     * Lower limit is 1; onClick never lets a tap take the count below it.
     */
    private int number = 1; // 商品个数
    /**
     * Upper limit for plus taps, 2 unless setMaxNum changes it.
     */
    private int maxNum = 2; // 商品最大个数
    /**
     * May be null; every notify site checks before calling kanYiKan.
     */
    private AddSubLinenter mLinJianTin;

    public AddSubtractView(Context context) {
        this(context, null);
    }

    public AddSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 将布局加载到当前自定义组件本身中
        View view = View.inflate(getContext(), R.layout.add_and_subtract, this);
        mIvAdd = view.findViewById(R.id.iv_add);
        mIvSub = view.findViewById(R.id.iv_subtract);
        mTvNum = view.findViewById(R.id.tv_num);

        mIvSub.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_subtract:  //商品个数减少
                // Example: count 2 becomes 1, the label shows "1" and the minus image switches to
                // ic_jian_qian for the lower limit.
                if (number > 1) {
                    number--;
                    mTvNum.setText(number + "");

                    if (mLinJianTin != null) {
                        mLinJianTin.kanYiKan(number);
                    }
                    mIvAdd.setImageResource(R.drawable.ic_jia_blue);
                    if (number > 1) {
                        mIvSub.setImageResource(R.drawable.ic_jian_blue);
                    } else {
                        mIvSub.setImageResource(R.drawable.ic_jian_qian);
                    }
                } else {
                    Toast.makeText(getContext(), "最少为1哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_add:   //商品个数增加
                // Example with maxNum 2: count 1 becomes 2, the plus image switches to
                // ic_jia_qian, and the next plus tap shows "最大为2件哦！".
                if (number < maxNum) {
                    number++;
                    mTvNum.setText(number + "");

                    if (mLinJianTin != null) {
                        mLinJianTin.kanYiKan(number);
                    }
                    mIvSub.setImageResource(R.drawable.ic_jian_blue);
                    if (number == maxNum) {
                        mIvAdd.setImageResource(R.drawable.ic_jia_qian);
                    } else {
                        mIvAdd.setImageResource(R.drawable.ic_jia_blue);
                    }
                } else {
                    Toast.makeText(getContext(), "最大为" + maxNum + "件哦！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 获取数量
     * @return 数量
     */
    public int getNumber() {
        return number;
    }

    /**
     * 设置最大值
     * @param maxNum 最大值
     */
    public void setMaxNum(int maxNum) {
        // Only stores the limit; the images and count stay as they are until the next tap or
        // setNumber.
        this.maxNum = maxNum;
    }


    /**
     * 设置数量
     * @param num 数量
     */
    public void setNumber(int num) {
        // Stored as given with no range check, and the listener is called even if the value did
        // not change.
        this.number = num;
        mTvNum.setText(num + "");
        if (num > 1) {
            mIvSub.setImageResource(R.drawable.ic_jian_blue);
        } else {
            mIvSub.setImageResource(R.drawable.ic_jian_qian);
        }

        if (num == maxNum) {
            mIvAdd.setImageResource(R.drawable.ic_jia_qian);
        } else {
            mIvAdd.setImageResource(R.drawable.ic_jia_blue);
        }

        if (mLinJianTin != null) {
            mLinJianTin.kanYiKan(num);
        }

    }

    /**
     * 定义接口及其方法
     */
    public interface AddSubLinenter {
        void kanYiKan(int number);
    }

    /**
     * 设置数量变化的监听
     * @param linJianTin
     */
    public void setLinJianTin(AddSubLinenter linJianTin) {
        mLinJianTin = linJianTin;
    }

}
