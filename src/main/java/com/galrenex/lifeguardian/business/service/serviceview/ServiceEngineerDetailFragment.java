/*
 * Shows a service engineer's profile and four lists of that engineer's services, switched by tabs.
 * onCreateView binds the views, sets up the title bar, the RecyclerView with its adapter and the
 * tabs, then reads the fragment arguments. The arguments hold either a detail bean or an id or
 * user code that is fetched over the network. Both paths end in setDataForView, which copies the
 * first result's services into four lists that the tab listener swaps into the one adapter.
 * SERVICE_TYPE is set by the tab listener and by the adapter callback, and it decides how a
 * clicked item is cast and which detail fragment opens.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.service.adapter.ServiceInstitutionDetailAdapter;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailMsgBean;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedPensionServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.glide.GlideImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务工程师详情
 */
public class ServiceEngineerDetailFragment extends BaseNonPresenterFragment implements ServiceInstitutionDetailAdapter.OnItemListenerData {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rcyProject)
    RecyclerView mRcyService;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvProfessionalName)
    TextView tvProfessionalName;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.tvGoodAt)
    TextView tvGoodAt;
    @BindView(R.id.tvAbout)
    TextView tvAbout;

    Unbinder unbinder;
    /**
     * The four lists are created once and handed to the adapter by reference through setNewData.
     * setDataForView only appends to them, so a second call with data adds entries after the
     * earlier ones.
     */
    private List<MultiItemEntity> mHealthLifeList = new ArrayList<>();
    private List<MultiItemEntity> mHomeCareList = new ArrayList<>();
    private List<MultiItemEntity> mHealthClass = new ArrayList<>();
    private List<MultiItemEntity> mHealthConsult = new ArrayList<>();
    /**
     * Must agree with the kind of bean in the list the adapter shows, because the item click
     * handler casts the clicked entry according to this value.
     */
    private int SERVICE_TYPE = Constant.Service.TYPE_HEALTH_LIFE;//服务类型
    private GetServeUserDetailDataBean mServeUserDetailDataBean;
    private ServiceInstitutionDetailAdapter mServiceInstitutionDetailAdapter;


    public ServiceEngineerDetailFragment() {
        // Passes the engineer-detail request name to the base class and leaves the three other
        // arguments null.
        super(NetRequestMethodNameEnum.GET_SERVE_USER_DETAIL, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_health_consult_head, inflater, container, savedInstanceState, true);
        unbinder = ButterKnife.bind(this, view);
        // initView runs before getBundleData because initListView creates the adapter. Data taken
        // straight from the arguments goes to setDataForView, which would otherwise find a null
        // adapter.
        initView();
        getBundleData();
        return view;
    }


    private void initView() {
        // initListView runs before initTabLayout because the tab listener calls setNewData on the
        // adapter that initListView creates.
        initTitle();
        initListView();
        initTabLayout();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
    }
    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Tab order comes from the string array and must line up with the positions handled in
        // onTabSelected: 0 consult, 1 class, 2 home care, 3 health life.
        String[] strings = getResources().getStringArray(R.array.service_engineer_program);
        for (int i = 0; i < strings.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(strings[i]));
        }
        //为标签栏添加事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The listener is added after the tabs, so the selection of the first tab made while
            // adding does not reach it. Only later tab changes run this code.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case sets SERVICE_TYPE and swaps in the matching list together, which keeps
                // the click handler's cast consistent with the data. Positions past 3 change
                // nothing.
                switch (tab.getPosition()) {
                    case 0:
                        SERVICE_TYPE = Constant.Service.TYPE_HEALTH_CONSULT;
                        mServiceInstitutionDetailAdapter.setNewData(mHealthConsult);
                        break;
                    case 1:
                        SERVICE_TYPE = Constant.Service.TYPE_HEALTH_CLASS;
                        mServiceInstitutionDetailAdapter.setNewData(mHealthClass);
                        break;
                    case 2:
                        SERVICE_TYPE = Constant.Service.TYPE_HOME_CARE;
                        mServiceInstitutionDetailAdapter.setNewData(mHomeCareList);
                        break;
                    case 3:
                        SERVICE_TYPE = Constant.Service.TYPE_HEALTH_LIFE;
                        mServiceInstitutionDetailAdapter.setNewData(mHealthLifeList);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initListView() {
        mRcyService.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcyService.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.albumback))
                .size(1)
                .build());
        mRcyService.setNestedScrollingEnabled(false);//禁止嵌套滑动

        // The adapter starts with an empty list and receives this fragment as its
        // OnItemListenerData, through which it can set SERVICE_TYPE. The empty view appears while
        // the current list has no items.
        mServiceInstitutionDetailAdapter = new ServiceInstitutionDetailAdapter(new ArrayList<MultiItemEntity>(), this);
        // Inflated against the RecyclerView's parent to get layout params, but not attached,
        // because the adapter places it.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, (ViewGroup) mRcyService.getParent(), false);
        mServiceInstitutionDetailAdapter.setEmptyView(emptyView);
        mRcyService.setAdapter(mServiceInstitutionDetailAdapter);

        //RecyclerView条目点击事件
        mRcyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is cast according to SERVICE_TYPE, so a type that disagrees
                // with the shown list ends in ClassCastException. Health-life and home-care items
                // both open HealthPreserveMuseumFragment with only their id. Lesson and consult
                // items pass the whole bean under SerializableBean, and consult items also add a
                // closeHead flag.
                switch (SERVICE_TYPE) {
                    case Constant.Service.TYPE_HEALTH_LIFE://健康生活馆
                        Bundle bundleHM = new Bundle();
                        bundleHM.putString("id", ((ListRecommendedServeBean) adapter.getData().get(position)).getId());
                        ServiceEngineerDetailFragment.this.startFragment(ServiceEngineerDetailFragment.this, new HealthPreserveMuseumFragment(), bundleHM);
                        break;
                    case Constant.Service.TYPE_HOME_CARE:
                        Bundle bundlePs = new Bundle();
                        bundlePs.putString("id", ((ListRecommendedPensionServeBean) adapter.getData().get(position)).getId());
                        ServiceEngineerDetailFragment.this.startFragment(ServiceEngineerDetailFragment.this, new HealthPreserveMuseumFragment(), bundlePs);
                        break;
                    case Constant.Service.TYPE_HEALTH_CLASS:
                        Bundle bundleLesson = new Bundle();
                        bundleLesson.putSerializable("SerializableBean", (LessonServeBean) adapter.getData().get(position));
                        ServiceEngineerDetailFragment.this.startFragment(ServiceEngineerDetailFragment.this, new HealthLessonDetailFragment(), bundleLesson);
                        break;
                    case Constant.Service.TYPE_HEALTH_CONSULT://专家名医详情
                        Bundle bundleConsultServe = new Bundle();
                        bundleConsultServe.putString("closeHead", "closeHead");
                        bundleConsultServe.putSerializable("SerializableBean", (ConsultServeBean) adapter.getData().get(position));
                        ServiceEngineerDetailFragment.this.startFragment(ServiceEngineerDetailFragment.this, new HealthConsultDetailFragment(), bundleConsultServe);
                        break;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getBundleData() {
        // With no arguments the fragment makes no request and the list keeps its empty view.
        Bundle bundle = getArguments();
        int msgtype = 0;
        if (bundle != null) {
            // type may arrive as an int or as a string. getInt returns 0 for a missing or
            // string-valued key, and the string is then parsed: a string "51" gives 0 and then 51,
            // which picks the fetch branch. If neither form is present, parseInt gets null and
            // throws NumberFormatException. Values not matched below are ignored.
            msgtype = bundle.getInt("type");
            if (msgtype == 0) {
                msgtype = Integer.parseInt(bundle.getString("type"));
            }
            //区分数据来源类型
            switch (msgtype) {
                // The whole bean arrives in the arguments, so no request is made.
                case Constant.QR_Code.TYPE_SERVICE_ENGINEER_DETAIL:
                    mServeUserDetailDataBean = (GetServeUserDetailDataBean) bundle.getSerializable("SerializableBean");
                    parseBundleBean(mServeUserDetailDataBean);
                    break;
                case 51://获取服务工程师详情
                    // id wins over userCode when both are present. With neither, no request is
                    // sent.
                    if (bundle.containsKey("id")) {
                        requestDataById(bundle.getString("id"), null);
                    } else if (bundle.containsKey("userCode")) {//个人码
                        requestDataById(null, bundle.getString("userCode"));
                    }
                    break;
                case Constant.Service.TYPE_SERVICE_ENGINEER_DETAIL://获取服务工程师详情--健康咨询
                    // Only the consult bean's userId is used. The request is skipped when the bean
                    // or that id is null.
                    ConsultServeBean dataBean = (ConsultServeBean) bundle.getSerializable("SerializableBean");
                    if (dataBean!=null&&dataBean.getUserId() != null) {
                        requestDataById(dataBean.getUserId(), null);
                    }
                    break;
            }
        }

    }


    /**
     * 网络请求数据 ------根据服务工程师id或个人码获取服务工程师详情
     * <p>
     * @param userId      服务工程师id
     * @param userCode    个人码
     */
    private void requestDataById(String userId, String userCode) {
        // Null or empty ids stay unset on the request bean, so a call with both empty sends
        // neither.
        GetServeUserDetailMsgBean msgBean = new GetServeUserDetailMsgBean();
        if (!TextUtils.isEmpty(userId)) {
            msgBean.setUserId(userId);
        }
        if (!TextUtils.isEmpty(userCode)) {
            msgBean.setUserCode(userCode);
        }
        // Every callback closes the loading indicator. Only success updates the views, failure
        // shows the returned message, and an empty response leaves the page as it was.
        showLoading("加载中...");
        getBusinessData(msgBean, new NetResultCallBack<GetServeUserDetailDataBean>() {
            @Override
            public void onSuccess(GetServeUserDetailDataBean dataBean, String methodName) {
                closeLoading();
                setDataForView(dataBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                closeLoading();
                showMsg(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                closeLoading();
            }

        });

    }


    /**
     * 页面传递过来的数据----解析数据
     *
     * @param serveUserDetailDataBean bundle数据
     */
    private void parseBundleBean(GetServeUserDetailDataBean serveUserDetailDataBean) {
        // Uses the same handling as a network result, so argument data and fetched data fill the
        // views in the same way.
        setDataForView(serveUserDetailDataBean);
    }


    /**
     * 设置数据
     * @param dataBean 结果封装数据
     */
    private void setDataForView(GetServeUserDetailDataBean dataBean) {
        // Only the first element of getData is used. A null bean, null data or an empty list
        // leaves the views and lists untouched.
        if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() != 0) {
            initServiceEngineerDetail(dataBean.getData().get(0));
            initHealthLifeList(dataBean.getData().get(0).getHealthServe());
            initHomeCareList(dataBean.getData().get(0).getHomeBasedCareServe());
            initHealthClassList(dataBean.getData().get(0).getLessonServe());
            initHealthConsultList(dataBean.getData().get(0).getConsultServe());
            // The consult list is shown first, which matches tab position 0, the tab selected by
            // default.
            mServiceInstitutionDetailAdapter.setNewData(mHealthConsult);
        }

    }

    /**
     * 专家名医
     * @param consultServe 专家名医list
     */
    private void initHealthConsultList(List<ConsultServeBean> consultServe) {
        // Needs consultServe to be non-null; each entry is copied
        // field by field into a new bean.
        for (int n = 0; n < consultServe.size(); n++) {
            // A new bean is built for each entry instead of reusing the result's object. Comments
            // are copied only when the source has some; otherwise setComment is never called on
            // the new bean.
            ConsultServeBean consultServeBean = new ConsultServeBean();
            consultServeBean.setConsumePersonTime(consultServe.get(n).getConsumePersonTime());
            consultServeBean.setOrgName(consultServe.get(n).getOrgName());
            consultServeBean.setExpertField(consultServe.get(n).getExpertField());
            consultServeBean.setProfessionalName(consultServe.get(n).getProfessionalName());
            consultServeBean.setPhoto(consultServe.get(n).getPhoto());
            consultServeBean.setType(consultServe.get(n).getType());
            consultServeBean.setUserId(consultServe.get(n).getUserId());
            consultServeBean.setApplauseRate(consultServe.get(n).getApplauseRate());
            consultServeBean.setCommentCount(consultServe.get(n).getCommentCount());
            consultServeBean.setScore(consultServe.get(n).getScore());
            consultServeBean.setPrice(consultServe.get(n).getPrice());
            consultServeBean.setRealName(consultServe.get(n).getRealName());
            consultServeBean.setId(consultServe.get(n).getId());
            consultServeBean.setCode(consultServe.get(n).getCode());
            consultServeBean.setHuanxinUserName(consultServe.get(n).getHuanxinUserName());
            List<ConsultServeBean.CommentBean> listComm = new ArrayList<>();
            // The null check sits in the loop condition, so a null comment list skips the loop
            // instead of failing. setComment is called again on each pass with the same growing
            // list.
            for (int i = 0; consultServe.get(n).getComment() != null && i < consultServe.get(n).getComment().size(); i++) {
                ConsultServeBean.CommentBean commentBean = new ConsultServeBean.CommentBean();
                if (consultServe.get(n).getComment() != null && consultServe.get(n).getComment().size() > 0) {
                    commentBean.setPhoto(consultServe.get(n).getComment().get(i).getPhoto());
                    commentBean.setScore(consultServe.get(n).getComment().get(i).getScore());
                    commentBean.setName(consultServe.get(n).getComment().get(i).getName());
                    listComm.add(commentBean);
                    consultServeBean.setComment(listComm);
                }
            }
            mHealthConsult.add(consultServeBean);
        }
    }

    /**
     * 健康讲座
     * @param lessonServe 健康讲座
     */
    private void initHealthClassList(List<LessonServeBean> lessonServe) {
        // Each lesson needs a non-null org, a non-null banner list and a non-null courseTime
        // list. Only the first banner is copied, if there is one.
        for (int m = 0; m < lessonServe.size(); m++) {
            // The org is copied into a new OrgBean holding only its logo, id and name.
            LessonServeBean lessonServeBean = new LessonServeBean();
            lessonServeBean.setUserCount(lessonServe.get(m).getUserCount());
            lessonServeBean.setProjectCode(lessonServe.get(m).getProjectCode());
            LessonServeBean.OrgBean orgBean = new LessonServeBean.OrgBean();
            orgBean.setLogo(lessonServe.get(m).getOrg().getLogo());
            orgBean.setOrgId(lessonServe.get(m).getOrg().getOrgId());
            orgBean.setOrgName(lessonServe.get(m).getOrg().getOrgName());
            lessonServeBean.setOrg(orgBean);
            lessonServeBean.setPrice(lessonServe.get(m).getPrice());
            lessonServeBean.setName(lessonServe.get(m).getName());
            lessonServeBean.setPhoto(lessonServe.get(m).getPhoto());
            lessonServeBean.setRemark(lessonServe.get(m).getRemark());
            lessonServeBean.setId(lessonServe.get(m).getId());
            lessonServeBean.setDescript(lessonServe.get(m).getDescript());
            ArrayList<String> bannerList = new ArrayList<>();
            if (!lessonServe.get(m).getBanner().isEmpty()) {
                bannerList.add(lessonServe.get(m).getBanner().get(0));
            }
            lessonServeBean.setBanner(bannerList);
            lessonServeBean.setCode(lessonServe.get(m).getCode());
            // setCourseTime is called only inside the course-time loop, so a lesson with no course
            // times leaves it unset on the copy.
            List<LessonServeBean.CourseTimeBean> listCour = new ArrayList<>();
            for (int i = 0; i < lessonServe.get(m).getCourseTime().size(); i++) {
                LessonServeBean.CourseTimeBean courseTimeBean = new LessonServeBean.CourseTimeBean();
                courseTimeBean.setStartTime(lessonServe.get(m).getCourseTime().get(i).getStartTime());
                courseTimeBean.setWeek(lessonServe.get(m).getCourseTime().get(i).getWeek());
                listCour.add(courseTimeBean);
                lessonServeBean.setCourseTime(listCour);
            }

            mHealthClass.add(lessonServeBean);
        }
    }

    /**
     * 上门关爱
     * @param homeBasedCareServe 上门关爱list
     */
    private void initHomeCareList(List<ListRecommendedPensionServeBean> homeBasedCareServe) {
        // Needs a non-null list. Each entry becomes a new bean with nine copied fields and is
        // appended to mHomeCareList.
        for (int j = 0; j < homeBasedCareServe.size(); j++) {
            ListRecommendedPensionServeBean healthServeBeanPs = new ListRecommendedPensionServeBean();
            healthServeBeanPs.setCode(homeBasedCareServe.get(j).getCode());
            healthServeBeanPs.setScore(homeBasedCareServe.get(j).getScore());
            healthServeBeanPs.setDistance(homeBasedCareServe.get(j).getDistance());
            healthServeBeanPs.setMarketPrice(homeBasedCareServe.get(j).getMarketPrice());
            healthServeBeanPs.setName(homeBasedCareServe.get(j).getName());
            healthServeBeanPs.setPhoto(homeBasedCareServe.get(j).getPhoto());
            healthServeBeanPs.setId(homeBasedCareServe.get(j).getId());
            healthServeBeanPs.setPrice(homeBasedCareServe.get(j).getPrice());
            healthServeBeanPs.setOrgName(homeBasedCareServe.get(j).getOrgName());
            mHomeCareList.add(healthServeBeanPs);

        }
    }



    /**
     * 健康生活馆
     * @param healthServe 健康生活馆列表
     */
    private void initHealthLifeList(List<ListRecommendedServeBean> healthServe) {
        // Copies the same nine fields as initHomeCareList, but into ListRecommendedServeBean,
        // whose id later opens HealthPreserveMuseumFragment. Needs a non-null list.
        for (int i = 0; i < healthServe.size(); i++) {
            ListRecommendedServeBean healthServeBean = new ListRecommendedServeBean();
            healthServeBean.setCode(healthServe.get(i).getCode());
            healthServeBean.setScore(healthServe.get(i).getScore());
            healthServeBean.setDistance(healthServe.get(i).getDistance());
            healthServeBean.setMarketPrice(healthServe.get(i).getMarketPrice());
            healthServeBean.setName(healthServe.get(i).getName());
            healthServeBean.setPhoto(healthServe.get(i).getPhoto());
            healthServeBean.setId(healthServe.get(i).getId());
            healthServeBean.setPrice(healthServe.get(i).getPrice());
            healthServeBean.setOrgName(healthServe.get(i).getOrgName());
            mHealthLifeList.add(healthServeBean);
        }

    }

    /**
     * 显示服务工程师基本信息
     * @param dataBean dataBean
     */
    private void initServiceEngineerDetail(GetServeUserDetailDataBean.DataBean dataBean) {
        // Loads the photo as a circular image through GlideImageLoader and passes a default avatar
        // drawable as the last argument.
        GlideImageLoader.getInstance().displayCircleImage(getActivity(), ivLogo, dataBean.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
        tvName.setText(dataBean.getRealName());
        // A fixed level suffix is appended whatever the data says, and a null professional name
        // shows as the text null.
        tvProfessionalName.setText(dataBean.getProfessionalName() + " 三级");
        tvOrgName.setText(dataBean.getOrgName());
        tvGoodAt.setText(dataBean.getExpertField());
        tvAbout.setText(dataBean.getAbout());
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView and relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onItemListenerData(int TYPE_VIEW) {
        // Lets the adapter report which kind of item it is showing, so the click handler's cast
        // follows the adapter's view type.
        SERVICE_TYPE = TYPE_VIEW;
    }
}
