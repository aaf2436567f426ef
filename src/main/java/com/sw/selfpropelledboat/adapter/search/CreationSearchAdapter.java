/*
 * Binds creative-work search results into FocusHolder rows showing category, author, like count,
 * text, cover and avatar. Taps are reported through ISearchCreativeListener rather than handled
 * here: a tap on the like icon passes the id, position and the opposite like state, and the row
 * only changes once the caller calls setHasLike, which updates the stored bean and redraws that
 * row.
 */
package com.sw.selfpropelledboat.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CreativeTopicBean;
import com.sw.selfpropelledboat.holder.FocusHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class CreationSearchAdapter extends RecyclerView.Adapter<FocusHolder> {
    private Context mContext;
    private List<CreativeTopicBean.DataBean> mList;
    /**
     * Stays null until setComprehensiveListener is called; while null, taps on the row and the
     * like icon do nothing.
     */
    private ISearchCreativeListener mListener ;

    public CreationSearchAdapter(Context context, List<CreativeTopicBean.DataBean> list) {
        mContext = context;
        mList=list;
    }

    @NonNull
    @Override
    public FocusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_temp, null);
        return new FocusHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusHolder holder, int position) {
        CreativeTopicBean.DataBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getSortName());
        holder.mTvName .setText(bean.getNickname());
        holder.mTvZanNum.setText(bean.getLikeNumber()+"");
        holder.mTvIntro.setText(bean.getContent());
        int hasAttestation = bean.getHasAttestation();
        // 0 hides the badge, 1 shows blue and 2 or 3 show orange. Other values also hide the badge
        // and use the default name color.
        if (hasAttestation < 1 || hasAttestation > 3) {
            holder.mIvRenzhen.setVisibility(View.GONE);
            int color = ContextCompat.getColor(mContext, R.color.color_333333);
            holder.mTvName.setTextColor(color);
        } else if (hasAttestation == 1) {
            holder.mIvRenzhen.setVisibility(View.VISIBLE);
            holder.mIvRenzhen.setImageResource(R.drawable.flower_blue);
            int color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            holder.mTvName.setTextColor(color);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            holder.mIvRenzhen.setVisibility(View.VISIBLE);
            holder.mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
            int color = ContextCompat.getColor(mContext, R.color.color_F57847);
            holder.mTvName.setTextColor(color);
        }
        GlideUtils.getInstance().loadRadiusImg(12,bean.getImage(),holder.mIvBag);
        GlideUtils.getInstance().loadCircleImg(bean.getProfile(),holder.mIvHead);
        holder.mIvZan.setImageResource(bean.getHasLike()==0?
                R.drawable.like_normal_icon:R.drawable.like_pressed_icon);
        // Sends the toggled state: hasLike 0 sends 1 and any other value sends 0. The icon and
        // count here stay unchanged until setHasLike runs.
        holder.mIvZan.setOnClickListener(v -> {
            if (mListener!=null){
                int hasLike = bean.getHasLike() == 0 ? 1 : 0;
                mListener.onLike(bean.getId(),position,hasLike);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mListener!=null){
                // The id is sent as a string.
                mListener.onItem(bean.getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stores the new like state and moves the count by one: a count of 7 becomes 8 for hasLike 1
     * and 6 for any other value. notifyItemChanged then rebinds only that row, redrawing its icon
     * and count.
     */
    public void setHasLike(int hasLike, int position) {
        mList.get(position).setHasLike(hasLike);
        if (hasLike == 1) {
            mList.get(position).setLikeNumber(mList.get(position).getLikeNumber() + 1);
        } else {
            mList.get(position).setLikeNumber(mList.get(position).getLikeNumber() - 1);
        }
        notifyItemChanged(position);
    }
    public void setComprehensiveListener(ISearchCreativeListener listener) {
        mListener = listener;
    }
    /**
     * Callbacks for row taps and like toggles.
     */
    public interface ISearchCreativeListener{
        void onItem(String id );
        void onLike(int id,int position,int hasLike);

    }


}
