/*
 * Shows a paged list of marked ECG segments for one date and opens a photo viewer when a row's
 * image is tapped. Each row holds an image, a measure time, a heart rate and a list of tags.
 * onCreateView binds the views, reads the count and date from the arguments, builds the list and
 * adapter, then requests page 1. Each later page comes from the adapter's load-more callback,
 * which runs the same getData. The list, the adapter and pageIndex are shared between the setup
 * code and the network callbacks, so initView must run before any request.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.adapter.EcgSignRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.EcgSignRcyBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgActiveDataWithDateDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.GetEcgActiveDataWithDateMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EcgSignFragment extends BaseNonPresenterFragment {

    /**
     * Rows asked for per request, sent as a string.
     */
    private final int PAGESIZE = 8;
    /**
     * One-based number of the next page to fetch; it grows only on a successful load, so after two
     * good loads it is 3.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_times)
    TextView tvTimes;

    @BindView(R.id.rcySign)
    RecyclerView rcySign;
    private String times = "";
    /**
     * Rows handed to the adapter in initView; the callbacks append to it and test its size to
     * decide on the empty view.
     */
    private List<EcgSignRcyBean> list;
    private EcgSignRcyAdapter adapter;
    private String date = "";
    private final String TAG = getClass().getSimpleName();


    public EcgSignFragment() {
        super(NetRequestMethodNameEnum.GET_ECG_ACTIVEDATA_WITH_DATE,null,null,null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.setViewResource(R.layout.fragment_ecg_sign, inflater, container, savedInstanceState, true);
        // Binding must come before initView, which writes to tvTimes and rcySign.
        ButterKnife.bind(this, view);
        // Arguments are read before initView shows times and getData sends date; initView in turn
        // must precede getData, whose callbacks use list and adapter.
        getBundle();
        initView();
        getData();
        return view;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or keys leave both as empty strings, so the header then shows only
            // its suffix and the request carries an empty date.
            times = bundle.getString("signTimes", "");
            date = bundle.getString("date", "");
        }
    }

    private void getData() {
        // only the first page shows the loading dialog
        if (pageIndex == 1) {
            showLoading("正在加载...");
        }
        GetEcgActiveDataWithDateMsgBean msgBean = new GetEcgActiveDataWithDateMsgBean();
        msgBean.setDate(date);
        msgBean.setPageIndex("" + pageIndex);
        msgBean.setPageSize("" + PAGESIZE);
        msgBean.setTerminalType("1");
        getBusinessData(msgBean, new NetResultCallBack<GetEcgActiveDataWithDateDataBean>() {
            @Override
            public void onSuccess(GetEcgActiveDataWithDateDataBean response, String methodName) {
                closeLoading();
                // Advancing only here means a failed or empty load leaves pageIndex unchanged, so
                // a retry asks for the same page again.
                pageIndex++;
                // Records are appended after the rows already shown and nothing is cleared, so
                // pages pile up in request order.
                for (int i = 0; i < response.getData().size(); i++) {
                    EcgSignRcyBean ecgSignRcyBean = new EcgSignRcyBean();
                    String img = response.getData().get(i).getImage();
                    String time = response.getData().get(i).getMeasureDate();
                    String rate = response.getData().get(i).getHeartRate();
                    List<String> describt = response.getData().get(i).getTags();
                    ecgSignRcyBean.setImage(img);
                    ecgSignRcyBean.setRate(rate);
                    ecgSignRcyBean.setTime(time);
                    ecgSignRcyBean.setSymptom(describt);
                    list.add(ecgSignRcyBean);
                }
                adapter.notifyDataSetChanged();
                // Marks this load done so the adapter may ask for the next page; the end of data
                // is only recognised through onDataEmpty.
                adapter.loadMoreComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg(errorMes);
                adapter.loadMoreFail();
                // The empty layout is used only when no page has loaded yet; a failure after
                // earlier pages keeps the rows already shown.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.empty_ecg_sign);
                }

            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
                // Stops further load-more requests for this list.
                adapter.loadMoreEnd();
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.empty_ecg_sign);
                }
            }
        });
    }

    private void initView() {
        list = new ArrayList<>();
        titleBar.setTitle("标记片段");
        tvTimes.setText(times + "次");
        adapter = new EcgSignRcyAdapter(R.layout.item_rcy_ecg_sign, list);
        rcySign.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcySign.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#DEDEDE"))
                .build());
        rcySign.setAdapter(adapter);
        // Passing rcySign ties the load-more trigger to that list; each trigger calls getData with
        // the current pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rcySign);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_ecg_sign) {
                    // Every row's image is collected in adapter order so the tapped position
                    // indexes the same image; with three rows and a tap on the second, the viewer
                    // gets three paths and position 1.
                    ArrayList<String> strings = new ArrayList<>();
                    List<EcgSignRcyBean> data = adapter.getData();
                    for (EcgSignRcyBean bean : data) {
                        String image = bean.getImage();
                        strings.add(image);
                    }
                    showBigPhoto(position, strings);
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
        // The viewer receives the whole image list, the start index and showDelIcon set to false.
        bundle.putStringArrayList("imageArray", imageArray);
        bundle.putInt("position", position);
        bundle.putBoolean("showDelIcon", false);
        startFragment(this, new DisplayPhotoFragment(), bundle);
    }
}
