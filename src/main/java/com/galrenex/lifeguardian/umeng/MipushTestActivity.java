/*
 * Handles a push-notification click through the Umeng base activity: it turns the JSON "body"
 * extra into a message entity and opens MessageDetailActivity with it. onMessage parses the
 * payload and posts the entity to a handler, which starts the detail screen in a new task and then
 * finishes this activity.
 */
package com.galrenex.lifeguardian.umeng;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.message.model.SystemMsgListDataBean;
import com.galrenex.lifeguardian.business.mine.message.view.MessageDetailActivity;
import com.tool.util.DateUtils;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle bundle) {
        Log.i(TAG, "MipushTestActivity onCreate");
        super.onCreate(bundle);
        // This layout shows only briefly, because the activity finishes as soon as the handler
        // runs.
        setContentView(R.layout.fragment_message_detail);
    }

    @Override
    public void onMessage(Intent intent) {
        Log.i(TAG, "MipushTestActivity onMessage");
        super.onMessage(intent);
        // Expected JSON: msg_id and extra at the top level, with title, text and after_open inside
        // a nested body object.
        final String body = intent.getStringExtra("body");
        Log.i(TAG, "MipushTestActivity onMessage body："+body);

        final SystemMsgListDataBean.DataEntity entity = new SystemMsgListDataBean.DataEntity();
        String nowYearMonthDay = DateUtils.getNowYearMonthDay();
        // The date is set before parsing, so it survives a parse failure.
        entity.setDate(nowYearMonthDay);
        JSONObject jsonBody;
        try {
            jsonBody = new JSONObject(body);
            JSONObject jsonBodyBody = jsonBody.getJSONObject("body");
            entity.setTitle(jsonBodyBody.getString("title"));
            entity.setContent(jsonBodyBody.getString("text"));
            entity.setId(jsonBody.getString("msg_id"));
            final String after_open = jsonBodyBody.getString("after_open");
            // after_open maps to openType: go_url becomes "3" with the url as target, go_activity
            // becomes "2" with the activity name, and anything else becomes "1" with no target.
            if (after_open.equals("go_url")){//打开url:跳转到{"url":"xxx"}
                entity.setOpenType("3");
                entity.setOpenTarget(jsonBodyBody.getString("url"));
            }else if (after_open.equals("go_activity")){//打开activity
                entity.setOpenType("2");
                entity.setOpenTarget(jsonBodyBody.getString("activity"));
            }else {
                entity.setOpenType("1");//go_app:打开应用
            }
            // Flattens the extra object to text by stripping braces and quotes; for example
            // {"id":"12"} becomes id:12.
            final String extra = jsonBody.getString("extra").replace("{","").replace("}","").replace("\"","");
            entity.setOpenAttach(extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message message = Message.obtain();
        message.obj = entity;
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SystemMsgListDataBean.DataEntity entity = (SystemMsgListDataBean.DataEntity) msg.obj;
            Bundle bundle = new Bundle();
            // The detail screen must read the entity back under this same key.
            bundle.putSerializable("SerializableBean", entity);
            Log.i(TAG, "MipushTestActivity onMessage uMessage entity："+entity.toString());
            Intent intent = new Intent(MipushTestActivity.this, MessageDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    };

}
