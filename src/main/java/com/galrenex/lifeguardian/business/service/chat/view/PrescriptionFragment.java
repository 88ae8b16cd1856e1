/*
 * Shows a prescription form with patient name, sex, age and visit time, two note inputs, an
 * add-drug row, a drug list and a confirm button. onCreateView inflates the layout through the
 * base class and binds the views with ButterKnife. It then sets the title and the list in that
 * order, since both steps use bound fields. The list starts with no data and shows the empty
 * layout.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.service.chat.adapter.PrescriptionAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class PrescriptionFragment extends BaseFragment
{
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_look_disease_time)
    TextView mTvLookDiseaseTime;
    @BindView(R.id.tv_user_age)
    TextView mTvUserAge;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.et_medicin_beizhu)
    EditText mEtMedicinBeizhu;
    @BindView(R.id.ll_cure)
    LinearLayout mLlCure;
    @BindView(R.id.et_medicin_beizhu3)
    EditText mEtMedicinBeizhu3;
    @BindView(R.id.ll_advice)
    LinearLayout mLlAdvice;
    @BindView(R.id.ll_add_drug)
    LinearLayout mLlAddDrug;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Adapter for the drug list, created with no items.
     */
    private PrescriptionAdapter mPrescriptionAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        super.setViewResource(R.layout.fragment_click_prescription, inflater, container, savedInstanceState, true);
        // Binding must follow setViewResource, which supplies the inflated view, and must precede
        // initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initTitle();
        initRecyclerView();
        return view;
    }

    private void initTitle()
    {
        titleBar.setTitle("处方笺");
    }

    private void initRecyclerView()
    {
        // Returning false from canScrollVertically stops the list from scrolling by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .build());
        mPrescriptionAdapter = new PrescriptionAdapter(null);
        mPrescriptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {

            }
        });
        // bindToRecyclerView must come before setEmptyView, because the empty view is inflated
        // against the bound RecyclerView.
        mPrescriptionAdapter.bindToRecyclerView(mRecyclerView);
        mPrescriptionAdapter.setEmptyView(R.layout.empty_data);
        mPrescriptionAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mPrescriptionAdapter);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view)
    {
        // Dispatches on the clicked view's id; the binding attaches this method only to
        // tv_confirm.
        switch (view.getId())
        {
            case R.id.tv_confirm:

                break;
            default:
                break;
        }
    }
}
