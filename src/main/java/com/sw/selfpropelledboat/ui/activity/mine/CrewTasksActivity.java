/*
 * Shows eighteen crew tasks and the user's ticket count, and turns a tap on an item's button into
 * a completion request, a jump to the screen where the task is done, or both. Each time the screen
 * starts, the presenter's boatPartnerTask call fetches status. onCrewTaskSuccess stores the
 * returned DataBean, rebuilds the shared list in a fixed order, moves finished items to the end
 * and refreshes the adapter. The click handler reads that same list and the stored DataBean, so it
 * depends on a load having succeeded. When accomplishTask succeeds, onRenWuSuccess shows the
 * message and fetches status again, so the labels update.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.adapter.CrewTaskAdapter;
import com.sw.selfpropelledboat.base.BaseActivity;
import com.sw.selfpropelledboat.bean.CrewTaskBean;
import com.sw.selfpropelledboat.bean.CrewTaskStatusBean;
import com.sw.selfpropelledboat.contract.ICrewTaskContract;
import com.sw.selfpropelledboat.presenter.CrewTaskPresenter;
import com.sw.selfpropelledboat.presenter.HelpListPresenter;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishCreationActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskActivity;
import com.sw.selfpropelledboat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of ICrewTaskContract: the presenter calls back into onCrewTaskSuccess,
 * onRenWuSuccess and onFail.
 */
