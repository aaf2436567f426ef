// Stand-in for the Hyphenate (Easemob) chat SDK's EMContactManager (see EMClient): the signed-in
// account's blacklist. Messages from a blacklisted account are not delivered to it.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    /**
     * @param both kept for the caller's form; blocking always drops the user's messages to me
     */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        client.changeBlackList(username, true);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        client.changeBlackList(username, false);
    }

    public List<String> getBlackListUsernames() {
        return client.blackListOfCurrentUser();
    }
}
