/*
 * Runs the third step of updating a service. next checks the extra project rows from the view and
 * marks each as extra. It stores them on the bean with setListTwo and opens the final step with
 * the bean under "publish" and the details under "data".
 */
package com.sw.selfpropelledboat.presenter.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceDetailsBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IUpdateServiceContract;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceFinalStepActivity;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceThirdPresenter extends BasePresenter<IUpdateServiceContract.IUpdateServiceThirdStepView> implements IUpdateServiceContract.IUpdateServiceThirdStepPresenter {

    private Context mContext;

    public UpdateServiceThirdPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void next() {
        ServiceDetailsBean.DataBean data = mView.getData();
        PublishingServiceBean ben = mView.getPublishServiceBen();
        List<ServiceProject> list = mView.getProjectList();
        List<ServiceProject> list1 = new ArrayList<>();
        list1.clear();
        if (list!=null){
            // Each row needs a number above 0, a name and a price above 0, checked in that order.
            // The first failing row stops the step, and setListTwo is not called.
            for (int i = 0; i < list.size(); i++) {
                ServiceProject project = list.get(i);
                if (project.getNumber()<=0){
                    mView.onIncrementMaxBuyTimesError();
                    return;
                }
                if (TextUtils.isEmpty(project.getName())){
                    mView.onIncrementTitleEmpty();
                    return;
                }
                if (project.getPrice()<=0){
                    mView.onPriceEmpty();
                    return;
                }
                // isExtra 1 sets these rows apart from the step-two projects, which use 0. The row
                // object from the view is changed in place.
                project.setIsExtra(1);
                list1.add(project);
            }
        }

        // A null list from the view gives an empty list here, so zero extra rows is accepted.
        ben.setListTwo(list1);

        Intent intent = new Intent(mContext, UpdateServiceFinalStepActivity.class);
        intent.putExtra("publish",ben);
        intent.putExtra("data",data);
        mContext.startActivity(intent);
    }
}
