/*
 * Lists the service packages of one first-level type in a paged list and opens a package's detail
 * screen on tap. The paging itself lives in BasePagingFragment. onCreateView registers the
 * adapter, the request bean and the list, refresh and empty layouts with it, and getAdapterList is
 * the hook that performs each request. getAdapterList tags the request with the type read from the
 * arguments. It hands the base class either the reply's data, null for an empty reply, or a
 * network-error layout on failure. A tap on a row and a tap on its detail button both end in
 * goComDetail.
 */
package com.galrenex.lifeguardian.business.vip.view.compackage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.vip.adapter.SerPackageListAdapter;
import com.galrenex.lifeguardian.business.vip.model.ComPackageLv1MsgBean;
import com.galrenex.lifeguardian.business.vip.model.RcySerPackageListBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DataUtils;

import java.util.ArrayList;

public class BaseSerPackageListFragment extends BasePagingFragment {

    private String mComType;

    public BaseSerPackageListFragment() {
        // Fixes the request method to the package list call; the other base settings are left
        // null.
        super(NetRequestMethodNameEnum.GET_LIST_COMBO, null, null, null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rcy, container, false);
        initBundle();//获取二级界面父级组件名
        SerPackageListAdapter packageListAdapter = new SerPackageListAdapter(R.layout.item_vip_service, new ArrayList<RcySerPackageListBean.DataEntity>());
        ComPackageLv1MsgBean msgBean = new ComPackageLv1MsgBean();
        // The ComPackageLv1MsgBean given here is the bean getAdapterList later casts, so the two
        // types must stay in step.
        initAdapter(packageListAdapter, R.id.recyclerView, R.id.swipeLayout, R.layout.layout_empty_vip_service, msgBean, 20);
        return view;
    }

    private void initBundle() {
        // A missing "type" key yields an empty string, which goComDetail treats as no type; the
        // arguments themselves must be present, as getArguments() is used without a null check.
        mComType = getArguments().getString("type", "");
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        // The cast depends on the bean registered in onCreateView, and the type is set on every
        // request, so each page is filtered the same way.
        ComPackageLv1MsgBean castMsgBean = (ComPackageLv1MsgBean) msgBean;
        castMsgBean.setL1(mComType);//增加一级服务类型信息,用来区分不同的套餐
        getBusinessData(msgBean, new NetResultCallBack<RcySerPackageListBean>() {
            @Override
            public void onSuccess(RcySerPackageListBean response, String methodName) {
                setAdapterList(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                setNetError(R.layout.layout_net_error);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                setAdapterList(null);//空数据使用adapter设置的emptyView
            }
        });
    }

    @Override
    public void onRcyItemClick(Object data, int position) {
        RcySerPackageListBean.DataEntity data1 = (RcySerPackageListBean.DataEntity) data;
        // A row tap opens the same detail screen, with the same entity, as the detail button.
        goComDetail(data1);
    }

    @Override
    protected BaseQuickAdapter.OnItemChildClickListener getRcyChildClickListener() {
        return new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on any other child view in the row are ignored.
                if (view.getId() == R.id.btn_serviceDetail) {
                    RcySerPackageListBean.DataEntity data = (RcySerPackageListBean.DataEntity) adapter.getData().get(position);
                    goComDetail(data);
                }
            }
        };
    }

    private void goComDetail(RcySerPackageListBean.DataEntity data1) {
        Bundle bundle = new Bundle();
        // The detail title is the package type, or the fixed fallback title when the type is
        // empty; for example, a type of "" gives the fallback.
        if (DataUtils.checkStrNotNull(mComType)) {
            bundle.putString("userName", mComType);
        } else {
            bundle.putString("userName", "套餐详情");
        }
        bundle.putSerializable("SerializableBean", data1);//传递对象
        startFragment(BaseSerPackageListFragment.this, new SerPackageDetailFragment(), bundle);
    }

    @Override
    protected int getDividerItemDecoration() {
        return 20;
    }

    @Override
    protected boolean rcyFootIsGone() {
        return true;
    }
}
