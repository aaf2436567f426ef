// Stand-in for the Hyphenate (Easemob) chat SDK's EMImageMessageBody (see EMClient and
// EMFileMessageBody).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
