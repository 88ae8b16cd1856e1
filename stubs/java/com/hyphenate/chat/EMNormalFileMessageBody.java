// Stand-in for Hyphenate chat's file message body.
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    public EMNormalFileMessageBody(String localUrl) {
        super(localUrl);
    }
}
