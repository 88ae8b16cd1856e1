/*
 * Shows a single-choice list of mental-health options loaded from the server and saves the user's
 * pick. The load callback sets selectdIndex to the first item flagged "1". Row taps move the
 * "1"/"0" flag and that index. The title bar's "保存" action sends the chosen item's id through
 * setBusinessData. On success it stores the returned health point, passes the item's name to the
 * previous fragment, and closes this screen. Both requests go through the base class, using the
 * two request names given to its constructor.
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
 * 功能：心理健康
 */
public class MentalHealthFragment extends BaseNonPresenterFragment {

    private RecyclerView rvSickRecord;
    private BaseQuickAdapter rcyAdapter;
    /**
     * Position of the selected row, shared by the load callback, the row listener and the save
     * action. It starts at 0, so if no loaded item is flagged "1" the first row is the one saved.
     */
    private int selectdIndex;

    public MentalHealthFragment() {
        // Passes the get and tick request names; the other two request slots are null.
        super(NetRequestMethodNameEnum.GET_MENRAL_HEALTH,
                NetRequestMethodNameEnum.TICK_MENRAL_HEALTH,
                null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_userbodyinfo_select, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // initView must run before initViewData, because the load callback appends to rcyAdapter,
        // which initView creates.
        initView();
        initViewData();
        return view;
    }

    private void initView() {
        titleBar.setTitle("心理健康");
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent before the list has loaded or when the server returned no items;
                // this also keeps get(selectdIndex) off an empty list.
                if (rcyAdapter.getData().isEmpty()) {
                    return;
                }
                // Declared final so the success callback can read the item's name after the
                // request returns.
                final GetMentalHealthDataBaen.DataBean itemBean = (GetMentalHealthDataBaen.DataBean) rcyAdapter.getData().get(selectdIndex);
                GetOrDelMsgBean getOrDelMsgBean = new GetOrDelMsgBean();
                getOrDelMsgBean.setId(itemBean.getId());
                setBusinessData(getOrDelMsgBean, new ICompleteCallback<SetMentalHealthDataBean>() {
                    @Override
                    public void onSuccess(SetMentalHealthDataBean bean) {
                        UserBodyPresenter userBodyPresenter = new UserBodyPresenter(MentalHealthFragment.this);
                        // The health point is saved and the name reported only when the first
                        // returned element is non-null; returnBack runs in either case once the
                        // request succeeds.
                        if (bean.getData().get(0) != null) {    //成功
                            HealthPoint healthPointBean = bean.getData().get(0).getHealthPoint();
                            userBodyPresenter.saveHealthPoint(healthPointBean);
                            // The previous fragment receives this class's simple name as the key
                            // and the chosen item's name as the value.
                            getBeforeFragment().onFragmentResult(MentalHealthFragment.class.getSimpleName(), itemBean.getName());
                        }
                        returnBack();
                    }
                });

            }
        });

        rcyAdapter = new UserSelectAdapter(R.layout.item_mine_userbodyinfo_select, new ArrayList<GetMentalHealthDataBaen.DataBean>());
        // Asks the adapter to animate rows every time they appear, not just the first time.
        rcyAdapter.isFirstOnly(false);
        rvSickRecord = (RecyclerView) view.findViewById(R.id.rv_selectRecord);
        rvSickRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSickRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                size(1).color(ContextCompat.getColor(getActivity(), R.color.tv_line_color)).build());
        rvSickRecord.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on the old row, sets it on the tapped row, then rebinds both.
                // Tapping the already selected row sets "0" and then "1" on the same item, so it
                // stays selected.
                GetMentalHealthDataBaen.DataBean 上一个选中的item = (GetMentalHealthDataBaen.DataBean) adapter.getData().get(selectdIndex);
                上一个选中的item.setSelected("0");
                GetMentalHealthDataBaen.DataBean 当前选中的item = (GetMentalHealthDataBaen.DataBean) adapter.getData().get(position);
                当前选中的item.setSelected("1");
                adapter.notifyItemChanged(selectdIndex);
                adapter.notifyItemChanged(position);
                // Updated after both notifications, because the old index is still needed to
                // rebind the previous row.
                selectdIndex = position;
            }
        });
        rvSickRecord.setAdapter(rcyAdapter);
    }

    private void initViewData() {
        getBusinessData(null, new ICompleteCallback<GetMentalHealthDataBaen>() {
            @Override
            public void onSuccess(GetMentalHealthDataBaen dataBean) {
                // A null or empty list leaves the adapter empty and selectdIndex unchanged, so
                // saving does nothing.
                if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                    return;
                }

                // The first item flagged "1" wins. With flags "0","1","1", selectdIndex becomes 1.
                // The adapter still shows whatever flags the server sent.
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    if ("1".equals(dataBean.getData().get(i).getSelected())) {
                        selectdIndex = i;
                        break;
                    }
                }
                rcyAdapter.addData(dataBean.getData());
            }
        });

    }

    /**
     * 选择改变
     */
    private void changeSelect() {

    }
}
