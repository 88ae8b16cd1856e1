/*
 * Turns glucometer history, where each DataBean holds a list of readings under getParamData, into
 * two views for the fragment. getBeanToView flattens the readings of all DataBeans into row beans
 * and groups consecutive rows under day header beans, keyed by the first ten characters of each
 * reading's measure date. getChartData builds a blood sugar line whose x index is the position of
 * the DataBean, not of the reading. It also keeps the list it was given, so
 * getDataFromChartPosition can map a chart x index back to its DataBean; that lookup only works
 * after getChartData has run.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryGlucometerContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerRcyBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryGlucometerPresenter extends BasePresenter implements IHistoryGlucometerContract.IHistoryGlucometerPresenter{

    private IHistoryGlucometerContract.IHistoryGlucometerFragment mView;
    /**
     * The same list reference last passed to getChartData, not a copy. It stays null until then,
     * so getDataFromChartPosition throws if it is called first.
     */
    private List<HistoryGlucometerDataBean.DataBean> chartDataBeanList;
    public HistoryGlucometerPresenter(IHistoryGlucometerContract.IHistoryGlucometerFragment mView) {
        this.mView = mView;
    }

    @Override
    public ArrayList<MultiItemEntity> getBeanToView(List<HistoryGlucometerDataBean.DataBean> dataBeanList) {

        // Holds only header beans; each row is reached through its header's sub items.
        ArrayList<MultiItemEntity> list = new ArrayList<>();

        // The current day header. It changes only when a row's day key differs from the previous
        // row's key, so grouping relies on the input already being in time order.
        HistoryBaseOneBean<HistoryGlucometerRcyBean> oneBean = null;

        for (int i = 0; i < dataBeanList.size(); i++) {

            for (int j = 0; j <dataBeanList.get(i).getParamData().size() ; j++) {

                HistoryGlucometerRcyBean rcyBean = new HistoryGlucometerRcyBean();

                rcyBean.setTv_timedhm(dataBeanList.get(i).getParamData().get(j).getChildData().getMeasureDate());
                rcyBean.setBloodSugar(dataBeanList.get(i).getParamData().get(j).getChildData().getBloodSugar());

                //添加血糖异常范围值
                rcyBean.setBloodSugarArea(dataBeanList.get(i).getParamData().get(j).getChildData().getBloodSugarArea());

                // Status "0" gives the normal label and any other value gives the abnormal label;
                // a null status throws here.
                if(dataBeanList.get(i).getParamData().get(j).getChildData().getStatus().equals("0")){
                    rcyBean.setTv_nomal("正常");
                }else {
                    rcyBean.setTv_nomal("异常");
                }

                String measureType = dataBeanList.get(i).getParamData().get(j).getChildData().getMeasureType();
                // Codes 1 to 6 map to before and after breakfast, lunch and dinner. Any other code
                // leaves the meal type unset instead of failing, while a null code throws in the
                // switch.
                switch (measureType){
                    case "1":
                        rcyBean.setFoodType("早餐前");
                        break;
                    case "2":
                        rcyBean.setFoodType("早餐后");
                        break;
                    case "3":
                        rcyBean.setFoodType("午餐前");
                        break;
                    case "4":
                        rcyBean.setFoodType("午餐后");
                        break;
                    case "5":
                        rcyBean.setFoodType("晚餐前");
                        break;
                    case "6":
                        rcyBean.setFoodType("晚餐后");
                        break;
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
        }

        return list;
    }

    @Override
    public void getChartData(List<HistoryGlucometerDataBean.DataBean> dataBeanList) {

        chartDataBeanList = dataBeanList;

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for(int i = 0;i<dataBeanList.size();i++){

            // These are reset for each DataBean. If a DataBean has no readings, xTime stays empty
            // but is still added as a label, which keeps label i aligned with x index i.
            String bloodSugar = "";//血糖数值
            String xTime = "";//x轴显示的时间
            float yValues = 0;//血糖存入y轴值

            // x is the outer index i, so every reading of one DataBean points back to that same
            // DataBean. The axis label comes from the DataBean, not the reading, and is added
            // once for it, so label i stays under x index i.
            for (int p = 0; p < dataBeanList.get(i).getParamData().size(); p++) {
                bloodSugar = dataBeanList.get(i).getParamData().get(p).getChildData().getBloodSugar();
                xTime = dataBeanList.get(i).getMeasureDate().substring(5,10);
                // A non-numeric blood sugar makes parseFloat throw NumberFormatException and a
                // null one throws NullPointerException; either aborts the whole chart build.
                yValues = Float.parseFloat(bloodSugar);

                //存入y轴值
                yVals.add(new Entry(yValues, i));
            }
            //存入x轴值
            xVals.add(xTime);
            // This sits inside the outer loop, so the view gets one setChartData call per
            // DataBean, each with the lists accumulated so far. With three DataBeans the calls
            // carry growing data sets, and only the last one holds every point. Empty input
            // produces no call at all.
            LineDataSet dataSet = new LineDataSet(yVals, "mmol/L");
            mView.setChartData(dataSet,xVals);
        }
    }

    @Override
    public HistoryGlucometerDataBean.DataBean getDataFromChartPosition(int position) {
        // position is the x index from getChartData, which equals the DataBean index, so every
        // reading of one DataBean leads back to the same bean. An index outside the list throws.
        return chartDataBeanList.get(position);
    }

}
