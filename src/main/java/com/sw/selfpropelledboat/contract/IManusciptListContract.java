/*
 * Declares only a view and a presenter for a task's paged contribution list with liking; there is
 * no model interface. Results come back as one data bean or as message strings.
 */
package com.sw.selfpropelledboat.contract;

import com.sw.selfpropelledboat.base.BaseView;
import com.sw.selfpropelledboat.bean.TaskContributeBean;

public interface IManusciptListContract {
    interface IManusciptListView extends BaseView {
        void onContributeSuccess(TaskContributeBean.DataBean data);
        void onFailed(String message);
        void onLikeSuccess(String message);

    }

    interface IManusciptListPresenter {
        void requestTaskContribute(int taskId,int page,int pageSize,int userId);
        void requestLike (int id, int  status, int isDel);

    }
}
