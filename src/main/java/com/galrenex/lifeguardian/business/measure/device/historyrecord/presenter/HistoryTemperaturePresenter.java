/*
 * Builds body temperature history views for the fragment. getBeanToView turns each DataBean into a
 * row with temperature, range value and a normal or abnormal label from status. It groups
 * consecutive rows under day headers keyed by the first ten characters of the measure date.
 * getChartData draws one temperature point per DataBean in "℃" and keeps the list, so
 * getDataFromChartPosition can return the bean behind a tapped x index once the chart has been
 * built.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryTemperatureContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGetTemperatureDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryTemperatureRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryTemperaturePresenter extends BasePresenter implements IHistoryTemperatureContract.IHistoryTemperaturePresenter {

    private IHistoryTemperatureContract.IHistoryTemperatureFragment mView;
    /**
     * The caller's list reference from the last getChartData call. It is null until that call.
     */
    private List<HistoryGetTemperatureDataBean.DataBean> chartDataBeanList;
    public HistoryTemperaturePresenter(IHistoryTemperatureContract.IHistoryTemperatureFragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryGetTemperatureDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();

        // A new header starts only when the day key differs from the previous row's key, so
        // unsorted input can split one day across several headers.
        HistoryBaseOneBean<HistoryTemperatureRcyBean> oneBean = null;

        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryGetTemperatureDataBean.DataBean dataBean =  dataBeanList.get(i);

            HistoryTemperatureRcyBean rcyBean = new HistoryTemperatureRcyBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());//时间
            rcyBean.setTemperature(dataBean.getTemperature());//体温
            rcyBean.setTemperatureArea(dataBean.getTemperatureArea());
            //体温的状态
            if(dataBeanList.get(i).getStatus().equals("0")){
                rcyBean.setTv_nomal("正常");
            }else {
                rcyBean.setTv_nomal("异常");
            }

            //将记录进行分类并添加
            if(oneBean==null || !oneBean.getOneTime().equals(rcyBean.getTv_timedhm().substring(0,10))){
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
    public void getChartData(List<HistoryGetTemperatureDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for(int i = 0;i<dataBeanList.size();i++){

            HistoryGetTemperatureDataBean.DataBean dataBean = dataBeanList.get(i);

            String temperature = "";//体温
            String xTime = "";//x轴显示的时间
            float yValues = 0;//体温存入y轴值

            temperature= dataBean.getTemperature();
            xTime = dataBean.getMeasureDate().substring(5,10);
            // A non-numeric temperature throws NumberFormatException and aborts the chart. The x
            // value i matches the label index and the DataBean index.
            yValues = Float.parseFloat(temperature);
            //存入y轴值
            yVals.add(new Entry(yValues, i));

            //存入x轴值
            xVals.add(xTime);

        }

        // There is one call after the loop; empty input sends an empty data set and an empty label
        // list.
        LineDataSet dataSet = new LineDataSet(yVals, "℃");
        mView.setChartData(dataSet,xVals);
    }

    @Override
    public HistoryGetTemperatureDataBean.DataBean getDataFromChartPosition(int position) {
        // This depends on getChartData having stored the list, and the index must lie inside it.
        return chartDataBeanList.get(position);
    }

}
