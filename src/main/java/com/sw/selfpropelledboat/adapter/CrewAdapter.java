/*
 * Lists crew members with an avatar, a name, an identity, a fan count and a follow or unfollow
 * button. Name color and badge come from a helper in PublisMethodConstant. Clicks pass only the
 * bound row position to the listener, which is checked for null at click time, so a listener set
 * after binding still receives taps.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.SeamanBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.holder.home.CrewHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * @desc 船员列表
 */

public class CrewAdapter extends RecyclerView.Adapter<CrewHolder> {

    /**
     * The caller's list, indexed by adapter position; the positions sent to the listener index
     * into it.
     */
    private List<SeamanBean.DataBean> data;

    public CrewAdapter(Context context, List<SeamanBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }
    private Context mContext;
    @NonNull
    @Override
    public CrewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_crew, null);
        return new CrewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CrewHolder holder, int i) {
        SeamanBean.DataBean dataBean = data.get(i);
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.mCivPhoto);
        holder.mTvCrewName.setText(dataBean.getNickname());
        // The profession text shows the identity, or a placeholder when it is empty.
        if (TextUtils.isEmpty(dataBean.getIdentity())){
            holder.mTvProfession.setText("暂无身份");
        } else {
            holder.mTvProfession.setText(dataBean.getIdentity());
        }

        String fans = "粉丝：";
        // Counts of ten thousand or more use integer division with a w suffix, so 25,300 shows as
        // 2w and exactly 10,000 as 1w. Smaller counts are shown in full, for example 9,999.
        if (dataBean.getFansNumber()>=10_000){
            fans += dataBean.getFansNumber()/10_000+"w";
        }else {
            fans += dataBean.getFansNumber();
        }
        holder.mTvFans.setText(fans);

        //根据认证状态显示颜色
        int hasAttestation = dataBean.getHasAttestation();
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext,holder.mTvCrewName,holder.mIvRenZhen,hasAttestation,dataBean.getFaithMoney());

        //根据是否关注显示关注与取消关注的布局
        if (dataBean.getHasConcern()==1){
            // A hasConcern of 1 shows the unfollow layout; any other value shows the follow
            // layout. Exactly one of the two is visible after each bind.
            holder.mRlUnattention.setVisibility(View.VISIBLE);
            holder.mRlAttention.setVisibility(View.GONE);
        }else{
            holder.mRlUnattention.setVisibility(View.GONE);
            holder.mRlAttention.setVisibility(View.VISIBLE);
        }

        //点击关注或点击取消关注的回调
        holder.mRlAttention.setOnClickListener(e->{
            //关注
            if (mLintenter!=null){
                // Both buttons call onAttention with the same position, so the listener has to
                // read the item's hasConcern to tell a follow from an unfollow.
                mLintenter.onAttention(i);
            }
        });

        holder.mRlUnattention.setOnClickListener(e->{
            //取消关注
            if (mLintenter!=null){
                mLintenter.onAttention(i);
            }
        });

        holder.mCivPhoto.setOnClickListener(e->{
            //点击用户头像
            if (mLintenter!=null){
                mLintenter.onProfile(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private CrewLintenter mLintenter;

    public void setLintenter(CrewLintenter lintenter) {
        mLintenter = lintenter;
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface CrewLintenter {
        //关注或取消关注
        void onAttention(int position);

        //点击用户头像
        void onProfile(int position);
    }
}
