/*
 * Shows one day's diet and exercise records and fetches them through the base fragment's business
 * request. onCreateView binds the views and builds a header that holds the exercise list. That
 * header goes above the diet list, and then today's data is requested. Every response passes
 * through addOneDayDataToRcyActivity, which refills the shared selectList and listSport in place
 * and switches section visibility. Picking a date in the title bar dialog normalizes it into
 * yearMonthDay and requests that day.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDateBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDetailImageBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetDietDetailMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetHealthDiaryDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.DietRecordOneDayAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.SportRecordOneDayAdapter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.DatePickerDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.tool.util.DateUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DietSportFragment extends BaseNonPresenterFragment {

    @BindView(R.id.textDietNum)
    TextView textDietNum;
    @BindView(R.id.textDietTime)
    TextView textDietTime;
    @BindView(R.id.ll_Diet)
    LinearLayout llDiet;
    @BindView(R.id.rcyDiet)
    RecyclerView rcyDiet;

    private RecyclerView rcySport;
    private LinearLayout ll_Sport;


    /**
     * Written by changeTime and read immediately afterwards as the date of the next request.
     */
    private String yearMonthDay = "";

    private View headView;

    private DietRecordOneDayAdapter adapter;

    private List<DietDateBean> selectList;

    private SportRecordOneDayAdapter sportAdapter;
    private List<SportRcyBean> listSport;
    /**
     * Read from the fragment arguments. When it is absent or empty, requests go out without a user
     * id.
     */
    private String userId;
    public DietSportFragment() {
        super(NetRequestMethodNameEnum.GET_DIARY_ENERGY, NetRequestMethodNameEnum.GET_HEALTH_DIARY, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_record_healthdiary_sport, inflater, container, savedInstanceState, true);
        // Binding needs the view that setViewResource has just inflated.
        ButterKnife.bind(this, view);
        initView();
        // headView must exist before findViewHeadView searches it and before initRcy adds it as a
        // header. initHeadRcy needs the rcySport found there, so these calls must keep this order.
        initHeadView();
        findViewHeadView();
        initPresent();
        initRcy();
        initHeadRcy();

        return view;
    }


    private void initView() {
        titleBar.setTitle("饮食运动记录");
        titleBar.setRightTitle("日期");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), "选择日期", null);
                if (datePickerDialog.showDialog() == DialogResult.OK) {
                    textDietTime.setText(datePickerDialog.getDateString());
                    // The picked string is shown, then normalized into yearMonthDay, and only then
                    // requested, so changeTime has to run before getOneDayRcyData.
                    changeTime(datePickerDialog.getDateString());
                    getOneDayRcyData(yearMonthDay);
                }
            }
        });
        Bundle bundle=getArguments();
        if(bundle!=null){
            userId=bundle.getString("userId");
        }

    }
    /**
     * 运动记录
     */
    private void initHeadRcy() {
        listSport = new ArrayList<>();
        if (listSport != null && listSport.size() != 0)
            listSport.clear();
        rcySport.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcySport.setHasFixedSize(false);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.albumback))
                .size(1)
                .build();

        rcySport.addItemDecoration(itemDecoration);
        // The adapter holds listSport, which addWebRcyDataSport later clears and refills.
        sportAdapter = new SportRecordOneDayAdapter(R.layout.item_record_sport, listSport);
        sportAdapter.isFirstOnly(false);
        sportAdapter.openLoadAnimation(2);
        rcySport.setAdapter(sportAdapter);
    }
    /**
     * 饮食记录
     */
    private void initRcy() {
        selectList = new ArrayList<>();
        if (selectList != null && selectList.size() != 0)
            selectList.clear();
        rcyDiet.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyDiet.setHasFixedSize(false);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.albumback))
                .size(1)
                .build();

        rcyDiet.addItemDecoration(itemDecoration);

        adapter = new DietRecordOneDayAdapter(getActivity(), R.layout.item_record_diet, selectList);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        rcyDiet.setAdapter(adapter);
        // The exercise section becomes the diet list's header, so both scroll as one list with
        // exercise above the diet rows.
        adapter.addHeaderView(headView);

    }


    private void initPresent() {
        //默认显示当前时间
        textDietTime.setText(DateUtils.getYearMonthDay());
        getOneDayRcyData(DateUtils.getNowYearMonthDay());//获取指定时间的数据
    }
    private void findViewHeadView() {
        rcySport = (RecyclerView) headView.findViewById(R.id.rcySport);
        ll_Sport = (LinearLayout) headView.findViewById(R.id.ll_Sport);
    }
    private void initHeadView() {
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_record_diet, null);
        // The header spans the full width and is only as tall as its content.
        headView.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Non-null data is read only from its first DataBean, so getData() must contain at least one
     * element. Null comes from onDataEmpty and resets the screen: it shows a placeholder count,
     * empties both lists, removes the footer and hides both sections.
     */
    public void addOneDayDataToRcyActivity(GetHealthDiaryDataBean datas) {
        if (datas != null) {
            addHeadViewData(datas);
            // The diet section is visible only when the day has at least one diet entry.
            if (datas.getData().get(0).getDiets().size() != 0) {
                llDiet.setVisibility(View.VISIBLE);
            }else {//没有数据不显示饮食记录
                llDiet.setVisibility(View.GONE);
            }
            addWebRcyDataDiet(datas);//添加饮食记录
            // addWebRcyDataDiet has already rebuilt selectList, so the adapter gets the refreshed
            // rows.
            adapter.setNewData(selectList);
            adapter.notifyDataSetChanged();


            if (datas.getData().get(0).getSports().size() != 0) {
                ll_Sport.setVisibility(View.VISIBLE);
                llDiet.setVisibility(View.GONE);
                View footView = getActivity().getLayoutInflater().inflate(R.layout.foot_record_sport, null);
                // Existing footers are removed first, so repeated loads leave exactly one footer
                // under a non-empty exercise list.
                sportAdapter.removeAllFooterView();
                sportAdapter.addFooterView(footView);
            } else {//没有数据不显示运动记录
                sportAdapter.removeAllFooterView();
                ll_Sport.setVisibility(View.GONE);
            }

            addWebRcyDataSport(datas);//添加运动记录
            sportAdapter.setNewData(listSport);
            sportAdapter.notifyDataSetChanged();


        } else {
            showMsg("亲，这天暂无数据，请选择其他日期查看");
            textDietNum.setText(getResources().getString(R.string.dataNothing));
            selectList.clear();
            adapter.notifyDataSetChanged();
            llDiet.setVisibility(View.GONE);
            listSport.clear();
            sportAdapter.removeAllFooterView();
            sportAdapter.notifyDataSetChanged();
            ll_Sport.setVisibility(View.GONE);
        }
    }

    /**
     * 获取指定日期的饮食运动数据
     */
    private void getOneDayRcyData(String recordDate) {
        // The request carries the date and, when present, the user id.
        GetDietDetailMsgBean bean = new GetDietDetailMsgBean();
        bean.setRecordDate(recordDate);
        if (!TextUtils.isEmpty(userId)) {
            bean.setUserId(userId);
        }
        // Success renders the response, and an empty result clears the screen through the null
        // path. A failure only shows the message and leaves the previous rows on screen.
        setBusinessData(bean, new NetResultCallBack<GetHealthDiaryDataBean>() {
            @Override
            public void onSuccess(GetHealthDiaryDataBean feedBack, String methodName) {
                addOneDayDataToRcyActivity(feedBack);
            }

            @Override
            public void onFailure(int status, String msg, String methodName) {
                showMsg(msg);
            }

            @Override
            public void onDataEmpty(String dataJson, String methodName) {
                addOneDayDataToRcyActivity(null);
            }
        });
    }
    /**
     * 运动记录
     */
    private void addWebRcyDataSport(GetHealthDiaryDataBean datas) {
        // Clearing first makes a new day replace the old rows instead of appending to them. Each
        // sport supplies only its first detail's name and duration, so getDetails() must not be
        // empty.
        listSport.clear();
        for (int i = 0; i < datas.getData().get(0).getSports().size(); i++) {
            SportRcyBean sportRcyBean = new SportRcyBean();
            sportRcyBean.setSportName(datas.getData().get(0).getSports().get(i).getDetails().get(0).getSportName());//运动名称
            sportRcyBean.setDurationTime(datas.getData().get(0).getSports().get(i).getDetails().get(0).getDurationTime());//时间
            sportRcyBean.setStartTime(datas.getData().get(0).getSports().get(i).getStartTime());//开始时间
            sportRcyBean.setEnergy(datas.getData().get(0).getSports().get(i).getEnergy());//消耗能量
            listSport.add(sportRcyBean);
        }
    }

    /**
     * 所有数据添加到饮食记录
     */
    private void addWebRcyDataDiet(GetHealthDiaryDataBean bean) {
        // The order of this resource array sets the display order of the diet rows.
        String[] arrs = getResources().getStringArray(R.array.dietType);//饮食类型
        //1.服务端提供的数据list
        List<GetHealthDiaryDataBean.DataBean.DietsBean> temp_data = bean.getData().get(0).getDiets();
        GetHealthDiaryDataBean.DataBean newBean = new GetHealthDiaryDataBean.DataBean();
        List<GetHealthDiaryDataBean.DataBean.DietsBean> list_data = new ArrayList<>();
        //2.通过双层循环，对比arrs和 temp_data数组中的元素，相等则添加到新list
        for (int i = 0; i < arrs.length; i++) {
            for (int j = 0; j < temp_data.size(); j++) {
                if (temp_data.get(j).getDietType().equals(arrs[i])) {
                    list_data.add(temp_data.get(j));
                    // Removing an entry shifts the next one into index j. Stepping j back means
                    // that entry is checked too, so two adjacent matches are not skipped.
                    temp_data.remove(j);
                    j--;
                }
            }
        }
        //3.设置到新bean
        newBean.setDiets(list_data);
        List<GetHealthDiaryDataBean.DataBean.DietsBean> dataBean = newBean.getDiets();
        //4.遍历新list
        selectList.clear();
        for (int i = 0; i < dataBean.size(); i++) {
            DietDateBean rcyBean = new DietDateBean();
            rcyBean.setDietType(dataBean.get(i).getDietType());
            rcyBean.setDietTime(dataBean.get(i).getDietTime());

            rcyBean.setKcal(dataBean.get(i).getEnergy());
            // Each food adds its name, its weight and "g、". For rice at 100 and egg at 50 this
            // builds "rice100g、egg50g、", and the trailing separator is then cut to give
            // "rice100g、egg50g". An empty food list leaves the string empty.
            String str = "";
            // Each food also adds one image entry, in the same order as the text.
            List<DietDetailImageBean> listImg = new ArrayList<>();
            for (int j = 0; j < dataBean.get(i).getFood().size(); j++) {
                DietDetailImageBean imageBean = new DietDetailImageBean();
                str = str + (dataBean.get(i).getFood().get(j).getFoodName() + dataBean.get(i).getFood().get(j).getFoodWeight() + "g、");
                imageBean.setImage(dataBean.get(i).getFood().get(j).getImage());
                listImg.add(imageBean);
            }
            //去掉末尾的分隔符
            if (str.length() > 0) {
                str = str.substring(0, str.length() - 1);
            }
            rcyBean.setFoodName(str);
            rcyBean.setImage(listImg);
            selectList.add(rcyBean);
        }
    }

    private void addHeadViewData(GetHealthDiaryDataBean bean) {
        // The count is the number of diet entries in the response. It is taken before
        // addWebRcyDataDiet runs, so it includes types that the diet list drops.
        textDietNum.setText(bean.getData().get(0).getDiets().size() + "");
    }




    /**
     * Parses the picked date with the yyyy-MM-dd pattern and formats it back with the same
     * pattern. A leniently parsed single-digit month or day comes back zero-padded. The result is
     * also stored in yearMonthDay.
     */
    private String changeTime(String msg) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;//日期字符串转换成时间
        try {
            date = simpleDateFormat.parse(msg);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置显示格式
        yearMonthDay = sdf.format(date);
        return yearMonthDay;
    }
}
