/*
 * Submits a friend's invite code and fetches the user's own invite code through the shared
 * Retrofit API.
 */
package com.sw.selfpropelledboat.model;

import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.bean.IntviteFriendsBean;
import com.sw.selfpropelledboat.contract.IInviteFriendsContract;
import com.sw.selfpropelledboat.net.RetrofitClient;

import io.reactivex.Observable;

public class InviteFriendsModel implements IInviteFriendsContract.IInviteFriendsModel {
    @Override
    public Observable<BaseBean> inputInviteCode(String inviteCode) {
        return RetrofitClient.getInstance().getApi().inputInviteCode(inviteCode);
    }

    @Override
    public Observable<IntviteFriendsBean> getInviteCode() {
        return RetrofitClient.getInstance().getApi().getInviteCode();
    }
}
