/*
 * Lets the user pick sports from a two-pane list, give each a start time and duration, and submit
 * them. The constructor registers GET_ALL_SPORT as the fetch request and ADD_SPORT as the add
 * request with the base fragment. The fetch response goes to getAllSport, which fills the kind
 * list (left pane) and listRightAll, a flat list of sports keyed by kind index. A left tap calls
 * setDataToRight to show that kind's sports, and a right tap opens a time dialog whose result
 * updateTimeAndNum records in rightPostList and listSports. A second tap on a recorded sport
 * removes it again, and the title button posts whatever listSports holds.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportLeftAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportLeftBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportRightAdapter;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportRightBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.EmptyDataMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.GetAllSportDataBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.SportSerializable;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.dialog.TimeAndTimeNumDialog;
import com.galrenex.lifeguardian.customview.view_interface.ITime_TimeNum_Dialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 运动记录添加
 */
public class AddSportFragment extends BaseNonPresenterFragment {
    /**
     * Left pane of sport kinds and right pane of the chosen kind's sports;
     * AddSportFragment_ViewBinding assigns both during ButterKnife.bind.
     */
    @BindView(R.id.rcyLeft)
    RecyclerView rcyLeft;
    @BindView(R.id.rcyRight)
    RecyclerView rcyRight;
    /**
     * One entry per kind, in server order; an entry's index is the key its sports carry in
     * listRightAll.
     */
    private List<AddSportLeftBean> listLeft;
    private String[] strings;
    /**
     * Sports shown in the right pane; the right adapter is built over this list and setDataToRight
     * rebuilds it in place.
     */
    private List<AddSportRightBean> listRight;
    private AddSportLeftAdapter adapter;
    /**
     * Set by the left-pane tap and read by the right-pane tap and updateTimeAndNum to find the
     * current kind name.
     */
    private int selectedLeftPos;
    /**
     * Row of the sport whose dialog is open; updateTimeAndNum writes the dialog result to this
     * row.
     */
    private int selectedRightPos;
    private AddSportRightAdapter rightAdapter;
    private List<AddSportMsgBean.DetailsBean> detailsBean;
    private AddSportMsgBean.DetailsBean detailsBeanSport;
    /**
     * One single-entry map per recorded sport, from kind name to sport name; the right-pane tap
     * searches it to spot a second tap.
     */
    private List<Map<String, String>> rightPostList;
    /**
     * Recorded sports with id, start time and duration; upDataToHealthDiary submits exactly these
     * entries.
     */
    private ArrayList<SportSerializable> listSports;
    /**
     * One single-entry map per sport, keyed by its kind's index in listLeft; kinds A with two
     * sports and B with one give {0:a1}, {0:a2}, {1:b1}.
     */
    private List<Map<Integer, AddSportRightBean>> listRightAll;

    /**
     * 构造函数中写所有接口名，并以get请求类型接口开始
     */
    public AddSportFragment() {
        // The get-type request GET_ALL_SPORT goes first, as the comment above requires, and
        // ADD_SPORT third; initPresent and upDataToHealthDiary issue these requests.
        super(NetRequestMethodNameEnum.GET_ALL_SPORT, null, NetRequestMethodNameEnum.ADD_SPORT, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.frament_record_sport_add, inflater, container, savedInstanceState, true);
        // ButterKnife.bind binds against the view field, so it must follow setViewResource.
        ButterKnife.bind(this, view);

        initTitleBar();
        initRcyLeft();
        initRcyRight();
        // getAllSport appends to listLeft, which initAdapter creates if it is null, so the fetch
        // response has to be handled after initAdapter has run.
        initPresent();

        initAdapter();
        return view;
    }

