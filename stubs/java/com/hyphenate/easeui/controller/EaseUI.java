// Stand-in for EaseUI's controller: starts the chat client with the app's options and holds the
// provider that gives the chat screens each user's nickname and avatar.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUI instance;
    private EaseUserProfileProvider userProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    /** The user as the provider describes them, or just their name when there is no provider. */
    public EaseUser getUser(String username) {
        EaseUser user = userProvider == null ? null : userProvider.getUser(username);
        return user == null ? new EaseUser(username) : user;
    }
}
