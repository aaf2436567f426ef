/*
 * Binds task list entries into rows showing the poster, category, title, location, content,
 * reward, task type and review or progress state. Clicks on a row or on its add icon go to an
 * ITaskListener, which receives the task id and, for the add icon, the row position. The owner can
 * later report the new add state through setHasAdd with that position, which redraws only that
 * row. setListTask replaces the data and addListTask appends to it, and both redraw the whole
 * list.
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

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.holder.TaskCompreHolder;
import com.sw.selfpropelledboat.utils.GlideUtils;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

/**
 * 任务搜集的adapter
 */
public class TaskComprehensiveAdapter extends RecyclerView.Adapter<TaskCompreHolder>{

    private Context mContext;
    private List<TaskBean.DataBean.ListBean> mList;
    private ITaskListener mTaskListener;

    public TaskComprehensiveAdapter(Context context, List<TaskBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public TaskCompreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_taskcompre, null);

        return new TaskCompreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCompreHolder holder, int position) {

        TaskBean.DataBean.ListBean bean = mList.get(position);
        // Anonymous posts (hasAnonymous == 1) never load the poster's profile picture and show the
        // bundled placeholder instead.
        if (bean.getHasAnonymous() != 1){
            GlideUtils.getInstance().loadCircleImg(bean.getProfile(), holder.mIvPhoto);
        } else {
            holder.mIvPhoto.setImageResource(R.drawable.photo);
        }


        // With an empty item name the label is just the category; otherwise it reads
        // category-item, e.g. "Design-Logo".
        if (TextUtils.isEmpty(bean.getItemName())){
            holder.mTvItem.setText(bean.getSortName());
        } else {
            holder.mTvItem.setText(bean.getSortName()+"-"+bean.getItemName());   //工作类别
        }

        holder.mTvName.setText(bean.getNickname());
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvLocation.setText(bean.getLocation());
        holder.mTvContent.setText(bean.getContent());      //内容

        // hasAdd 0 shows the black icon, and any other value shows the blue one.
        holder.mIvAdd.setImageResource(bean.getHasAdd() == 0?R.drawable.ic_release_black: R.drawable.release_blue);    //放入仓库


        //任务类型：征集或计件，区分是否本地
        if (bean.getModel() == 0){
            // Model 0 is a collection task and any other model is piecework; isLocal 0 means not
            // local, and anything else adds the local prefix.
            holder.mBtnType.setText(bean.getIsLocal() == 0 ? "征集" : "本地征集");
        } else {
            holder.mBtnType.setText(bean.getIsLocal() == 0?"计件":"本地计件");
        }

        int hasAttestation = bean.getHasAttestation();    //认证状态
        setAttestationPicturesAndTextColor(holder.mTvName, holder.mIvRenzhen, hasAttestation,
                bean.getFaithMoney(), bean.getHasAnonymous());

        // Currency type 1 gets the ₮ sign and any other type gets ¥, and piecework adds a
        // per-piece suffix; e.g. currency 1, money 50, model 1 gives "₮50/件".
        holder.mTextMoney.setText((bean.getCurrencyType() == 1?"₮":"¥")+bean.getMoney()+(bean.getModel() == 0?"":"/件"));

        int color = ContextCompat.getColor(mContext, bean.getCurrencyType() == 0?R.color.color_F02222:R.color.color_3E7AF2);
        holder.mTextMoney.setTextColor(color);   //赏金

        int examine = bean.getExamine();
        // Rows are recycled, so these three fields are cleared first; only examine 1 fills them
        // again.
        holder.mTvZhong.setText("");
        holder.mTvContributeNum.setText("");
        holder.mTvEndNum.setText("");

        switch (examine){
            case 0:
                holder.mTvTou.setText("未审核");
                break;
            case 1:
                holder.mTvTou.setText("已投稿");
                int status = bean.getStatus();
                holder.mTvContributeNum.setText(bean.getContributeNumber()+"件");
                switch (status){
                    case 0:
                        // For an open task the remaining time is computed from the submission
                        // deadline, formatted as a date string, to the current time.
                        TimeUtils timeUtils = new TimeUtils();
                        String nowTime = timeUtils.getNowTime();
                        String dateToString = timeUtils.getDateToString(bean.getSubmissionTime());
                        String timeDifference = timeUtils.getTimeDifference(dateToString, nowTime);
                        holder.mTvZhong.setText(",到截止还剩");
                        holder.mTvEndNum.setText(timeDifference);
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

        //点击事件-列表item
        holder.itemView.setOnClickListener(view->{
            if (mTaskListener != null){
                mTaskListener.onItem(bean.getId());
            }
        });

        //点击事件-放入仓库
        holder.mIvAdd.setOnClickListener(view->{
            if (mTaskListener != null){
                // The position is passed on so the listener can hand it back to setHasAdd once the
                // add state changes.
                mTaskListener.onAddIsDeal(bean.getId(), position);
            }
        });

    }

    //按认证状态设置认证图标及名字颜色：未认证或匿名时隐藏图标，无诚信金时名字显示深灰色
    private void setAttestationPicturesAndTextColor(TextView mTvName, ImageView mIvRenzhen,
                            int hasAttestation,int faithMoney,int hasAnonymous) {

        int color = 0;

        // Uncertified (0), state 4 or anonymous posters get dark grey text and no badge; 1 gets
        // the blue badge and blue text; 2 and 3 get the orange badge and orange text.
        if (hasAttestation == 0 || hasAttestation == 4 || hasAnonymous == 1){
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            mIvRenzhen.setVisibility(View.GONE);
        } else {
            if (hasAttestation == 1){
                mIvRenzhen.setVisibility(View.VISIBLE);
                mIvRenzhen.setImageResource(R.drawable.flower_blue);
                color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
            } else if (hasAttestation == 2 || hasAttestation == 3) {
                mIvRenzhen.setVisibility(View.VISIBLE);
                mIvRenzhen.setImageResource(R.drawable.ic_flower_orange);
                color = ContextCompat.getColor(mContext, R.color.color_F57847);
            }
        }

        // A missing deposit forces dark grey even for certified posters; e.g. hasAttestation 2
        // with faithMoney 0 shows the orange badge next to a grey name.
        color = faithMoney > 0?color:ContextCompat.getColor(mContext, R.color.color_333333);

        mTvName.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The old list object is emptied in place before the adapter switches to the new one, so any
     * other holder of the old reference also sees it empty.
     */
    public void setListTask(List<TaskBean.DataBean.ListBean> list){
        mList.clear();
        mList = list;
        notifyDataSetChanged();
    }

    //添加任务数据
    public void addListTask(List<TaskBean.DataBean.ListBean> list){
        // A null page is ignored and nothing is redrawn.
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setTaskListener(ITaskListener taskListener){
        mTaskListener = taskListener;
    }


    public interface ITaskListener{
        //item监听
         void onItem(int id);
         //放入仓库监听
         void onAddIsDeal(int id, int position);
    }

    //更改add
    public void setHasAdd(int isAdd, int position){
        // The bean is changed in place and only that row is rebound, so the position must still
        // match the list.
        TaskBean.DataBean.ListBean bean = mList.get(position);
        bean.setHasAdd(isAdd);
        mList.set(position, bean);
        notifyItemChanged(position);
    }

}
