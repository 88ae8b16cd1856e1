/*
 * Full-screen page shown when a habit alarm goes off. onCreate makes the window show over the lock
 * screen, turn the screen on and keep it on. It reads the alarm_clock parcelable from the intent
 * extras only to log whether it is null, starts the alarm sound through the AudioPlayer singleton
 * and animates the slide hint. Completing the slider stops sound and vibration and closes the page
 * with no transition; onDestroy stops them as well, so leaving any other way also silences the
 * alarm.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.customview.HMSlidingView;
import com.galrenex.lifeguardian.util.AudioPlayer;
import com.galrenex.lifeguardian.util.LogUtil;

/**
 * 闹铃响时显示的意图
 */

public class HabitAlarmOnTimeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_hm_alarm_ontime);
        //锁屏时显示，点亮并保持屏幕常亮
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );


        // 获取传近来的数据
        Intent intent = getIntent();
        // The intent must carry extras, because getExtras is dereferenced directly.
        AlarmClockInfo clockInfo = intent.getExtras().getParcelable("alarm_clock");
        LogUtil.e("闹铃数据是否为空？", (clockInfo == null) + "");

        // The ring starts before the views are set up and stops when the slider is completed or
        // the screen is destroyed.
        playRing();


        TextView slidingTipIv = (TextView) findViewById(R.id.sliding_tip_tv);
        // The hint's left compound drawable must be an AnimationDrawable. Starting it is posted to
        // the view so that it runs after the view is attached, since start called during onCreate
        // may show no animation.
        final AnimationDrawable animationDrawable = (AnimationDrawable) slidingTipIv.getCompoundDrawables()[0];
        slidingTipIv.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });

        HMSlidingView mySlidingView = (HMSlidingView) findViewById(R.id.my_sliding_view);
        mySlidingView.setSlidingTipListener(new HMSlidingView.SlidingTipListener() {
            @Override
            public void onSlidFinish() {
                AudioPlayer.getInstance(HabitAlarmOnTimeActivity.this).cancelPlayAndVibrate();
                finish();
                //去掉切换Activity的动画，两个Activity像设置成了一个似的
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        AudioPlayer.getInstance(this).cancelPlayAndVibrate();
        super.onDestroy();
    }

    private void playRing() {//播放闹铃声音的效果
        AudioPlayer.getInstance(this).playRaw(R.raw.ring_weac_alarm_clock_default, true, true);

    }

}
