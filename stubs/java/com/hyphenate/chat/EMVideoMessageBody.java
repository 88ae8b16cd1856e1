// Stand-in for Hyphenate chat's video message body.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {

    public EMVideoMessageBody(String localUrl) {
        super(localUrl);
    }
}
