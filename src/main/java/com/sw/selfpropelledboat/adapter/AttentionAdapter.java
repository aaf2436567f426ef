/*
 * Shows followed crew members as rows with avatar, nickname and identity, plus one of three
 * follow-state buttons. The avatar and the follow and unfollow layouts are registered as child
 * clicks, so the host reacts through the base adapter. The name colour and badge follow the
 * member's attestation level through the private helper at the bottom.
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
import com.sw.selfpropelledboat.bean.AttentionBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * describe：关注船员
 */

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.DataBean, BaseViewHolder> {


    public AttentionAdapter(int layoutResId, @Nullable List<AttentionBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.DataBean item) {
        helper.setText(R.id.tv_crew_name, item.getNickname())
                .setText(R.id.tv_profession, item.getIdentity())
                .addOnClickListener(R.id.rl_attention)
                .addOnClickListener(R.id.rl_unattention)
                .addOnClickListener(R.id.civ_photo);
        GlideUtils.getInstance().loadCircleImg(item.getProfile(), (ImageView) helper.getView(R.id.civ_photo));
        RelativeLayout rl_attention = helper.getView(R.id.rl_attention);
        RelativeLayout rl_unattention = helper.getView(R.id.rl_unattention);
        RelativeLayout rl_mutual = helper.getView(R.id.rl_mutual);

        // hasConcern 0 shows the follow layout, 1 shows the unfollow layout, and any other value
        // shows the mutual layout, so exactly one of the three is visible. The mutual layout has
        // no child click registered.
        if (item.getHasConcern() == 0) {
            rl_attention.setVisibility(View.VISIBLE);
            rl_unattention.setVisibility(View.GONE);
            rl_mutual.setVisibility(View.GONE);
        } else if (item.getHasConcern() == 1) {
            rl_attention.setVisibility(View.GONE);
            rl_mutual.setVisibility(View.GONE);
            rl_unattention.setVisibility(View.VISIBLE);
        } else {
            rl_attention.setVisibility(View.GONE);
            rl_mutual.setVisibility(View.VISIBLE);
            rl_unattention.setVisibility(View.GONE);
        }
        setAttestationPicturesAndTextColor((TextView)helper.getView(R.id.tv_crew_name),
                (ImageView) helper.getView(R.id.iv_renzhen), item.getHasAttestation());
    }

    /**
     * Levels 0 and 4 hide the badge with color_333333, level 1 shows flower_blue with
     * color_3E7AF2, and levels 2 and 3 show ic_flower_orange with color_F57847. Any other level
     * returns early, which leaves the recycled row's colour and badge unchanged.
     */
    private void setAttestationPicturesAndTextColor(TextView textview, ImageView iv_renzhen, int attestationImage) {
        int textColor;
        switch (attestationImage) {
            case 0:
            case 4:
                textColor = ContextCompat.getColor(mContext, R.color.color_333333);
                iv_renzhen.setVisibility(View.GONE);
                break;
            case 1:
                iv_renzhen.setVisibility(View.VISIBLE);
                iv_renzhen.setImageResource(R.drawable.flower_blue);
                textColor = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
            case 3:
                iv_renzhen.setVisibility(View.VISIBLE);
                iv_renzhen.setImageResource(R.drawable.ic_flower_orange);
                textColor = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
            default:
                return;
        }
        textview.setTextColor(textColor);
    }

}
