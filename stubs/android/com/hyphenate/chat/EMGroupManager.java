// Stand-in for the Hyphenate (Easemob) chat SDK's EMGroupManager (see EMClient). The app has no
// group chats; loading them has nothing to do here.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
