/*
 * Shows a health diary screen: a list whose header holds a two-series bar chart of diet versus
 * sport energy by day, a date stepper, three energy totals and a nested sport list, and whose rows
 * are the displayed day's diet records grouped by diet type. onCreateView binds views, builds the
 * header and footer, sets the date label to today, wires both recyclers, then requests the energy
 * history. On success the chart is drawn and the day shown in the label is fetched through
 * getOneDayRcyData. That day's result fills the energy labels and rebuilds selectList and
 * entityList, which the two adapters keep using. Stepping the date refetches only that day, while
 * onFragmentResult reruns the whole load.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDateBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.DietDetailImageBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetDiaryEnergyDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetDiaryEnergyMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetDietDetailMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetHealthDiaryDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportDateLevelOneBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.CountEnergy;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.CountEnergyCallBack;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.DietRecordOneDayAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.presenter.SportRecordMultiAdapter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.charthelp.MpChartHelp;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.MessageDialog;
import com.galrenex.lifeguardian.customview.view_interface.IMpChartCallBack;
import com.tool.util.DateUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*健康日记页面*/
public class HealthDiaryFragment extends BaseNonPresenterFragment {
    /**
     * Main list; its header and footer are inflated from separate layouts and attached through the
     * adapter in initRcy.
     */
    @BindView(R.id.rcyHealthDiary)
    RecyclerView rcyHealthDiary;
    /**
     * Diet row adapter backed by selectList, which is refilled in place on each day load.
     */
    private DietRecordOneDayAdapter adapter;
    private Bundle bundle;

    /**
     * Holds today's date as set in getMonthDay; later date steps live only in text_MonthDay, which
     * is what every load reads.
     */
    private String monthDay;
    private MpChartHelp chartHelp;
    private View headView;
    private View emptyView;
    /**
     * Diet (yVals) and sport (yVals2) bar series; entry i of each uses x index i, so both bars sit
     * under the day label xVals[i].
     */
    private ArrayList<BarEntry> yVals, yVals2;
    private View footView;
    private TextView text_MonthDay;
    private ImageView image_up, image_next;
    private BarChart barChartDiary;
    /**
     * Diet rows for the displayed day, ordered by diet type; rebuilt by addWebRcyDataDiet and
     * handed again to adapter.
     */
    private List<DietDateBean> selectList;

    private TextView tvEnergyIntake, tvEnergySport, tvEnergyResidue;
    private LinearLayout llAddDiet, llAddSport, llEnergyDiscuss;
    private RecyclerView rcySport;
    /**
     * Sport rows for the displayed day: at most one group entry, holding one sub-item per sport.
     */
    private List<MultiItemEntity> entityList;
    private SportRecordMultiAdapter multiAdapter;
    private ArrayList<String> xVals;


