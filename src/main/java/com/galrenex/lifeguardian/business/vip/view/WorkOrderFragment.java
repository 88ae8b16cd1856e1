/*
 * Shows a service package's booking screen: a title bar with a booking action, a paged, expandable
 * list of past work orders and a web page describing the package. onCreateView inflates and binds
 * the layout, copies the arguments into fields, builds the list and asks WorkOrderPresenter for
 * page one, then loads the description URL. The presenter answers through setWorkOrderHistory. The
 * load-more listener shares pageIndex and isLoadMore with that method, so a first page can be told
 * from a later one. The booking action checks the argument fields and either opens
 * SubWorkOrderFragment or hands the user to customer service, whose chat screen goActivity opens.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.IServicePackageContact;
import com.galrenex.lifeguardian.business.vip.IServicePackagePContact;
import com.galrenex.lifeguardian.business.vip.adapter.WorkOrderExpandableAdapter;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.business.vip.presenter.WorkOrderPresenter;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderFragment extends BaseFragment implements ISingleChatContact.ICustomServerFragment, IServicePackageContact.IWorkerOrderFragment {

    /**
     * Argument values copied in initBundle; they stay null when the arguments carry no "id", which
     * sends the booking action to customer service.
     */
    private String mComboItemId;
    private String mComItemName;
    private WorkOrderExpandableAdapter mExpandableAdapter;
    private IServicePackagePContact.IWorkOrderPresenter mWorkOrderPresenter;

    /**
     * Page requested next, starting at 1; raised by one on each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request, and also the threshold: a reply with fewer rows than this marks
     * the last page.
     */
    private int pageSize = 30;
    /**
     * Remaining service count kept as text and parsed only when the booking action is tapped.
     */
    private String mCounts;
    private String mComboId;
    private String mUrl;

    @BindView(R.id.rcy_order_notes)
    RecyclerView mRcyOrderNotes;
    @BindView(R.id.ll_order_history)
    LinearLayout mLlOrderHistory;
    @BindView(R.id.ll_program_ins)
    LinearLayout mLlProgramIns;
    @BindView(R.id.webViewBuy)
    WebView mWebViewBuy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the views must be bound before initView touches them, and mUrl is only
        // set inside initData, so the web page is loaded last.
        setViewResource(R.layout.fragment_worker_order_his, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        initData();
        setWebView(mUrl);
        return view;
    }


    private void setWebView(String url) {
        // A missing URL only shows a toast and leaves the web view empty.
        if (!DataUtils.checkStrNotNull(url)) {
            MyToast.showToast("套餐暂无简介");
        } else {
            // Wide viewport together with overview mode lays the page out at full width and then
            // scales it down to fit the screen.
            WebSettings webSettings = mWebViewBuy.getSettings();
            webSettings.setJavaScriptEnabled(true);//启用js
            webSettings.setUseWideViewPort(true);//将图片调整到适合webVIew的大小
            webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            mWebViewBuy.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            mWebViewBuy.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy so the destroyed web view is not used again.
        super.onDestroy();
        if (mWebViewBuy != null) {
            mWebViewBuy.destroy();
            mWebViewBuy = null;
        }
    }

    private void initView() {
        initTitle();
        initVeneer();
    }

    private void initData() {
        initBundle();
        initRcyData();
    }

    private void initRcyData() {
        mRcyOrderNotes.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止recyclerView内部滑动
            }
        });
        // The adapter starts empty; rows arrive only through setWorkOrderHistory.
        mExpandableAdapter = new WorkOrderExpandableAdapter(new ArrayList<MultiItemEntity>());
        mExpandableAdapter.bindToRecyclerView(mRcyOrderNotes);
        mExpandableAdapter.setEmptyView(R.layout.empty_work_order);
        mExpandableAdapter.setEnableLoadMore(true);
        mExpandableAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced and the load-more flag set before the request, so the reply
                // is appended instead of replacing the list.
                pageIndex++;
                isLoadMore = true;
                getRcyData();
            }
        }, mRcyOrderNotes);

        mRcyOrderNotes.setAdapter(mExpandableAdapter);

        // The presenter must exist before getRcyData, which calls it straight away for page one.
        mWorkOrderPresenter = new WorkOrderPresenter(this);
        getRcyData();
    }

    private void getRcyData() {
        // A fresh request is built each time from the current page and size; the presenter answers
        // through setWorkOrderHistory.
        BasePagingMsgBean msgBean = new BasePagingMsgBean();
        msgBean.setPageIndex(pageIndex);
        msgBean.setPageSize(pageSize);
        mWorkOrderPresenter.getWorkOrderHistory(msgBean);
    }

    private void initBundle() {
        Bundle arguments = getArguments();
        // All five fields are read only when an "id" is present; without it every field stays
        // null, so booking goes to customer service and the description shows a toast.
        if (arguments != null&&arguments.getString("id")!=null) {
            mComboItemId = arguments.getString("id");
            mComItemName = arguments.getString("userName");
            mUrl = arguments.getString("URL");
            mCounts = arguments.getString("count");
            mComboId = arguments.getString("comboid");
        }
    }

    private void initTitle() {
        titleBar.setTitle(getString(R.string.work_order));
        titleBar.setRightTitle(getString(R.string.appoint_now), "#44c660");
        titleBar.setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a package item id booking cannot proceed, so the user is sent to
                // customer service with a message; this fragment is passed along as the
                // ICustomServerFragment, whose goActivity opens the chat screen.
                if (mComboItemId == null) {
                    CustomServerHelper.getInstance().showToCustomServer(getActivity(), WorkOrderFragment.this, "该服务出现未知错误,暂时无法预约,请联系客服！");
                } else {
                    // A count of "0" stops booking with a hint; a null count, or one that does not
                    // parse and is only logged, lets booking go on. Example: "3" and "abc" both
                    // open the booking form.
                    if (mCounts != null) {
                        try {
                            Integer count = Integer.valueOf(mCounts);
                            if (count == 0) {
                                HintShowUtil.showHint(getActivity(), "服务次数已用完,暂不提供预约服务");
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                    }
                    // Only name, id and comboid are passed on; the URL and count stay in this
                    // fragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", mComItemName);
                    bundle.putString("id", mComboItemId);
                    bundle.putString("comboid", mComboId);
                    startFragment(WorkOrderFragment.this, new SubWorkOrderFragment(), bundle);
                }
            }
        });
    }

    private void initVeneer() {
        // Both containers hold a view with the same id tv_veneer_name, so each lookup is scoped to
        // its own container to set the right heading.
        TextView veneerName = ((TextView) mLlOrderHistory.findViewById(R.id.tv_veneer_name));
        veneerName.setText(getString(R.string.appoint_his));

        TextView veneerName2 = ((TextView) mLlProgramIns.findViewById(R.id.tv_veneer_name));
        veneerName2.setText(getString(R.string.program_detail));
    }

    /**
     * Set by the load-more listener; setWorkOrderHistory reads it to choose between appending and
     * replacing.
     */
    private boolean isLoadMore;

    @Override
    public <T> void setWorkOrderHistory(List<T> listData) {
        // A null reply during load-more ends paging with the footer hidden; on a first load it
        // clears the list so the empty layout can show.
        if (listData == null) {
            if (isLoadMore) {
                mExpandableAdapter.loadMoreComplete();
                mExpandableAdapter.loadMoreEnd(true);
            } else {
                mExpandableAdapter.setNewData(null);
            }
        } else {
            // The presenter turns raw items into adapter rows. Trace with pageSize 30: a 12-item
            // reply is appended and paging ends; 30 items on a first load replace the list; 30 on
            // a load-more are appended and the next page can be requested.
            List<MultiItemEntity> multiItemEntities = mWorkOrderPresenter.filterWorkOrderData(listData);
            if (listData.size() < pageSize) {//没有更多数据了
                mExpandableAdapter.addData(multiItemEntities);
                mExpandableAdapter.loadMoreComplete();
                mExpandableAdapter.loadMoreEnd(true);
            } else {
                if (isLoadMore) {
                    mExpandableAdapter.addData(multiItemEntities);
                    mExpandableAdapter.loadMoreComplete();
                } else {
                    mExpandableAdapter.setNewData(multiItemEntities);
                }
            }
        }
    }

    @Override
    public void goActivity(Bundle bundle) {
        goActivity(null, CustomServerChatActivity.class, bundle);
    }
}
