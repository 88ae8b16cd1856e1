/*
 * Lets the user pick one eating-habit option from a list and save it. initViewData loads the
 * options once, appends them to the adapter and points selectdIndex at the first one marked "1".
 * Tapping a row moves the single "1" mark and the index. Saving sends the id of the item at
 * selectdIndex; on success it stores the returned health point, passes the chosen name to the
 * previous fragment and closes the page.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.GetOrDelMsgBean;
import com.galrenex.lifeguardian.business.mine.model.GetMentalHealthDataBaen;
import com.galrenex.lifeguardian.business.mine.model.SetMentalHealthDataBean;
import com.galrenex.lifeguardian.business.mine.presenter.UserBodyPresenter;
import com.galrenex.lifeguardian.business.mine.presenter.UserSelectAdapter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 饮食习惯选择页面
 */

public class EatingHabitsFragment extends BaseNonPresenterFragment {
    private RecyclerView rvSickRecord;
    private BaseQuickAdapter rcyAdapter;
    /**
     * Position of the selected row. It stays 0 when no loaded item is marked "1", so in that case
     * the first option is the one saved.
     */
    private int selectdIndex;

    public EatingHabitsFragment() {
        super(NetRequestMethodNameEnum.GET_DIET_QUESTIONNAIRE, NetRequestMethodNameEnum.TICK_DIET_QUESTIONNAIRE, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_userbodyinfo_select, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        initViewData();
        return view;
    }

    private void initView() {

        titleBar.setTitle("饮食习惯");
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving reads the item at selectdIndex, so nothing is saved until at least one
                // item has loaded.
                if (rcyAdapter.getData().size() <= selectdIndex) {
                    return;
                }
                GetMentalHealthDataBaen.DataBean itemBean = (GetMentalHealthDataBaen.DataBean) rcyAdapter.getData().get(selectdIndex);
                GetOrDelMsgBean msgBean = new GetOrDelMsgBean();
                msgBean.setId(itemBean.getId());
                setBusinessData(msgBean, new ICompleteCallback<SetMentalHealthDataBean>() {
                    @Override
                    public void onSuccess(SetMentalHealthDataBean bean) {//吧返回的数据记录到表里面
                        // 保存成功以后更新对应的健康评分
                        UserBodyPresenter userBodyPresenter = new UserBodyPresenter(EatingHabitsFragment.this);
                        // Only the first returned entry is read. When it is null, neither the
                        // health point nor the result is passed on, but the page still closes.
                        if (bean.getData().get(0) != null) {
                            HealthPoint healthPointBean = bean.getData().get(0).getHealthPoint();
                            userBodyPresenter.saveHealthPoint(healthPointBean);
                            // The previous fragment gets the chosen option's name, tagged with
                            // this class's simple name.
                            getBeforeFragment().onFragmentResult(EatingHabitsFragment.class.getSimpleName(), itemBean.getName());
                        }
                        returnBack();
                    }
                });
            }
        });
        rcyAdapter = new UserSelectAdapter(R.layout.item_mine_userbodyinfo_select, new ArrayList<GetMentalHealthDataBaen.DataBean>());
        rcyAdapter.isFirstOnly(false);//是否第一次才加载
        rvSickRecord = (RecyclerView) view.findViewById(R.id.rv_selectRecord);
        rvSickRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by a divider of size 1 in tv_line_color.
        rvSickRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.tv_line_color)).build());

        rvSickRecord.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                ((GetMentalHealthDataBaen.DataBean) adapter.getData().get(selectdIndex)).setSelected("0");
                ((GetMentalHealthDataBaen.DataBean) adapter.getData().get(position)).setSelected("1");
                adapter.notifyItemChanged(selectdIndex);
                adapter.notifyItemChanged(position);
                selectdIndex = position;
            }

        });
        rvSickRecord.setAdapter(rcyAdapter);
    }

    private void changeSelect() {
    }

    private void initViewData() {

        // The options request is sent with a null message bean.
        getBusinessData(null, new ICompleteCallback<GetMentalHealthDataBaen>() {
            @Override
            public void onSuccess(GetMentalHealthDataBaen dataBean) {
                // A missing or empty list leaves the adapter empty and selectdIndex unchanged.
                if (dataBean.getData() == null || dataBean.getData().size() == 0)
                    return;
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    if ("1".equals(dataBean.getData().get(i).getSelected())) {
                        selectdIndex = i;
                        break;
                    }
                }
                // addData appends rather than replaces; this load runs once, from onCreateView.
                rcyAdapter.addData(dataBean.getData());
            }
        });
    }
}