    public HealthDiaryFragment() {
        super(
                NetRequestMethodNameEnum.GET_DIARY_ENERGY,
                NetRequestMethodNameEnum.GET_HEALTH_DIARY,
                null,
                null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and sets view, which must exist before ButterKnife
        // binds rcyHealthDiary.
        super.setViewResource(R.layout.fragment_record_healthdiary, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);

        initView();
        // Call order matters: findHeadFootView needs the bound rcyHealthDiary, getMonthDay and
        // initSportMultiRcy use views it finds in the header, initRcy attaches header and footer,
        // and initPresenter runs last because its callback reads the date label and fills both
        // adapters.
        findHeadFootView();
        getMonthDay();
        initSportMultiRcy();
        initRcy();

        initPresenter();
        return view;
    }

    private void initView()
    {


        // The tap callback is empty, so selecting a bar changes nothing else on the screen.
        chartHelp = new MpChartHelp(new IMpChartCallBack() {
            @Override
            public void sendChartDataToView(Entry entry) {
            }
        });


        titleBar.setTitle("健康日记");
        titleBar.setRightTitle("记录");
        // Opens the diet and sport record page; results reported back through onFragmentResult
        // trigger a full reload.
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(HealthDiaryFragment.this, new DietSportFragment(), null);
            }
        });
    }

    private void findHeadFootView() {
        // Inflated without a parent, so it gets no layout params; they are set next to fill the
        // width and wrap the height.
        headView = getActivity().getLayoutInflater().inflate(R.layout.layout_record_healthdiary, null);
        /*头部宽度铺满，高度自适应*/
        headView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.WRAP_CONTENT));
        barChartDiary = (BarChart) headView.findViewById(R.id.barChartDiary);
        image_up = (ImageView) headView.findViewById(R.id.iv_last);
        image_next = (ImageView) headView.findViewById(R.id.iv_next);
        text_MonthDay = (TextView) headView.findViewById(R.id.tv_MonthDay);


        llAddDiet = (LinearLayout) headView.findViewById(R.id.llAddDiet);
        llAddSport = (LinearLayout) headView.findViewById(R.id.llAddSport);

        tvEnergySport = (TextView) headView.findViewById(R.id.tvEnergySport);
        tvEnergyIntake = (TextView) headView.findViewById(R.id.tvEnergyIntake);
        tvEnergyResidue = (TextView) headView.findViewById(R.id.tvEnergyResidue);

        rcySport = (RecyclerView) headView.findViewById(R.id.rcySport);



        // Both arrows go through changeDate, which reloads only the chosen day and leaves the
        // chart as it is.
        image_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate("-");
            }
        });

        image_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               changeDate( "+");
            }
        });

        llAddDiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(HealthDiaryFragment.this, new AddDietFragment(), null);
            }
        });

        llAddSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(HealthDiaryFragment.this, new AddSportFragment(), null);
            }
        });

        // The parent is passed only so the footer gets matching layout params; false keeps it
        // detached until addFooterView adds it.
        footView = getActivity().getLayoutInflater().inflate(R.layout.foot_record_healthdiary, (ViewGroup) rcyHealthDiary.getParent(), false);

        llEnergyDiscuss = (LinearLayout) footView.findViewById(R.id.llEnergyDiscuss);
        llEnergyDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityTogo();

            }
        });
    }



    /**
     * This list lives inside the header; size is not fixed because the number of groups and
     * sub-items changes from day to day.
     */
    private void initSportMultiRcy() {
        entityList = new ArrayList<>();
        if (entityList == null || entityList.size() == 0) {

        } else {
            entityList.clear();
        }
        rcySport.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcySport.setHasFixedSize(false);
        rcySport.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
        color(getResources().getColor(R.color.albumback)).
        size(1).build());
        multiAdapter = new SportRecordMultiAdapter(getActivity(), entityList);
        // The load animation runs each time a row appears, not only on its first showing.
        multiAdapter.isFirstOnly(false);
        multiAdapter.openLoadAnimation(2);
        rcySport.setAdapter(multiAdapter);
    }



    private void initRcy() {
        // Created once so the same list instance stays bound to the adapter across reloads.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        //创建默认的线性LayoutManager
        rcyHealthDiary.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyHealthDiary.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                size(1).
                color(Color.parseColor("#DEDEDE")).
                build());

        //adapter绑定数据
        adapter = new DietRecordOneDayAdapter(getActivity(), R.layout.item_record_diet, selectList);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);


        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_record_healthdiary, (ViewGroup) rcyHealthDiary.getParent(), false);
        // Header and footer are added before setAdapter so they frame the diet rows as first and
        // last items.
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        //加载适配器
        rcyHealthDiary.setAdapter(adapter);

    }

    private void initPresenter() {
        GetDiaryEnergyMsgBean dataBean = new GetDiaryEnergyMsgBean();
        dataBean.setStartDate("");
        // The end date is today, so the chart covers days up to now.
        dataBean.setEndDate(DateUtils.getNowYearMonthDay());
        getBusinessData(dataBean, new NetResultCallBack<GetDiaryEnergyDataBean>() {
            @Override
            public void onSuccess(GetDiaryEnergyDataBean data, String dataFormat) {
                // Chart first, then the day in the label, which is today on the first load but
                // keeps the stepped date on a reload.
                barChartDiaryData(data);
                //获取一天的数据
                getOneDayRcyData(text_MonthDay.getText().toString());

            }

            @Override
            public void onFailure(int status, String msg, String dataFormat) {
                showMsg(msg);
            }

            @Override
            public void onDataEmpty(String msg, String dataFormat) {
                // Only a message is shown; the chart and day list keep whatever they showed
                // before.
                showMsg("今天您还没有记录健康日记哦！");
            }
        });
    }

    private void getBundleDataDiet(Intent intent) {
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {

            }
        }
    }

    private void getBundleDataSport(Intent intent) {


    }





    private void getMonthDay()
    {

        // Starts the label on today; changeDate and every load read the label text, not monthDay.
        monthDay = DateUtils.getNowYearMonthDay();
        text_MonthDay.setText(monthDay);
    }

    private void startActivityTogo() {
        // CountEnergy reports a basal energy and a daily energy; either being 0 is treated as an
        // incomplete body profile.
        CountEnergy countEnergy = new CountEnergy(getActivity());
        countEnergy.countEnergy(new CountEnergyCallBack() {
            @Override
            public void dailyAnalysisData(int basalEnergy, int energyDay) {
                if (basalEnergy == 0 || energyDay == 0) {
                    MessageDialog dialog = new MessageDialog(getActivity(), "提示", "您还没有完善资料，无法进行分析，请先去完善个人资料。");
                    dialog.setCencelKeyVisible(false);
                    // Only OK is acted on, opening the body info page; any other result just
                    // closes the dialog.
                    DialogResult result = dialog.showDialog();
                    switch (result) {
                        case OK:
                            startFragment(HealthDiaryFragment.this,new UserBodyInfoFragment(),null);
                            break;
                    }
                } else {
                    // The label texts are passed as shown, so the analysis gets the totals of the
                    // day on screen; the sport total goes under the key residueSport.
                    String energyIntake = tvEnergyIntake.getText().toString();
                    String energyResidue = tvEnergyResidue.getText().toString();
                    String energySport = tvEnergySport.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("intakeEnergy", energyIntake);
                    bundle.putString("residueEnergy", energyResidue);
                    bundle.putString("residueSport", energySport);
                    startFragment(HealthDiaryFragment.this,new DailyAnalysisFragment(),bundle);

                }
            }
        });
    }



    private void changeDate(String mathSymbol)
    {
        // The label's yyyy-MM-dd text and the symbol go to DateUtils.getSpecified; the returned
        // date becomes the new label and is loaded.
        String getTime = DateUtils.getSpecified(text_MonthDay.getText().toString(), "yyyy-MM-dd", mathSymbol);
        text_MonthDay.setText(getTime);
        getOneDayRcyData(getTime);
    }


    /**
     * Requests one day's diets and sports for the given date text; only success is handled in this
     * callback.
     */
    private void getOneDayRcyData(String monthDay) {
        GetDietDetailMsgBean getDietDetailMsgBean = new GetDietDetailMsgBean();
        getDietDetailMsgBean.setRecordDate(monthDay);
        setBusinessData(getDietDetailMsgBean, new ICompleteCallback<GetHealthDiaryDataBean>() {
            @Override
            public void onSuccess(GetHealthDiaryDataBean getHealthDiaryDataBean) {
                addOneDayDataToRcyActivity(getHealthDiaryDataBean);
            }
        });
    }

    /*给每天数据的view赋值*/
    public void addOneDayDataToRcyActivity(GetHealthDiaryDataBean dietDetailDataBean) {

        // Only index 0 of getData() is read, so the response must hold at least one day entry.
        if (dietDetailDataBean != null) {

            int tempEnEne = 0;
            if (dietDetailDataBean.getData().get(0).getDiets() != null) {
                for (GetHealthDiaryDataBean.DataBean.DietsBean wetBean : dietDetailDataBean.getData().get(0).getDiets()) {
                    // A null or empty energy is skipped. Any other text must parse as an integer.
                    if (wetBean.getEnergy() != null && !wetBean.getEnergy().equals("")) {
                        tempEnEne += Integer.valueOf(wetBean.getEnergy());
                    }
                }
            }
            tvEnergyIntake.setText("" + tempEnEne);

            int tempEnSport = 0;
            if (dietDetailDataBean.getData().get(0).getSports() != null) {
                for (GetHealthDiaryDataBean.DataBean.SportsBean sportsBean : dietDetailDataBean.getData().get(0).getSports()) {
                    if (sportsBean.getEnergy() != null && !sportsBean.getEnergy().equals("")) {
                        tempEnSport += Integer.valueOf(sportsBean.getEnergy());
                    }
                }
            }

            tvEnergySport.setText("" + tempEnSport);
            // Residue is intake minus sport: intake 1800 and sport 300 show 1500, and it goes
            // negative when sport exceeds intake.
            tvEnergyResidue.setText("" + (tempEnEne - tempEnSport));

            // Each list is rebuilt in place first, then handed to its adapter again and redrawn.
            addWebRcyDataDiet(dietDetailDataBean);
            adapter.setNewData(selectList);
            adapter.notifyDataSetChanged();

            addWebRcyDataSport(dietDetailDataBean);
            multiAdapter.setNewData(entityList);
            multiAdapter.notifyDataSetChanged();
        }
    }

    public void barChartDiaryData(GetDiaryEnergyDataBean dataBeanBar) {
        if (dataBeanBar != null) {
            // Lists are created once and cleared on every call, so a reload replaces the bars
            // instead of appending to them.
            if (yVals == null) {
                yVals = new ArrayList<>();
            }
            if (yVals2 == null) {
                yVals2 = new ArrayList<>();
            }
            if (xVals == null) {
                xVals = new ArrayList<>();
            }
            xVals.clear();
            yVals.clear();
            yVals2.clear();

            // Each data item becomes x position i with one diet and one sport bar; the energy
            // texts must be numeric or parseFloat throws NumberFormatException.
            for (int i = 0; i < dataBeanBar.getData().size(); i++) {
                String dayTime = dataBeanBar.getData().get(i).getEnergyDate();
                String valueDiet = dataBeanBar.getData().get(i).getDietEnergy();
                String valueSport = dataBeanBar.getData().get(i).getSportEnergy();

                // Keeps characters 5 to 9, the MM-dd part of a yyyy-MM-dd string, so each date
                // needs at least ten characters.
                xVals.add(String.valueOf(dayTime.substring(5, 10)));
                yVals.add(new BarEntry(Float.parseFloat(valueDiet), i));
                yVals2.add(new BarEntry(Float.parseFloat(valueSport), i));
                // The chart is redrawn with the lists filled so far; after the last pass it shows
                // every day.
                chartHelp.showBarTwoChart(barChartDiary, yVals, yVals2, xVals);
            }

        }

    }


    private void addWebRcyDataSport(GetHealthDiaryDataBean dietDetailDataBean) {

            // Cleared first, so a day with no sports leaves the sport list empty.
            entityList.clear();
            if (dietDetailDataBean.getData().get(0).getSports() != null) {

                    // One group holds all of the day's sports as sub-items and carries their
                    // summed energy.
                    SportDateLevelOneBean oneBean = new SportDateLevelOneBean();
                    int sportTotalCl = 0;

                    for (int j = 0; j < dietDetailDataBean.getData().get(0).getSports().size(); j++) {
                        SportRcyBean twoBean = new SportRcyBean();
                        String sports_en = dietDetailDataBean.getData().get(0).getSports().get(j).getEnergy();//总消耗卡路里


                        twoBean.setEnergy(sports_en);//总消耗卡路里
                        twoBean.setStartTime(
                                dietDetailDataBean.getData().get(0).getSports().get(j).getStartTime());//开始时间

                        // Only the first detail supplies duration and sport name; a sport with no
                        // details leaves both unset.
                        if (dietDetailDataBean.getData().get(0).getSports().get(j).getDetails().size() > 0) {//有运动类型，运动时间
                            twoBean.setDurationTime(
                                    dietDetailDataBean.getData().get(0).getSports().get(j).
                                            getDetails().get(0).getDurationTime());//运动时间

                            twoBean.setSportName(
                                    dietDetailDataBean.getData().get(0).getSports().get(j).
                                            getDetails().get(0).getSportName());//运动名称
                        }

                        if (sports_en != null && !sports_en.equals("")) {
                            // Blank energies add nothing: sports of 120, empty and 80 give a group
                            // total of 200.
                            sportTotalCl = sportTotalCl + Integer.valueOf(sports_en);
                        }
                        oneBean.addSubItem(twoBean);
                    }
                    oneBean.setEnergy(sportTotalCl + "");//总消耗卡路里
                    entityList.add(oneBean);
                // Opens the single group at position 0 so its sport sub-items show at once.
                multiAdapter.expand(0);

            }
    }


    private void addWebRcyDataDiet(GetHealthDiaryDataBean dietDetailDataBean) {
        // The order of this resource array sets the order of diet types in the list.
        String[] arrs = getResources().getStringArray(R.array.dietType);//饮食分类

        List<GetHealthDiaryDataBean.DataBean.DietsBean> temp_data =
                dietDetailDataBean.getData().get(0).getDiets();//从服务器返回的饮食数据

        GetHealthDiaryDataBean.DataBean newBean = new GetHealthDiaryDataBean.DataBean();//新复合的数据Bean
        List<GetHealthDiaryDataBean.DataBean.DietsBean> list_data = new ArrayList<>();//按分类排序后的列表数据
        selectList.clear();
        if (temp_data != null) {

            // Items are collected type by type in array order: with types [A, B] and data [B1, A1,
            // B2] the list becomes [A1, B1, B2]; an item whose type matches no array entry is left
            // out.
            for (int i = 0; i < arrs.length; i++) {//遍历饮食分类数组
                for (int j = 0; j < temp_data.size(); j++) {//遍历返回的饮食数据

                    if (temp_data.get(j).getDietType().equals(arrs[i])) {//如果饮食分类和返回数据的分类相同
                        list_data.add(temp_data.get(j));
                        // Removal shifts later items down one place, so j-- makes the next pass
                        // check the item that moved into j; removed items cannot match again under
                        // a later type.
                        temp_data.remove(j);
                        j--;
                    }
                }
            }
            newBean.setDiets(list_data);//又放到了这个Bean里面，变复合了

            List<GetHealthDiaryDataBean.DataBean.DietsBean> dataBean =
                    newBean.getDiets();

            int energyTotal = 0;
            for (int i = 0; i < dataBean.size(); i++) {//遍历排序后的数据集合

                DietDateBean rcyBean = new DietDateBean();//本地饮食model

                rcyBean.setDietType(dataBean.get(i).getDietType());
                rcyBean.setDietTime(dataBean.get(i).getDietTime());

                // Row energy is the item's own energy text, shown as returned.
                rcyBean.setKcal(dataBean.get(i).getEnergy());

                // Built as name plus weight plus "g、" for each food: rice 150 and egg 50 become
                // "rice150g、egg50g" once the trailing separator is cut below.
                String foodName = "";
                List<DietDetailImageBean> listImg = new ArrayList<>();

                if (dataBean.get(i) != null && dataBean.get(i).getFood() != null) {
                    for (int j = 0; j < dataBean.get(i).getFood().size(); j++) {
                        //食物卡路里加起来
                        String energyKcal = dataBean.get(i).getEnergy();
                        if (energyKcal != null && !energyKcal.equals("")) {
                            energyTotal += Integer.valueOf(energyKcal);
                        }

                        DietDetailImageBean dietDetailImageBean = new DietDetailImageBean();
                        //食物名称
                        foodName += dataBean.get(i).getFood().get(j).getFoodName() + dataBean.get(i).getFood().get(j).getFoodWeight() + "g、";
                        String getImgKey = dataBean.get(i).getFood().get(j).getImage();
                        dietDetailImageBean.setImage(getImgKey);
                        // One image entry per food, in food order, holding that food's image
                        // value.
                        listImg.add(dietDetailImageBean);
                    }
                }
                // Drops only the final character, the separator after the last food; a meal with
                // no foods keeps an empty name.
                if (foodName.length() > 0)
                    foodName = foodName.substring(0, foodName.length() - 1);

                rcyBean.setFoodName(foodName);
                rcyBean.setImage(listImg);

                selectList.add(rcyBean);
            }
        }
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // Any result from a started fragment reloads the chart and then the day currently in the
        // label.
        initPresenter();
    }
}
