/*
 * Binds recommended service cards through BaseQuickAdapter, which inflates the layout given to the
 * constructor and calls convert once for each item. Each card gets a rounded cover image, a
 * circular avatar, a title, a nickname and a yuan price, and then the name color and verification
 * badge are set from the verification type and faith money value.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.RecommendServiceBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * self Boat item story 子项的适配器
 */
public class SelfBoatRecommendChildItemAdapter extends BaseQuickAdapter<RecommendServiceBean.DataBean, BaseViewHolder> {


    public SelfBoatRecommendChildItemAdapter(int layoutResId, @Nullable List<RecommendServiceBean.DataBean> data) {
        super(layoutResId, data);
    }


    public SelfBoatRecommendChildItemAdapter(int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder holder, RecommendServiceBean.DataBean dataBean) {
        // Views are found by id in the constructor's layout, so that layout must contain iv_title,
        // iv_photo, tv_title, tv_name, tv_money and iv_renzhen.
        GlideUtils.getInstance().loadRadiusImg(12, dataBean.getImage(), holder.getView(R.id.iv_title));

        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.getView(R.id.iv_photo));


        //设置文本内容

        holder.setText(R.id.tv_title, dataBean.getTitle())
                .setText(R.id.tv_name, dataBean.getNickname())
                .setText(R.id.tv_money, "¥" + dataBean.getPrice());
        //设置名字颜色
        setAttestationPicturesAndTextColor(holder.getView(R.id.tv_name), holder.getView(R.id.iv_renzhen), dataBean.getHasAttestation(), dataBean.getFaithMoney());

    }

    /**
     * 首页的账户认证图片适配
     */
    private void setAttestationPicturesAndTextColor(TextView mTvPublisher, ImageView mIvRenzhen, int type, int mIndex) {
        //0=无认证 1=名人 2=运营商 3=企业 4=其他
        int color = 0;
        // mContext is the context field inherited from BaseQuickAdapter, since this class declares
        // none. Types 0 and 4 hide the badge with gray text, 1 shows the blue badge, 2 and 3 the
        // orange one; other values leave the badge unchanged.
        switch (type) {
            case 0:
            case 4:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                mIvRenzhen.setVisibility(View.GONE);
                break;
            case 1:
                mIvRenzhen.setVisibility(View.VISIBLE);
                mIvRenzhen.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
            case 3:
                mIvRenzhen.setVisibility(View.VISIBLE);
                mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
        }
        // Faith money of zero or less forces gray text whatever the type, while the badge stays as
        // set; for example type 1 with faith money 0 shows the blue badge beside a gray name.
        mTvPublisher.setTextColor(mIndex <= 0 ? ContextCompat.getColor(mContext, R.color.color_333333) : color);
    }
}
