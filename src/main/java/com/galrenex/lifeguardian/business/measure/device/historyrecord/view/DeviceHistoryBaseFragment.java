/*
 * Base fragment for a device's measurement history. It shows a RecyclerView inside a
 * swipe-to-refresh layout, with an inflated header holding a range RadioGroup, the built-in line
 * chart or a subclass chart, an optional top view and a result area. Subclasses supply the
 * adapter, request name, result class and layout ids through the abstract and overridable hooks,
 * and they render responses in setData. Requests go through a HistoryBasePresenter built with this
 * fragment as its view, and the contract callbacks toChildData, onFailureCallBack and
 * onDataEmptyCallBack receive the outcome. List paging sends withDate 0 with pageIndex, while the
 * range buttons send 2 to 5. The isRefreshing, isLoadingMore and isPullDownStatus flags tie
 * refresh, load more and setDataToRcy together.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.IHistoryBaseContract;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.MeasureFruitAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBaseOneBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.MeasureFruitRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.presenter.HistoryBasePresenter;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.galrenex.lifeguardian.customview.charthelp.MpChartHelp;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.view_interface.IMpChartCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具备多种数据实体历史记录的基本Fragment（如果具备某种公共子业务，可重写方法执行不同的逻辑并返回一个特有的view）
 * <p>
 * 抽象出数据以及视图的拼接方案
 */

public abstract class DeviceHistoryBaseFragment<H> extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IHistoryBaseContract.IHistoryBaseFragment, IMpChartCallBack {
    private final int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * Compared with resultSize in setDataToRcy: a page shorter than 20 ends load more, while a
     * full page of 20 leaves it open.
     */
    private final int PAGE_SIZE = 20;//每页条数,上下拉刷新请求条数
    private final String TERMINAL_TYPE = "1";
    /**
     * Set to 1 on creation and refresh, raised by load more, and lowered again when a load more
     * request fails.
     */
    private int pageIndex = 1;//下拉刷新默认加载第一页
    /**
     * Range code sent with each request: 0 for list paging (initData, refresh, load more), and 2
     * to 5 for the week, one month, three months and one year buttons.
     */
    private int withDate = 2;//默认查询一周的数据

    public View getHeadView() {
        return headView;
    }

    public View getResultView() {
        return resultView;
    }

    /**
     * Returns the same field as getResultView; resultView holds whichever of the result or detail
     * layouts headViewFindView inflated.
     */
    public View getResultDetailView() {
        return resultView;
    }

    public int getPAGE_SIZE() {
        return PAGE_SIZE;
    }

    public String getTERMINAL_TYPE() {
        return TERMINAL_TYPE;
    }

    /**
     * 当前页码数
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 多少天数据的条件
     */
    public int getWithDate() {
        return withDate;
    }

    private LinearLayout layout_result;
    /**
     * Set when a refresh or load more starts. Cleared by setDataToRcy, by onFailureCallBack and by
     * an empty list page. Range-button requests never set it.
     */
    private boolean isRefreshing = false;//判断请求是否完成（屏蔽快速滑动来回请求时的不完整）
    /**
     * True while a load more request is pending, so only its failure lowers pageIndex.
     */
    private boolean isLoadingMore = false;
    /**
     * Hook run at the start of each accepted pull-to-refresh, before pageIndex is reset and the
     * request is sent.
     */
    protected void refreshAction() {
    }

    /**
     * Hook run at the start of each accepted load more, before pageIndex is advanced.
     */
    protected void loadMoreAction() {
    }

    /**
     * True at first and after each pull-to-refresh, so the next non-empty page clears the list
     * before appending. Both setDataToRcy and an empty list page set it back to false.
     */
    private boolean isPullDownStatus = true;
    @BindView(R.id.history_base_rcy)
    RecyclerView historyBaseRcy;
    @BindView(R.id.history_base_swipeLayout)
    SwipeRefreshLayout historyBaseSwipeLayout;

    /**
     * Supplied by the subclass through getAdapter; if it is null, the list gets no refresh, load
     * more, click or header wiring.
     */
    private BaseMultiItemQuickAdapter mAdapter;
    //头布局相关
    private View headView, topView, chartView, resultView;
    private RadioGroup radioGroup;
    private LinearLayout top_layout;

    //图标折线图&柱状图
    private MpChartHelp mChartHelp;

    //普通图标折线图
    private LineChart mLinerChart;

    //正常状态布局
    private TextView tv_normal;
    /**
     * Found together with tv_normal only when the result area comes from getResultDetailViewId;
     * otherwise both stay null.
     */
    private Turntable_CircleView circleView;

