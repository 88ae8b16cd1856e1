/*
 * Shows a paged list of medical records, either for the logged-in user or for a family member
 * passed in the arguments, and opens the add and detail screens from it. onCreateView inflates the
 * layout and calls initView, which decides whose records are shown. It then hands the adapter and
 * a request bean carrying userId to the paging base class, which calls getAdapterList to fetch
 * data. getRcyList turns each response into list items. Any result returned from a child screen
 * reloads the list.
 */
package com.galrenex.lifeguardian.business.record.medical.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BasePagingFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.family.model.GetFamilyMemberListDataBean;
import com.galrenex.lifeguardian.business.main.model.MedicalMainMsgBean;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalAdapter;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalRcyItemBean;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalRecordsListDataBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicalFragment extends BasePagingFragment<MedicalRcyItemBean> {
    /**
     * Null when no family member was passed; userId then stays null and the screen works on the
     * logged-in user's own records.
     */
    private GetFamilyMemberListDataBean.DataBean familyDataBean;
    private ImageView ivAdd;
    /**
     * Defaults to empty strings so items built in family-member mode never receive null from these
     * fields unless the bean itself returns null.
     */
    private String name = "";
    private String sex = "";
    private String age = "";
    private String userId;

    public MedicalFragment() {
        // Only the request method for the record list is given; the three remaining base-class
        // arguments are null.
        super(NetRequestMethodNameEnum.GET_MEDICAL_RECORD_LIST, null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_record_medical, inflater, container, savedInstanceState, true);
        MedicalAdapter adapter=new MedicalAdapter(R.layout.item_record_medical,new ArrayList<>());
        // Must run before the request bean is built, because it is initView that fills userId from
        // the arguments.
        initView();
        MedicalMainMsgBean msgBean = new MedicalMainMsgBean();
        msgBean.setUserId(userId);
        // The bean's userId is null here in own-record mode and the member's id otherwise, so the
        // paged request is scoped by it.
        initAdapter(adapter,R.id.rv_sickRecord, R.layout.layout_empty_record_medical,msgBean, 6);
        // Runs after setViewResource, because it binds against the view field that call prepares.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        titleBar.setTitle("病历记录");
        // The same FamilySerializable key is forwarded unchanged to the detail screen in
        // onRcyItemClick.
        familyDataBean = (GetFamilyMemberListDataBean.DataBean) getArguments().getSerializable("FamilySerializable");
        if (familyDataBean != null) {
            userId = familyDataBean.getUserId();
        }
        // The add icon is shown only for the user's own records; in family mode the member's name,
        // sex and age are cached instead, for getRcyList.
        if (TextUtils.isEmpty(userId)) {
            titleBar.showAdd();
        } else {
            name = familyDataBean.getName();
            sex = familyDataBean.getSex();
            age = familyDataBean.getAge();
        }

        ivAdd = (ImageView) titleBar.findViewById(R.id.titleBar_img_add);
        // The listener is attached in both modes, even when the add icon is not shown.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMedicalInfoFragment();
            }
        });
    }

    void toMedicalInfoFragment() {
        startFragment(this, new MedicalInfoFragment(), null);
    }

    @Override
    public void onRcyItemClick(MedicalRcyItemBean data, int position) {
        // Carries the record id plus the same family bean, so the detail screen knows which
        // record, and whose, to display.
        Bundle mBundle = new Bundle();
        mBundle.putString("id", data.getId());
        mBundle.putSerializable("FamilySerializable", familyDataBean);
        startFragment(this, new MedicalDetailFragment(), mBundle);
    }

    @Override
    public void getAdapterList(BasePagingMsgBean msgBean) {
        getBusinessData(msgBean, new NetResultCallBack<MedicalRecordsListDataBean>() {
            @Override
            public void onSuccess(MedicalRecordsListDataBean bean, String methodName) {
                // Success converts the response; failure and empty responses both pass null to
                // setAdapterList instead.
                setAdapterList(getRcyList(bean));
            }

            @Override
            public void onFailure(int code, String msg, String methodName) {
                closeLoading();
                showMsg("请求失败." + methodName);
                setAdapterList(null);
            }

            @Override
            public void onDataEmpty(String msg, String methodName) {
                setAdapterList(null);
            }
        });
    }

    /**
     * Copies title, basic condition, visiting date and id from each record. Name, sex and age come
     * from the stored profile of the logged-in user when userId is empty, and from the cached
     * family-member fields otherwise. Null data yields an empty list.
     */
    private List<MedicalRcyItemBean> getRcyList(MedicalRecordsListDataBean dataBean) {
        List<MedicalRcyItemBean> list = new ArrayList<>();
        if (dataBean.getData() != null) {
            // Queried once before the loop, so every item in own-record mode shares the same
            // profile.
            UserBaseInfo userBaseInfo = UserManager.getInstance().queryBaseInfo();
            for (int i = 0; i < dataBean.getData().size(); i++) {
                MedicalRcyItemBean item = new MedicalRcyItemBean();
                item.setTitle(dataBean.getData().get(i).getTitle());
                item.setBasicCondition(dataBean.getData().get(i).getBasicCondition());
                item.setVisitingDate(dataBean.getData().get(i).getVisitingDate());
                item.setId(dataBean.getData().get(i).getId());
                if (TextUtils.isEmpty(userId)) {
                    item.setName(userBaseInfo.getName());
                    // Only "1" maps to 男; any other value, including null, maps to 女.
                    item.setSex("1".equals(userBaseInfo.getSex()) ? "男" : "女");
                    String start_data = userBaseInfo.getBirthday();
                    if (!TextUtils.isEmpty(start_data)) {
                        // Age is computed from a birthday in yyyy-MM-dd form; when the birthday is
                        // empty, the age stays unset.
                        item.setAge(DateUtils.getAge(start_data, "yyyy-MM-dd") + "");
                    }

                } else {
                    item.setName(name);
                    item.setSex("1".equals(sex) ? "男" : "女");
                    item.setAge(age);
                }
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        // Every result from a child screen triggers a reload, whatever the screen name or data, so
        // records added or edited there appear in the list.
        reloadData();
    }
}
