/*
 * Shows forum posts from followed users: title, author, like count, text, a rounded cover image,
 * an avatar and a like icon. Author name styling and the certification badge are delegated to
 * PublisMethodConstant. Like taps and row taps go to an IInteractiveListener. The adapter never
 * changes an item's like state itself, so the caller has to update the data and refresh.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.InteractiveBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.holder.FocusHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

/**
 * 论坛--》关注论坛列表适配器
 */
public class InteractiveAdapter extends RecyclerView.Adapter<FocusHolder>{
    private Context mContext;
    private List<InteractiveBean.DataBean> data;
    private IInteractiveListener mListener;

    public InteractiveAdapter(Context context,List<InteractiveBean.DataBean> lists){
        mContext = context;
        data = lists;
    }
    @Override
    public FocusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_temp,null);
        return new FocusHolder(view);
    }

    @Override
    public void onBindViewHolder(FocusHolder holder, final int position) {
        final InteractiveBean.DataBean item = data.get(position);
        holder.mTvTitle.setText(item.getSortName());
        holder.mTvName.setText(item.getNickname());
        // The empty string concatenation turns the int count into text; passing the int directly
        // would be treated as a resource id.
        holder.mTvZanNum.setText(item.getLikeNumber() + "");
        holder.mTvIntro.setText(item.getContent());
        int hasAttestation = item.getHasAttestation();
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext,holder.mTvName,holder.mIvRenzhen,hasAttestation,item.getFaithMoney());
        String s = item.getImage();
        // Two characters are cut from each end of the stored image string before it is used as the
        // URL. For example, a 10-character value yields its characters 2 through 7. A value
        // shorter than four characters throws here.
        String substring = s.substring(2,s.length() - 2);
        GlideUtils.getInstance().loadRadiusImg(12,substring,holder.mIvBag);
        //头像
        GlideUtils.getInstance().loadCircleImg(item.getProfile(),holder.mIvHead);
        // hasLike 0 shows the unliked icon; any other value shows the liked one.
        holder.mIvZan.setImageResource(item.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
        holder.mIvZan.setOnClickListener(v -> {
            if (mListener != null){
                // The requested new state is the opposite of the current one: 0 becomes 1, and 1
                // (or any non-zero value) becomes 0. The bind-time position is passed along so the
                // caller can refresh that row.
                int like = item.getHasLike() == 0 ? 1 : 0;
                mListener.onLike(item.getId(),position,like);
            }
        });
        holder.itemView.setOnClickListener(v->{
            // The post id is passed as a string.
            if (mListener != null) mListener.onItem(item.getId()+"");
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public interface IInteractiveListener{
        void onLike(int id,int position,int isLike);
        void onItem(String id);
    }

    public void setInteractiveListener(IInteractiveListener listener){
        this.mListener = listener;
    }
}
