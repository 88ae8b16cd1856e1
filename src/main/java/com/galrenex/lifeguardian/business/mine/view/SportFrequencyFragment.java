/*
 * Shows a single-choice list of sport frequency options fetched from the server and saves the
 * chosen one. onCreateView inflates the shared select layout and binds views, then initView builds
 * the title bar, list and adapter before initViewData loads the options. That order matters
 * because the load callback writes into rcyAdapter. selectdIndex is shared by the load callback,
 * the row tap handler and the save button: the load sets it from the server's choice, taps move
 * it, and save sends the item at that index.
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
 * 运动频率
 *
 */

public class SportFrequencyFragment extends BaseNonPresenterFragment {
    private BaseQuickAdapter rcyAdapter;
    private RecyclerView rvSickRecord;
    /**
     * Position of the ticked row; it starts at 0, so if no row comes back marked "1" the first row
     * is what save sends.
     */
    private int selectdIndex;

    public SportFrequencyFragment() {
        // Gives the base class the fetch and tick request names for the sport questionnaire; the
        // other two slots are left null.
        super(NetRequestMethodNameEnum.GET_SPORT_QUESTIONNAIRE,
                NetRequestMethodNameEnum.TICK_SPORT_QUESTIONNAIRE,
                null, null);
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

        titleBar.setTitle("运动频率");
        titleBar.setRightTitle("保存");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing loaded means no item to send, and get(selectdIndex) on an empty list
                // would throw.
                if (rcyAdapter.getData().isEmpty()) return;
                GetMentalHealthDataBaen.DataBean itemBean = (GetMentalHealthDataBaen.DataBean) rcyAdapter.getData().get(selectdIndex);
                GetOrDelMsgBean msgBean = new GetOrDelMsgBean();
                msgBean.setId(itemBean.getId());
                setBusinessData(msgBean, new ICompleteCallback<SetMentalHealthDataBean>() {
                    @Override
                    public void onSuccess(SetMentalHealthDataBean bean) {
                        //保存用户指数
                        UserBodyPresenter userBodyPresenter = new UserBodyPresenter(SportFrequencyFragment.this);
                        // Only when the first returned entry exists is its health point stored and
                        // the chosen name handed back to the previous fragment under this class's
                        // simple name; the screen closes either way.
                        if(bean.getData().get(0)!=null) {
                            HealthPoint healthPointBean = bean.getData().get(0).getHealthPoint();
                            userBodyPresenter.saveHealthPoint(healthPointBean);
                            //保存成功返回接收数据
                            getBeforeFragment().onFragmentResult(SportFrequencyFragment.class.getSimpleName(), itemBean.getName());
                        }
                        returnBack();
                    }
                });

            }
        });


        //适配器
        rcyAdapter = new UserSelectAdapter(R.layout.item_mine_userbodyinfo_select, new ArrayList<>());
        // With false, the adapter's item animation plays each time a row comes into view, not only
        // the first time.
        rcyAdapter.isFirstOnly(false);
        rvSickRecord = (RecyclerView) view.findViewById(R.id.rv_selectRecord);
        rvSickRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSickRecord.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.tv_line_color))
                .build());
        rvSickRecord.addOnItemTouchListener(new OnItemClickListener() {
            // Moves the tick: the old row is marked "0", the tapped row "1", and only those two
            // positions are redrawn. Example: with row 2 ticked, tapping row 4 clears 2, marks 4
            // and sets selectdIndex to 4; tapping the ticked row clears then re-marks it, so it
            // stays ticked.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                ((GetMentalHealthDataBaen.DataBean) adapter.getData().get(selectdIndex)).setSelected("0");
                GetMentalHealthDataBaen.DataBean itemBean = (GetMentalHealthDataBaen.DataBean) adapter.getData().get(i);
                itemBean.setSelected("1");
                adapter.notifyItemChanged(selectdIndex);
                adapter.notifyItemChanged(i);
                selectdIndex = i;
            }
        });
        rvSickRecord.setAdapter(rcyAdapter);
    }

    private void initViewData() {

        getBusinessData(null, new ICompleteCallback<GetMentalHealthDataBaen>() {
            @Override
            public void onSuccess(GetMentalHealthDataBaen dataBean) {
                // A missing or empty list leaves the adapter empty, so a later save returns at
                // once.
                if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                    //没有数据
                    return;
                }
                // The first entry marked "1" becomes the current choice; later ones are ignored,
                // and if none match, selectdIndex keeps its old value.
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    if ("1".equals(dataBean.getData().get(i).getSelected())) {
                        selectdIndex=i;
                        break;
                    }
                }
                // addData appends, so the loaded options follow any rows already in the adapter.
                rcyAdapter.addData(dataBean.getData());
            }
        });

    }

    private void changeSelect() {

    }

}
