/*
 * Shows the family group screen: a horizontal strip of members, then shortcut tiles that open
 * health data, physical reports, case records, health diary and measure notices for the selected
 * member. The strip is filled with an entry built from locally stored profile data and with
 * members fetched from the server. The selected index lives in mPosition, which the strip's click
 * handler, the tile handler, the dialogs and the presenter callbacks all share, so they all act on
 * the same member. Tapping a member other than the first shows that member's name and age in the
 * lower panel, and tapping the first entry brings back the add-member panel. Confirming a dialog
 * asks the presenter to remove a member or switch accounts, and its success callbacks rebuild the
 * strip.
 */
package com.galrenex.lifeguardian.business.family.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.family.IFamilyMemberContract;
import com.galrenex.lifeguardian.business.family.adapter.FamilyMemberAdapter;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.galrenex.lifeguardian.business.family.model.UserEvent;
import com.galrenex.lifeguardian.business.family.presenter.FamilyMemberListPresenter;
import com.galrenex.lifeguardian.business.login.presenter.GetHealthAreaPresenter;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.DietSportFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalFragment;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalMainFragment;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.im.ImHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc：家庭组View
 */
public class FamilyFragment extends BaseFragment implements View.OnClickListener, IFamilyMemberContract.FamilyGroupView,
        CustomDialog.OnClickListener, GetHealthAreaPresenter.OnGetHealthAreaCallBack {

    @BindView(R.id.rcyFamilyGroup)
    RecyclerView rcyFamilyGroup;
    @BindView(R.id.item_add_register)
    View itemAddRegister;
    @BindView(R.id.item_new_member)
    View itemNewMember;
    @BindView(R.id.llFamilyAdd)
    LinearLayout llFamilyAdd;
    @BindView(R.id.llFamilyAddPerson)
    LinearLayout llFamilyAddPerson;
    @BindView(R.id.itemHealthData)
    View itemHealthData;
    @BindView(R.id.itemPhysicalReport)
    View itemPhysicalReport;
    @BindView(R.id.itemCaseRecord)
    View itemCaseRecord;
    @BindView(R.id.itemHealthDiary)
    View itemHealthDiary;
    @BindView(R.id.itemMeasureNotice)
    View itemMeasureNotice;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.tvMember)
    TextView tvMember;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvExitOrganize)
    TextView tvExitOrganize;

    /**
     * Created in initView. All list loading, member removal and account switching go through it,
     * and it reports back through the FamilyGroupView callbacks below.
     */
    private IFamilyMemberContract.FamilyMemberPresenter presenter;//正常流程中presenter
    /**
     * Asked again after an account switch; its result only shows up here as an error message.
     */
    private GetHealthAreaPresenter healthAreaPresenter;
    /**
     * Backing list given to the adapter in initRcyFG; sendGreenDaoToView appends the locally
     * stored user to it.
     */
    private List<GetFamilyMemberListDataBean.DataBean> list;
    private FamilyMemberAdapter adapter;
    /**
     * Member id for the measure-notice page. It starts empty and is set when a non-first member is
     * tapped or an account switch is confirmed.
     */
    private String userId = "";
    /**
     * Index in the adapter data of the selected member, where 0 is the first entry. Every tile and
     * dialog reads the member at this index, so it must stay below the adapter's data size.
     */
    private int mPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into the base class's view; binding and setup below depend on it.
        setViewResource(R.layout.fragment_family_organize, inflater, container, savedInstanceState, true);
        // Must run before any @BindView field is touched.
        ButterKnife.bind(this, view);
        titleBar.setTitle("家庭组");

        // The list and adapter must exist before initView starts the presenter requests, whose
        // callbacks write into them.
        initRcyFG();
        initView();
        return view;
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Starts with the add-member panel visible, matching the first entry being selected.
        llFamilyAdd.setVisibility(View.VISIBLE);
        //初始化请求
        healthAreaPresenter = new GetHealthAreaPresenter(this);
        presenter = new FamilyMemberListPresenter(this);
        // Loads the locally stored profile as a strip entry, then requests the server member list,
        // which setFamilyMemberList appends.
        presenter.getGreenDaoDataToView();
        presenter.getFamilyMemberList(null);

        //设置布局图片
        setItemView(itemAddRegister, R.drawable.zhuceyonghu, R.string.family_addregister);
        setItemView(itemNewMember, R.drawable.xinjianchengyuan, R.string.family_addperson);
        itemAddRegister.setOnClickListener(this);
        itemNewMember.setOnClickListener(this);

        setItemView(itemHealthData, R.drawable.my_family_icon_health, R.string.health_data);
        setItemView(itemPhysicalReport, R.drawable.my_family_icon_phy, R.string.phy_report);
        setItemView(itemCaseRecord, R.drawable.my_family_icon_case, R.string.sick_record);
        setItemView(itemHealthDiary, R.drawable.my_family_icon_health_diary, R.string.health_diary);
        setItemView(itemMeasureNotice, R.drawable.my_family_group_notice, R.string.measure_notice);

        itemHealthData.setOnClickListener(this);
        itemPhysicalReport.setOnClickListener(this);
        itemCaseRecord.setOnClickListener(this);
        itemHealthDiary.setOnClickListener(this);
        itemMeasureNotice.setOnClickListener(this);

        tvExitOrganize.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);

    }

    /**
     * 设置首页item左侧图片
     *
     * @param view
     * @param imgId
     * @param title
     */
    private void setItemView(View view, int imgId, int title) {
        ((TextView) view.findViewById(R.id.tv_mine_listTitle)).setText(title);
        // Looks up the same title view again to put the icon on its left; 0 for the right side
        // leaves that side empty.
        setDrawableLeft(((TextView) view.findViewById(R.id.tv_mine_listTitle)), imgId, 0);
    }

    /**
     * An id of 0 means no drawable on that side. setCompoundDrawables uses the drawables' own
     * bounds, so each one is first sized to its minimum width and height.
     */
    private void setDrawableLeft(TextView view, int leftImgId, int rightImgId) {
        Drawable drawableL = null;
        Drawable drawableR = null;
        // 设置左侧图片的大小
        if (leftImgId != 0) {
            drawableL = getResources().getDrawable(leftImgId);
            drawableL.setBounds(0, 0, drawableL.getMinimumWidth(), drawableL.getMinimumHeight());
        }
        if (rightImgId != 0) {
            drawableR = getResources().getDrawable(rightImgId);
            drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
        }

        view.setCompoundDrawables(drawableL, null, drawableR, null);
    }


    /**
     * 初始化家庭组rcy
     */
    private void initRcyFG() {
        // Reuses the list if it exists and empties it, so the adapter starts with no entries.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyFamilyGroup.setLayoutManager(manager);
        // The adapter is built on the same list that sendGreenDaoToView later appends to.
        adapter = new FamilyMemberAdapter(R.layout.item_family_member, list);
        adapter.isFirstOnly(true);
        rcyFamilyGroup.setAdapter(adapter);
        rcyFamilyGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 0 highlights the first entry and shows the add-member panel;
                // mPosition is not changed on this path.
                if (position == 0) {
                    setAdapterData();
                } else {
                    ((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(0)).setShowLineView(false);
                    ((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(mPosition)).setShowLineView(false);
                    ((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(position)).setShowLineView(true);
                    // Only the rows whose highlight flag could have changed are redrawn. For
                    // example, moving from member 2 to member 3 clears rows 0 and 2, sets row 3
                    // and refreshes rows 0, 2 and 3.
                    adapter.notifyItemChanged(0);
                    adapter.notifyItemChanged(mPosition);
                    adapter.notifyItemChanged(position);

                    // Swaps to the per-member panel and fills it with the tapped member's name,
                    // age and id.
                    llFamilyAddPerson.setVisibility(View.VISIBLE);
                    llFamilyAdd.setVisibility(View.GONE);
                    tvMember.setText(((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(position)).getName());
                    // Saved here so the tiles and dialogs read this member, and so the next tap
                    // knows which row to clear.
                    mPosition = position;
                    tvAge.setText(((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(position)).getAge() + "岁");
                    userId = ((GetFamilyMemberListDataBean.DataBean) adapter.getData().get(position)).getUserId();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.item_add_register:
                startFragment(this, new FamilyAddRegisterFragment(), null);
                break;
            case R.id.item_new_member:
                startFragment(this, new FamilyNewUserFragment(), null);
                break;
            // The data tiles read the bean at mPosition, so they act on whichever member was last
            // selected.
            case R.id.itemHealthData:
                Bundle bundle = new Bundle();
                bundle.putString("userId", adapter.getData().get(mPosition).getUserId());
                startFragment(this, new HealthDataFragment(), bundle);
                break;
            case R.id.itemPhysicalReport:
                Bundle bundlePhy = new Bundle();
                bundlePhy.putString("userId", adapter.getData().get(mPosition).getUserId());
                startFragment(this, new PhysicalMainFragment(), bundlePhy);
                break;
            case R.id.itemCaseRecord:
                Bundle bundleCase = new Bundle();
                // The case-record page gets the whole member bean. The cast requires the bean to
                // implement Serializable; otherwise it throws ClassCastException.
                bundleCase.putSerializable("FamilySerializable", (Serializable) adapter.getData().get(mPosition));
                startFragment(this, new MedicalFragment(), bundleCase);
                break;
            case R.id.itemHealthDiary:
                Bundle bundleHealth = new Bundle();
                bundleHealth.putString("userId", adapter.getData().get(mPosition).getUserId());

                startFragment(this, new DietSportFragment(), bundleHealth);
                break;
            case R.id.itemMeasureNotice:
                Bundle bundleMeasure = new Bundle();
                // Passes the userId field, which is set by member taps and account switches,
                // rather than the bean at mPosition.
                bundleMeasure.putString("userId", userId);
                startFragment(this, new MeasureWarnNoticeFragment(), bundleMeasure);
                break;
            case R.id.tvSwitch:
                showSwitchDialog();
                break;
            case R.id.tvExitOrganize:
                showExitDialog();
                break;
        }
    }

    /**
     * 显示退出组成员的提示
     */
    private void showExitDialog() {
        // Custom-view confirmation; this fragment receives the result in dialogConfirm.
        new CustomDialog.Builder(getActivity())
                .setCustomView(R.layout.dialog_exit_family)
                .setListener(this)
                .setCancel("取消")
                .setConfirm("确定")
                .show();
    }

    /**
     * 显示切换账号的提示
     */
    private void showSwitchDialog() {
        // Text-only confirmation that cannot be dismissed by tapping outside; the result arrives
        // in dialogConfirm.
        new CustomDialog.Builder(getActivity())
                .setCanceledOnTouchOutside(false)
                .content("确定要切换当前账号吗？")
                .setListener(this)
                .setCancel("取消")
                .setConfirm("确定")
                .show();
    }

    @Override
    public void setFamilyMemberList(List<GetFamilyMemberListDataBean.DataBean> list) {
        // Appends the server members after the existing entries, then resets the highlight to the
        // first entry. The first entry must already exist, or get(0) in setAdapterData throws.
        adapter.addData(list);
        setAdapterData();
    }

    @Override
    public void delFamilySuccess() {
        showMsg("您已退出家庭组");
        // Removes the member that was selected when exit was confirmed, then falls back to the
        // first entry. With mPosition at 0, setAdapterData only re-highlights row 0.
        adapter.getData().remove(mPosition);
        adapter.notifyDataSetChanged();
        mPosition = 0;
        setAdapterData();
    }

    @Override
    public void sendGreenDaoToView(String photo, String name, String mobile, String birthday) {
        // Builds the entry for the locally stored user: only the photo is kept, and the entry
        // starts highlighted as the selection.
        GetFamilyMemberListDataBean.DataBean rcyBean = new GetFamilyMemberListDataBean.DataBean();
        rcyBean.setPhoto(photo);
        rcyBean.setShowLineView(true);
        list.add(rcyBean);
        // Hands the appended list to the adapter, which redraws the whole strip.
        adapter.setNewData(list);
    }

    @Override
    public void getSwitchFamilyAccountDataSuccess(String photo, String name, String mobile, String birthday) {
        showMsg("切换账号成功");
        // Empties the list and resets the selection so the reloads below rebuild the strip for the
        // new account, starting from its first entry.
        list.clear();
        mPosition = 0;

        presenter.getGreenDaoDataToView();
        presenter.getFamilyMemberList(null);

        healthAreaPresenter.getHealthArea();

        //发送电话号码修改后event
        UserEvent event = new UserEvent();
        // Notifies EventBus subscribers with a UserEvent that carries an empty phone number.
        event.setPhoneNum("");
        EventBus.getDefault().post(event);

        //刷新im未读消息数
        ImHelper.getInstance().sendUnReadCountEvent();
    }

    /**
     * Returns the screen to its first-entry state: the add-member panel is shown, row 0 is
     * highlighted and the row at mPosition is un-highlighted when it is another member. mPosition
     * itself is left unchanged, and the adapter data must not be empty. With mPosition 2, rows 2
     * and 0 are redrawn; with mPosition 0, only row 0 is.
     */
    private void setAdapterData() {
        llFamilyAddPerson.setVisibility(View.GONE);
        llFamilyAdd.setVisibility(View.VISIBLE);
        adapter.getData().get(0).setShowLineView(true);
        if (mPosition != 0) {
            adapter.getData().get(mPosition).setShowLineView(false);
            adapter.notifyItemChanged(mPosition);
        }
        adapter.notifyItemChanged(0);
    }

    @Override
    public void dialogConfirm(Object result, String tag) {
        // Routes confirmations by tag: "customView" belongs to the exit dialog built from a custom
        // view, and "content" to the text-only switch dialog. Both act on the member at mPosition.
        switch (tag) {
            case "customView":
                presenter.delFamilyMember(adapter.getData().get(mPosition).getUserId());
                break;
            case "content":
                // Also stores the id in userId, which the measure-notice tile reads afterwards.
                userId = adapter.getData().get(mPosition).getUserId();
                String name = adapter.getData().get(mPosition).getName();
                presenter.switchFamilyAccount(userId, name);
                break;
        }
    }

    /**
     * Cancelling has no effect on this screen.
     */
    @Override
    public void dialogCancel() {

    }

    /**
     * No UI update is needed on success; only failures are reported.
     */
    @Override
    public void getHealthAreaSuccess() {

    }

    @Override
    public void getHealthAreaErr(String msg) {
        showMsg(msg);
    }
}
