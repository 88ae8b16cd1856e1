/*
 * Searches doctors by name and shows the results in a paged RecyclerView with swipe-to-refresh.
 * initAdapter hands BasePagingFragment the adapter, list and refresh view ids, an empty layout, an
 * initial message bean and a page size of 6. The base class's calls to getAdapterList go to the
 * same request method. A search, started from the keyboard action or the button, stores a new bean
 * holding the query and page 1, clears the list and requests again. Success passes the list to
 * setAdapterList, while failure and empty data pass null. Tapping a row opens DoctorInfoFragment
 * with that doctor's id and name.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.vip.adapter.SearchDoctorAdapter;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorDataBean;
import com.galrenex.lifeguardian.business.vip.model.SearchDoctorMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorFragment extends BasePagingFragment<SearchDoctorDataBean.DataBean> {

    @BindView(R.id.et_input_doctor)
    EditTextWithDel etInputDoctor;
    @BindView(R.id.tv_search_doctor_anniu)
    Button tvSearchDoctorAnniu;
    @BindView(R.id.rc_search_doctor)
    RecyclerView rcSearchDoctor;
    @BindView(R.id.srl_search_doctor)
    SwipeRefreshLayout srlSearchDoctor;
    /**
     * Created in onCreateView before binding, then shared by initAdapter, the row click listener
     * and both search paths.
     */
    private SearchDoctorAdapter adapter;

    public SearchDoctorFragment() {
        super(NetRequestMethodNameEnum.SEARCH_FAMOUS_DOCTOR, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_search_doctor, inflater, container, savedInstanceState, true);
        // Starts with an empty ArrayList, which the searches later clear in place through
        // getData().
        adapter = new SearchDoctorAdapter(R.layout.item_search_famous_doctor, new ArrayList<SearchDoctorDataBean.DataBean>());
        ButterKnife.bind(this, view);
        SearchDoctorMsgBean msgBean = new SearchDoctorMsgBean();
        // The initial bean carries no search value; page size 6 matches the size both search paths
        // set.
        initAdapter(adapter, R.id.rc_search_doctor, R.id.srl_search_doctor, R.layout.layout_common_empty,msgBean,6);
        titleBar.setTitle("名医快约");
        // Does the same steps as onViewClicked. Returning false also leaves the key event to
        // default handling.
        etInputDoctor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                SearchDoctorMsgBean msgBean = new SearchDoctorMsgBean();
                String search = etInputDoctor.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty: a prompt is
                // shown and no request is sent.
                if (TextUtils.isEmpty(search)) {
                    showMsg("请输入专家名字");
                } else {
                    showLoading("搜索中");
                    msgBean.setValue(search);
                    msgBean.setPageIndex(1);
                    msgBean.setPageSize(6);
                    // The new bean is stored with setMsgBean before the request, so the base class
                    // holds this query at page 1.
                    setMsgBean(msgBean);
                    // Old results are removed and the list redrawn before the request, so they
                    // disappear while the search runs.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    getDataFromNet(msgBean);
                    // The keyboard is hidden only after the request has started.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etInputDoctor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes adapter.getData() directly. The id and name go into the
                // Bundle under the keys "id" and "name".
                SearchDoctorDataBean.DataBean bean = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("name", bean.getName());
                startFragment(SearchDoctorFragment.this, new DoctorInfoFragment(), bundle);
            }
        });


        return view;
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getDataFromNet(msgBean);
    }

    private void getDataFromNet(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<SearchDoctorDataBean>() {
            @Override
            public void onSuccess(SearchDoctorDataBean response, String methodName) {
                List<SearchDoctorDataBean.DataBean> dataBeen = response.getData();
                setAdapterList(dataBeen);
            }
            @Override
            public void onFailure(int code, String msg, String methodName) {
                // Failure shows a fixed prefix followed by the method name, then clears the list
                // through setAdapterList(null).
                closeLoading();
                showMsg("请求失败." + methodName);
                setAdapterList(null);
            }
            @Override
            public void onDataEmpty(String dataempmsg, String methodName) {
                // Empty data takes the same path as failure but shows no message.
                closeLoading();
                setAdapterList(null);
            }
        });
    }

    @OnClick(R.id.tv_search_doctor_anniu)
    public void onViewClicked() {
        SearchDoctorMsgBean msgBean = new SearchDoctorMsgBean();
        String str = etInputDoctor.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            showMsg("请输入专家名字");
        } else {
            showLoading("搜索中");
            msgBean.setValue(str);
            msgBean.setPageIndex(1);
            msgBean.setPageSize(6);
            setMsgBean(msgBean);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            getDataFromNet(msgBean);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInputDoctor.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
