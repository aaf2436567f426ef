/*
 * Binds service search results to the same item_service row used for home-page services. Each row
 * shows the image, avatar, nickname, score, sales count, title and a yen-prefixed price. The
 * nickname colour and badge come from the shared PublisMethodConstant helper, given the
 * attestation level and the reputation value. Row taps pass the result's id to the listener, if
 * one has been set.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.SearchBean;
import com.sw.selfpropelledboat.constant.PublisMethodConstant;
import com.sw.selfpropelledboat.holder.home.ServiceHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.List;

public class ServiceSearchAdapter extends RecyclerView.Adapter<ServiceHolder> {
    private Context mContext;
    private List<SearchBean.DataBean.ListBean> mList;
    private ServiceLintener mServicelintener;

    // 创建自己的构造方法
    public ServiceSearchAdapter(Context context, List<SearchBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_service, null);
        return new ServiceHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        final SearchBean.DataBean.ListBean dataBean = mList.get(position);
        GlideUtils.getInstance().loadRadiusImg(12, dataBean.getImage(), holder.mIvPic);
        //加载头像
        GlideUtils.getInstance().loadCircleImg(dataBean.getProfile(), holder.mCivPhoto);
        holder.mTvName.setText(dataBean.getNickname());
        // Only a grade of exactly -1 shows 暂无评价; any other value, including other negatives, is
        // shown as a number.
        holder.mTvScore.setText(dataBean.getGrade() == -1 ? "暂无评价" : (dataBean.getGrade() + ""));
        holder.mTvNum.setText("(" + dataBean.getBuyNumber() + ")");
        //设置认证
        //设置颜色和图标
        int hasAttestation = dataBean.getHasAttestation();
        // Unlike the home-page adapter, no default colours are cached here; all nickname and badge
        // styling is delegated to the helper.
        PublisMethodConstant.setAttestationPicturesAndTextColor(mContext, holder.mTvName, holder.mIvRenZhen, hasAttestation, dataBean.getFaithMoney());
        holder.mTvContent.setText(dataBean.getTitle());
        // The price always gets the yen sign, because this adapter does not look at a currency
        // type.
        holder.mTvMoney.setText("￥" + dataBean.getPrice());
        // The listener is looked up when the row is tapped, so it can be set after binding.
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

    public void setServicelintener(ServiceLintener servicelintener) {
        mServicelintener = servicelintener;
    }

    public interface ServiceLintener {
        void onItemClick(int id);
    }
}
