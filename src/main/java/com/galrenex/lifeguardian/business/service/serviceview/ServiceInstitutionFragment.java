/*
 * Shows the list of service institutions in a three-column grid and opens an institution's detail
 * screen when one is tapped. onCreateView inflates the layout, binds views, sets the title and
 * then calls initRcy before getRcyData. The adapter must exist before the network result arrives,
 * because the success callback writes into it. Requests go through the base class, which was given
 * the LIST_STORE method name in the constructor.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.service.adapter.ServiceRecommendedOrgAdapter;
import com.galrenex.lifeguardian.business.service.model.ListStoreDataBean;
import com.galrenex.lifeguardian.business.service.model.MsgEmptyBean;
import com.galrenex.lifeguardian.business.service.model.OrgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.GridDividerHelp;

import java.util.ArrayList;
import java.util.List;

public class ServiceInstitutionFragment extends BaseNonPresenterFragment {

    @BindView(R.id.rcyServiceIns)
    RecyclerView rcyServiceIns;


    /**
     * Created in initRcy and filled only by the success callback through setNewData.
     */
    private ServiceRecommendedOrgAdapter adapter;
    private List<OrgBean> list;

    public ServiceInstitutionFragment() {
        // Fixes the request method for every getBusinessData call from this fragment.
        super(NetRequestMethodNameEnum.LIST_STORE, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout through the base class, which sets the view and titleBar fields used
        // below.
        super.setViewResource(R.layout.fragment_service_institution, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("服务机构");
        initRcy();
        getRcyData();
        return view;
    }


    private void initRcy() {
        if (null==list){
            list = new ArrayList<>();
        }
        adapter = new ServiceRecommendedOrgAdapter();
        // Play the item appear animation only the first time each position is shown, not on every
        // scroll back.
        adapter.isFirstOnly(true);
        rcyServiceIns.setAdapter(adapter);
        // Three columns per row, with GridDividerHelp drawing the lines between cells.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rcyServiceIns.setLayoutManager(mLayoutManager);
        rcyServiceIns.addItemDecoration(new GridDividerHelp(getActivity()));
        rcyServiceIns.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id comes from the adapter's current data at the tapped position and reaches
                // the detail fragment under the key "id".
                bundle.putString("id", ((OrgBean) adapter.getData().get(position)).getOrgId());
                startFragment(ServiceInstitutionFragment.this, new ServiceInstitutionDetailFragment(), bundle);
            }
        });
    }

    private void getRcyData() {
        // Every callback below closes this loading indicator, so it never stays up after any
        // outcome.
        showLoading("加载中...");
        MsgEmptyBean bean = new MsgEmptyBean();
        // The list request carries an empty string array as its parameters.
        bean.setStr(new String[]{});
        getBusinessData(bean, new NetResultCallBack<ListStoreDataBean>() {


            @Override
            public void onSuccess(ListStoreDataBean dataBean, String methodName) {
                closeLoading();
                // Replaces whatever the adapter held with the returned list.
                adapter.setNewData(dataBean.getData());
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // On an empty response the grid keeps its current items, which are none on first
                // load.
                closeLoading();
            }

            @Override
            public void onFailure(int code, String errorMsg, String methodName) {
                closeLoading();
                showMsg(errorMsg);
            }

        });

    }
}