public class CrewTasksActivity extends BaseActivity<CrewTaskPresenter> implements
        ICrewTaskContract.ICrewTaskView {
    @BindView(R.id.tool_bar)
    Toolbar       mToolbar;
    @BindView(R.id.ry_content)
    RecyclerView  mRyContent;
    @BindView(R.id.tv_share)
    TextView      mTvShare;
    @BindView(R.id.tv_crew_num)
    TextView      mTvCrewNum;
    private CrewTaskAdapter         adapter;
    /**
     * Backing list shared with the adapter and refilled in place on each load, so the adapter's
     * reference stays valid and notifyDataSetChanged is enough; the capacity of 18 matches the
     * eighteen entries setRyContent adds.
     */
    private List<CrewTaskBean>      list = new ArrayList<>(18);
    /**
     * Latest status from the server; null until the first onCrewTaskSuccess, and read by the click
     * handler for the phone number.
     */
    private CrewTaskStatusBean.DataBean dataBean;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back from a screen opened by a task
        // button reloads the statuses.
        mPresenter.boatPartnerTask();
    }

    @Override
    protected void initView() {
        super.initView();
        // onStart and the click handler both call mPresenter, so it is created and attached here.
        mPresenter = new CrewTaskPresenter();
        mPresenter.attachView(this);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Opens help details with a fixed id; 18, 67 and 68 in the handler below are other ids
        // passed the same way.
        mTvShare.setOnClickListener(view -> HelpListPresenter.startHelpDetails(this, 19));
    }

    @Override
    protected void initData() {
        super.initData();
        mRyContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds the same list object that setRyContent clears and refills.
        adapter = new CrewTaskAdapter(R.layout.item_crew_task, list);
        mRyContent.setAdapter(adapter);
        // Positions follow the reordered list, so the handler switches on the item's type, the
        // fixed task number set in setRyContent, rather than on position i.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            CrewTaskBean taskBean = list.get(i);
            switch (taskBean.getType()){
                case 0://签到
                    // Sign-in acts only when the label is "签到", meaning hasRegister was 0; "已签到"
                    // does nothing.
                    if("签到".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(0);
                    break;
                case 1://完善资料
                    // The pattern for most cases: label "完成" (status 1) claims the task through
                    // accomplishTask, label "去完成" (status 0) opens the place to do it, and "已完成"
                    // matches neither branch, so nothing happens.
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(1);
                    else if("去完成".equals(taskBean.getSubmit())) {
                        Intent intent = new Intent(this, EditDataActivity.class);
                        // Reads the stored DataBean, so this branch relies on a status load having
                        // already succeeded.
                        intent.putExtra("phone", dataBean.getPhone());
                        startActivity(intent);
                    }
                    break;
                case 2://认证信息
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(2);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, CrewCertificationActivity.class));
                    break;
                case 3://了解自由船
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(3);
                    else if("去完成".equals(taskBean.getSubmit())){
                        // Cases 3, 4 and 15 call accomplishTask before opening the page, so the
                        // request is sent as soon as the button is tapped.
                        mPresenter.accomplishTask(3);
                        HelpListPresenter.startHelpDetails(this, 18);
                    }
                    break;
                case 4:
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(4);
                    else if("去完成".equals(taskBean.getSubmit())) {
                        mPresenter.accomplishTask(4);
                        startActivity(new Intent(this, HelpCenterActivity.class));
                    }
                    break;
                case 5://使用船票
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(5);
                    else if("去完成".equals(taskBean.getSubmit())){
                        // Cases 5, 6, 10 and 13 open MainActivity with a "type" extra of 1, 1, 2
                        // and 3 respectively.
                        Intent intent=new Intent(this, MainActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                    break;
                case 6://关注
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(6);
                    else if("去完成".equals(taskBean.getSubmit())){
                        Intent intent=new Intent(this, MainActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                    break;
                // Cases 7 and 8 both open PublishCreationActivity.
                case 7://发布创意
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(7);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, PublishCreationActivity.class));
                    break;
                case 8:
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(8);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, PublishCreationActivity.class));
                    break;
                case 9://邀请好友
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(9);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, InviteFriendsActivity.class));
                    break;
                case 10://贡献
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(10);
                    else if("去完成".equals(taskBean.getSubmit())) {
                        Intent intent=new Intent(this, MainActivity.class);
                        intent.putExtra("type",2);
                        startActivity(intent);
                    }
                    break;
                case 11://发布任务
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(11);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, PublishTaskActivity.class));
                    break;
                case 12://发布出让服务
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(12);
                    else if("去完成".equals(taskBean.getSubmit()))
                        startActivity(new Intent(this, PublishServiceFirstStepActivity.class));
                    break;
                case 13://购买出让服务
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(13);
                    else if("去完成".equals(taskBean.getSubmit())){
                        Intent intent=new Intent(this, MainActivity.class);
                        intent.putExtra("type",3);
                        startActivity(intent);
                    }
                    break;
                case 14://缴纳信义保证金
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(14);
                    else if("去完成".equals(taskBean.getSubmit())){
                        Intent intent=new Intent(this, IntegrityGuaranteeActivity.class);
                        // Like case 1, this passes the phone number from the stored DataBean.
                        intent.putExtra("phone", dataBean.getPhone());
                        startActivity(intent);
                    }
                    break;
                case 15:
                    // Task 15 uses the label "去了解" for status 0 instead of "去完成", so its second
                    // branch tests that string.
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(15);
                    else if("去了解".equals(taskBean.getSubmit())){
                        mPresenter.accomplishTask(15);
                        HelpListPresenter.startHelpDetails(this, 68);
                    }
                    break;
                case 16://加入自由船合伙人
                    if("完成".equals(taskBean.getSubmit()))
                        mPresenter.accomplishTask(16);
                    else if("去了解".equals(taskBean.getSubmit())) {
                        // Unlike case 15, this branch opens help without calling accomplishTask.
                        HelpListPresenter.startHelpDetails(this, 67);
                    }
                    break;
                case 17://支持我们
                    // The support item always carries the label "去支持", and it opens its screen
                    // without checking the label.
                    startActivity(new Intent(this, SponsorUsActivity.class));
                    break;
            }
        });
    }

    @Override
    public void onCrewTaskSuccess(CrewTaskStatusBean.DataBean dataBean) {
        this.dataBean=dataBean;
        // Rebuilding the list first keeps the click handler's list and dataBean from the same
        // response.
        setRyContent(dataBean);
        // Appending "" turns the count into a String, so setText shows it as text instead of
        // treating an int as a resource id.
        mTvCrewNum.setText(dataBean.getBoatTicketNumber()+"");
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_crew_tasks;
    }

    /**
     * Rebuilds the list from dataBean: each item gets title and mission strings, a fixed third
     * string, a label derived from one status field, and the type number 0 to 17 that the click
     * handler switches on.
     */
    private void setRyContent(CrewTaskStatusBean.DataBean dataBean){
        list.clear();
        CrewTaskBean taskBean;
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title1), mContext.getString(R.string.crew_mission1),
                "1", dataBean.getHasRegister()==0?"签到":"已签到",0);
        list.add(taskBean);

        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title2), mContext.getString(R.string.crew_mission2),
                "10", dataBean.getHasCompleteInformation()==0?"去完成":(dataBean.getHasCompleteInformation()==1?"完成":"已完成"),1);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title3), mContext.getString(R.string.crew_mission3),
                "10",  dataBean.getHasAttestation()==0?"去完成":(dataBean.getHasAttestation()==1?"完成":(dataBean.getHasAttestation()==2?"已完成":"审核中")),2);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title4), mContext.getString(R.string.crew_mission4),
                "5", dataBean.getHasUnderstandFreedomBoat()==0?"去完成":(dataBean.getHasUnderstandFreedomBoat()==1?"完成":"已完成"),3);
        list.add(taskBean);

        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title5), mContext.getString(R.string.crew_mission5),
                "5", dataBean.getHasUnderstandBoatLife()==0?"去完成":(dataBean.getHasUnderstandBoatLife()==1?"完成":"已完成"),4);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title6), mContext.getString(R.string.crew_mission6),
                "5", dataBean.getHasUseBoatTicket()==0?"去完成":(dataBean.getHasUseBoatTicket()==1?"完成":"已完成"),5);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title7), mContext.getString(R.string.crew_mission7),
                "5", dataBean.getHasConcern()==0?"去完成":(dataBean.getHasConcern()==1?"完成":"已完成"),6);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title8), mContext.getString(R.string.crew_mission8),
                "5", dataBean.getHasPublishCreate()==0?"去完成":(dataBean.getHasPublishCreate()==1?"完成":"已完成"),7);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title9), mContext.getString(R.string.crew_mission9),
                "10", dataBean.getHasJoinTopic()==0?"去完成":(dataBean.getHasJoinTopic()==1?"完成":"已完成"),8);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title10), mContext.getString(R.string.crew_mission10),
                "10", dataBean.getHasInvite()==0?"去完成":(dataBean.getHasInvite()==1?"完成":"已完成"),9);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title11), mContext.getString(R.string.crew_mission11),
                "10", dataBean.getHasContribute()==0?"去完成":(dataBean.getHasContribute()==1?"完成":"已完成"),10);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title12), mContext.getString(R.string.crew_mission12),
                "10", dataBean.getHasPublishTask()==0?"去完成":(dataBean.getHasPublishTask()==1?"完成":"已完成"),11);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title13), mContext.getString(R.string.crew_mission13),
                "10", dataBean.getHasPublishService()==0?"去完成":(dataBean.getHasPublishService()==1?"完成":"已完成"),12);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title14), mContext.getString(R.string.crew_mission14),
                "10", dataBean.getHasBuyService()==0?"去完成":(dataBean.getHasBuyService()==1?"完成":"已完成"),13);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title15), mContext.getString(R.string.crew_mission15),
                "10", dataBean.getHasPayFaithMoney()==0?"去完成":(dataBean.getHasPayFaithMoney()==1?"完成":"已完成"),14);
        list.add(taskBean);
        //0:去了解   1:完成   2:已完成
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title16), mContext.getString(R.string.crew_mission16),
                "10", dataBean.getHasJoinBoatBonus()==0?"去了解":(dataBean.getHasJoinBoatBonus()==1?"完成":"已完成"),15);
        list.add(taskBean);
        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title17), mContext.getString(R.string.crew_mission17),
                "?", dataBean.getHasJoinPartner()==0?"去了解":(dataBean.getHasJoinPartner()==1?"完成":"已完成"),16);
        list.add(taskBean);

        taskBean = new CrewTaskBean(mContext.getString(R.string.crew_title18), mContext.getString(R.string.crew_mission18),
                "0", "去支持",17);
        list.add(taskBean);
        //将已完成的任务放到末尾
        for (int i = 0; i < list.size(); i++) {
            CrewTaskBean taskBean1=list.get(i);
            if((("已完成".equals(taskBean1.getSubmit())||"已签到".equals(taskBean1.getSubmit())||"审核中".equals(taskBean1.getSubmit()))&&taskBean1.isWanCheng())){
                list.remove(i);
                // Clearing the flag stops an item from being moved again when the loop reaches the
                // tail; otherwise finished items would be cycled forever and the loop would not
                // end.
                taskBean1.setWanCheng(false);
                list.add(taskBean1);
                // Offsets the remove(i), which shifted every later item down one slot.
                --i;
            }
        }
        // One full refresh after all changes, since items were both replaced and reordered.
        adapter.notifyDataSetChanged();
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFail(String msg) {
        // Errors are only shown as a toast; the list keeps its previous contents.
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void onRenWuSuccess(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
        // Reloads status so the claimed task gets its new label and moves to the end.
        mPresenter.boatPartnerTask();
    }
}
