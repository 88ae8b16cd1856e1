/*
 * Builds oximeter history views. Each DataBean becomes a row carrying saturation, heart rate,
 * their range values and a normal or abnormal label derived from status. Rows are grouped under
 * day headers keyed by the first ten characters of the measure date. getChartData plots one of two
 * series, chosen by the fragmentType given at construction: one known string selects saturation in
 * "%", the other selects heart rate in "bpm". Any other value adds no points and makes no call to
 * the view. getDataFromChartPosition reads the list kept by the last getChartData call.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryOximeterContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryOximeterRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryOximeterPresenter extends BasePresenter implements IHistoryOximeterContract.IOximeterPresenter {

    private IHistoryOximeterContract.IOximeterFragment mView;
    /**
     * Compared with exact case labels in getChartData. A null value throws when the switch runs.
     */
    private String fragmentType;
    /**
     * Null until getChartData runs; after that it holds the caller's list reference.
     */
    private List<HistoryOximeterDataBean.DataBean> chartDataBeanList;
    public HistoryOximeterPresenter(String fragmentType, IHistoryOximeterContract.IOximeterFragment mView) {
        this.mView = mView;
        this.fragmentType = fragmentType;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryOximeterDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();

        // The header changes only when the day key differs from the previous row, so the input
        // must be time ordered for each day to get one header.
        HistoryBaseOneBean<HistoryOximeterRcyBean> oneBean = null;

        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryOximeterDataBean.DataBean dataBean =  dataBeanList.get(i);

            HistoryOximeterRcyBean rcyBean = new HistoryOximeterRcyBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());//时间
            rcyBean.setTv_xueyang(dataBean.getSaturation());//血氧
            rcyBean.setTv_xinlv(dataBean.getHeartRate());//心率
            rcyBean.setSaturationArea(dataBean.getSaturationArea());//血氧范围值
            rcyBean.setHeartRateArea(dataBean.getHeartRateArea());//心率范围值
            //测量的状态
            if(dataBeanList.get(i).getStatus().equals("0")){
                rcyBean.setTv_nomal("正常");
            }else {
                rcyBean.setTv_nomal("异常");
            }

            //将记录进行分类并添加
            if(oneBean==null||!oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0,10))){
                oneBean = new HistoryBaseOneBean<>();
                oneBean.setOneTime(rcyBean.getTv_timedhm().substring(0,10));
                oneBean.addSubItem(rcyBean);
                list.add(oneBean);
            }
            else {
                oneBean.addSubItem(rcyBean);
            }
        }


        return list;
    }

    @Override
    public void getChartData(List<HistoryOximeterDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();


        for(int i = 0;i<dataBeanList.size();i++){

            HistoryOximeterDataBean.DataBean dataBean = dataBeanList.get(i);

            String systolic = "";//血氧
            String heartRate = "";//心率
            String xTime = "";//x轴显示的时间
            float yValuesSystolic = 0;//血氧存入y轴值
            float yValuesHeartRate = 0;//心率存入y轴值

            systolic = dataBean.getSaturation();//获得血氧
            heartRate = dataBean.getHeartRate();//获得心率
            xTime = dataBean.getMeasureDate().substring(5,10);
            // Both values are parsed whatever fragmentType is, so a non-numeric heart rate aborts
            // the saturation chart too.
            yValuesSystolic = Float.parseFloat(systolic);
            yValuesHeartRate = Float.parseFloat(heartRate);

            // Only the y entry depends on fragmentType. The x label is added for every record, so
            // x index i still matches DataBean i and getDataFromChartPosition stays aligned.
            switch (fragmentType){
                case "Xueyangyi_xy_Fragment":
                    //存入y轴值
                    yVals.add(new Entry(yValuesSystolic, i));
                    break;
                case "Xueyangyi_xinlv_Fragment":
                    //存入y轴值
                    yVals.add(new Entry(yValuesHeartRate, i));
                    break;
                default:
                    break;
            }
            //存入x轴值
            xVals.add(xTime);
        }

        // The view is called once, after all points are collected. An unknown fragmentType leaves
        // the view without any chart data.
        switch (fragmentType){
            case "Xueyangyi_xy_Fragment":
                LineDataSet dataSetSystolic = new LineDataSet(yVals, "%");
                mView.setChartData(dataSetSystolic,xVals);
                break;
            case "Xueyangyi_xinlv_Fragment":
                LineDataSet dataSetHeartRate = new LineDataSet(yVals, "bpm");
                mView.setChartData(dataSetHeartRate,xVals);
                break;
            default:
                break;
        }
    }

    @Override
    public HistoryOximeterDataBean.DataBean getDataFromChartPosition(int position) {
        // position is the x index of a point, which equals the DataBean index. Calling this before
        // getChartData, or with an index out of range, throws.
        return chartDataBeanList.get(position);
    }

}
