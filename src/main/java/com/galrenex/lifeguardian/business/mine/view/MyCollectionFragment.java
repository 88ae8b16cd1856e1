/*
 * Shows the user's saved articles as a paged list with pull-to-refresh, automatic load-more and
 * swipe-to-remove. Tapping a row opens the article's web page in another activity. pageIndex,
 * isRefreshing and isPullDownStatus are shared between onResume, onRefresh, onLoadMoreRequested
 * and the list callbacks. A refresh or resume sets isPullDownStatus so the first response replaces
 * the rows instead of appending, and a failed load-more moves pageIndex back. initRcy runs in
 * onCreateView and must come before onResume, which clears list and uses the adapter.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.base.BasePagingMsgBean;
import com.galrenex.lifeguardian.business.information.model.AddOrDeleteInformationCollectMsgBean;
import com.galrenex.lifeguardian.business.information.view.InformationActivity;
import com.galrenex.lifeguardian.business.information.view.InformationDetailFragment;
import com.galrenex.lifeguardian.business.mine.adapter.MyCollectionAdapter;
import com.galrenex.lifeguardian.business.mine.model.ListInformationCollectsDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 ： 我的收藏
 */
public class MyCollectionFragment extends BaseNonPresenterFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcyCollection)
    RecyclerView rcyCollection;

    /**
     * Handed to the adapter in initRcy; onResume clears it before reloading page 1.
     */
    private List<ListInformationCollectsDataBean.DataBean> list;
    private View viewEmpty;
    private String informationId = "";
    private MyCollectionAdapter adapter;
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    private final int PAGE_SIZE = 6;
    private int pageIndex = 1;
    /**
     * Passed to setAutoLoadMoreSize: how near the end of the list, in rows, the adapter asks for
     * the next page.
     */
    private int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * True while a list request is outstanding; it blocks overlapping refresh and load-more calls.
     * All three list callbacks reset it.
     */
    private boolean isRefreshing = false;
    /**
     * When true, the next list response replaces the adapter's rows instead of appending; it is
     * reset after that response.
     */
    private boolean isPullDownStatus = true;
    @BindView(R.id.swipeCollection)
    SwipeRefreshLayout swipeCollection;

    public MyCollectionFragment() {
        // Registers the list and delete request names; the two middle slots are null.
        super(NetRequestMethodNameEnum.LIST_INFORMATION_COLLECTS, null, null, NetRequestMethodNameEnum.DELETE_INFORMATION_COLLECT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mycollection, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        titleBar.setTitle("我的收藏");
        initRcy();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, for example after returning from an article page
        // where the user may have changed its saved state.
        list.clear();
        isPullDownStatus = true;
        pageIndex = 1;
        getWebDataList(pageIndex, PAGE_SIZE);
    }

    /**
     * The parameters shadow the fields of the same names. onFailure compares the requested page
     * (the parameter) but decrements the field.
     */
    private void getWebDataList(final int pageIndex, int PAGE_SIZE) {
        BasePagingMsgBean basePagingMsgBean = new BasePagingMsgBean();
        basePagingMsgBean.setPageIndex(pageIndex);
        basePagingMsgBean.setPageSize(PAGE_SIZE);
        getBusinessData(basePagingMsgBean, new NetResultCallBack<ListInformationCollectsDataBean>() {
            @Override
            public void onSuccess(ListInformationCollectsDataBean dataBean, String methodName) {
                swipeCollection.setRefreshing(false);
                isRefreshing = false;
                // A null response or null data only completes the load-more state; the rows stay
                // as they were.
                if (dataBean != null && null != dataBean.getData()) {

                    int currentCount = dataBean.getData().size();
                    // A non-null but empty list changes nothing here, not even isPullDownStatus or
                    // the load-more state.
                    if (currentCount > 0) {
                        if (isPullDownStatus) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            isPullDownStatus = false;
                        }
                        adapter.addData(dataBean.getData());
                        // With PAGE_SIZE 6, a page of 6 rows calls loadMoreComplete so another
                        // page can be requested; a page of 4 calls loadMoreEnd.
                        if (dataBean.getData().size() != MyCollectionFragment.this.PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                showMsg(errorMes);
                adapter.loadMoreFail();
                swipeCollection.setRefreshing(false);
                isRefreshing = false;
                isPullDownStatus = false;
                // A failed load-more for page 3 puts the field back to 2, so the next attempt asks
                // for page 3 again. A failed page 1 leaves it at 1.
                if (pageIndex > 1) {
                    MyCollectionFragment.this.pageIndex--;
                } else {
                    MyCollectionFragment.this.pageIndex = 1;
                }
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // On a refresh, the old rows are cleared so the empty view can show; in either
                // case no more pages are requested.
                if (isPullDownStatus) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.loadMoreEnd();
                swipeCollection.setRefreshing(false);
                isRefreshing = false;
                isPullDownStatus = false;
            }
        });
    }

    private void initRcy() {
        if (null == list) {
            list = new ArrayList<>();
        }
        rcyCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCollectionAdapter(R.layout.item_mycollection_rcy, list);
        swipeCollection.setOnRefreshListener(this);
        swipeCollection.setColorSchemeColors(Color.parseColor("#44c660"));
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        adapter.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);
        adapter.setOnLoadMoreListener(this, rcyCollection);
        // The drag-and-swipe callback, the ItemTouchHelper attached to the recycler and
        // enableSwipeItem together let rows be swiped away; swipeListener sends the delete.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rcyCollection);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(swipeListener);
        rcyCollection.setAdapter(adapter);
        // Inflated against the recycler's parent for layout parameters but not attached, because
        // the adapter shows it when there are no rows.
        viewEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_mycollection, (ViewGroup) rcyCollection.getParent(), false);
        adapter.setEmptyView(viewEmpty);
        rcyCollection.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article id from the tapped row is appended to the page URL. The URL is
                // passed under "URL" to the detail fragment, which opens inside
                // InformationActivity.
                String informationId = ((ListInformationCollectsDataBean.DataBean) adapter.getData().get(position)).getInformationId();
                String url = "http://www.app.example/app/appweb.do?informationInfo&id=" + informationId;
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                goActivity(InformationDetailFragment.class.getName(), InformationActivity.class, bundle);
            }
        });
    }

    OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            // The row's id is read at the swiped position and sent to the server. A failed delete
            // only shows the error message and does not reload the list.
            delCollection(adapter.getData().get(position).getInformationId());
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    private void delCollection(String informationId) {
        // The loading indicator shown here is closed in all three delete callbacks.
        showLoading("取消收藏");
        AddOrDeleteInformationCollectMsgBean deleteInformationCollectMsgBean = new AddOrDeleteInformationCollectMsgBean();
        deleteInformationCollectMsgBean.setInformationId(informationId);
        delBusinessData(deleteInformationCollectMsgBean, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String response, String methodName) {
                closeLoading();
                showMsg("取消收藏成功");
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

    @Override
    public void onRefresh() {
        // Ignored while another list request is outstanding; otherwise it restarts at page 1 and
        // marks the response to replace the rows.
        if (!isRefreshing) {
            isRefreshing = true;
            isPullDownStatus = true;
            pageIndex = 1;
            getWebDataList(pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isRefreshing) {
            isRefreshing = true;
            // The page is advanced before the request, and onFailure moves it back if the request
            // fails.
            pageIndex++;
            getWebDataList(pageIndex, PAGE_SIZE);
        }
    }
}
