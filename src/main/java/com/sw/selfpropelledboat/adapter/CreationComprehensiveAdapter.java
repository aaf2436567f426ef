/*
 * Shows creation entries with a cover, an author avatar and name, a like count and an intro, and
 * colors the author name and badge by certification state. setList appends to the backing list and
 * setAllList replaces its contents; that list is the same object passed to the constructor, so
 * both also change the caller's list. A like tap only reports the toggled state to the listener
 * and leaves the data as it is. setHasLike then applies the new flag and count and rebinds that
 * row.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.CreationBean;
import com.sw.selfpropelledboat.holder.FocusHolder;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class CreationComprehensiveAdapter extends RecyclerView.Adapter<FocusHolder> {

    public void setList(List<CreationBean.DataBean> list) {
        if (list != null) {
            // Appends for paging; a null list adds nothing but still triggers a full refresh.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setAllList(List<CreationBean.DataBean> list) {
        // Cleared first so the list holds only the new items; a null argument leaves it empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public CreationComprehensiveAdapter(Context context, List<CreationBean.DataBean> list) {
        mContext = context;
        // The list passed here must be non-null, since every method reads it directly.
        mList = list;
    }

    private Context mContext;
    private List<CreationBean.DataBean> mList;

    @NonNull
    @Override
    public FocusHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_temp, null);
        return new FocusHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusHolder viewHolder, int i) {
        // A corner radius of 12 dp, converted to pixels for this screen's density, used for the
        // rounded cover image.
        int radius = DensityUtils.dp2px(mContext, 12);
        CreationBean.DataBean dataBean = mList.get(i);

        //暂时用标题代替内容
        viewHolder.mTvTitle.setText(dataBean.getSortName());

        //用户名
        viewHolder.mTvName.setText(dataBean.getNickname());

        //点赞数
        viewHolder.mTvZanNum.setText(dataBean.getLikeNumber() + "");

        //简介
        viewHolder.mTvIntro.setText(dataBean.getContent());

        //根据认证状态和活跃值判断显示鲜花样式
        int hasAttestation = dataBean.getHasAttestation();

        //根据认证的状态显示认证的颜色 0 无认证  1 普通用户认证 2 会员认证  为显示用户名的颜色
        if ((hasAttestation == 0 || hasAttestation == 4) || dataBean.getFaithMoney() <= 0) {
            //隐藏  三种状态下显示黑色
            viewHolder.mIvRenzhen.setVisibility(View.GONE);
            // A non-positive faithMoney takes this branch whatever the certification state, so
            // state 1 with faithMoney 0 shows no flower and a dark name.
            int color = ContextCompat.getColor(mContext, R.color.color_333333);
            viewHolder.mTvName.setTextColor(color);
        } else if (hasAttestation == 1) {
            viewHolder.mIvRenzhen.setVisibility(View.VISIBLE);
            viewHolder.mIvRenzhen.setImageResource(R.drawable.flower_blue);
            int color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            viewHolder.mTvName.setTextColor(color);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            viewHolder.mIvRenzhen.setVisibility(View.VISIBLE);
            viewHolder.mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
            int color = ContextCompat.getColor(mContext, R.color.color_F57847);
            viewHolder.mTvName.setTextColor(color);
        }

        GlideUtils.getInstance().loadRadiusImg(radius, dataBean.getImage(), viewHolder.mIvBag);
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), viewHolder.mIvHead);
        viewHolder.mIvZan.setImageResource(dataBean.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
        viewHolder.mIvZan.setOnClickListener(e -> {
            //点赞和取消点赞
            if (mComprehensiveListener != null) {
                // A flag of 0 toggles to 1 and any nonzero flag toggles to 0. The position sent is
                // the one captured when the row was bound.
                int hasLike = dataBean.getHasLike() == 0 ? 1 : 0;
                mComprehensiveListener.onLike(dataBean.getId(), i, hasLike);
            }
        });

        viewHolder.itemView.setOnClickListener(e -> {
            //点击全部内容
            if (mComprehensiveListener != null) {
                mComprehensiveListener.onItem(dataBean.getId() + "");
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Takes the flag produced by the like click: 1 adds one to the count and any other value
     * subtracts one, so a count of 7 becomes 8 on a like and 6 on an unlike. notifyItemChanged
     * rebinds only this row to redraw the heart and the number.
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

    private IComprehensiveListener mComprehensiveListener;

    public void setComprehensiveListener(IComprehensiveListener listener) {
        mComprehensiveListener = listener;
    }

    /**
     * One callback for the like button, taking the item id, the row position and the requested new
     * flag; one for a tap on the whole row, taking the item id as text.
     */
    public interface IComprehensiveListener {
        void onLike(int id, int position, int hasLike);
        void onItem(String id);
    }
}
