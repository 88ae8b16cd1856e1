/*
 * Shows one abnormal heart-rhythm event type for one day: the name and count come from the
 * arguments, below them is a paged list of ECG snapshots with time and heart rate, and a footer
 * holds the event's meaning, causes and remedies. onCreateView reads the arguments, builds the
 * list and footer, then requests page 1. Each successful response appends its records and advances
 * pageIndex, and the adapter's load-more callback calls getData again for the next page. The
 * footer texts are refilled on every successful page, but the footer is attached only once the
 * server reports no more data.
 */
package com.galrenex.lifeguardian.business.measure.device.historyrecord.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.common.view.DisplayPhotoFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.EcgEventDetailRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgEventDetailRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgAutoDataWithDateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgAutoDataWithDateMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EcgEventFragment extends BaseNonPresenterFragment {

    @BindView(R.id.tv_eventTitle)
    TextView tvEventTitle;
    @BindView(R.id.tv_eventTimes)
    TextView tvEventTimes;
    @BindView(R.id.rcy_ecg_event)
    RecyclerView rcyEcgEvent;

    /**
     * The adapter is built on this same list object, and getData appends to list and then notifies
     * the adapter, so the field must not be reassigned after initView.
     */
    private EcgEventDetailRcyAdapter adapter;
    private List<EcgEventDetailRcyBean> list;

    /**
     * Records per page, sent as a string together with pageIndex. pageIndex starts at 1 and grows
     * only on a successful response, so a failed page is requested again on the next load-more.
     */
    private final int PAGESIZE = 8;
    private int pageIndex = 1;
    private String times = "";
    private String date = "";
    private String id = "";
    private String name = "";
    /**
     * The footer and its three text views are inflated in initView; their texts are filled on each
     * success, but the footer is added to the adapter only in onDataEmpty.
     */
    private View footView;
    private TextView tvShiyi;
    private TextView tvBingyin;
    private TextView tvZhiliao;

    public EcgEventFragment() {
        super(NetRequestMethodNameEnum.GET_ECG_AUTODATA_WITH_DATE, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViewResource fills the base class's view field, which ButterKnife then binds.
        // getBundle must run before initView, which writes name and times into the header, and
        // initView must run before getData, which uses the adapter, the list and the footer views.
        super.setViewResource(R.layout.fragment_ecg_event, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        getBundle();
        initView();
        getData();
        return view;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            times = bundle.getString("eventTimes", "");
            date = bundle.getString("date", "");
            id = bundle.getString("id", "");
            name = bundle.getString("name", "");
        }
    }

    private void getData() {
        // The loading dialog is shown only for the first page; later pages use the adapter's
        // load-more footer instead.
        if (pageIndex == 1) {
            showLoading("正在加载...");
        }
        GetEcgAutoDataWithDateMsgBean msgBean = new GetEcgAutoDataWithDateMsgBean();
        msgBean.setRhythmId(id);
        msgBean.setDate(date);
        // The first call sends page 1 with size 8, the next sends page 2 with size 8, and so on.
        msgBean.setPageIndex(pageIndex + "");
        msgBean.setPageSize(PAGESIZE + "");
        msgBean.setTerminalType("1");
        getBusinessData(msgBean, new NetResultCallBack<GetEcgAutoDataWithDateDataBean>() {
            @Override
            public void onSuccess(GetEcgAutoDataWithDateDataBean response, String methodName) {
                closeLoading();
                // Advancing here makes the next load-more ask for the following page. Only the
                // first data entry of the response is read.
                pageIndex++;

                int sizeRecord = response.getData().get(0).getRecord().size();
                for (int i = 0; i < sizeRecord; i++) {
                    EcgEventDetailRcyBean ecgEventDetailRcyBean = new EcgEventDetailRcyBean();

                    String img = response.getData().get(0).getRecord().get(i).getImage();
                    String time = response.getData().get(0).getRecord().get(i).getMeasureDate();
                    String rate = response.getData().get(0).getRecord().get(i).getHeartRate();

                    ecgEventDetailRcyBean.setImage(img);
                    ecgEventDetailRcyBean.setRate(rate);
                    ecgEventDetailRcyBean.setTime(time);

                    list.add(ecgEventDetailRcyBean);
                }

                adapter.notifyDataSetChanged();

                // Ends the current load-more, so the adapter asks for the next page when the list
                // is scrolled to its end again.
                adapter.loadMoreComplete();

                tvShiyi.setText(response.getData().get(0).getMeaning());

                //病因
                StringBuffer bingyin = new StringBuffer();
                // Joins the reason entries with a newline between them and none after the last, so
                // ["a", "b"] becomes a, newline, b, and an empty list gives empty text. The remedy
                // loop below works the same way.
                for (int i = 0; i < response.getData().get(0).getReason().size(); i++) {
                    bingyin.append(response.getData().get(0).getReason().get(i));
                    if (i < response.getData().get(0).getReason().size() - 1) {
                        bingyin.append("\n");
                    }
                }
                tvBingyin.setText(bingyin);
                //治疗
                StringBuffer zhiliao = new StringBuffer();
                for (int i = 0; i < response.getData().get(0).getRemedy().size(); i++) {
                    zhiliao.append(response.getData().get(0).getRemedy().get(i));
                    if (i < response.getData().get(0).getRemedy().size() - 1) {
                        zhiliao.append("\n");
                    }
                }
                tvZhiliao.setText(zhiliao);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg(errorMes);
                // pageIndex is left unchanged, so a retry asks for the same page. The empty layout
                // is set only when nothing has been loaded yet.
                adapter.loadMoreFail();

                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.empty_ecg_sign);
                }
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
                // The true argument hides the end-of-list view. If the very first request comes
                // back empty, the footer is added with empty texts, because no success has filled
                // them.
                adapter.loadMoreEnd(true);
                adapter.addFooterView(footView);
            }
        });
    }

    private void initView() {
        // The footer is inflated without a parent, and its text views are kept as fields so
        // getData can fill them before the footer is attached.
        View footView_Header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ecg_event_foot, null);
        footView = footView_Header;
        tvShiyi = (TextView) footView_Header.findViewById(R.id.tv_shiyi);
        tvBingyin = (TextView) footView_Header.findViewById(R.id.tv_bingyin);
        tvZhiliao = (TextView) footView_Header.findViewById(R.id.tv_zhiliao);

        list = new ArrayList<>();

        titleBar.setTitle("心律异常事件");

        tvEventTitle.setText(name);
        tvEventTimes.setText(times + "次");

        adapter = new EcgEventDetailRcyAdapter(R.layout.item_rcy_ecg_event_detail, list);
        rcyEcgEvent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyEcgEvent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(Color.parseColor("#DEDEDE"))
                .build());
        rcyEcgEvent.setAdapter(adapter);
        // Load-more is bound to this RecyclerView, and each request calls getData with the current
        // pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              getData();
                                          }
                                      }
                , rcyEcgEvent);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's image view is handled. Every loaded image string is collected in
                // list order, so position points at the tapped row's image in the array the viewer
                // opens.
                switch (view.getId()) {
                    case R.id.iv_ecg_event:
                        ArrayList<String> strings = new ArrayList<>();
                        List<EcgEventDetailRcyBean> data = adapter.getData();
                        for (EcgEventDetailRcyBean bean : data) {
                            String image = bean.getImage();
                            strings.add(image);
                        }
                        showBigPhoto(position, strings);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void showBigPhoto(int position, ArrayList<String> imageArray) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageArray", imageArray);
        bundle.putInt("position", position);
        bundle.putBoolean("showDelIcon", false);

        startFragment(this, new DisplayPhotoFragment(), bundle);
    }
}
