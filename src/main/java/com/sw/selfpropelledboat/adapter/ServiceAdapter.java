/*
 * Binds home-page service entries to item_service rows in a RecyclerView, filling the cover image,
 * avatar, nickname, score, sales count, title and price for each entry. The nickname colour and
 * the badge icon depend on the attestation level. The first holder created captures the layout's
 * default text colours and badge drawable, so later binds can restore them on recycled rows. Row
 * taps report the entry's id to the listener set with setServicelintener, if one is set.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.HomePageBean;
import com.sw.selfpropelledboat.holder.home.ServiceHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceHolder> {
    private Context mContext;
    private List<HomePageBean.DataBean> mList;
    private Servicelintener mServicelintener;
    /**
     * Default nickname text colours, taken from the first inflated holder. They are restored for
     * entries with no recognised attestation level, because a recycled row may still carry a
     * coloured nickname from an earlier bind.
     */
    private ColorStateList mNameColors;

    // 创建自己的构造方法
    public ServiceAdapter(Context context, List<HomePageBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_service, null);
        ServiceHolder holder = new ServiceHolder(inflate);
        if (mNameColors == null) {
            mNameColors = holder.mTvName.getTextColors();
        }
        // Keeps the layout's original badge drawable in the view tag. Level 1 replaces the image
        // with flower_blue, so levels 2 and 3 must put the original back on a recycled view.
        holder.mIvRenZhen.setTag(holder.mIvRenZhen.getDrawable());
        return holder;
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, final int position) {

        final HomePageBean.DataBean dataBean = mList.get(position);
        GlideUtils.getInstance().loadRadiusImg(16, dataBean.getImage(), holder.mIvPic);
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.mCivPhoto);
        holder.mTvName.setText(dataBean.getNickname());
        int hasAttestation = dataBean.getHasAttestation();
        // Levels 1, 2 and 3 show the badge with a level-specific nickname colour. Any other value
        // hides the badge and restores the default colours; for example, level 0 or 4 gives a GONE
        // badge.
        if (hasAttestation == 1) {
            holder.mIvRenZhen.setVisibility(View.VISIBLE);
            holder.mIvRenZhen.setImageResource(R.drawable.flower_blue);

            int authenticationBgColor = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            // 昵称颜色
            holder.mTvName.setTextColor(authenticationBgColor);
        } else if (hasAttestation == 2 || hasAttestation == 3) {
            holder.mIvRenZhen.setVisibility(View.VISIBLE);
            holder.mIvRenZhen.setImageDrawable((Drawable) holder.mIvRenZhen.getTag());
            int authenticationBgColor = ContextCompat.getColor(mContext, R.color.color_F57847);
            holder.mTvName.setTextColor(authenticationBgColor);
        } else {
            holder.mIvRenZhen.setVisibility(View.GONE);
            holder.mTvName.setTextColor(mNameColors);
        }
        // A negative grade means no rating yet and shows 暂无评分; otherwise the grade is shown as its
        // plain text.
        if (dataBean.getGrade() < 0) {
            holder.mTvScore.setText("暂无评分");
        } else {
            holder.mTvScore.setText(dataBean.getGrade() + "");
        }
        holder.mTvContent.setText(dataBean.getTitle());
        holder.mTvNum.setText("(" + dataBean.getBuyNumber() + ")");
        //现金
        if (dataBean.getCurrencyType() == 0) {
            // Currency type 0 hides the steamer icon and prefixes the price with the yen sign. Any
            // other type shows the icon and the bare price.
            holder.mIvSteamer.setVisibility(View.GONE);
            holder.mTvMoney.setText("￥" + dataBean.getPrice());
        } else {
            holder.mIvSteamer.setVisibility(View.VISIBLE);
            holder.mTvMoney.setText(dataBean.getPrice() + "");
        }
        // The listener is read when the row is tapped, so a listener set after binding still
        // receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (mServicelintener != null) {
                mServicelintener.onItemClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setServicelintener(Servicelintener servicelintener) {
        mServicelintener = servicelintener;
    }

    public interface Servicelintener {
        void onItemClick(int id);
    }
}
