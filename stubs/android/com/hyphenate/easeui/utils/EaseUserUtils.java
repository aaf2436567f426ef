// Stand-in for the old chat UI kit's user display helper (com.hyphenate.easeui): the name shown for
// a chat account. The app stores each chat partner's profile (a UserBean as JSON) in SPUtils under
// the account (phone), see MessageFragment.onHomeSuccess.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.easeui.model.UserBean;

public class EaseUserUtils {

    /**
     * The stored nickname of the account, else the account itself.
     */
    public static String getUserNick(Context context, String username) {
        if (TextUtils.isEmpty(username)) {
            return "";
        }
        Object json = SPUtils.get(context, username, "");
        if (json instanceof String && !TextUtils.isEmpty((String) json)) {
            try {
                UserBean user = new Gson().fromJson((String) json, UserBean.class);
                if (user != null && !TextUtils.isEmpty(user.getName())) {
                    return user.getName();
                }
            } catch (JsonSyntaxException e) {
                // not a profile: show the account
            }
        }
        return username;
    }
}
