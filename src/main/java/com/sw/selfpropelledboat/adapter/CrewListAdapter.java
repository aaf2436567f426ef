/*
 * Binds crew list rows with an avatar, a name, an identity, one of three relation buttons and a
 * certification color. The three button layouts and the avatar are registered as child clicks, so
 * taps arrive through the BaseQuickAdapter child-click listener together with the clicked view's
 * id. The adapter keeps no state beyond its data.
 */
package com.sw.selfpropelledboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CrewListBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class CrewListAdapter extends BaseQuickAdapter<CrewListBean.DataBean, BaseViewHolder> {
    public CrewListAdapter(int layoutResId, @Nullable List<CrewListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrewListBean.DataBean item) {
        // The identity is set as it is, with no substitute text when it is empty.
        helper.setText(R.id.tv_crew_name, item.getNickname())
                .setText(R.id.tv_profession, item.getIdentity())
                .addOnClickListener(R.id.rl_attention)
                .addOnClickListener(R.id.rl_unattention)
                .addOnClickListener(R.id.rl_mutual)
                .addOnClickListener(R.id.civ_photo);
        GlideUtils.getInstance().loadCircleImg(item.getProfile(), (ImageView) helper.getView(R.id.civ_photo));
        RelativeLayout rlAttention = helper.getView(R.id.rl_attention);
        RelativeLayout rlUnattention = helper.getView(R.id.rl_unattention);
        RelativeLayout rlMutual = helper.getView(R.id.rl_mutual);
        // A hasConcern of 0 shows the follow button, 1 the unfollow button, and any other value
        // the mutual button. All three visibilities are set on every bind, so a recycled row never
        // keeps the previous item's button.
        if (item.getHasConcern()==0) {
            rlAttention.setVisibility(View.VISIBLE);
            rlUnattention.setVisibility(View.GONE);
            rlMutual.setVisibility(View.GONE);
        } else if (item.getHasConcern()==1){
            rlAttention.setVisibility(View.GONE);
            rlMutual.setVisibility(View.GONE);
            rlUnattention.setVisibility(View.VISIBLE);
        }else {
            rlAttention.setVisibility(View.GONE);
            rlMutual.setVisibility(View.VISIBLE);
            rlUnattention.setVisibility(View.GONE);
        }

        TextView tvName = helper.getView(R.id.tv_crew_name);
        ImageView ivRenzhen = helper.getView(R.id.iv_renzhen);
        //根据认证的状态显示认证的颜色 0 无认证  1 普通用户认证 2 会员认证  为显示用户名的颜色
        setAttestationPicturesAndTextColor(tvName, ivRenzhen, item.getHasAttestation(), item.getFaithMoney());
    }

    /**
     * 根据认证的状态显示认证的颜色 0 无认证  1 普通用户认证 2 会员认证  为显示用户名的颜色
     *
     * @param tvName    名称控件
     * @param ivRenzhen 小花
     * @param auth      认证类型
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView ivRenzhen, int auth, int faithMoney) {
        // For example, auth 2 with faithMoney 5 shows the orange flower and an orange name. Auth 2
        // with faithMoney 0 keeps the orange flower but turns the name dark, and auth 4 hides the
        // flower.
        int color = 0;
        if ((auth == 0 || auth == 4)) {
            //隐藏  三种状态下显示黑色
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            ivRenzhen.setVisibility(View.GONE);
        } else if (auth == 1) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (auth == 2 || auth == 3) {
            ivRenzhen.setVisibility(View.VISIBLE);
            ivRenzhen.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }

        //没有鲜花显示黑色
        if (faithMoney <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        tvName.setTextColor(color);
    }
}
