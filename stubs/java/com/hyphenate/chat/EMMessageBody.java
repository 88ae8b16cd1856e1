// Stand-in for Hyphenate chat's message body base.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