    //数据请求逻辑代理类
    private IHistoryBaseContract.IHistoryBasePresenter presenter;


    /**
     * Order matters here. The header must exist before initRcyView adds it to the adapter. The
     * presenter must exist before initViewAction checks the week button, because that check can
     * fire onCheckedChangeListener and send a request. initData then asks for the first list page
     * with withDate 0.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_history_base, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setVisibility(View.GONE);
        initHeadView();
        initRcyView();
        initPresenter();
        initChartHelp();
        initChildBusiness();
        // Starts a recreated view from the first page with no pending load more.
        pageIndex = 1;
        isLoadingMore = false;
        initViewAction();
        initData();
        return view;
    }

    /**
     * Checking the week button goes through the RadioGroup listener, which requests withDate 2
     * when the selection actually changes.
     */
    protected void initViewAction() {
        RadioButton radioButton = (RadioButton)radioGroup.findViewById(R.id.button_week);
        radioButton.setChecked(true);
    }

    /**
     * Shows the title bar again, which onCreateView hid, with the given text.
     */
    protected void setTitle(String str) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(str);
    }

    /**
     * 逻辑子业务处理
     */
    protected abstract void initChildBusiness();



    /**
     * Asks for the list page at pageIndex with withDate 0, the same code that refresh and load
     * more use.
     */
    protected void initData() {
        withDate = 0;
        getDataFormServer(pageIndex, withDate);//请求体检数据
    }

    /**
     * 构建mp图表的工具类
     */
    private void initChartHelp() {

        mChartHelp = new MpChartHelp(this);
    }

    private void initPresenter() {

        presenter = new HistoryBasePresenter(this);
    }

    /**
     * Everything below runs only when getAdapter returns non-null.
     */
    private void initRcyView() {
        mAdapter = getAdapter();
        if (mAdapter != null) {
            historyBaseRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
            historyBaseSwipeLayout.setOnRefreshListener(this);//设置下拉监听
            historyBaseSwipeLayout.setColorSchemeColors(Color.parseColor("#44c660"));
            mAdapter.isFirstOnly(false);//每次加载都执行动画
            mAdapter.openLoadAnimation(2);//添加CELL加载动画
            mAdapter.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);//自动加载更多开启
            historyBaseRcy.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(this, historyBaseRcy);//设置加载更多监听
            mAdapter.addHeaderView(headView);

            historyBaseRcy.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int
                        position) {
                    // Group items of type HistoryBaseOneBean are ignored; any other row's position
                    // goes to rcyClickPosition.
                    if (!(mAdapter.getData().get(position) instanceof HistoryBaseOneBean)) {
                        rcyClickPosition(position);
                    }
                }
            });
        }
    }

    /**
     * 用于子业务的rcycell点击事件
     */
    protected void rcyClickPosition(int position) {
    }

    private void initHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_base_history, null);
        headView.setLayoutParams(new DrawerLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headViewFindView(headView);
    }

    private void headViewFindView(View headView) {
        top_layout = (LinearLayout) headView.findViewById(R.id.top_layout);
        radioGroup = (RadioGroup) headView.findViewById(R.id.group_buttons);

        // A non-zero chart id replaces the contents of chartLayout with the subclass layout and
        // leaves mLinerChart null. An id of 0 uses the header's built-in lineChart instead.
        if (getChartViewId() != 0) {
            addChartViewId((LinearLayout) headView.findViewById(R.id.chartLayout), getChartViewId());
        } else {

            mLinerChart = (LineChart) headView.findViewById(R.id.lineChart);
        }

        if (getTopViewId() != 0) {
            addTopViewId((LinearLayout) headView.findViewById(R.id.top_layout), getTopViewId());
        }
        layout_result = (LinearLayout) headView.findViewById(R.id.layout_result);
        // getResultViewId wins when it is non-zero. The detail layout, with its status text and
        // ring, is used only when that id is 0 and getResultDetailViewId is not.
        if (getResultViewId() != 0) {
            addContentViewId(layout_result, getResultViewId());
        }else if (getResultDetailViewId() != 0) {
            addContentViewId((LinearLayout) headView.findViewById(R.id.layout_result_detail),getResultDetailViewId());
            tv_normal = (TextView) headView.findViewById(R.id.now_normal);//状态
            circleView = (Turntable_CircleView) headView.findViewById(R.id.circleView);
            circleView.setTotal(360);
            circleView.setAngle(0);
        }

        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);


    }

    /**
     * Clears the container first, so it holds only the new view, sized to fill it.
     */
    private void addContentView(LinearLayout contentLayout, View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    protected int getResultViewId() {
        return 0;
    }

    protected abstract int getResultDetailViewId();
    private void addContentViewId(LinearLayout contentLayout, int resId) {
        // Called for either result branch, so resultView holds whichever layout was inflated.
        resultView = LayoutInflater.from(getActivity()).inflate(resId, null);
        addContentView(contentLayout, resultView);
    }

    protected int getChartViewId() {
        return 0;
    }

    private void addChartViewId(LinearLayout contentLayout, int resId) {
        chartView = LayoutInflater.from(getActivity()).inflate(resId, null);
        addContentView(contentLayout, chartView);
    }

    protected int getTopViewId() {
        return 0;
    }

    private void addTopViewId(LinearLayout contentLayout, int resId) {
        topView = LayoutInflater.from(getActivity()).inflate(resId, null);
        addContentView(contentLayout, topView);
    }

    protected View getTopView() {
        // Also makes top_layout visible each time it is called.
        top_layout.setVisibility(View.VISIBLE);
        return topView;
    }

    protected View getChartView() {
        return chartView;
    }

    protected abstract NetRequestMethodNameEnum getNetName();

    //获取连接服务器需要传递的参数实体(自定义时被复写，return null则使用分页参数)
    protected <T> T getMsgBean() {
        // When a subclass returns a body here, both getDataFormServer overloads send it instead of
        // the paging arguments.
        return null;
    }

    protected abstract <T> Class<T> getResultDataClass();

    /**
     * 刷新界面点击的位置
     */
    protected abstract void setChartClickPosition(int position);

    /**
     * Each range button stores its code in withDate and requests with the current pageIndex, which
     * load more may have raised past 1. These requests leave isRefreshing untouched.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.button_week:
                    withDate = 2;
                    getDataFormServer(pageIndex, withDate);
                    break;
                case R.id.button_oneMonth:
                    withDate = 3;
                    getDataFormServer(pageIndex, withDate);
                    break;
                case R.id.button_threeMonth:
                    withDate = 4;
                    getDataFormServer(pageIndex, withDate);
                    break;
                case R.id.button_oneYear:
                    withDate = 5;
                    getDataFormServer(pageIndex, withDate);
                    break;
            }
        }
    };

    /**
     * Posts setData to the UI thread, and drops the response when getActivity is null.
     */
    @Override
    public <T> void toChildData(final T response) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setData(response);
            }
        });
    }

    /**
     * 公共Model处理方法
     */
    protected abstract <T> void setData(T response);

    /**
     * Shows the message, marks load more as failed and stops the refresh spinner, so refresh and
     * load more are accepted again.
     */
    @Override
    public void onFailureCallBack(String errorMes) {
        showMsg(errorMes);
        mAdapter.loadMoreFail();
        historyBaseSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        // Only a failed load more gives back its page. For example, a failed request for page 3
        // drops pageIndex to 2, so the next load more asks for page 3 again.
        if (isLoadingMore && pageIndex > 1) {
            isLoadingMore = false;
            pageIndex--;
        }
    }

    /**
     * The withDate field of the response JSON tells which kind of request came back empty.
     */
    @Override
    public void onDataEmptyCallBack(String response) {
        String withDate = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            withDate = jsonObject.getString("withDate");


        } catch (JSONException e) {
            // On bad JSON withDate stays empty, so the else branch clears the chart.
            e.printStackTrace();
        }

        // "0" means a list page: load more ends and requests are unlocked. Any other code comes
        // from a range request, and the chart is cleared.
        if (withDate.equals("0")) {
            isLoadingMore = false;
            mAdapter.loadMoreEnd();
            historyBaseSwipeLayout.setRefreshing(false);
            isRefreshing = false;
            isPullDownStatus = false;
        } else {
            setChartData(null, null, 0, 0, 0, 0);//如果数据为空则清空图表
        }
    }

    /**
     * Ignored while a request is in flight. Otherwise it resets to page 1 with withDate 0 and
     * marks pull-down, so the result replaces the list.
     */
    @Override
    public void onRefresh() {
        if (!isRefreshing) {//屏蔽请求不完整的操作
            refreshAction();
            isPullDownStatus = true;
            isLoadingMore = false;
            pageIndex = 1;
            withDate = 0;
            getDataFormServer(pageIndex, withDate);
            isRefreshing = true;
        }
    }

    /**
     * Ignored while a request is in flight. Otherwise it raises pageIndex before the request, and
     * onFailureCallBack lowers it again if the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isRefreshing) {//屏蔽请求不完整的操作
            loadMoreAction();
            pageIndex++;
            isLoadingMore = true;
            withDate = 0;
            getDataFormServer(pageIndex, withDate);
            isRefreshing = true;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading("正在加载");
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
    }

    /**
     * Passes the x index of the chart entry reported through IMpChartCallBack on to
     * setChartClickPosition.
     */
    @Override
    public void sendChartDataToView(Entry entry) {
        setChartClickPosition(entry.getXIndex());
    }

    /**
     * 刷新Rcy
     * 模板代码，用于处理各种不同数据实体的自定义实现，保证各个子fragment完全不需要处理异常情况只关注内容
     */
    protected void setDataToRcy(ArrayList<MultiItemEntity> newList, int resultSize) {
        // Whenever the adapter already holds data, newList must start with a HistoryBaseOneBean
        // group. resultSize, not newList.size(), is compared with PAGE_SIZE to decide whether more
        // pages exist. Any result unlocks refresh and load more.
        historyBaseSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        isLoadingMore = false;
        // An empty page only completes the current load more; the list and isPullDownStatus stay
        // as they are.
        if (newList == null || newList.size() == 0) {
            mAdapter.loadMoreComplete();
        } else {
            if (newList.size() > 0) {
                // The first non-empty page after a refresh replaces the old rows.
                if (isPullDownStatus) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    isPullDownStatus = false;
                }
                //设置数据之前需要判断是否需要合并集合（刚好跨页时，头一个item的时间相等则concat）
                if (mAdapter.getData().size() > 0) {
                    HistoryBaseOneBean firstOneBean = (HistoryBaseOneBean) newList.get(0);
                    int listSize = mAdapter.getData().size();
                    // Walks back to the last group item in the adapter. If the first group of the
                    // new page has the same time, its sub items are appended and that group is
                    // dropped, so a day split across two pages shows under one header.
                    for(int i=listSize-1;i>=0;i--){
                        if(mAdapter.getData().get(i) instanceof HistoryBaseOneBean){
                            HistoryBaseOneBean lastBean=(HistoryBaseOneBean)mAdapter.getData().get(i);

                            String lastDate = lastBean.getOneTime();
                            if (firstOneBean.getOneTime().equals(lastDate)) {
                                mAdapter.getData().addAll(firstOneBean.getSubItems());
                                newList.remove(0);
                            }
                            //判断最后一个HistoryBaseOneBean的时间后便直接退出，只拼接一个相同的
                            break;
                        }
                    }

                }
                // The merge may have emptied newList, for example when a one-group page only
                // continued the last day.
                if(newList.size() > 0){
                    mAdapter.addData(newList);
                }

                mAdapter.expandAll();
                // For example, 20 records keeps load more open, while 13 means the last page was
                // reached.
                if (resultSize != PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

        }
    }

    //网络请求方法
    private void getDataFormServer(int pageIndex, int withDate) {
        // A body from getMsgBean takes priority and ignores pageIndex and withDate. Otherwise
        // every paging value goes as a string; load more on page 2 sends "0", "2", "20", "1".
        Class mClass = getResultDataClass();
        if (getMsgBean() != null) {
            presenter.getDataFormServer(getNetName(), getMsgBean(), mClass);
        } else {
            presenter.getDataFormServer(getNetName(), withDate + "", pageIndex + "",
                    PAGE_SIZE + "", TERMINAL_TYPE, mClass);
        }
    }

    //网络请求方法
    protected void getDataFormServer() {
        // Sends only the getMsgBean body; with no body it sends nothing.
        if (getMsgBean() != null) {
            presenter.getDataFormServer(getNetName(), getMsgBean(), getResultDataClass());
        }
    }

    protected abstract BaseMultiItemQuickAdapter getAdapter();


    /**
     *
     * @param dataSet    折线图具体数据
     * @param xValues    X轴柱状数据
     * @param normalDown 参考值下限
     * @param normalUP   参考值上限
     * @param yMin       Y轴最小值
     * @param yMax       Y轴最大值
     */
    protected void setChartData(LineDataSet dataSet, ArrayList<String> xValues, float
            normalDown, float normalUP, float yMin, float yMax) {

        // Draws only into the header's built-in line chart, so with a subclass chart layout this
        // call has no effect.
        if (mLinerChart != null) {
            mChartHelp.showLineChart(mLinerChart, dataSet, xValues, normalDown, normalUP, yMin,
                    yMax);
        }
    }

    /**
     *
     * @param barChart   图表
     * @param dataSet    bar图具体数据
     * @param xValues    X轴柱状数据
     * @param normalDown 参考值下限
     * @param normalUP   参考值上限
     * @param yMin       Y轴最小值
     * @param yMax       Y轴最大值
     */
    protected void setOneBarChartData(BarChart barChart, BarDataSet dataSet, ArrayList<String> xValues, float
            normalDown, float normalUP, float yMin, float yMax) {

        // Subclasses pass a bar chart from their own layout; a null chart is skipped.
        if (barChart != null) {
            mChartHelp.showOneBarChart(barChart, dataSet, xValues, normalDown, normalUP, yMin,
                    yMax);
        }
    }

    /**
     * 是否正常
     *
     * @param isNormal
     * @param data     数值
     */
    protected void setCircleViewData(boolean isNormal, float data) {
        // Does nothing unless the detail result layout was used. The status text and ring share
        // one color, and data sets the ring progress.
        if (tv_normal != null && circleView != null) {
            int color = 0;
            if (isNormal) {
                tv_normal.setText("正常");
                color = ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color);
            } else {
                tv_normal.setText("异常");
                color = ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red);
            }
            tv_normal.setTextColor(color);
            circleView.setRingColor(color);
            circleView.setProgress(data);
        }
    }

    /**
     * 测肺活量
     * @param vitalCapacity
     */
    protected void setLunginStrumentScore(String vitalCapacity) {
        // An empty or null value leaves the view unchanged. Otherwise this needs the detail result
        // layout, which supplies tv_normal and circleView, and vitalCapacity must parse as a
        // float. The text shows the DeviceDataHelper score with 分, and the ring is set to the raw
        // value.
        if (!TextUtils.isEmpty(vitalCapacity)){
            DeviceDataHelper deviceDataHelper=new DeviceDataHelper();
            tv_normal.setText(deviceDataHelper.getVitalCapacityNum(Float.valueOf(vitalCapacity))+"分");
            tv_normal.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
            circleView.setRingColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.main_color));
            circleView.setProgress(Float.valueOf(vitalCapacity));
        }
    }




    public LinearLayout getLayout_result() {
        return layout_result;
    }

    protected BaseMultiItemQuickAdapter getBaseAdapter() {
        return mAdapter;
    }

    protected void showDetailDialog(String[] one, String[] two, String[] three, String[] four, String[] five) {
        List<MeasureFruitRcyBean> list = new ArrayList<>();
        // Builds one report row per entry of four. Arrays three and four are required, and every
        // array given must be at least as long as four. Arrays one, two and five may be null or
        // empty, which leaves that column unset.
        for (int i = 0; i < four.length; i++) {
            MeasureFruitRcyBean bean = new MeasureFruitRcyBean();
            if (one != null && one.length != 0) {
                bean.setMeasureArea(one[i]);
            }
            if (two != null && two.length != 0) {
                bean.setMeasureStatus(two[i]);
            }
            bean.setMeasureNum(three[i]);
            bean.setMeasureType(four[i]);
            if (five != null && five.length != 0) {
                bean.setMeasureDanwei(five[i]);
            }
            list.add(bean);
        }
        MeasureFruitAdapter adapter = new MeasureFruitAdapter(R.layout.item_measure_rcy, list);
        new CustomDialog.Builder(getActivity()).setTitle("测量报告").SingleLevelList(adapter).show();
    }

    /**
     * 获取结果，并设置显示
     * 0:正常 1:异常
     *
     * @param status  状态
     * @param content 显示的内容
     * @param tvShow  用来显示的textView
     */
    public void setResultText(@NonNull String status, @NonNull String content,@NonNull TextView tvShow) {
        // Status "0" is gray, while "1" and every other value are red. The content is set as the
        // text in all cases.
        switch (status) {
            case "0":
                tvShow.setTextColor(ContextCompat.getColor(getActivity(),R.color.gray_normal));
                break;
            case "1":
                tvShow.setTextColor(ContextCompat.getColor(getActivity(),R.color.red_word));
                break;
            default:
                tvShow.setTextColor(ContextCompat.getColor
                        (getActivity(), R.color.red_word));
                break;
        }
        tvShow.setText(content);
    }

    /**
     * Only the color changes and the text is left as it is. For false, the later red_word color
     * replaces nonormal_red.
     */
    public void setResultText(@NonNull boolean status, @NonNull TextView tvShow) {
        if (status) {//正常
            Log.i("setResultText", "boolean:" + status);
            tvShow.setTextColor(getResources().getColor(R.color.gray_normal));
        } else {
            tvShow.setTextColor(getResources().getColor(R.color.nonormal_red));
            Log.i("setResultText", "boolean:" + status);
            tvShow.setTextColor(getResources().getColor(R.color.red_word));
        }
    }
}
