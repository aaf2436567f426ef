/*
 * Runs the second step of updating a service. next turns the form's main project and any extra
 * rows into one list of ServiceProject and stores it on the bean with setList. It then opens the
 * third step with the bean under "serviceBen" and the details under "data". Validation stops at
 * the first problem with a matching view callback, and nothing is stored on the bean in that case.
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
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceThirdStepActivity;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceSecondPresenter extends BasePresenter<IUpdateServiceContract.IUpdateServiceSecondStepView> implements IUpdateServiceContract.IUpdateServiceSecondStepPresenter {

    private Context mContext;

    public UpdateServiceSecondPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void next() {
        String name = mView.getProjectName();
        // Read only to be forwarded to the next screen.
        ServiceDetailsBean.DataBean data = mView.getData();
        if (TextUtils.isEmpty(name)){
            mView.onProjectNameEmpty();
            return;
        }
        String price = mView.getSinglePrice();

        if (TextUtils.isEmpty(price)){
            mView.onProjectPriceEmpty();
            return;
        }

        // Text that is not a number is reported as a price error. Values such as "0" or "-5" are
        // rejected here.
        double priceValue;
        try {
            priceValue = Double.valueOf(price);
        } catch (NumberFormatException e) {
            mView.onProjectPriceZero();
            return;
        }
        if (priceValue<=0){
            mView.onProjectPriceZero();
            return;
        }

        String details = mView.getProjectContent();
        if (TextUtils.isEmpty(details)){
            mView.onProjectContentEmpty();
            return;
        }

        List<ServiceProject> list = mView.getProjectList();
        PublishingServiceBean ben = mView.getPublishServiceBen();

        List<ServiceProject> list1 = new ArrayList<>();

        // The form's own project always comes first, with isExtra 0, number 1 and currencyType 0.
        // For example, the form project plus two valid rows gives a list of three.
        ServiceProject project = new ServiceProject();
        project.setName(name);
        project.setIntroduce(details);
        // The price is parsed again here; the checks above already proved it a positive number.
        project.setPrice(Double.valueOf(price));
        project.setIsExtra(0);
        project.setNumber(1);
        project.setCurrencyType(0);
        list1.add(project);

        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                ServiceProject serviceProject = list.get(i);
                // Each row is checked for price, then content, then name. Only an exact price of 0
                // is rejected in this check.
                if (serviceProject.getPrice()==0){
                    mView.onProjectPriceZero();
                    return;
                }

                if (TextUtils.isEmpty(serviceProject.getIntroduce())){
                    mView.onProjectContentEmpty();
                    return;
                }
                if (TextUtils.isEmpty(serviceProject.getName())){
                    mView.onProjectNameEmpty();
                    return;
                }
                list1.add(serviceProject);
            }
        }

        // Replaces whatever list the bean held. The final step later appends the extra list from
        // step three to it.
        ben.setList(list1);

        Intent intent = new Intent(mContext, UpdateServiceThirdStepActivity.class);
        intent.putExtra("serviceBen",ben);
        intent.putExtra("data",data);
        mContext.startActivity(intent);

    }
}
