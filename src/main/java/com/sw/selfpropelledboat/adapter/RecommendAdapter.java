/*
 * Binds the mixed home recommendation feed, where each Recommend's sort string picks one of three
 * row layouts: creation posts, tasks or services. getItemViewType parses the sort,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, using two shared
 * helpers to color the publisher name and show a verification badge. User actions (row tap, like,
 * add) are not handled here; they go to the optional IRecommendListener with the item's numeric id
 * and bind-time position. The list is kept as passed in, so a caller that changes it must notify
 * the adapter itself.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.Recommend;
import com.sw.selfpropelledboat.holder.FocusHolder;
import com.sw.selfpropelledboat.holder.home.RecommendServiceHolder;
import com.sw.selfpropelledboat.holder.home.RecommendTaskHolder;
import com.sw.selfpropelledboat.utils.DensityUtils;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    /**
     * These values match the numeric sort string of a Recommend; any other value, including the 0
     * returned when parsing fails, is inflated as a task row.
     */
    private static final int TYPE_CREATION = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_SERVICE = 3;

    private Context mContext;
    /**
     * Shared with the caller; positions sent to the listener index into this list.
     */
    private List<Recommend> recommendList;
    private IRecommendListener mListener;
    //加载头像
    private RequestOptions mRequestOptions;
    int color;

    public RecommendAdapter(Context mContext, List<Recommend> recommendList) {
        this.mContext = mContext;
        this.recommendList = recommendList;
        // Avatar options for the task and service rows: circular crop with both disk and memory
        // caching turned off, so each bind loads the avatar again.
        mRequestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    @Override
    public int getItemViewType(int position) {
        // The sort string doubles as the view type; an empty or non-numeric sort is logged and
        // yields 0. A null sort also lands in the catch, since Integer.parseInt throws
        // NumberFormatException on null.
        String sort = recommendList.get(position).getSort();
        int typeId = 0;
        try {
            typeId = Integer.parseInt(sort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 or any unknown type falls to the else branch and gets a task holder, but
        // onBindViewHolder has no case for it, so such a row keeps its inflated content.
        if (viewType == TYPE_CREATION) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_temp, null);
            return new FocusHolder(view);
        } else if (viewType == TYPE_SERVICE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_service, null);
            return new RecommendServiceHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_task, null);
            return new RecommendTaskHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the data so the switch below matches the holder created
        // for this position.
        int viewType = getItemViewType(position);
        Recommend recommend = recommendList.get(position);
        String classification;
        // Builds the category label; for example sortName "Design" with itemName "Logo" gives
        // "Design-Logo", and an empty item name leaves just "Design". Only the task row shows it.
        if (!TextUtils.isEmpty(recommend.getItemName())) {
            classification = recommend.getSortName() + "-" + recommend.getItemName();
        } else {
            classification = recommend.getSortName();
        }
        int hasAttestation; //0 = 无认证 1 = 名人 2 = 运营商 3 = 企业4 = 其他
        // An empty value counts as no verification (0); a non-numeric one makes Integer.valueOf
        // throw.
        if (!TextUtils.isEmpty(recommend.getHasAttestation())) {
            hasAttestation = Integer.valueOf(recommend.getHasAttestation());
        } else {
            hasAttestation = 0;
        }
        // 12 dp converted to pixels, used as the corner radius for the creation and service cover
        // images.
        int radius = DensityUtils.dp2px(mContext, 12);
        switch (viewType) {
            case TYPE_CREATION:
                FocusHolder creationHolder = (FocusHolder) holder;
                creationHolder.mTvTitle.setText(recommend.getSortName());
                creationHolder.mTvName.setText(recommend.getNickname());
                creationHolder.mTvZanNum.setText("" + recommend.getLikeNumber());
                creationHolder.mTvIntro.setText(recommend.getContent());
                //设置用户名颜色
                setAttestationPicturesAndTextColor(creationHolder.mTvName, creationHolder.mIvRenzhen, hasAttestation, recommend.getFaithMoney());
                //图片
                GlideUtils.getInstance().loadRadiusImg(radius, recommend.getImage(), creationHolder.mIvBag);
                //头像
                GlideUtils.getInstance().loadCircleImg(recommend.getProfile(), creationHolder.mIvHead);
                //点赞
                creationHolder.mIvZan.setImageResource(Integer.valueOf(recommend.getHasLike()) == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
                // The like count color follows the same hasLike test as the icon: gray when not
                // liked, blue when liked. hasLike must be numeric or Integer.valueOf throws.
                int color;
                if (Integer.valueOf(recommend.getHasLike()) == 0) {
                    color = ContextCompat.getColor(mContext, R.color.color_333333);
                } else {
                    color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                }
                creationHolder.mTvZanNum.setTextColor(color);

                // A tap asks the listener for the opposite state: hasLike "0" sends state 1, any
                // other value sends 0. The adapter does not change the icon here; the caller must
                // update the data and rebind.
                creationHolder.mIvZan.setOnClickListener(v -> {
                    if (mListener != null) {
                        int state = Integer.valueOf(recommend.getHasLike()) == 0 ? 1 : 0;
                        mListener.onLike(Integer.valueOf(recommend.getId()), position, state);
                    }
                });

                // Row taps pass the parsed sort and id, so the listener can tell the row type as
                // well as the item.
                creationHolder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(Integer.parseInt(recommend.getSort()), Integer.parseInt(recommend.getId()));
                    }
                });
                break;
            case TYPE_TASK:
                RecommendTaskHolder recommendTaskHolder = (RecommendTaskHolder) holder;
                //头像
                if (!TextUtils.isEmpty(recommend.getProfile())) {
                    Glide.with(mContext).load(recommend.getProfile())
                            .apply(mRequestOptions)
                            .into(recommendTaskHolder.mIvHeadPortrait);
                }
                recommendTaskHolder.mTvTitle.setText(recommend.getTitle());
                recommendTaskHolder.mTvClassification.setText(classification);
                // model 0 shows 征集 and any other value shows 计件; the same test decides the
                // per-piece suffix of the price below.
                recommendTaskHolder.mTvModel.setText(Integer.valueOf(recommend.getModel()) == 0 ? "征集" : "计件");
                recommendTaskHolder.mTvContent.setText(recommend.getContent());
                recommendTaskHolder.mTvEndNum.setText(recommend.getSubmissionTime() + "");
                recommendTaskHolder.mTvNickname.setText(recommend.getNickname());
                // hasAdd 0 shows the black add icon, any other value the blue one.
                recommendTaskHolder.mIvAdd.setImageResource(Integer.valueOf(recommend.getHasAdd()) == 0 ? R.drawable.ic_release_black : R.drawable.release_blue);
                //设置用户名颜色
                setAttestationPicturesAndTextColor(recommendTaskHolder.mTvNickname, recommendTaskHolder.mIvBrand, hasAttestation, recommend.getFaithMoney(), recommend.getHasAnonymous());

                // Example: currencyType "0", money 100 and model "1" give "¥100/件"; currencyType
                // "1" and model "0" give "₮100".
                recommendTaskHolder.mTvPrice.setText((Integer.valueOf(recommend.getCurrencyType()) == 0 ? "¥" : "₮") + recommend.getMoney() + (Integer.valueOf(recommend.getModel()) == 0 ? "" : "/件"));
                // Prices in currency 0 are red, all others blue.
                int priceColor = ContextCompat.getColor(mContext, Integer.valueOf(recommend.getCurrencyType()) == 0 ? R.color.color_F02222 : R.color.color_3E7AF2);
                recommendTaskHolder.mTvPrice.setTextColor(priceColor);
                String examine = recommend.getExamine(); //0=待审核 1=已通过 2=未通过 3=已冻结 4=未托管赏金
                // Holders are recycled, so the three status texts are cleared first; only the
                // examine and status branches below fill them again.
                recommendTaskHolder.mTvZhong.setText("");
                recommendTaskHolder.mTvContributeNum.setText("");
                recommendTaskHolder.mTvEndNum.setText("");
                // Only examine values 0 to 4 set mTvTou; case 1 restores the text the layout gave it.
                if (recommendTaskHolder.mTvTou.getTag() == null) {
                    // The tag is set once per holder, before any setText in this method, so it
                    // keeps the layout's text even after the holder is reused.
                    recommendTaskHolder.mTvTou.setTag(recommendTaskHolder.mTvTou.getText());
                }
                // examine must be a numeric string, or Integer.valueOf throws.
                switch (Integer.valueOf(examine)) {
                    case 0:
                        recommendTaskHolder.mTvTou.setText("未审核");
                        break;
                    case 1:
                        // Restores the original layout text cached in the tag.
                        recommendTaskHolder.mTvTou.setText((CharSequence) recommendTaskHolder.mTvTou.getTag());
                        String status = recommend.getStatus(); //0=已托管赏金/征集中 1=选稿中 2=已公示 3=待验收（已完成）4=已完结
                        // Example: a contribute number of 3 shows "3件".
                        recommendTaskHolder.mTvContributeNum.setText(recommend.getContributeNumber() + "件");
                        // A status outside 0 to 4 leaves mTvZhong and mTvEndNum empty, as cleared
                        // above.
                        switch (Integer.valueOf(status)) {
                            case 0:
                                // Only status 0 shows a countdown: the submission time is
                                // formatted by TimeUtils and compared with the current time, and
                                // the result goes in mTvEndNum after the label.
                                TimeUtils timeUtils = new TimeUtils();
                                String nowTime = timeUtils.getNowTime();
                                String date = timeUtils.getDateToString(recommend.getSubmissionTime());
                                //时间差
                                String timeDifference = timeUtils.getTimeDifference(date, nowTime);
                                recommendTaskHolder.mTvZhong.setText(",到截止还剩");
                                recommendTaskHolder.mTvEndNum.setText(timeDifference);
                                break;
                            case 1:
                                recommendTaskHolder.mTvZhong.setText(",船长选稿中");
                                break;
                            case 2:
                                recommendTaskHolder.mTvZhong.setText(",公示中");
                                break;
                            case 3:
                                recommendTaskHolder.mTvZhong.setText(",待验收");
                                break;
                            case 4:
                                recommendTaskHolder.mTvZhong.setText(",已完成");
                                break;
                        }
                        break;
                    case 2:
                        recommendTaskHolder.mTvTou.setText("审核不通过");
                        break;
                    case 3:
                        recommendTaskHolder.mTvTou.setText("冻结中");
                        break;
                    case 4:
                        recommendTaskHolder.mTvTou.setText("未托管赏金");
                        break;
                }

                // Row taps pass the parsed sort and id, as in the creation row.
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(Integer.parseInt(recommend.getSort()), Integer.parseInt(recommend.getId()));
                    }
                });
                // The add icon reports the item id and the position captured when this row was
                // bound.
                recommendTaskHolder.mIvAdd.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAddDlen(Integer.valueOf(recommend.getId()), position);
                    }
                });
                break;
            case TYPE_SERVICE:
                RecommendServiceHolder recommendServiceHolder = (RecommendServiceHolder) holder;
                // Unlike the task row, the service avatar is requested without an empty check.
                Glide.with(mContext).load(recommend.getProfile())
                        .apply(mRequestOptions)
                        .into(recommendServiceHolder.mIvPhoto);

                GlideUtils.getInstance().loadRadiusImg(radius, recommend.getImage(), recommendServiceHolder.mIvTitle);
                // The service price uses the full-width yuan sign and no currency or per-piece
                // logic.
                recommendServiceHolder.mTvMoney.setText("￥" + recommend.getPrice());
                recommendServiceHolder.mTvTitle.setText(recommend.getTitle());
                recommendServiceHolder.mTvName.setText(recommend.getNickname());
                //设置用户名颜色
                setAttestationPicturesAndTextColor(recommendServiceHolder.mTvName, recommendServiceHolder.mIvRenzhen, hasAttestation, recommend.getFaithMoney());
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(Integer.parseInt(recommend.getSort()), Integer.parseInt(recommend.getId()));
                    }
                });
                break;
        }

    }

    /**
     * 首页的账户认证图片适配
     */
    private void setAttestationPicturesAndTextColor(TextView mTvPublisher, ImageView mIvRenzhen, int type, int mIndex) {
        //0=无认证 1=名人 2=运营商 3=企业 4=其他
        int color = 0;
        // Types 0 and 4 hide the badge and use gray; 1 shows the blue badge with blue text; 2 and
        // 3 the orange badge with orange text. Other values leave the badge as it was.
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
        // A faith money value of zero or less forces gray text whatever the type, while the badge
        // stays as set; for example type 2 with faith money 5 gives an orange name, with 0 a gray
        // name beside the orange badge.
        mTvPublisher.setTextColor(mIndex <= 0 ? ContextCompat.getColor(mContext, R.color.color_333333) : color);
    }

    /**
     * 首页的账户认证图片适配
     */
    private void setAttestationPicturesAndTextColor(TextView mTvPublisher, ImageView mIvRenzhen, int type, int mIndex, int isNoType) {
        //0=无认证 1=名人 2=运营商 3=企业 4=其他 isNoType=1是匿名
        int color = 0;
        // Anonymous items (isNoType 1) hide the badge and use gray for any type, so an anonymous
        // task with type 1 shows no badge.
        if (type == 0 || type == 4 || isNoType == 1) {//匿名的也没有信誉值颜色
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            mIvRenzhen.setVisibility(View.GONE);
        } else if (type == 1) {
            mIvRenzhen.setVisibility(View.VISIBLE);
            mIvRenzhen.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (type == 2 || type == 3) {
            mIvRenzhen.setVisibility(View.VISIBLE);
            mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }
        // Same faith money rule as the four-argument version: zero or less gives gray.
        mTvPublisher.setTextColor(mIndex <= 0 ? ContextCompat.getColor(mContext, R.color.color_333333) : color);
    }

    @Override
    public int getItemCount() {
        // One row per Recommend, with no header or footer rows.
        return recommendList.size();
    }

    /**
     * The listener is optional and may be set after binding, since every click lambda reads
     * mListener at tap time.
     */
    public void setListener(IRecommendListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks for user actions; ids are parsed from Recommend strings and positions are those
     * seen at bind time.
     */
    public interface IRecommendListener {
        void onAddDlen(int id, int position);

        void onItemClick(int sort, int id);

        void onLike(int id, int position, int state);
    }
}
