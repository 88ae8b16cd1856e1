/*
 * Builds urine test history views. getBeanToView copies selected fields of each DataBean, such as
 * SG, PH and the other item values with their statuses, onto a fresh DataBean row. It sets a
 * normal or abnormal label from the overall status. Rows are grouped under day headers keyed by
 * the first ten characters of the measure date. getChartData plots either specific gravity or pH,
 * chosen by the fragmentType given at construction, and keeps the list so getDataFromChartPosition
 * can map an x index back to its DataBean afterwards.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryUranContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUranDataBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryUranPresenter extends BasePresenter implements IHistoryUranContract.IHistoryUranPresenter {

    private IHistoryUranContract.IHistoryUranFragment mView;
    /**
     * Must equal one of the two case labels in getChartData for a chart to be sent. A null value
     * throws in the switch.
     */
    private String fragmentType;
    /**
     * Set by getChartData as the caller's list reference; null before that call.
     */
    private List<HistoryUranDataBean.DataBean> chartDataBeanList;
    public HistoryUranPresenter(String fragmentType, IHistoryUranContract.IHistoryUranFragment mView) {
        this.mView = mView;
        this.fragmentType = fragmentType;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryUranDataBean.DataBean> dataBeanList) {

        ArrayList<MultiItemEntity> list = new ArrayList<>();

        // The header holds DataBean rows directly; no separate row type exists here.
        HistoryBaseOneBean<HistoryUranDataBean.DataBean> oneBean = null;

        for (int i = 0; i < dataBeanList.size(); i++) {

            HistoryUranDataBean.DataBean dataBean =  dataBeanList.get(i);

            // Rows are new beans, not the input beans. Only the fields set below, plus tv_nomal,
            // are carried over from the input.
            HistoryUranDataBean.DataBean rcyBean = new HistoryUranDataBean.DataBean();

            rcyBean.setTv_timedhm(dataBean.getMeasureDate());//时间
            rcyBean.setSG(dataBean.getSG());
            rcyBean.setSGStatus(dataBean.getSGStatus());
            rcyBean.setSGArea(dataBean.getSGArea());
            rcyBean.setPH(dataBean.getPH());
            rcyBean.setPHStatus(dataBean.getPHStatus());
            rcyBean.setPHArea(dataBean.getPHArea());
            rcyBean.setGLU(dataBean.getGLU());
            rcyBean.setGLUStatus(dataBean.getGLUStatus());
            rcyBean.setPRO(dataBean.getPRO());
            rcyBean.setPROStatus(dataBean.getPROStatus());
            rcyBean.setUBG(dataBean.getUBG());
            rcyBean.setUBGStatus(dataBean.getUBGStatus());
            rcyBean.setBLD(dataBean.getBLD());
            rcyBean.setBLDStatus(dataBean.getBLDStatus());
            rcyBean.setBIL(dataBean.getBIL());
            rcyBean.setBILStatus(dataBean.getBILStatus());
            rcyBean.setNIT(dataBean.getNIT());
            rcyBean.setNITStatus(dataBean.getNITStatus());
            rcyBean.setLEU(dataBean.getLEU());
            rcyBean.setLEUStatus(dataBean.getLEUStatus());
            rcyBean.setKET(dataBean.getKET());
            rcyBean.setKETStatus(dataBean.getKETStatus());
            rcyBean.setVC(dataBean.getVC());
            rcyBean.setVCStatus(dataBean.getVCStatus());

            //尿检的状态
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
    public void getChartData(List<HistoryUranDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();


        for(int i = 0; i<dataBeanList.size(); i++){

            HistoryUranDataBean.DataBean dataBean = dataBeanList.get(i);

            String SG = "";//比重
            String PH = "";//酸碱度
            String xTime = "";//x轴显示的时间
            float yValuesSG = 0;//比重存入y轴值
            float yValuesPH = 0;//酸碱度存入y轴值

            SG = dataBean.getSG();
            PH = dataBean.getPH();
            xTime = dataBean.getMeasureDate().substring(5,10);
            yValuesSG = Float.parseFloat(SG);
            // SG and PH are both parsed for every record whatever the chart shows, so a
            // non-numeric pH stops a specific gravity chart as well.
            yValuesPH = Float.parseFloat(PH);

            // Only the y entry depends on fragmentType. Labels are added for all records, keeping
            // x index i tied to DataBean i.
            switch (fragmentType){
                case "HistoryUranSGFragment":
                    //存入y轴值
                    yVals.add(new Entry(yValuesSG, i));
                    break;
                case "HistoryUranPHFragment":
                    //存入y轴值
                    yVals.add(new Entry(yValuesPH, i));
                    break;
                default:
                    break;
            }
            //存入x轴值
            xVals.add(xTime);
        }
        // Both series use an empty legend label. An unknown fragmentType sends nothing to the
        // view.
        switch (fragmentType){
            case "HistoryUranSGFragment":
                LineDataSet dataSetSystolic = new LineDataSet(yVals, "");
                mView.setChartData(dataSetSystolic,xVals);
                break;
            case "HistoryUranPHFragment":
                LineDataSet dataSetHeartRate = new LineDataSet(yVals, "");
                mView.setChartData(dataSetHeartRate,xVals);
                break;
            default:
                break;
        }

    }

    @Override
    public HistoryUranDataBean.DataBean getDataFromChartPosition(int position) {
        // Throws before the first getChartData call or for an index outside the stored list.
        return chartDataBeanList.get(position);
    }
}
