/*
 * Binds HMAlarmListBean groups into draggable rows. The times of all alarms in a group are joined
 * into one line. The first alarm's repeat days and image stand for the whole group, and the group
 * tag is shown as the label.
 */
package com.galrenex.lifeguardian.business.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.mine.model.HMAlarmListBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.tool.util.glide.GlideImageLoader;

import java.util.List;

public class HabitManagerAlarmAdapter extends BaseItemDraggableAdapter<HMAlarmListBean, BaseViewHolder> {

    public HabitManagerAlarmAdapter(int layoutResId, @Nullable List<HMAlarmListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HMAlarmListBean item) {
        List<AlarmClockInfo> data = item.getData();
        // Each time gets a trailing "/", and the last character is then cut off: times 08:00 and
        // 12:00 become "08:00/12:00/" and then "08:00/12:00". The group must hold at least one
        // alarm, because both this trim and data.get(0) rely on it.
        StringBuilder time = new StringBuilder();
        for (AlarmClockInfo date : data) {
            time.append(date.getTime() + "/");
        }
        time.delete(time.length() - 1, time.length());
        helper.setText(R.id.tv_habit_manager_alarm_time, time.toString());
        // A repeat of all seven days shows the daily label, a null or empty repeat shows the
        // one-time string resource, and any other value is shown as it is.
        String repeat = data.get(0).getRepeat();
        if("日/一/二/三/四/五/六".equals(repeat)){
            helper.setText(R.id.tv_habit_manager_alarm_repeat,"每日");
        }else if(TextUtils.isEmpty(repeat)){
            helper.setText(R.id.tv_habit_manager_alarm_repeat, MyApplication.getInstance().getResources().getString(R.string.hm_only_once_alarm));
        }else{
            helper.setText(R.id.tv_habit_manager_alarm_repeat,repeat);
        }
        helper.setText(R.id.tv_habit_manager_alarm_text, item.getTag());
        // Loads the first alarm's image resource at 60 by 60 and also passes the health_qita
        // drawable.
        GlideImageLoader.getInstance().displayLocalImage(mContext,(ImageView) helper.getView(R.id.iv_habit_manager_alarm_type),
                data.get(0).getImgResId(), ContextCompat.getDrawable(mContext,R.drawable.health_qita),60,60);
    }
}
