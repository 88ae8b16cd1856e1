/*
 * Shows the user's saved addresses in a list where each row can be edited, deleted after
 * confirmation, or made the default, and a footer button opens an empty add form. Requests go
 * through AddressPresenter, which calls back into this fragment's getAddress, deleteAddress and
 * modifyAddress. The fragment tracks the row index of the current default and of the row waiting
 * for a delete or modify result, and it shifts those indexes as the list changes. When opened with
 * isGetAddress set, tapping a row hands that address to the previous fragment and closes this one.
 */
package com.galrenex.lifeguardian.business.mine.address_manage.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mine.address_manage.IAddressContact;
import com.galrenex.lifeguardian.business.mine.address_manage.adapter.AddressManageListAdapter;
import com.galrenex.lifeguardian.business.mine.address_manage.model.ListAddressDataBean;
import com.galrenex.lifeguardian.business.mine.address_manage.presenter.AddressPresenter;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.CollectionUtils;

import java.util.ArrayList;

public class AddressManageListFragment extends BaseFragment implements View.OnClickListener,
        IAddressContact.IAddressGetView,
        IAddressContact.IAddressDeleteView,
        IAddressContact.IAddressModifyView {
    @BindView(R.id.address_manage_rcy)
    RecyclerView addressManageRcy;
    private IAddressContact.IAddressPresenter presenter;
    private AddressManageListAdapter mAdapter;
    /**
     * Index of the row currently flagged as default, or null when none is known; it is used to
     * clear the old flag when a new default is chosen.
     */
    private Integer selectPosition = null;
    /**
     * Row index kept between confirming a delete and the presenter's success callback.
     */
    private Integer deletePosition = null;
    /**
     * Row index kept between tapping the default control and the presenter's modify callback.
     */
    private Integer modifyPosition = null;
    private boolean isGetAddress = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_address_manager_list, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("管理地址");
        initData();
        // Must run before initRcy, because recyclerViewClick reads isGetAddress to decide whether
        // to install the row-pick listener.
        getBundle();
        initRcy();
        return view;
    }

    private void getBundle() {
        // A missing key yields false, which leaves the list in manage mode.
        isGetAddress = getArguments().getBoolean("isGetAddress");
    }

    private void initData() {
        if (presenter == null)
            presenter = new AddressPresenter(this);
        presenter.getAddressList(this);
    }

    private void initRcy() {
        addressManageRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        addressManageRcy.setHasFixedSize(true);
        mAdapter = new AddressManageListAdapter(R.layout.item_address_manage_list, new ArrayList<ListAddressDataBean.DataBean>());
        addressManageRcy.setAdapter(mAdapter);
        mAdapter.addFooterView(findFootView());
        recyclerViewClick();
    }

    private View findFootView() {
        // Inflated against the RecyclerView's parent so it gets proper layout params, but not
        // attached, because the adapter adds it as a footer.
        View footView = getActivity().getLayoutInflater().inflate(R.layout.layout_bottom_btn, (ViewGroup) (addressManageRcy.getParent()), false);
        footView.findViewById(R.id.btn_addAddress).setOnClickListener(this);
        return footView;
    }

    private void recyclerViewClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.layout_default) {
                    // Tapping the control on a row that is already the default does nothing.
                    // Otherwise the position is stored so that modifyAddress updates the right row
                    // once the server confirms.
                    if (!mAdapter.getData().get(position).getSelected().equals("1")) {
                        modifyPosition = position;
                        presenter.modifyAddress(mAdapter.getData().get(position).getId(), "1", AddressManageListFragment.this);
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    new CustomDialog.Builder(getActivity())
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new CustomDialog.OnClickListener() {
                                @Override
                                public void dialogConfirm(Object result, String tag) {
                                    deletePosition = position;
                                    presenter.deleteAddress(mAdapter.getData().get(position).getId(), AddressManageListFragment.this);
                                }

                                @Override
                                public void dialogCancel() {
                                }
                            })
                            .content("确定要删除该地址吗?")
                            .show();
                } else if (view.getId() == R.id.tv_edit) {
                    ListAddressDataBean.DataBean dataBean = mAdapter.getData().get(position);
                    startToFragment(dataBean);
                }
            }
        });
        if (isGetAddress) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped bean to the previous fragment, tagged with this class's
                    // simple name so it can tell which screen sent the result.
                    getBeforeFragment().onFragmentResult(AddressManageListFragment.class.getSimpleName(), mAdapter.getData().get(position));
                    AddressManageListFragment.this.returnBack();
                }
            });
        }
    }

    @Override
    public void deleteAddress() {
        showMsg("删除成功");
        // The element is looked up first because passing the Integer itself to List.remove would
        // pick remove(Object) and search for an Integer instead of removing by index.
        mAdapter.getData().remove(mAdapter.getData().get(deletePosition));
        mAdapter.notifyItemRemoved(deletePosition);
        // keep the default-address index in step with the shifted list
        if (selectPosition != null) {
            // For example, with the default at 3: deleting row 1 moves it to 2, deleting row 3
            // clears it, and deleting row 5 leaves it at 3.
            if (selectPosition.equals(deletePosition)) {
                selectPosition = null;
            } else if (selectPosition > deletePosition) {
                selectPosition = selectPosition - 1;
            }
        }
    }

    @Override
    public void modifyAddress() {
        // The new default is set locally only after the server accepts it, so a failed request
        // leaves the list unchanged.
        mAdapter.getData().get(modifyPosition).setSelected("1");
        mAdapter.notifyItemChanged(modifyPosition);
        if (selectPosition != null) {
            // Clears the old default so at most one row shows as selected. For example, with the
            // default at 0, tapping row 2 sets row 0 to "0", row 2 to "1", and selectPosition to
            // 2.
            mAdapter.getData().get(selectPosition).setSelected("0");
            mAdapter.notifyItemChanged(selectPosition);
        }
        selectPosition = modifyPosition;
    }

    @Override
    public void getAddress(ListAddressDataBean response) {
        mAdapter.setNewData(response == null ? null : response.getData());
        // Reset before the scan, so a list with no default keeps no stale index from an earlier
        // load.
        selectPosition = null;
        if (response != null && CollectionUtils.collectionState(response.getData()) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (int i = 0; i < response.getData().size(); i++) {
                ListAddressDataBean.DataBean dataBean = response.getData().get(i);
                if (dataBean.getSelected().equals("1")) {
                    selectPosition = i;
                    // Stops at the first row flagged "1"; if several rows carry the flag, only the
                    // first is tracked.
                    return;
                }
            }
        }
    }

    private void startToFragment(ListAddressDataBean.DataBean dataBean) {
        // A null bean opens the form with no arguments, meaning add; otherwise the bean is passed
        // under "dataModel" so the form edits it.
        if (dataBean == null) {
            startFragmentReplace(AddressManageListFragment.this, new Address_Edit_Add_Fragment(), null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataModel", dataBean);
            startFragmentReplace(AddressManageListFragment.this, new Address_Edit_Add_Fragment(), bundle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addAddress:
                startToFragment(null);
                break;
        }
    }
}
