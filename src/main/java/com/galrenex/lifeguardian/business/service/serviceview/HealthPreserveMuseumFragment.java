/*
 * Shows the detail page of a service package. The fragment reads an id from its arguments, asks
 * HealthPreserveMuseumPresenter for the detail, and fills a banner, a rating, prices, a grid of
 * combos, a horizontal list of service staff and two WebViews when getVisitComboDetail is called
 * back. Taps on a combo or a staff member are kept as selected positions, and choosing a combo
 * rewrites the prices and rebuilds the form rows under llAddFormMeal. Three tabs swap the detail,
 * comment and recommendation views inside llFloatRcy, and scrolling fades the top bar in. The buy
 * button opens OrderMainActivity with an order bundle only after the detail has arrived and both a
 * combo and a staff member are chosen.
 */
package com.galrenex.lifeguardian.business.service.serviceview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_Buy_Fragment;
import com.galrenex.lifeguardian.business.service.IHealthPreserveMuseumContract;
import com.galrenex.lifeguardian.business.service.adapter.HealthPreserveMuseumJudgeAdapter;
import com.galrenex.lifeguardian.business.service.adapter.HealthPreserveSetMealAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceEngineerAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceListAdapter;
import com.galrenex.lifeguardian.business.service.model.ComboDetailsBean;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.LessonMainSelectItemBean;
import com.galrenex.lifeguardian.business.service.presenter.HealthPreserveMuseumPresenter;
import com.galrenex.lifeguardian.customview.NumberButton;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.ScreenUtils;
import com.tool.util.glide.GlideImageLoader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view side of the presenter contract, receiving the loaded detail or a failure. It
 * also handles every click wired up in initView, and implements NumberButton's warning listener so
 * the total price can be recomputed from the quantity.
 */
public class HealthPreserveMuseumFragment extends BaseFragment implements IHealthPreserveMuseumContract.IGetVisitComboDetailFragment,View.OnClickListener,NumberButton.OnWarnListener {


