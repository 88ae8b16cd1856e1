/*
 * Shows a month calendar in a dialog, asks QueryDatesWithDataPresenter which days of the shown
 * month have records, and colors those days through decorators. The host supplies userId,
 * queryType and selectedDate as arguments. onCreateDialog reads them, onStart sends the first
 * query for day 01 of selectedDate's month, and each month change sends another. Results return
 * through the IShowDatesOnCalendar methods, which split the days by status between the health and
 * exception decorators. Tapping a day posts a CalendarClickEvent carrying that day as yyyy-MM-dd
 * on the default EventBus and closes the dialog.
 */
package com.galrenex.lifeguardian.business.record.healthdata.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.record.healthdata.model.CalendarClickEvent;
import com.galrenex.lifeguardian.business.record.healthdata.model.QueryDatesWithDataDataBean;
import com.galrenex.lifeguardian.business.record.healthdata.presenter.IQueryDatesWithDataPresenter;
import com.galrenex.lifeguardian.business.record.healthdata.presenter.QueryDatesWithDataPresenter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarUtils;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：自定义日历对话框
 */

public class CalendarSelectFragment extends DialogFragment implements OnDateSelectedListener, IShowDatesOnCalendar, OnMonthChangedListener {
    private ExceptionDecorator exceptionDecorator;
    private HealthDecorator healthDecorator;
    private UnSelectedDecorator unSelectedDecorator;
    private MaterialCalendarView widget;
    private TextView textView;
    private IQueryDatesWithDataPresenter presenter;
    private String userId;
    private String queryType;
    private String selectedDate;
    private Handler handler;
    private AVLoadingIndicatorView loadingView;
    /**
     * Shared yyyy-MM-dd formatter for parsing the selectedDate argument and for formatting days in
     * queries and events; it is set in onCreateDialog, so parseDate and the listeners rely on that
     * having run.
     */
    SimpleDateFormat simpleDateFormat;
    float parentHeight;
    int parentX, parentY;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fragment_calendar_select, null);
        widget = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.loading_calendarview);
        // Shown at once; showDatesOnCalendar or the presenter's failure path hides it when the
        // first query answers.
        setLoadingViewVisibility(true);
        widget.setTileSizeDp(45);
        widget.setTileHeightDp(28);
        // The decorators are built once per dialog creation, and later queries only add days to
        // them through setDatas.
        exceptionDecorator=new ExceptionDecorator();
        healthDecorator=new HealthDecorator();
        unSelectedDecorator = new UnSelectedDecorator();
        widget.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Bundle bundle = getArguments();
        // getArguments must be non-null here; a missing key leaves the field null.
        userId = bundle.getString("userId");
        queryType = bundle.getString("queryType");
        selectedDate = bundle.getString("selectedDate");
        // An empty or missing selectedDate leaves the calendar on its default month; a string that
        // does not parse passes parseDate's null on.
        if (!TextUtils.isEmpty(selectedDate)) {
            widget.setCurrentDate(CalendarUtils.getInstance(parseDate(selectedDate)));
        }
        // Colors the widget's first child view with a fixed color parsed from a hex string.
        widget.getChildAt(0).setBackgroundColor(Color.parseColor("#44c660"));
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    /**
     * Parses yyyy-MM-dd with the shared formatter; on a ParseException it prints the trace and
     * returns null instead of throwing.
     */
    public Date parseDate(String date) {
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Created in onStart, which runs after onCreateDialog, so the callbacks find widget and
        // loadingView already bound.
        presenter=new QueryDatesWithDataPresenter(this);
        // The query date is selectedDate with its last two characters, the day, replaced by 01, so
        // a yyyy-MM-17 value becomes yyyy-MM-01; selectedDate must be non-null and at least two
        // characters long.
        presenter.queryDatesWithData(userId,selectedDate.substring(0,selectedDate.length()-2)+"01",queryType);
        handler=new Handler();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        //发送EventBus给当前activity
        String time = simpleDateFormat.format(date.getDate());
        // HealthDataFragment subscribes to CalendarClickEvent and reloads for this day; the
        // selected flag is not checked, so any change posts, and the dialog closes right after.
        EventBus.getDefault().post(new CalendarClickEvent(time));
        dismiss();
    }

    @Override
    public void showDatesOnCalendar(List<QueryDatesWithDataDataBean.DataBean> dataBeanList) {
        // A null or empty result only hides the loading view; the decorators keep whatever days
        // they already hold.
        if (dataBeanList==null||dataBeanList.size()==0){
            setLoadingViewVisibility(false);
        } else if (dataBeanList==null||dataBeanList.size()==0){
            widget.addDecorator(unSelectedDecorator);
        }else {
            widget.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
            List<String> healthDateList = new ArrayList<>();
            List<String> exceptionDateList = new ArrayList<>();
            for (QueryDatesWithDataDataBean.DataBean dataBean : dataBeanList) {
                // Status "0" marks a health day; any other value goes to the exception days, and a
                // null status would throw here.
                if (dataBean.getStatus().equals("0")) {
                    healthDateList.add(dataBean.getDay());
                } else {
                    exceptionDateList.add(dataBean.getDay());
                }
            }
            healthDecorator.setDatas(healthDateList);
            exceptionDecorator.setDatas(exceptionDateList);
            // Adds all three decorators to the widget on every non-empty result.
            widget.addDecorators(exceptionDecorator,healthDecorator,unSelectedDecorator);
            setLoadingViewVisibility(false);
        }
    }

    @Override
    public void showDoGetFailed(String errMes) {
        // The presenter hides the loading view before calling this, so only the toast is left to
        // show.
        Toast.makeText(getActivity(), errMes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingViewVisibility(boolean isVisibility) {
        if (isVisibility){
            loadingView.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the indicator takes no layout space while hidden.
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        setLoadingViewVisibility(true);
        // Creates the presenter here if this fires before onStart has made one.
        if (presenter==null){
            presenter=new QueryDatesWithDataPresenter(this);
        }
        int month=date.getMonth();
        // Moves the calendar to day 1 of the reported month, using the month value exactly as
        // CalendarDay gives it.
        widget.setCurrentDate(CalendarDay.from(date.getYear(),month,1));
        // This local shadows the field, so the selectedDate argument that onStart used stays
        // unchanged; the query uses the date the widget reported for the new month.
        String selectedDate=simpleDateFormat.format(date.getDate());
        presenter.queryDatesWithData(userId,selectedDate,queryType);
    }


    /**
     * Marks days whose status is not "0" with the exception background; its day list only grows
     * through setDatas.
     */
    private class ExceptionDecorator implements DayViewDecorator {
        private List<String> dateList;
        int i=0;
        private final CalendarDay today;
        /**
         * Loaded through getResources when the decorator is built in onCreateDialog, which
         * requires the fragment to be attached at that point.
         */
        private final Drawable backgroundDrawable = getResources().getDrawable(R.drawable.bg_calendar_exception);
        private List<CalendarDay> calendarDayList;

        public ExceptionDecorator() {
            this.today = CalendarDay.today();
            calendarDayList = new ArrayList<>();
        }

        /**
         * Parses each string as yyyy-MM-dd and appends the day without clearing earlier ones; the
         * first bad string ends the loop, keeping the days parsed before it and dropping the rest.
         */
        public void setDatas(List<String> dateList) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                for (int i = 0; i < dateList.size(); i++) {
                    Date d = simpleDateFormat.parse(dateList.get(i));
                    Calendar calendar = CalendarUtils.getInstance(d);
                    calendarDayList.add(CalendarDay.from(calendar));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            boolean flag = false;
            if (calendarDayList.size() == 0) {
                return flag;
            }
            for (CalendarDay calendarDay : calendarDayList) {
                if (calendarDay.equals(day)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(backgroundDrawable);
        }

        /**
         * Gives the same match as shouldDecorate without the early size check; an empty list still
         * gives false because the loop never runs.
         */
        public boolean compare(CalendarDay day) {
            boolean flag = false;
            for (CalendarDay calendarDay : calendarDayList) {
                if (calendarDay.equals(day)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }
    }

    /**
     * Works like ExceptionDecorator, but for days with status "0" and the health background.
     */
    private class HealthDecorator implements DayViewDecorator {

        private List<String> dateList;
        private final CalendarDay today;
        private final Drawable backgroundDrawable = getResources().getDrawable(R.drawable.bg_calendar_health);
        private List<CalendarDay> calendarDayList;
        int i=0;
        public HealthDecorator() {
            this.today = CalendarDay.today();
            calendarDayList = new ArrayList<>();
        }

        /**
         * Appends in the same way as ExceptionDecorator.setDatas, with the same stop at the first
         * string that fails to parse.
         */
        public void setDatas(List<String> dateList) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                for (int i = 0; i < dateList.size(); i++) {
                    Date d = simpleDateFormat.parse(dateList.get(i));
                    Calendar calendar = CalendarUtils.getInstance(d);
                    calendarDayList.add(CalendarDay.from(calendar));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            boolean flag = false;
            if (calendarDayList.size() == 0) {
                return flag;
            }
            for (CalendarDay calendarDay : calendarDayList) {
                if (calendarDay.equals(day)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * 禁用日期的装饰器,目前不装饰任何日期
     */
    private class UnSelectedDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return false;
        }
        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }
}
