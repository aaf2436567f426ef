/*
 * Static helpers that style a nickname label and a badge image from a certification status. Both
 * overloads show a blue flower with blue text for status 1, and an orange flower with orange text
 * for 2 or 3. For 0 or 4 they hide the badge and use dark text. After that choice, a vestFlag of 0
 * or less forces dark text but leaves the badge as set. The second overload also hides the badge
 * when enterpriseStatus is 1.
 */
package com.sw.selfpropelledboat.constant;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sw.selfpropelledboat.R;

/**
 * 静态方法的
 */
public class PublisMethodConstant {
//    根据认证的级别设置不同的颜色、图片

    /**
     * 根据认证状态设置图片和字体颜色
     * @param mContext
     * @param mTvNickName
     * @param mIvAttestationPictures
     * @param attestationAuthentication 认证状态
     * @param vestFlag 不大于0时字体使用默认颜色
     */
    public static void setAttestationPicturesAndTextColor(Context mContext, TextView mTvNickName, ImageView mIvAttestationPictures, int attestationAuthentication, int vestFlag) {
        // For a status outside 0 to 4 the badge is left untouched and color stays 0, a fully
        // transparent ARGB value, unless vestFlag is 0 or less.
        int color = 0;
        switch (attestationAuthentication) {
            case 1:
                mIvAttestationPictures.setVisibility(View.VISIBLE);
                mIvAttestationPictures.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 0:
            case 4:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                mIvAttestationPictures.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mIvAttestationPictures.setVisibility(View.VISIBLE);
                mIvAttestationPictures.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
        }
        // Example: status 1 with vestFlag 0 shows the blue flower but dark text.
        if (vestFlag <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        mTvNickName.setTextColor(color);
    }

    /**
     * 根据认证状态设置图片和字体颜色
     * @param mContext
     * @param mTvNickName
     * @param mIvAttestationPictures
     * @param personAuth 个人认证状态
     * @param vestFlag 不大于0时字体使用默认颜色
     * @param enterpriseStatus 为1时不显示认证图片
     */
    public static void setAttestationPicturesAndTextColor(Context mContext, TextView mTvNickName, ImageView mIvAttestationPictures, int personAuth, int vestFlag, int enterpriseStatus) {
        int color = 0;
        // enterpriseStatus is checked in this first branch, so it wins: personAuth 1 with
        // enterpriseStatus 1 gives a hidden badge and dark text.
        if (personAuth == 0 || personAuth == 4 || enterpriseStatus == 1) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            mIvAttestationPictures.setVisibility(View.GONE);
        } else if (personAuth == 1) {
            mIvAttestationPictures.setVisibility(View.VISIBLE);
            mIvAttestationPictures.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (personAuth == 2 || personAuth == 3) {
            mIvAttestationPictures.setVisibility(View.VISIBLE);
            mIvAttestationPictures.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }

        if (vestFlag <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        mTvNickName.setTextColor(color);
    }

}
