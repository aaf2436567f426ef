/*
 * Runs the third publishing step. It checks the optional add-on projects (purchase count, name,
 * price), marks each one with isExtra 1, stores them in the bean through setListTwo and opens the
 * final step, where they are merged with the base projects.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceFinalStepActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishServiceThirdPresenter extends BasePresenter<IPublishServiceContract.IPublishServiceThirdStepView>
        implements IPublishServiceContract.IPublishServiceThirdStepPresenter{

    private Context mContext;

    public PublishServiceThirdPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void next() {
        PublishingServiceBean serviceBean = mView.getPublishServiceBen();
        List<ServiceProject> projectList = mView.getProjectList();
        List<ServiceProject> projectsList = new ArrayList<>();
        projectsList.clear();
        // A null list leaves listTwo empty, so the add-ons are optional.
        if (projectList != null){
            for (int i = 0; i < projectList.size(); i++){
                ServiceProject project = projectList.get(i);
                // The checks run in the order count above 0, non-empty name, price above 0; the
                // first failing project stops the step.
                if (project.getNumber() <= 0){
                    mView.onIncrementMaxBuyTimesError();
                    return;
                }else if (TextUtils.isEmpty(project.getName())){
                    mView.onIncrementTitleEmpty();
                    return;
                }else if (project.getPrice() <= 0){
                    mView.onPriceEmpty();
                    return;
                }
                // The flag is set on the view's own project objects, which are the same objects
                // added to the new list.
                project.setIsExtra(1);
                projectsList.add(project);
            }
        }
        serviceBean.setListTwo(projectsList);
        Intent intent = new Intent(mContext, PublishServiceFinalStepActivity.class);
        // The extra key "publish" must match what the final-step activity reads.
        intent.putExtra("publish",serviceBean);
        mContext.startActivity(intent);
    }
}