    Unbinder unbinder;
    @BindView(R.id.banner_home_page)
    ConvenientBanner convenientBanner;
    @BindView(R.id.ratingBarDoor)
    RatingBar ratingBarDoor;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.rcySetMeal)
    RecyclerView rcySetMeal;
    @BindView(R.id.rcyService)
    RecyclerView rcyService;
    @BindView(R.id.llTextView)
    View llTextView;
    @BindView(R.id.llBuy)
    View llBuy;
    @BindView(R.id.imageDetail)
    ImageView imageDetail;

    @BindView(R.id.imageJudge)
    ImageView imageJudge;
    @BindView(R.id.imageRecommend)
    ImageView imageRecommend;
    @BindView(R.id.webViewBuy)
    WebView webViewBuy;
    @BindView(R.id.llAddFormMeal)
    LinearLayout llAddFormMeal;
    @BindView(R.id.viewBack)
    View viewBack;
    @BindView(R.id.textLeft)
    TextView textLeft;
    @BindView(R.id.textRight)
    TextView textRight;
    /**
     * Adapter of the horizontal staff list; its data is the OrgUser list of the first data entry,
     * and tempPositionEngineer indexes into it.
     */
    private ServiceEngineerAdapter engineerAdapter;

    /**
     * Container under llTextView that holds the tab headers and, below them, whichever tab content
     * views are in viewList.
     */
    private LinearLayout llFloatRcy;
    private TextView textViewDetail;
    private TextView textViewJudge;
    private TextView textViewRecommend;
    private View viewDetail;
    private WebView webViewDetail;
    private LinearLayout llDetail;
    private LinearLayout llJudge;
    private LinearLayout llRecommend;
    /**
     * Height of the top bar in pixels, read 1000 ms after setup; until then it is 0, and the
     * scroll listener treats any positive scroll as fully opaque.
     */
    private int allSearchFrameHeight;
    /**
     * Tab content views currently added to llFloatRcy, so clearView can remove them all before
     * another tab is shown.
     */
    private List<View> viewList;
    /**
     * Form rows inflated by getViewDataForm, kept so setViewToMeal can remove them from
     * llAddFormMeal before rows for another combo are added.
     */
    private List<View> listView;
    /**
     * Index of the selected combo in adapterMeal, or null when none is selected; toPayTypeFragment
     * refuses to build an order while it is null.
     */
    private Integer tempPosition = null;
    /**
     * Index of the selected staff member in engineerAdapter, or null when none is chosen; the buy
     * step also needs it.
     */
    private Integer tempPositionEngineer = null;
    /**
     * Combos of the first data entry, in the same order as the grid items, so a grid position
     * indexes this list directly.
     */
    private List<GetVisitComboDetailDataBean.DataBean.ComboBean> combo;
    private TextView tvTotalPrice;
    private TextView tvBuyNow;
    private IHealthPreserveMuseumContract.IGetVisitComboDetailPresenter presenter;
    private HealthPreserveSetMealAdapter adapterMeal;
    private GetVisitComboDetailDataBean dataBean;
    /**
     * Id from the arguments; it is sent to the presenter and then matched against combo ids to
     * preselect a combo.
     */
    private String id;
    /**
     * Read from the "type" argument and passed on unchanged as "type" in the order bundle.
     */
    private String mProjectCode;
    private String mServeItemId;

    @Override
    public void onWarningForInventory(int currentStock) {

    }
    @Override
    public void onWarningForBuyMax(int buyMaxCount) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout through BaseFragment, which sets the inherited view field used by
        // ButterKnife.bind and the findViewById calls below.
        super.setViewResource(R.layout.fragment_health_preserve_museum,inflater,container,savedInstanceState,true);
        unbinder = ButterKnife.bind(this, view);

        // Creates the presenter and starts the request before initView runs; the reply is expected
        // after the views and adapters exist, since getVisitComboDetail writes into them.
        getBundleDataPresenter();
        initView();
        return view;
    }

    /**
     * Stays true until getVisitComboDetail is called, so the buy button shows an error while no
     * detail has arrived; a failure callback leaves it true.
     */
    private boolean isOffline = true;
    private void getBundleDataPresenter() {
        presenter = new HealthPreserveMuseumPresenter(this);

        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so this fragment must be started with a Bundle.
        // With an empty id no request is made and the page stays blank.
        id = bundle.getString("id");
        mProjectCode = bundle.getString("type");
        if (!TextUtils.isEmpty(id)){
            presenter.setVisitComboDetail(id);
        }
    }

    private void initView() {
        if (listView == null){
            listView = new ArrayList<>();
        }
        if (viewList == null){
            viewList = new ArrayList<>();
        }

        // The two header cells of the form table; the rows added by getViewDataForm use the same
        // textLeft and textRight ids in item_form.
        textLeft.setText("套餐内容");
        textRight.setText("数量/规格");
        tvTotalPrice = llBuy.findViewById(R.id.tvTotalPrice);
        tvBuyNow = llBuy.findViewById(R.id.tvBuyNow);
        tvBuyNow.setOnClickListener(this);
        tvLocationAddress.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        // Quantity starts at 1 so the first total equals the unit price.
        numberButton.setCurrentNumber(1);
        numberButton.setOnWarnListener(this);
        adapterMeal = new HealthPreserveSetMealAdapter();
        engineerAdapter = new ServiceEngineerAdapter();
        // Five columns for the combo grid; the staff list scrolls horizontally. Nested scrolling
        // is turned off on both so the outer ScrollView does all the scrolling.
        GridLayoutManager managerG = new GridLayoutManager(getActivity(),5);
        LinearLayoutManager managerS = new LinearLayoutManager(getActivity());
        managerS.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcySetMeal.setLayoutManager(managerG);
        rcyService.setLayoutManager(managerS);
        rcyService.setAdapter(engineerAdapter);
        rcySetMeal.setAdapter(adapterMeal);
        rcySetMeal.setNestedScrollingEnabled(false);
        rcyService.setNestedScrollingEnabled(false);
        llFloatRcy = llTextView.findViewById(R.id.llFloatRcy);
        textViewDetail = llFloatRcy.findViewById(R.id.textViewDetail);
        textViewJudge = llFloatRcy.findViewById(R.id.textViewJudge);
        textViewRecommend = llFloatRcy.findViewById(R.id.textViewRecommend);
        // The detail tab view is inflated once and reused: each tap on the detail tab adds this
        // same instance back after clearView removed it.
        viewDetail = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_preserve_detail, null);
        webViewDetail = viewDetail.findViewById(R.id.webViewDetail);
        llDetail = llFloatRcy.findViewById(R.id.llDetail);
        llJudge = llFloatRcy.findViewById(R.id.llJudge);
        llRecommend = llFloatRcy.findViewById(R.id.llRecommend);
        textViewDetail.setTextColor(getResources().getColor(R.color.main_color));
        llDetail.setOnClickListener(this);
        llJudge.setOnClickListener(this);
        llRecommend.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        // The detail tab is shown first, matching the highlighted textViewDetail above.
        llFloatRcy.addView(viewDetail);
        viewList.add(viewDetail);
        rcySetMeal.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the previously selected item is cleared and redrawn first. A tap
                // on the item already selected returns before setViewToMeal, so its form rows are
                // not rebuilt.
                if(tempPosition != null){
                    if(tempPosition==position){return;}
                    ((LessonMainSelectItemBean)adapter.getData().get(tempPosition)).setSelect(false);
                    adapter.notifyItemChanged(tempPosition);
                }
                //刷新状态
                ((LessonMainSelectItemBean)adapter.getData().get(position)).setSelect(true);
                adapter.notifyItemChanged(position);
                tempPosition = position;
                // Rewrites the prices and form rows for the newly chosen combo.
                setViewToMeal(position);

            }
        });
        rcyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice pattern as the combo grid, but only the selection changes;
                // prices do not depend on the staff member.
                if(tempPositionEngineer != null){
                    if(tempPositionEngineer==position){return;}
                    ((GetVisitComboDetailDataBean.DataBean.OrgUserBean)adapter.getData().get(tempPositionEngineer)).setSelect(false);
                    adapter.notifyItemChanged(tempPositionEngineer);
                }
                //刷新状态
                ((GetVisitComboDetailDataBean.DataBean.OrgUserBean)adapter.getData().get(position)).setSelect(true);
                adapter.notifyItemChanged(position);
                tempPositionEngineer = position;

            }
        });

        // A tap on the tvServiceDetail child of a staff item opens that person's detail page
        // instead of selecting them, passing the user id and type 51.
        rcyService.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tvServiceDetail:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 51);
                        bundle.putString("id", ((GetVisitComboDetailDataBean.DataBean.OrgUserBean)adapter.getData().get(position)).getUserId());
                        startFragment(HealthPreserveMuseumFragment.this,new ServiceEngineerDetailFragment(),bundle);
                        break;
                }
            }
        });

        ScrollView svHomePage = (ScrollView) view.findViewById(R.id.sv_home_page);
        final FrameLayout llAllSearchFrame = (FrameLayout) view.findViewById(R.id.ll_All_search_frame);
        final ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        // Reads the bar height after a delay because the layout has not been measured yet during
        // onCreateView.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                allSearchFrameHeight = llAllSearchFrame.getHeight();
            }
        },1000);

        svHomePage.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // isAdded guards getResources, which needs the fragment to be attached; scroll
                // events can arrive while it is not.
                if (isAdded()){
                    ivBack.setBackground(getResources().getDrawable(R.drawable.arrow_left_gray_back));
                }

                int scrollYPos = svHomePage.getScrollY();
                if (scrollYPos > allSearchFrameHeight) {// 当滑动的垂直距离大于透明栏高度时，全不透明
                    llAllSearchFrame.setBackgroundColor(Color.argb(255, 255, 255, 255));
                } else {
                    // 向上滑动过程中，透明度渐变从全透明到全不透明
                    int alpha = (int) (255 * ((float) scrollYPos / allSearchFrameHeight));// 计算滑动过程中动态透明度 
                    llAllSearchFrame.setBackgroundColor(Color.argb(alpha, 255, 255, 255));// 设置透明度
                    if (alpha ==0){
                        if (isAdded()){
                            ivBack.setBackground(getResources().getDrawable(R.drawable.icon_return_circle));
                        }
                    }else {
                        if (isAdded()){
                            ivBack.setBackground(getResources().getDrawable(R.drawable.arrow_left));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getVisitComboDetail(GetVisitComboDetailDataBean dataBean) {
        // Cleared before the null and empty check, so even an empty reply makes the buy button
        // move on to the selection checks.
        isOffline = false;
        if (dataBean==null || dataBean.getData().size()==0){
            return;
        }
        this.dataBean = dataBean;
        List<String> imgList= new ArrayList<>();
        // The banner is stretched to the full screen width before its pages are set.
        convenientBanner.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity());
        convenientBanner.requestLayout();
        for (int i = 0; i < dataBean.getData().get(0).getBanner().size(); i++) {
            imgList.add(dataBean.getData().get(0).getBanner().get(i));
        }
        convenientBanner
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public WebImageHolderView createHolder() {
                        return new WebImageHolderView();
                    }
                }, imgList)
                //设置指示器是否可见
                .setPointViewVisible(false)
                //设置自动切换（同时设置了切换时间间隔）
                .startTurning(2000)
                //设置可手动切换
                .setManualPageable(true);
        // Score is parsed as a float for both the rating bar and the label; a score of "4.5" is
        // shown as "4.5" followed by the points suffix.
        ratingBarDoor.setRating(Float.parseFloat(dataBean.getData().get(0).getScore()));
        tvName.setText(dataBean.getData().get(0).getName());
        tvOrgName.setText(dataBean.getData().get(0).getOrgName());
        tvScore.setText(Float.parseFloat(dataBean.getData().get(0).getScore())+"分");
        // Both price fields start at the package price and are replaced by the combo price once a
        // combo is selected.
        if (!TextUtils.isEmpty(dataBean.getData().get(0).getPrice())){
            tvPrice.setText(dataBean.getData().get(0).getPrice());
            tvTotalPrice.setText(dataBean.getData().get(0).getPrice());
        }
        if (!TextUtils.isEmpty(dataBean.getData().get(0).getMarketPrice())){
            tvMarketPrice.setText("￥"+dataBean.getData().get(0).getMarketPrice());
        }
        // Each combo becomes a grid item whose text is the combo name and whose area field carries
        // the combo id, used just below to find the preselected item.
        List<LessonMainSelectItemBean> listMeal = new ArrayList<>();
        combo = dataBean.getData().get(0).getCombo();
        for (int i = 0; i < combo.size(); i++) {
            LessonMainSelectItemBean itemBean = new LessonMainSelectItemBean();
            itemBean.setText(combo.get(i).getComboName());
            itemBean.setArea(combo.get(i).getId());
            listMeal.add(itemBean);
        }
        adapterMeal.setNewData(listMeal);

        // Every combo whose id equals the argument id is marked selected; if several match,
        // tempPosition ends at the last.
        for (int i = 0; i < adapterMeal.getData().size(); i++) {
            if ((this.id).equals(adapterMeal.getData().get(i).getArea())){
                tempPosition = i;
                adapterMeal.getData().get(i).setSelect(true);
                adapterMeal.notifyItemChanged(i);
            }
        }

        // The prices and form rows follow the preselected combo, as a tap on it does. With none
        // matched, the form rows are built from the first combo.
        if (tempPosition != null) {
            setViewToMeal(tempPosition);
        } else if (combo.size() > 0) {
            getViewDataForm(combo, 0);
        }
        tvLocationAddress.setText(dataBean.getData().get(0).getAddress());
        String s = dataBean.getData().get(0).getPurchaseNotes();
        // JavaScript is enabled for the purchase notes, which are loaded as HTML text rather than
        // from a URL.
        webViewBuy.getSettings().setJavaScriptEnabled(true);
        webViewBuy.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webViewBuy.loadData(s, "text/html; charset=UTF-8", null);
        // A new staff list replaces the old one; tempPositionEngineer is not reset here.
        engineerAdapter.setNewData(dataBean.getData().get(0).getOrgUser());
        webViewDetail.loadData(dataBean.getData().get(0).getDetail(), "text/html; charset=UTF-8", null);
    }

    @Override
    public void getSetMealFail(String data) {
        // Only a toast is shown; isOffline stays true, so buying stays blocked.
        MyToast.showToast("套餐已下线");

    }

    /**
     * Shows the chosen combo: old form rows are removed, prices are set from the combo at
     * position, and the rows for that combo are added.
     */
    private void setViewToMeal(int position) {
        if (listView!=null && listView.size()!=0){
            for (int i=0;i<listView.size();i++){
                llAddFormMeal.removeView(listView.get(i));
            }
        }
        if (combo!=null && combo.size()!=0){
            for (int i=0;i<combo.size();i++){
                // The total is quantity times the combo price just written to tvPrice. With a
                // quantity of 3 and a price of "12.5" it becomes 3 * 12.5f = 37.5, shown as
                // "37.5". The price must parse as a float.
                tvPrice.setText(combo.get(position).getPrice());
                tvMarketPrice.setText("￥"+combo.get(position).getMarketPrice());
                tvTotalPrice.setText(String.valueOf(numberButton.getNumber() *Float.valueOf(tvPrice.getText().toString())));

            }

        }
        getViewDataForm(combo,position);
    }

    /**
     * Adds one item_form row per detail of the chosen combo, name on the left and unit on the
     * right, and records each row in listView so it can be removed later.
     */
    private void getViewDataForm(List<GetVisitComboDetailDataBean.DataBean.ComboBean> combo, int position) {
            for (int j = 0; j < combo.get(position).getDetails().size(); j++) {
                View viewAddForm = LayoutInflater.from(getActivity()).inflate(R.layout.item_form, null);
                listView.add(viewAddForm);
                TextView textLeftAdd = viewAddForm.findViewById(R.id.textLeft);
                TextView textRightAdd = viewAddForm.findViewById(R.id.textRight);
                textLeftAdd.setText(combo.get(position).getDetails().get(j).getName());
                textRightAdd.setText(combo.get(position).getDetails().get(j).getUnit());
                llAddFormMeal.addView(viewAddForm);
            }
        }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_location_address:
                if (dataBean!=null){
                    // Latitude and longitude are strings in the data and are parsed to Double
                    // here.
                    startToNavigation(Double.valueOf(dataBean.getData().get(0).getLatitude()),
                            Double.valueOf(dataBean.getData().get(0).getLongitude()));
                }
                break;
            case R.id.ivPhone:
                if (dataBean!=null){
                    if (!TextUtils.isEmpty(dataBean.getData().get(0).getTel())){
                        // ACTION_DIAL opens the dialer with the number, which needs no permission.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + dataBean.getData().get(0).getTel()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        showMsg("暂无电话号码");
                    }
                }
                break;
            // Both the overlay view and the back arrow in the top bar leave the page.
            case R.id.viewBack:
                returnBack();
                break;
            case R.id.ivBack:
                returnBack();
                break;
            case R.id.tvBuyNow:
                toPayTypeFragment();
                break;
            // Each tab tap removes every view in viewList, highlights its own header and
            // indicator, then adds its content; the detail tab reuses viewDetail while the other
            // two inflate a fresh view every time.
            case R.id.llDetail:
                clearView();
                setTextColorAddDrawable(textViewDetail,imageDetail);
                viewList.add(viewDetail);
                llFloatRcy.addView(viewDetail);

                break;
            case R.id.llJudge:
                clearView();
                setTextColorAddDrawable(textViewJudge,imageJudge);
                setJudgeData();

                break;
            case R.id.llRecommend:
                clearView();
                setTextColorAddDrawable(textViewRecommend,imageRecommend);
                setRecommendData();
                break;
        }
    }

    /**
     * Needs a current location with a city from MyApplication; the route starts there and ends at
     * the given coordinates, using the recommended bus strategy.
     */
    public void startToNavigation(Double latitude,Double longitude){
        if (MyApplication.location == null || MyApplication.location.getCity() == null){
            showMsg("无法定位导航");
            return;
        }
        RouteParaOption para = new RouteParaOption()
                .startPoint(new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude()))
                .endPoint(new LatLng(latitude,longitude))
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        // Opening the transit route in Baidu Map can throw; any exception shows a message asking
        // for the Baidu Map client.
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            showMsg("请安装最新版本的百度地图客户端");
        }
    }
    private void toPayTypeFragment() {
        // The checks run in order: data loaded first, then combo and staff selected. Only then is
        // the order bundle built.
        if (isOffline){
            MyToast.showToast("套餐异常或者套餐已下线");
            return;
        }
        // Missing a combo only shows a message. Missing a staff member also scrolls the page
        // toward the staff list.
        if (tempPosition == null){
            showMsg("请选择套餐");
        }else if (tempPositionEngineer == null){
            showMsg("请选择服务师");
            ScrollView scrollView = (ScrollView) view.findViewById(R.id.sv_home_page);
            LinearLayout llNum = (LinearLayout) view.findViewById(R.id.llNum);
            LinearLayout llAddFormMeal = (LinearLayout)view.findViewById(R.id.llAddFormMeal);
            LinearLayout llMealRcy = (LinearLayout) view.findViewById(R.id.llMealRcy);
            LinearLayout llPlace = (LinearLayout)view.findViewById(R.id.llPlace);
            webViewBuy.getHeight();
            // The scroll target is the summed heights of the quantity row, form rows, combo grid,
            // place row, purchase notes and banner.
            int scollHeight = llNum.getHeight()+llAddFormMeal.getHeight()+llMealRcy.getHeight()+llPlace.getHeight()+webViewBuy.getHeight()+convenientBanner.getHeight() ;
            scrollView.scrollTo(0,scollHeight );
        }else{
            Bundle orderBundle = new Bundle();
            // The first data entry goes along whole, with the combo name and index, the chosen
            // staff id and name, the quantity, the unit price and the total as shown on screen.
            orderBundle.putSerializable("GetVisitComboDetailDataBean",(Serializable) dataBean.getData().get(0));
            orderBundle.putString("mealType",adapterMeal.getData().get(tempPosition).getText());
            orderBundle.putInt("position",tempPosition);
            orderBundle.putString("userId",engineerAdapter.getData().get(tempPositionEngineer).getUserId());
            orderBundle.putString("engineer",engineerAdapter.getData().get(tempPositionEngineer).getRealName());
            orderBundle.putString("number",String.valueOf(numberButton.getNumber()));
            orderBundle.putString("price", String.valueOf(tvPrice.getText().toString()));
            orderBundle.putString("format", tvTotalPrice.getText().toString());
            orderBundle.putString("type", mProjectCode);
            goActivity(Order_Line_Down_Buy_Fragment.class.getName(), OrderMainActivity.class, orderBundle);
        }

    }

    /**
     * Builds the recommendation tab from the VisitServe list with a 1 px divider; the view is only
     * added while a detail is loaded.
     */
    private void setRecommendData() {
        View viewRecommend = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_preserve_recommend, null);
        RecyclerView recyclerView = viewRecommend.findViewById(R.id.rcyRecommend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#eeeeee"))
                .build());
        ServiceListAdapter judgeAdapter = new ServiceListAdapter(this);
        recyclerView.setAdapter(judgeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        if (dataBean!=null){
            judgeAdapter.setNewData(dataBean.getData().get(0).getVisitServe());
            viewList.add(viewRecommend);
            llFloatRcy.addView(viewRecommend);
        }
    }

    /**
     * Builds the comment tab as a four-column grid from the comments of the first entry; it is
     * only added while a detail is loaded.
     */
    private void setJudgeData() {
        View viewJudge = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_preserve_judge, null);
        RecyclerView recyclerView = viewJudge.findViewById(R.id.rcyJudge);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(Color.parseColor("#eeeeee"))
                .build());
        HealthPreserveMuseumJudgeAdapter judgeAdapter = new HealthPreserveMuseumJudgeAdapter();
        recyclerView.setAdapter(judgeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        if (dataBean!=null){
            judgeAdapter.setNewData(dataBean.getData().get(0).getServeComment().getComment());
            viewList.add(viewJudge);
            llFloatRcy.addView(viewJudge);
        }
    }

    /**
     * Removes every tracked tab view from llFloatRcy; viewList itself keeps its entries.
     */
    public void clearView(){
        if (viewList!=null && viewList.size()!=0){
            for (int i=0;i<viewList.size();i++){
                llFloatRcy.removeView(viewList.get(i));
            }
        }
    }
    /**
     * Resets all three tab headers to the inactive colour and hides all three indicators, then
     * highlights the given header and shows its indicator.
     */
    private void setTextColorAddDrawable(TextView textView,ImageView image){
        textViewDetail.setTextColor(getResources().getColor(R.color.lightBlack));
        textViewJudge.setTextColor(getResources().getColor(R.color.lightBlack));
        textViewRecommend.setTextColor(getResources().getColor(R.color.lightBlack));
        imageDetail.setVisibility(View.GONE);
        imageJudge.setVisibility(View.GONE);
        imageRecommend.setVisibility(View.GONE);
        textView.setTextColor(getResources().getColor(R.color.main_color));
        image.setVisibility(View.VISIBLE);
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Both WebViews are destroyed and set to null so they are released with the fragment.
        super.onDestroy();
        if (webViewDetail != null){
            webViewDetail.destroy();
            webViewDetail = null;
        }
        if (webViewBuy != null ){
            webViewBuy.destroy();
            webViewBuy = null;
        }

    }

    @Override
    public void addTextChangedListener() {
        // Recomputes the total when the quantity changes. The price is first rounded to two
        // decimals with a US-locale format, so the decimal point parses back: for "12.346" and a
        // quantity of 2, df.format gives "12.35" and the total is "24.7".
        if (!TextUtils.isEmpty(tvPrice.getText().toString())){
            DecimalFormat df = new DecimalFormat("####0.00", new DecimalFormatSymbols(Locale.US));
            tvTotalPrice.setText(String.valueOf(numberButton.getNumber() *Double.valueOf(df.format(Double.valueOf(tvPrice.getText().toString())))) );
        }
    }

    /**
     * Banner page holder: createView makes one full-stretch ImageView per holder, and UpdateUI
     * loads the image URL for a page into it through Glide with a fixed placeholder drawable.
     */
    public class WebImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            GlideImageLoader.getInstance().displayImage(context, imageView, data,
                    MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img1_sel));
        }
    }
}
