// Stand-in for Hyphenate chat's image message body.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
