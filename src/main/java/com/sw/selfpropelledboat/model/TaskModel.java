/*
 * Feeds the task list screen with a filtered, paged task query, the addToDeal action and the skill
 * label list. Each is forwarded to the shared API, and its Observable is returned unchanged.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.LabelBean;
import com.sw.selfpropelledboat.bean.TaskBean;
import com.sw.selfpropelledboat.contract.ITaskContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;

public class TaskModel implements ITaskContract.ITaskModle {

    @Override
    public Observable<TaskBean> requestTask(String uid, int currentPage, String themeTag, String label, String sort,
                                            String thinkBotSort, String province, int minPrice, int maxPrice, int complete,
                                            int taskType) {
        // All eleven arguments go to comfortableTask in the same order. This overload differs from
        // TaskSearchModel's, which takes ten arguments with the prices as strings.
        return RetrofitClient.getInstance().getApi().comfortableTask(uid,currentPage,themeTag,label,sort,thinkBotSort,province,
                minPrice,maxPrice,complete,taskType);
    }

    @Override
    public Observable<BaseBean> addToDeal(int targetId) {
        return RetrofitClient.getInstance().getApi().addToDeal(targetId);
    }

    @Override
    public Observable<BaseBean<List<LabelBean>>> requestSkill() {
        return RetrofitClient.getInstance().getApi().otherSkillList();
    }
}