    /**
     * Index of the highlighted kind row; -1 means no row has been tapped yet.
     */
    private int changeBackGroundPos = -1;
    private void initAdapter() {
        if(listLeft==null){
            listLeft = new ArrayList<>();
        }
        if (listRight == null) {
            listRight = new ArrayList<>();
        }
        adapter = new AddSportLeftAdapter(getActivity(), R.layout.item_record_diet_detail_add_left, listLeft);
        rightAdapter = new AddSportRightAdapter(getActivity(), R.layout.item_record_sport_add_right, listRight);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        rightAdapter.isFirstOnly(false);
        rightAdapter.openLoadAnimation(2);
        rcyLeft.setAdapter(adapter);
        rcyRight.setAdapter(rightAdapter);
        // With row 1 highlighted, a tap on row 3 clears and redraws row 1, highlights row 3, and
        // refills the right pane. A repeat tap on row 3 only sets its colour flag again.
        rcyLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectedLeftPos = i;
                adapter.getData().get(i).setChangeColor(true);
                if (changeBackGroundPos != -1 && changeBackGroundPos != i) {
                    adapter.getData().get(changeBackGroundPos).setChangeColor(false);
                    adapter.notifyItemChanged(changeBackGroundPos);
                }
                if (changeBackGroundPos != i) {
                    changeBackGroundPos = i;
                    adapter.notifyItemChanged(i);
                    setDataToRight(i);
                }
            }
        });
        rcyRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // updateTimeAndNum adds to this list without a null check, so it is created here,
                // before any dialog can open.
                if (rightPostList == null) {
                    rightPostList = new ArrayList<>();
                }

                // a second tap on an already selected sport deselects it
                for (Iterator<Map<String, String>> iterator = rightPostList.iterator(); iterator.hasNext(); ) {
                    Map<String, String> rightSelect = iterator.next();
                    for (Iterator<String> iterator1 = rightSelect.keySet().iterator(); iterator1.hasNext(); ) {
                        String item = iterator1.next();
                        // The match is by kind name of the selected kind and by sport name.
                        if (item.equals(listLeft.get(selectedLeftPos).getKindName())
                                && rightSelect.get(item).equals(listRight.get(i).getSportName())) {
                            rightAdapter.getData().get(i).setSelect(false);
                            rightAdapter.notifyItemChanged(i);

                            // Drops every listSports entry with the tapped sport's id, so that
                            // sport is no longer submitted.
                            for (int j = 0; j < listSports.size(); j++) {
                                if (listSports.get(j).getSportId().equals(listRight.get(i).getSportId())) {
                                    listSports.remove(j);
                                }
                            }
                            // Removes the matching pair so the next tap on this sport records it
                            // again; the return skips the dialog.
                            iterator.remove();
                            return;
                        }
                    }
                }
                // Only reached for a sport that is not yet recorded; updateTimeAndNum reads this
                // row when the dialog reports.
                selectedRightPos = i;
                showSportMinDialog(i);
            }
        });
    }


    /**
     * Unit text shown after the minute count on a recorded row.
     */
    private String unit = "";
    /**
     * Last time and duration from the dialog. getAllSport also copies them into each new row, so
     * rows loaded before any dialog get an empty time and "0".
     */
    private String sportTime = "";
    private int num;
    private void showSportMinDialog(int pos) {
        unit = "分钟";
        // The dialog calls setTimeAndNum with the chosen time and minutes, which passes them on to
        // updateTimeAndNum.
        TimeAndTimeNumDialog timeAndTimeNumDialog = new TimeAndTimeNumDialog(getActivity(), new ITime_TimeNum_Dialog() {
            @Override
            public void setTimeAndNum(String str, int num) {
                updateTimeAndNum(str, num);
            }
        });
        timeAndTimeNumDialog.showTimeAndTimeNum("选择运动时间和运动时长", unit, 10, 120);
    }

    /**
     * Scans every sport map and keeps those whose key equals pos, in server order. In the A/B
     * example, pos 0 yields a1 and a2. Each map has one entry, so break only ends the inner loop.
     */
    private void setDataToRight(int pos) {
        listRight.clear();
        for (Iterator<Map<Integer, AddSportRightBean>> it = listRightAll.iterator(); it.hasNext(); ) {
            Map<Integer, AddSportRightBean> map = it.next();
            for (Iterator<Map.Entry<Integer, AddSportRightBean>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Integer, AddSportRightBean> item = iterator.next();
                if (pos == item.getKey()) {
                    AddSportRightBean mAddSportRightBean = item.getValue();
                    listRight.add(mAddSportRightBean);
                    break;
                }
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    private void initPresent() {
        // The fetch sends an empty string array; the reply is handed to getAllSport.
        strings = new String[]{};

        EmptyDataMsgBean msgBean = new EmptyDataMsgBean();
        msgBean.setStr(strings);

        getBusinessData(msgBean, new ICompleteCallback<GetAllSportDataBean>() {
            @Override
            public void onSuccess(GetAllSportDataBean getAllSportDataBean) {
                getAllSport(getAllSportDataBean);
            }
        });
    }

    private void initRcyRight() {
        // getAllSport appends kinds, so any kinds left from an earlier view of this fragment are
        // cleared before the list is refilled.
        if (listLeft != null && listLeft.size() != 0) {
            listLeft.clear();
        }
        rcyRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyRight.setHasFixedSize(true);
        rcyRight.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity()).size(1).color(Color.parseColor("#DEDEDE")).build());
    }

    private void initRcyLeft() {
        // Sports left from an earlier view are cleared for the same reason, since getAllSport
        // appends to listRightAll.
        if (listRightAll != null && listRightAll.size() != 0) {
            listRightAll.clear();
        }
        rcyLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyLeft.setHasFixedSize(false);
        rcyLeft.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity()).size(1).color(Color.parseColor("#DEDEDE")).build());
    }


    private void initTitleBar() {
        titleBar.setTitle("运动添加");
        titleBar.setRightTitle("提交");
        // The right title submits the recorded sports.
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDataToHealthDiary();
            }
        });
    }

    private void upDataToHealthDiary() {
        if (listSports == null) {
            listSports = new ArrayList<>();
        }

        // With nothing recorded, a message asks the user to choose a sport type and no request is
        // sent.
        if (listSports.size() == 0) {
            showMsg("提交数据前请选择运动类型");
        } else if (listSports != null && listSports.size() != 0) {
            List<AddSportMsgBean> addSportMsgBeenList = new ArrayList<>();

            // Each recorded sport becomes its own AddSportMsgBean with its own start time and a
            // one-element details list. Two recorded sports give a two-element request list.
            for (int i = 0; i < listSports.size(); i++) {
                detailsBean = new ArrayList<>();
                AddSportMsgBean msgBean = new AddSportMsgBean();
                String sportId = listSports.get(i).getSportId();
                String durationTime = listSports.get(i).getDurationTime();
                String startTime = listSports.get(i).getStartTime();

                detailsBeanSport = new AddSportMsgBean.DetailsBean();
                detailsBeanSport.setDurationTime(durationTime);
                detailsBeanSport.setSportId(sportId);

                detailsBean.add(detailsBeanSport);
                msgBean.setStartTime(startTime);
                msgBean.setDetails(detailsBean);

                addSportMsgBeenList.add(msgBean);
            }
            addBusinessData(addSportMsgBeenList, new ICompleteCallback<AddSportDataBean>() {
                @Override
                public void onSuccess(AddSportDataBean bean) {
                    showMsg("添加运动成功");
                    // Tells the previous fragment, using this class's simple name as the key, that
                    // sports were added, then leaves this screen.
                    getBeforeFragment().onFragmentResult(AddSportFragment.this.getClass().getSimpleName(), null);
                    returnBack();
                }
            });
        }
    }

    /**
     * 处理服务器返回的所有运动列表
     */
    public void getAllSport(GetAllSportDataBean getAllSportDataBean) {
        // Created here because setDataToRight and the kind index keys depend on it.
        if (listRightAll == null) {
            listRightAll = new ArrayList<>();
        }

        // A null or empty reply adds nothing and leaves the right pane empty.
        if (getAllSportDataBean != null && getAllSportDataBean.getData() != null && getAllSportDataBean.getData().size() != 0) {
            for (int i = 0; i < getAllSportDataBean.getData().size(); i++) {
                AddSportLeftBean bean = new AddSportLeftBean();
                bean.setKindId(getAllSportDataBean.getData().get(i).getKindId());
                bean.setKindName(getAllSportDataBean.getData().get(i).getKindName());

                for (int j = 0; j < getAllSportDataBean.getData().get(i).getSports().size(); j++) {
                    Map<Integer, AddSportRightBean> map = new HashMap<>();
                    Map<Integer, Boolean> selectMap = new HashMap<>();
                    AddSportRightBean rightBean = new AddSportRightBean();
                    rightBean.setSportName(getAllSportDataBean.getData().get(i).getSports().get(j).getSportName());
                    rightBean.setSportId(getAllSportDataBean.getData().get(i).getSports().get(j).getSportId());
                    rightBean.setKcal(getAllSportDataBean.getData().get(i).getSports().get(j).getKcal());
                    rightBean.setStartTime(sportTime);
                    rightBean.setMinuteNum(num + "");
                    // The key is the kind's index i, which setDataToRight compares against a
                    // left-pane position.
                    map.put(i, rightBean);
                    selectMap.put(i, false);
                    listRightAll.add(map);
                }

                listLeft.add(bean);
            }
            // Shows the first kind's sports; no left row is highlighted, because
            // changeBackGroundPos stays -1.
            setDataToRight(0);
        }
    }

    /**
     * Dialog result for the row at selectedRightPos. A time of "08:30" and 30 minutes would show
     * "30 分钟" on the row and store start "08:30:00" with duration "30". The kind/sport pair also
     * goes into rightPostList, and the row is marked selected.
     */
    public void updateTimeAndNum(String time, int num) {
        this.sportTime = time;
        this.num = num;
        Map<String, String> map = new HashMap<>();
        map.put(listLeft.get(selectedLeftPos).getKindName(), listRight.get(selectedRightPos).getSportName());
        rightPostList.add(map);

        rightAdapter.getData().get(selectedRightPos).setMinuteNum(num + " " + unit);
        rightAdapter.getData().get(selectedRightPos).setStartTime(sportTime);
        rightAdapter.notifyItemChanged(selectedRightPos);

        if (listSports == null) {
            listSports = new ArrayList<>();
        }
        SportSerializable sportsDetail = new SportSerializable();
        sportsDetail.setSportId(rightAdapter.getData().get(selectedRightPos).getSportId());
        sportsDetail.setStartTime(sportTime + ":00");
        sportsDetail.setSportName(rightAdapter.getData().get(selectedRightPos).getSportName());
        sportsDetail.setKcal(rightAdapter.getData().get(selectedRightPos).getKcal());
        sportsDetail.setDurationTime(num + "");
        listSports.add(sportsDetail);

        rightAdapter.getData().get(selectedRightPos).setSelect(true);
        rightAdapter.notifyItemChanged(selectedRightPos);
    }
}
