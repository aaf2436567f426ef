/*
 * Renders a mixed feed of creations, tasks and services from a list of FocusBean.DataBean and
 * reports every tap to one IFocusListener. getItemViewType picks one of five layouts from the
 * item's sort value and, for creations, from how many image paths its image string holds.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it after reparsing
 * the paths with setImage. Shared helpers colour the author name by verification state and build
 * the task review and progress text. Taps reach the listener only after setOnFocusClickListener;
 * taps made while it is null are dropped.
 */
package com.sw.selfpropelledboat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.FocusBean;
import com.sw.selfpropelledboat.holder.home.CreationOnePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationThreePicHolder;
import com.sw.selfpropelledboat.holder.home.CreationTwoPicHolder;
import com.sw.selfpropelledboat.holder.home.ServiceHolder;
import com.sw.selfpropelledboat.holder.home.TaskHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<FocusBean.DataBean> mData;
    /**
     * The three creation types equal the number of pictures the layout shows; service and task
     * follow as 4 and 5.
     */
    private static final int TYPE_CREATION_ONE_PIC = 1;
    private static final int TYPE_CREATION_TWO_PIC = 2;
    private static final int TYPE_CREATION_THREE_PIC = 3;
    private static final int TYPE_SERVICE = 4;
    private static final int TYPE_TASK = 5;

    public FocusAdapter(Context context, List<FocusBean.DataBean> data) {
        mContext = context;
        // The caller's list is kept by reference, not copied.
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        FocusBean.DataBean item = mData.get(position);
        // Sort 1 is a creation, sort 2 a task, and every other value a service.
        if (item.getSort() == 1) {
            // The image string is read as a bracketed list of quoted paths. For ["a.jpg",
            // "b.jpg"], dropping two characters from each end leaves a.jpg", "b.jpg, and splitting
            // on commas gives two entries. Only the count matters here, so the closing quote left
            // on the first entry does no harm.
            String substring = item.getImage().substring(2, item.getImage().length() - 2);
            String[] split = substring.split(",");
            List<String> images = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String str = split[i].trim();
                if (i > 0) {
                    str = str.substring(1);
                }
                images.add(str);
            }
            // One path selects the one-picture layout, two paths the two-picture layout, and three
            // or more the three-picture layout.
            if (images.size() == 1) {
                return TYPE_CREATION_ONE_PIC;
            } else if (images.size() == 2) {
                return TYPE_CREATION_TWO_PIC;
            } else {
                return TYPE_CREATION_THREE_PIC;
            }
        } else if (item.getSort() == 2) {
            return TYPE_TASK;
        } else {
            return TYPE_SERVICE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_CREATION_ONE_PIC) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_creation_one_pic, null);
            return new CreationOnePicHolder(itemView);
        } else if (viewType == TYPE_CREATION_TWO_PIC) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_creation_two_pic, null);
            return new CreationTwoPicHolder(itemView);
        } else if (viewType == TYPE_CREATION_THREE_PIC) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_creation_three_pic, null);
            return new CreationThreePicHolder(itemView);
        } else if (viewType == TYPE_SERVICE) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_service, null);
            return new ServiceHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_task, null);
            return new TaskHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder, so the image
        // string is parsed again here.
        int viewType = getItemViewType(position);
        FocusBean.DataBean item = mData.get(position);
        // Each creation branch sets this to 1 when the item is not liked (hasLike 0) and to 0
        // otherwise; onLike receives it as its type argument.
        int time_state = 0;
        TimeUtils timeUtils = new TimeUtils();
        // The age label is whatever getTimeDifference returns for the span from creation time to
        // now, followed by 前.
        String createTime = timeUtils.getDateToString(item.getCreateTime());
        String days = timeUtils.getTimeDifference(timeUtils.getNowTime(), createTime);
        String day = days + "前";
        // Null when the item has no image text; of all the branches, only the service branch
        // checks for that.
        List<String> images = setImage(item);
        if (viewType == TYPE_CREATION_ONE_PIC) {
            if (item.getHasLike() == 0) {
                time_state = 1;
            } else {
                time_state = 0;
            }
            CreationOnePicHolder creationOnePicHolder = (CreationOnePicHolder) holder;
            GlideUtils.getInstance().loadImg(images.get(0), creationOnePicHolder.mIvPic);
            creationOnePicHolder.mTvTime.setText(day);
            //用户头像
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), creationOnePicHolder.mCivPhoto);
            //内容
            creationOnePicHolder.mTvTitle.setText(item.getContent());
            //标签
            creationOnePicHolder.mTvTopic.setText(item.getTopic());
            //名称
            creationOnePicHolder.mTvName.setText(item.getNickname());
            creationOnePicHolder.mTvCommentNum.setText(item.getCommentNumber() + "");
            creationOnePicHolder.mTvLikeNum.setText(item.getLikeNumber() + "");
            // hasLike 0 shows the normal like icon and any other value the pressed one, matching
            // the time_state chosen above.
            creationOnePicHolder.mIvLike.setImageResource(item.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
            creationOnePicHolder.mTvTicket.setText(item.getBoatTicketNumber() + "");
            setAttestationPicturesAndTextColor(creationOnePicHolder.mTvName, creationOnePicHolder.mIvIdentity, item.getHasAttestation(), item.getFaithMoney());
            creationOnePicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // A tap on the card opens the creation by id, while the inner controls
                        // below report the adapter position instead.
                        mListener.onCreation(item.getId());
                    }
                }
            });
            // The ticket count and the reward icon both call onVote with the same position.
            creationOnePicHolder.mTvTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onVote(position);
                    }
                }
            });
            //用户头像点击
            creationOnePicHolder.mCivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Avatar taps pass the author's phone rather than an id.
                        mListener.onPhout(item.getPhone());
                    }
                }
            });
            //打赏
            creationOnePicHolder.mIvRewardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onVote(position);
                    }
                }
            });
            //评论
            creationOnePicHolder.mIvCommentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // The comment icon and the comment count both report onComment for this
                        // row.
                        mListener.onComment(position);
                    }
                }
            });
            creationOnePicHolder.mTvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onComment(position);
                    }
                }
            });
            //点赞
            int finalTime_state1 = time_state;
            creationOnePicHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state1, position);
                    }
                }
            });
            creationOnePicHolder.mTvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state1, position);
                    }
                }
            });
            //更多
            creationOnePicHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // onMore receives the row position together with the title view.
                        mListener.onMore(position, creationOnePicHolder.mTvTitle);
                    }
                }
            });
        } else if (viewType == TYPE_CREATION_TWO_PIC) {
            if (item.getHasLike() == 0) {
                time_state = 1;
            } else {
                time_state = 0;
            }
            // Same binding as the one-picture layout, with a second image view.
            CreationTwoPicHolder mCreationTwoPicHolder = (CreationTwoPicHolder) holder;
            // At least two paths exist here, because getItemViewType and setImage split the same
            // string the same way and produce one entry per split piece.
            GlideUtils.getInstance().loadImg(images.get(0), mCreationTwoPicHolder.mIvPic1);
            GlideUtils.getInstance().loadImg(images.get(1), mCreationTwoPicHolder.mIvPic2);
            mCreationTwoPicHolder.mTvTime.setText(day);
            //用户头像
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), mCreationTwoPicHolder.mCivPhoto);
            //内容
            mCreationTwoPicHolder.mTvTitle.setText(item.getContent());
            //标签
            mCreationTwoPicHolder.mTvTopic.setText(item.getTopic());
            //名称
            mCreationTwoPicHolder.mTvName.setText(item.getNickname());
            mCreationTwoPicHolder.mTvCommentNum.setText(item.getCommentNumber() + "");
            mCreationTwoPicHolder.mTvLikeNum.setText(item.getLikeNumber() + "");
            mCreationTwoPicHolder.mIvLike.setImageResource(item.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
            mCreationTwoPicHolder.mTvTicket.setText(item.getBoatTicketNumber() + "");
            setAttestationPicturesAndTextColor(mCreationTwoPicHolder.mTvName, mCreationTwoPicHolder.mIvIdentity, item.getHasAttestation(), item.getFaithMoney());
            mCreationTwoPicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCreation(item.getId());
                    }
                }
            });

            mCreationTwoPicHolder.mTvTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onVote(position);
                    }
                }
            });

            //用户头像点击
            mCreationTwoPicHolder.mCivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onPhout(item.getPhone());
                    }
                }
            });
            //打赏
            mCreationTwoPicHolder.mIvRewardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onVote(position);
                    }
                }
            });
            //评论
            mCreationTwoPicHolder.mIvCommentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onComment(position);
                    }
                }
            });
            mCreationTwoPicHolder.mTvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onComment(position);
                    }
                }
            });
            //点赞
            int finalTime_state3 = time_state;
            mCreationTwoPicHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state3, position);
                    }
                }
            });
            mCreationTwoPicHolder.mTvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state3, position);
                    }
                }
            });
            //更多
            mCreationTwoPicHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onMore(position, mCreationTwoPicHolder.mTvTitle);
                    }
                }
            });
        } else if (viewType == TYPE_CREATION_THREE_PIC) {
            if (item.getHasLike() == 0) {
                time_state = 1;
            } else {
                time_state = 0;
            }
            CreationThreePicHolder creationThreePicHolder = (CreationThreePicHolder) holder;
            // Only the first three paths are drawn; any further ones are reached through the
            // overflow marker.
            GlideUtils.getInstance().loadImg(images.get(0), creationThreePicHolder.mIvPic1);
            GlideUtils.getInstance().loadImg(images.get(1), creationThreePicHolder.mIvPic2);
            GlideUtils.getInstance().loadImg(images.get(2), creationThreePicHolder.mIvPic3);

            // With four or more paths the overflow marker appears. For example, 5 paths show three
            // pictures plus the marker.
            creationThreePicHolder.mRlThreeDuo.setVisibility(images.size() > 3 ? View.VISIBLE : View.GONE);

            creationThreePicHolder.mTvTime.setText(day);
            //用户头像
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), creationThreePicHolder.mCivPhoto);
            //内容
            creationThreePicHolder.mTvTitle.setText(item.getContent());
            //标签
            creationThreePicHolder.mTvTopic.setText(item.getTopic());
            //名称
            creationThreePicHolder.mTvName.setText(item.getNickname());
            creationThreePicHolder.mTvCommentNum.setText(item.getCommentNumber() + "");
            creationThreePicHolder.mTvLikeNum.setText(item.getLikeNumber() + "");
            creationThreePicHolder.mIvLike.setImageResource(item.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
            creationThreePicHolder.mTvTicket.setText(item.getBoatTicketNumber() + "");
            setAttestationPicturesAndTextColor(creationThreePicHolder.mTvName, creationThreePicHolder.mIvIdentity, item.getHasAttestation(), item.getFaithMoney());

            creationThreePicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCreation(item.getId());
                    }
                }
            });

            creationThreePicHolder.mRlThreeDuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The whole parsed list is passed, including the three pictures already
                        // shown; with 5 paths, all 5 go to onSeeMorePictures.
                        mListener.onSeeMorePictures(images);
                    }
                }
            });

            creationThreePicHolder.mTvTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onVote(position);
                    }
                }
            });

            //用户头像点击
            creationThreePicHolder.mCivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onPhout(item.getPhone());
                    }
                }
            });
            //打赏
            creationThreePicHolder.mIvRewardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onVote(position);
                    }
                }
            });
            //评论
            creationThreePicHolder.mIvCommentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onComment(position);
                    }
                }
            });
            creationThreePicHolder.mTvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onComment(position);
                    }
                }
            });
            //点赞
            int finalTime_state5 = time_state;
            creationThreePicHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state5, position);
                    }
                }
            });
            creationThreePicHolder.mTvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLike(item.getId(), finalTime_state5, position);
                    }
                }
            });
            //更多
            creationThreePicHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onMore(position, creationThreePicHolder.mTvTitle);
                    }
                }
            });
        } else if (viewType == TYPE_SERVICE) {
            // Services carry no like, comment or vote controls; only the card and the avatar are
            // clickable.
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            setAttestationPicturesAndTextColor(serviceHolder.mTvName, serviceHolder.mIvRenZhen, item.getHasAttestation(), item.getFaithMoney());
            serviceHolder.mTvName.setText(item.getNickname());
            serviceHolder.mTvContent.setText(item.getTitle());
            serviceHolder.mTvMoney.setText("¥" + item.getPrice());
            // A grade of -1 is shown as 0, and the change is written into the item itself, so it
            // stays in the shared list.
            item.setGrade(item.getGrade() == -1 ? 0 : item.getGrade());
            serviceHolder.mTvScore.setText(item.getGrade() + "");
            serviceHolder.mTvNum.setText("(" + item.getBuyNumber() + ")");


            GlideUtils.getInstance().loadCircleImg(item.getProfile(), serviceHolder.mCivPhoto);
            // The cover uses the first path with corner radius 12, or a null source when the item
            // has no image text.
            GlideUtils.getInstance().loadRadiusImg(12, images == null ? null : images.get(0), serviceHolder.mIvPic);

            serviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Services report their id to onService, and tasks report theirs to
                        // onTask.
                        mListener.onService(item.getId());
                    }
                }
            });
            //用户头像点击
            serviceHolder.mCivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onPhout(item.getPhone());
                    }
                }
            });
        } else {
            TaskHolder taskHolder = (TaskHolder) holder;
            setAttestationPicturesAndTextColor(taskHolder.mTvName, taskHolder.mIvRenzhen, item.getHasAttestation(), item.getFaithMoney());
            taskHolder.mTvName.setText(item.getNickname());
            taskHolder.mTvTitle.setText(item.getTitle());
            taskHolder.mTvLocation.setText(item.getLocation());
            taskHolder.mTvTaskContent.setText(item.getContent());
            GlideUtils.getInstance().loadCircleImg(item.getProfile(), taskHolder.mCivPhoto);
            // Model 0 is labelled 征集 and any other model 计件, each prefixed with 本地 when isLocal is
            // non-zero; for example, model 1 with isLocal 1 reads 本地计件.
            taskHolder.mTvType.setText(item.getModel() == 0 ? (item.getIsLocal() == 0 ? "征集" : "本地征集") : (item.getIsLocal() == 0 ? "计件" : "本地计件"));

            String moneySymbol;
            // Currency type 1 uses ₮ and any other value uses ¥. Non-zero models add a per-piece
            // suffix, so model 1, currency 0 and price 50 give ¥50/件.
            moneySymbol = item.getCurrencyType() == 1 ? "₮" : "¥";
            taskHolder.mTvMoney.setText(moneySymbol + item.getPrice() + (item.getModel() != 0 ? "/件" : ""));
            taskHolder.mTvTime.setText(day);
            // Non-local tasks (isLocal 0) colour the price with color_F02222; all others use
            // color_3E7AF2.
            int color = item.getIsLocal() == 0 ? R.color.color_F02222 : R.color.color_3E7AF2;
            taskHolder.mTvMoney.setTextColor(ContextCompat.getColor(mContext, color));
            setTiemAndNum(item.getExamine(), item.getStatus(), item.getContributeNumber(), item.getSubmissionTime(), taskHolder);

            taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTask(item.getId());
                    }
                }
            });
            //用户头像点击
            taskHolder.mCivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onPhout(item.getPhone());
                    }
                }
            });
            //转发
            taskHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Sharing goes through onMore, passing the task content view in place of a
                        // title.
                        mListener.onMore(position, taskHolder.mTvTaskContent);
                    }
                }
            });
        }
    }

    /**
     * Builds the task status line across four text views: mTvTou holds the review state,
     * mTvContributeNum the submission count, and mTvZhong with mTvEndNum the progress phase or
     * countdown.
     */
    private void setTiemAndNum(int examine, int status, int contributeNumber, long submissionTime, TaskHolder holder) {
        // Recycled holders still carry the previous row's text, so the three optional parts are
        // cleared first; only examine 1 fills them again.
        holder.mTvZhong.setText("");
        holder.mTvContributeNum.setText("");
        holder.mTvEndNum.setText("");
        // examine values outside 0 to 4 set no review text and leave mTvTou as the recycled holder
        // had it.
        switch (examine) {
            case 0:
                holder.mTvTou.setText("未审核");
                break;
            case 1:
                holder.mTvTou.setText("已投稿");
                holder.mTvContributeNum.setText(contributeNumber + "件");
                // The progress phase appears only when examine is 1; a status outside 0 to 4
                // leaves it blank.
                switch (status) {
                    case 0:
                        //倒计时
                        TimeUtils timeUtils = new TimeUtils();
                        String nowTime = timeUtils.getNowTime();
                        String createTimeStr = timeUtils.getDateToString(submissionTime);
                        // The arguments run from the submission time to now, the reverse of the
                        // age label in onBindViewHolder, and the result is shown after the 到截止还剩
                        // text.
                        String time = timeUtils.getTimeDifference(createTimeStr, nowTime);
                        holder.mTvZhong.setText(",到截止还剩");
                        holder.mTvEndNum.setText(time);
                        break;
                    case 1:
                        holder.mTvZhong.setText(",船长选稿中");
                        break;
                    case 2:
                        holder.mTvZhong.setText(",公示中");
                        break;
                    case 3:
                        holder.mTvZhong.setText(",待验收");
                        break;
                    case 4:
                        holder.mTvZhong.setText(",已完成");
                        break;
                }
                break;
            case 2:
                holder.mTvTou.setText("审核不通过");
                break;
            case 3:
                holder.mTvTou.setText("冻结中");
                break;
            case 4:
                holder.mTvTou.setText("未托管赏金");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Turns the image string into bare paths: it splits as getItemViewType does, then also strips
     * the closing quote from every entry but the last. So ["a.jpg", "b.jpg"] yields a.jpg and
     * b.jpg, and ["a.jpg"] yields a.jpg. Null or empty text returns null, not an empty list.
     */
    private List<String> setImage(FocusBean.DataBean item) {
        if (TextUtils.isEmpty(item.getImage())) {
            return null;
        }
        String substring = item.getImage().substring(2, item.getImage().length() - 2);
        String[] split = substring.split(",");
        List<String> images = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            String str = split[i].trim();
            if (i > 0) {
                str = str.substring(1);
            }
            // The last entry already lost its closing quote with the outer two characters, so only
            // the earlier entries need this trim.
            if (i < split.length - 1) {
                str = str.substring(0, str.length() - 1);
            }
            images.add(str);
        }
        return images;
    }

    /**
     * The single receiver for all taps; setOnFocusClickListener replaces it rather than adding
     * another.
     */
    private IFocusListener mListener;

    /**
     * Sets the identity icon and name colour from hasAttestation. Values 0 and 4 hide the icon and
     * use color_333333, 1 shows the blue flower with color_3E7AF2, and 2 and 3 show the orange
     * flower with color_F57847.
     */
    private void setAttestationPicturesAndTextColor(TextView nameTv, ImageView picIv, int hasAttestation, int faithMoney) {
        int color = 0;
        switch (hasAttestation) {
            case 0:
            case 4:
                color = ContextCompat.getColor(mContext, R.color.color_333333);
                picIv.setVisibility(View.GONE);
                break;
            case 1:
                picIv.setVisibility(View.VISIBLE);
                picIv.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
                break;
            case 2:
            case 3:
                picIv.setVisibility(View.VISIBLE);
                picIv.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
                break;
        }
        // A faithMoney of 0 or less forces color_333333 even when an icon is shown; for example,
        // hasAttestation 1 with faithMoney 0 gives the blue flower beside a color_333333 name.
        if (faithMoney <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        nameTv.setTextColor(color);
    }

    /**
     * Card taps carry an item id, row actions carry an adapter position, avatar taps carry the
     * phone, and onMore also receives a view.
     */
    public interface IFocusListener {
        void onTask(int id);

        void onService(int id);

        void onPhout(String phone);

        /**
         * type is the bound time_state: 1 when the item was not liked at bind time, 0 when it was.
         */
        void onLike(int id, int type, int position);

        void onComment(int position);

        void onSeeMorePictures(List<String> images);

        void onMore(int position, View view);

        void onVote(int position);

        void onCreation(int id);
    }

    public void setOnFocusClickListener(IFocusListener listener) {
        mListener = listener;
    }
}
