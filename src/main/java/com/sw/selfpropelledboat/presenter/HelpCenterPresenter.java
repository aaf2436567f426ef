/*
 * Fetches the help center categories and flattens them into one list for display. Each category
 * becomes a header entry with type 0, followed by its items with type 1, keeping the server's
 * order. The result goes to onGetHelpCenterListSuccess. A status other than 200 goes to
 * onGetHelpCenterListFailure with the message, and stream errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.HelpCenterBean;
import com.sw.selfpropelledboat.bean.HelpCenterDealWithBean;
import com.sw.selfpropelledboat.contract.IHelpCenterContract;
import com.sw.selfpropelledboat.model.HelpCenterModel;
import com.sw.selfpropelledboat.net.RxScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 帮助中心
 */
public class HelpCenterPresenter extends BasePresenter<IHelpCenterContract.IHelpCenterView> implements IHelpCenterContract.IHelpCenterPresenter{
    private IHelpCenterContract.IHelpCenterModel mModel = new HelpCenterModel();
    /**
     * 获取帮助中心列表
     */
    @Override
    public void getHelpCenterList() {
        mModel.getHelpCenterList()
            .compose(RxScheduler.obsIoMain())
            .as(mView.bindAutoDispose())
            .subscribe(bean -> {
                if(200 == bean.getStatus()){
                    dealWithBean(bean);
                }else{
                    mView.onGetHelpCenterListFailure(bean.getMsg());
                }
            }, throwable -> {
                mView.onServerError(throwable);
            });
    }

    /**
     * 将分类及其条目展开为一个列表，分类type为0，条目type为1
     */
    private void dealWithBean(HelpCenterBean bean) {
        // If the bean or its data is null, the view receives no callback at all.
        if (bean != null) {
            List<HelpCenterBean.DataBean> data = bean.getData();
            if (data != null) {
                HelpCenterDealWithBean helpCenterDealWithBean = new HelpCenterDealWithBean();
                List<HelpCenterDealWithBean.HelpCenterDealBean> listDealWithBean = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    HelpCenterBean.DataBean dataBean = data.get(i);
                    HelpCenterDealWithBean.HelpCenterDealBean helpCenterDealBean = new HelpCenterDealWithBean.HelpCenterDealBean();
                    helpCenterDealBean.setType(0);
                    // The numeric category id is turned into a string so headers and items share
                    // the same id field.
                    helpCenterDealBean.setId(""+dataBean.getSortId());
                    helpCenterDealBean.setItemName(dataBean.getSortName());

                    listDealWithBean.add(helpCenterDealBean);
                    List<HelpCenterBean.DataBean.HelpcenterItemJoinListBean> itemList = dataBean.getHelpcenterItemJoinList();
                    // Items are appended right after their header. For example, category A with
                    // items a1 and a2, then category B with b1, gives A(0), a1(1), a2(1), B(0),
                    // b1(1).
                    for (int j = 0; j < itemList.size(); j++) {
                        HelpCenterBean.DataBean.HelpcenterItemJoinListBean itemJoinListBean =  itemList.get(j);
                        HelpCenterDealWithBean.HelpCenterDealBean itemDealBean = new HelpCenterDealWithBean.HelpCenterDealBean();
                        itemDealBean.setType(1);
                        itemDealBean.setId(itemJoinListBean.getItemId());
                        itemDealBean.setItemName(itemJoinListBean.getItemName());

                        listDealWithBean.add(itemDealBean);
                    }
                }
                helpCenterDealWithBean.setList(listDealWithBean);
                // The flattened list is sent once, after every category has been processed.
                mView.onGetHelpCenterListSuccess(helpCenterDealWithBean);
            }
        }
    }
}
