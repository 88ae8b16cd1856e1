// Stand-in for EaseUI's custom chat row provider. The app's chat screens provide none, and the
// stand-in chat screen draws every message as a plain row.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
