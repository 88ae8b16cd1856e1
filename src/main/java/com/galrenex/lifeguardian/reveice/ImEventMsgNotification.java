/*
 * Turns an incoming chat-message broadcast into a system notification. onReceive checks the action
 * against the IM_MESSAGE string resource and reads the message parcel stored under that same key.
 * It looks up the nickname for the message's user name through ImHelper and builds a short summary
 * from the body type. The notification opens MessageActivity when tapped and is posted under an id
 * taken from the counter field.
 */
package com.galrenex.lifeguardian.reveice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.message.view.MessageActivity;
import com.galrenex.lifeguardian.im.ImHelper;

public class ImEventMsgNotification extends BroadcastReceiver {
    /**
     * Notification id counter, incremented before each post. The first message shown by an
     * instance uses id 2 and later ones get 3, 4 and so on, so they do not replace earlier
     * notifications.
     */
    int count =1;
    private String TAG = this.getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(context.getResources().getString(R.string.IM_MESSAGE))){
            count ++;
            EMMessage message = intent.getParcelableExtra(context.getResources().getString(R.string.IM_MESSAGE));

            if (message != null) {
               String username =  ImHelper.getInstance().getUserInfo(message.getUserName()).getNickname();
                // Text bodies show their own text and image, file and video bodies show a fixed
                // label. Any other body type leaves the summary empty, giving text like
                // "nickname:".
                String  from = "";
                if (message.getBody() instanceof EMImageMessageBody){
                    from = "图片";
                }else   if (message.getBody() instanceof EMTextMessageBody){
                    from = ((EMTextMessageBody)message.getBody()).getMessage();
                } else if (message.getBody() instanceof EMNormalFileMessageBody){
                    from = "文件";
                }else if (message.getBody() instanceof EMVideoMessageBody){
                    from = "视频";
                }


                NotificationManager notificationManager = (NotificationManager)context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(context);
                Intent i = new Intent(context, MessageActivity.class);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // notification, all opening the same activity.
                PendingIntent contentItent  = PendingIntent.getActivity(context, 0,i, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(contentItent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(username+":"+from)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(username+":"+from);
                Notification notification = builder.getNotification();
                notificationManager.notify(count, notification);
            }
        }
    }
}
