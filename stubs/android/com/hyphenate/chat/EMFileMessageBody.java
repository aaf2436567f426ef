// Stand-in for the Hyphenate (Easemob) chat SDK's file message body (see EMClient). Nothing is
// uploaded: both sides share this process, so the receiver reads the sender's local file.
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final File file;

    public EMFileMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getPath();
    }

    public String getFileName() {
        return file.getName();
    }
}
