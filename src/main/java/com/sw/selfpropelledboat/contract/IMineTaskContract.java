/*
 * Declares the MVP contract for the user's paged task list, filtered by type, subType and status,
 * plus confirm and reject actions. Both presenter actions take a pay password, the task row and
 * the clicked View. The model exposes password verification alongside check, delete and cancel
 * requests, each returned as an Observable and keyed by task id.
 */
package com.sw.selfpropelledboat.contract;

import android.view.View;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.MineTaskBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMineTaskContract {
    interface IMineTaskView extends BaseView{

        void onMyTaskSuccess(List<MineTaskBean.DataBean.ListBean> datas);

        void onFailure(String msg);

        void onSureSuccess(String msg);

        void onDeleteSuccess();
    }
    interface IMineTaskPresenter{
        void requestTask(int page, int pageSize, int type,int subType,int status);

        void onYesSubmit(String password, MineTaskBean.DataBean.ListBean task, View v);

        void onNoSubmit(String password, MineTaskBean.DataBean.ListBean task, View v);
    }
    interface IMineTaskModel{
        Observable<MineTaskBean> requestTask(int page, int pageSize, int type, int subType, int status);

        Observable<BaseBean> checkTask(int taskId);

        Observable<BaseBean> delTask(int taskId);

        Observable<BaseBean> verificationPassword(String password);

        Observable<BaseBean> cancelTask(int taskId);
    }
}
