/*
 * Runs the second publishing step. It checks the main service item typed into the form (name,
 * price, description), then checks any further project rows the view supplies. It builds a list
 * with the form item first and the rows after it, stores that list in the bean through setList,
 * and opens the third step.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.PublishingServiceBean;
import com.sw.selfpropelledboat.bean.ServiceProject;
import com.sw.selfpropelledboat.contract.IPublishServiceContract;
import com.sw.selfpropelledboat.ui.activity.home.PublishServiceThirdStepActivity;

import java.util.ArrayList;
import java.util.List;

public class PublishServiceSecondPresenter extends BasePresenter<IPublishServiceContract.IPublishServiceSecondStepView>
    implements IPublishServiceContract.IPublishServiceSecondStepPresenter{

    private Context mContext;

    public PublishServiceSecondPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void next() {
        String projectName = mView.getProjectName();
        if (TextUtils.isEmpty(projectName)){
            mView.onProjectNameEmpty();
            return;
        }
        String price = mView.getSinglePrice();
        if (TextUtils.isEmpty(price)){
            mView.onProjectPriceEmpty();
            return;
        }
        // A price that does not parse, such as "abc" or "1.2", is reported the same way as a zero
        // price.
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            mView.onProjectPriceZero();
            return;
        }
        // Rejects 0 and negatives; "-5" parses to -5.0 and reaches this branch.
        if (priceValue <= 0){
            mView.onProjectPriceZero();
            return;
        }
        String content = mView.getProjectContent();
        if (TextUtils.isEmpty(content)){
            mView.onProjectContentEmpty();
            return;
        }
        List<ServiceProject> projectList = mView.getProjectList();
        PublishingServiceBean serviceBean = mView.getPublishServiceBen();
        List<ServiceProject> itemList = new ArrayList<>();
        ServiceProject project = new ServiceProject();
        project.setName(projectName);
        project.setIntroduce(content);
        // Parses the same string again, so the stored price equals priceValue.
        project.setPrice(Double.valueOf(price));
        // isExtra 0 marks a base project; the third step marks its add-ons with 1, and the final
        // step merges both kinds.
        project.setIsExtra(0);
        project.setNumber(1);
        project.setCurrencyType(0);
        itemList.add(project);
        // Extra rows are checked in the order price, introduction, name. Only a price of exactly 0
        // is rejected here, and the first bad row stops the step.
        if (projectList != null){
            for (int i = 0; i < projectList.size(); i++){
                ServiceProject service = projectList.get(i);
                if (service.getPrice() == 0){
                    mView.onProjectPriceZero();
                    return;
                }else if (TextUtils.isEmpty(service.getIntroduce())){
                    mView.onProjectContentEmpty();
                    return;
                }else if (TextUtils.isEmpty(service.getName())){
                    mView.onProjectNameEmpty();
                    return;
                }
                itemList.add(service);
            }
        }
        // Replaces whatever list the bean had with the form item followed by the valid rows.
        serviceBean.setList(itemList);
        Intent intent = new Intent(mContext, PublishServiceThirdStepActivity.class);
        // The extra key "serviceBen" must match what the third-step activity reads.
        intent.putExtra("serviceBen",serviceBean);
        mContext.startActivity(intent);
    }
}
