/*
 * Shows one service institution: it fills header views and a map marker from the first entry of a
 * store detail reply and lists the institution's services in four tabs backed by one multi-type
 * adapter. onCreateView binds views, builds the list and tabs, then starts
 * ServiceInstitutionPresenter with the id from the arguments; getStoreDetail fills four per-tab
 * lists. SERVICE_TYPE is shared state: tab selection, the adapter callback and getStoreDetail set
 * it, and the row click handler reads it to pick the bean class to cast to and the page to open.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.coupon.view.CouponFragment;
import com.galrenex.lifeguardian.business.service.IServiceInstitutionDetailContract;
import com.galrenex.lifeguardian.business.service.adapter.ServiceInstitutionDetailAdapter;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.GetStoreDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedPensionServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.business.service.presenter.ServiceInstitutionPresenter;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Service institution detail: the institution, its place on the map and its services in four tabs
 * (as on the engineer detail). The institution id comes as "id", or as CouponFragment.ORGID when a
 * coupon opens it.
 */
public class ServiceInstitutionDetailFragment extends BaseNonPresenterFragment implements
        IServiceInstitutionDetailContract.IServiceInstitutionDetailFragment, ServiceInstitutionDetailAdapter.OnItemListenerData {

    @BindView(R.id.rcyProject)
    RecyclerView mRcyService;
    @BindView(R.id.imgAgency)
    ImageView imgAgency;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.tvAgencyAbout)
    TextView tvAgencyAbout;
    @BindView(R.id.agencyPerson)
    TextView agencyPerson;
    @BindView(R.id.tvAgencyPersonNum)
    TextView tvAgencyPersonNum;
    @BindView(R.id.tvAgencyPlace)
    TextView tvAgencyPlace;
    @BindView(R.id.imagePhone)
    ImageView imagePhone;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.map_view_agency_detail)
    TextureMapView mMapView;
    @BindView(R.id.iv_location)
    ImageView mIvLoaction;

    Unbinder unbinder;
    /**
     * One list per tab, filled in getStoreDetail; the tab listener hands the matching one to the
     * adapter, so switching tabs makes no new request.
     */
    private List<MultiItemEntity> mHealthConsult = new ArrayList<>();
    private List<MultiItemEntity> mHealthClass = new ArrayList<>();
    private List<MultiItemEntity> mHomeCareList = new ArrayList<>();
    private List<MultiItemEntity> mHealthLifeList = new ArrayList<>();
    /** Row type of the list shown (56 consult, 55 class, 54 home care, 53 health life). */
    private int SERVICE_TYPE = Constant.Service.TYPE_HEALTH_CONSULT;
    private ServiceInstitutionDetailAdapter mAdapter;
    /**
     * Dial number from the last detail reply; null before then, so the phone icon does nothing
     * until data arrives.
     */
    private String mPhone;

    public ServiceInstitutionDetailFragment() {
        super(null, null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_service_institution_detail, inflater, container, savedInstanceState, true);
        // Binding looks up ids inside view, so it must follow setViewResource; initListView and
        // initTabLayout use the bound fields, so they come after it.
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitle("服务机构");
        initListView();
        initTabLayout();
        imagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mPhone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
                }
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A coupon launch puts the id under CouponFragment.ORGID; any other launch, including
            // one with no "type", reads "id".
            String orgId = CouponFragment.FROM_COUPON.equals(bundle.get("type"))
                    ? bundle.getString(CouponFragment.ORGID) : bundle.getString("id");
            // With no id no request is made, and the header, map and tabs stay empty.
            if (!TextUtils.isEmpty(orgId)) {
                // The presenter gets this fragment as its contract view; getStoreDetail is the
                // contract method that fills the page.
                new ServiceInstitutionPresenter(this).setStoreDetail(orgId);
            }
        }
        return view;
    }

    private void initListView() {
        mRcyService.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcyService.setNestedScrollingEnabled(false);
        // Starts empty; getStoreDetail and the tab listener later hand it a tab list. The fragment
        // is passed as OnItemListenerData, so the adapter can set SERVICE_TYPE through
        // onItemListenerData.
        mAdapter = new ServiceInstitutionDetailAdapter(new ArrayList<MultiItemEntity>(), this);
        // Shown when the current tab's list has no rows, for example before the detail arrives or
        // when the institution has none of that kind; inflated against the list's parent for
        // layout params but not attached.
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, (ViewGroup) mRcyService.getParent(), false));
        mRcyService.setAdapter(mAdapter);
        mRcyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each cast must match the rows shown, so SERVICE_TYPE has to agree with the list
                // the adapter holds; a value matching no case makes the click do nothing. Health
                // life and home care rows open HealthPreserveMuseumFragment with just the id,
                // while class and consult rows pass the whole bean, which putSerializable accepts
                // because those beans are Serializable.
                switch (SERVICE_TYPE) {
                    case Constant.Service.TYPE_HEALTH_LIFE:
                        bundle.putString("id", ((ListRecommendedServeBean) adapter.getData().get(position)).getId());
                        startFragment(ServiceInstitutionDetailFragment.this, new HealthPreserveMuseumFragment(), bundle);
                        break;
                    case Constant.Service.TYPE_HOME_CARE:
                        bundle.putString("id", ((ListRecommendedPensionServeBean) adapter.getData().get(position)).getId());
                        startFragment(ServiceInstitutionDetailFragment.this, new HealthPreserveMuseumFragment(), bundle);
                        break;
                    case Constant.Service.TYPE_HEALTH_CLASS:
                        bundle.putSerializable("SerializableBean", (LessonServeBean) adapter.getData().get(position));
                        startFragment(ServiceInstitutionDetailFragment.this, new HealthLessonDetailFragment(), bundle);
                        break;
                    case Constant.Service.TYPE_HEALTH_CONSULT:
                        // Only the consult branch adds "closeHead".
                        bundle.putString("closeHead", "closeHead");
                        bundle.putSerializable("SerializableBean", (ConsultServeBean) adapter.getData().get(position));
                        startFragment(ServiceInstitutionDetailFragment.this, new HealthConsultDetailFragment(), bundle);
                        break;
                }
            }
        });
    }

    /** Tabs in the order of R.array.service_engineer_program, as on the engineer detail. */
    private void initTabLayout() {
        for (String s : getResources().getStringArray(R.array.service_engineer_program)) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on the type constants being consecutive and descending in tab order:
                // position 0 gives TYPE_HEALTH_CONSULT, position 1 gives TYPE_HEALTH_CONSULT minus
                // 1, which must be the class type, and so on down to health life at position 3.
                SERVICE_TYPE = Constant.Service.TYPE_HEALTH_CONSULT - tab.getPosition();
                // Any position past 2 shows the health life list.
                mAdapter.setNewData(tab.getPosition() == 0 ? mHealthConsult : tab.getPosition() == 1 ? mHealthClass
                        : tab.getPosition() == 2 ? mHomeCareList : mHealthLifeList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void getStoreDetail(GetStoreDetailDataBean getStoreDetailDataBean) {
        // A null reply, null list or empty list leaves the page as it is; otherwise only the first
        // entry is used.
        if (getStoreDetailDataBean == null || getStoreDetailDataBean.getData() == null || getStoreDetailDataBean.getData().isEmpty()) {
            return;
        }
        GetStoreDetailDataBean.DataBean data = getStoreDetailDataBean.getData().get(0);
        tvOrgName.setText(data.getOrgName());
        tvAgencyAbout.setText(data.getAbout());
        tvAgencyPersonNum.setText(data.getPersonNum());
        tvAgencyPlace.setText(data.getAddress());
        // Read later by the phone icon's click handler.
        mPhone = data.getPhone();
        // Without a logo URL, imgAgency keeps the image from the layout.
        if (!TextUtils.isEmpty(data.getLogo())) {
            GlideImageLoader.getInstance().displayImage(getActivity(), imgAgency, data.getLogo(), getResources().getDrawable(R.drawable.service_img1_sel));
        }
        // The same point sets the marker and centres the map. Each call adds a marker and appends
        // to the tab lists; nothing here clears earlier ones.
        LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
        mMapView.getMap().addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.xuanzhong)));
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // A null service list leaves that tab's list unchanged.
        addAll(mHealthConsult, data.getConsultServe());
        addAll(mHealthClass, data.getLessonServe());
        addAll(mHomeCareList, data.getHomeBasedCareServe());
        addAll(mHealthLifeList, data.getHealthServe());
        // Shows the consult list and sets SERVICE_TYPE to match, so clicks cast rows to
        // ConsultServeBean; the tab selection itself is not changed here.
        mAdapter.setNewData(mHealthConsult);
        SERVICE_TYPE = Constant.Service.TYPE_HEALTH_CONSULT;
    }

    /**
     * Null-tolerant append; the wildcard lets a list of any MultiItemEntity bean type join a
     * MultiItemEntity list.
     */
    private static void addAll(List<MultiItemEntity> to, List<? extends MultiItemEntity> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    @Override
    public void onItemListenerData(int type) {
        SERVICE_TYPE = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets the fragment's resume and pause forwarded, as the Baidu map view
        // expects.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the base class tears down the view, and unbind comes last;
        // after it the bound fields are null, so no view or map call may follow.
        mMapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }
}
