/*
 * Runs a paged list screen over a BaseQuickAdapter, RecyclerView and SwipeRefreshLayout found in
 * the fragment's view, so initAdapter needs that view to exist. Every request goes through
 * getAdapterData, which writes the page index and size onto the shared msgBean and passes it to
 * the subclass's getAdapterList. The subclass answers with setAdapterList or setNetError.
 * pageIndex and isPullDownStatus carry state between request and answer: a pull-down refresh
 * returns to page 1 and replaces the data, and a load-more moves on one page and appends.
 */
package com.galrenex.lifeguardian.base;

import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.util.LogUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页fragment
 */

public abstract class BasePagingFragment<T> extends BaseNonPresenterFragment implements BaseQuickAdapter.OnItemLongClickListener{

    protected View emptyView;
    protected View notLoadView;
    /**
     * Reused for every page; only its page index and size are rewritten per request, so filter
     * fields a subclass sets persist.
     */
    private BasePagingMsgBean msgBean;
    RecyclerView recycleView;

    //下拉刷新
    protected SwipeRefreshLayout swipeLayoutSickRecord;
    /**
     * True only while the first request posted by initAdapter is unanswered; it tells setNetError
     * that the failure belongs to the initial load.
     */
    private boolean isShowLoading;
    private BaseQuickAdapter rcyAdapter;

    /**
     * 1-based: raised before each load-more, reset to 1 by reloadData, lowered again by loadFail.
     */
    private int pageIndex = 1;
    /**
     * An answer shorter than this marks the end of data.
     */
    private int pageSize = 8;

    private int emptyResource = 0;
    /**
     * Load-more fires when the list scrolls to within this many items of its end.
     */
    private int AUTO_LOAD_MORE_SIZE = 1;
    /**
     * The first load posted by initAdapter leaves this false, so page 1 goes through the append
     * path.
     */
    protected boolean isPullDownStatus = false;

    public BasePagingFragment(NetRequestMethodNameEnum getMethod, NetRequestMethodNameEnum setMethod, NetRequestMethodNameEnum addMethod, NetRequestMethodNameEnum delMethod) {
        super(getMethod, setMethod, addMethod, delMethod);
    }

    /**
     * Must send the request msgBean describes and answer with setAdapterList or setNetError.
     */
    public abstract void getAdapterList(final BasePagingMsgBean msgBean);

    protected void initAdapter(BaseQuickAdapter rcyAdapter, int recyclerResource, int emptyResource, BasePagingMsgBean msgBean, int pageSize) {
        this.initAdapter(rcyAdapter, recyclerResource, R.id.swipeLayout_sickRecord, emptyResource, msgBean, pageSize);
    }

    protected void initAdapter(BaseQuickAdapter rcyAdapter, int recyclerResource, int swipLayoutResource, int emptyResource, BasePagingMsgBean msgBean, int pageSize) {
        this.initAdapter(rcyAdapter, recyclerResource,swipLayoutResource, emptyResource, msgBean, pageSize, true);
    }

    /**
     * The adapter gets its listeners and is attached before the first request is posted, so the
     * first answer has a bound list to fill.
     */
    public void initAdapter(BaseQuickAdapter rcyAdapter, int recyclerResource, int swipLayoutResource, int emptyResource, BasePagingMsgBean msgBean, int pageSize,final boolean animation) {
        this.rcyAdapter = rcyAdapter;
        this.pageSize = pageSize;
        this.emptyResource = emptyResource;

        if (isShowCutRule()) {
            TextView cutRule = (TextView) view.findViewById(R.id.tv_cutRule);
            if (cutRule != null) {
                cutRule.setVisibility(View.VISIBLE);
            }
        }

        this.swipeLayoutSickRecord = (SwipeRefreshLayout) view.findViewById(swipLayoutResource);
        this.recycleView = (RecyclerView) view.findViewById(recyclerResource);

        // Pull-down is turned off first so a refresh cannot reset pageIndex mid-load; after page 1
        // is shown, reaching the end requests page 2.
        rcyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                keepListStatus();
                pageIndex ++;
                getAdapterData();
            }
        }, recycleView);

        rcyAdapter.isFirstOnly(true);
        rcyAdapter.setOnItemLongClickListener(this);
        if (animation) {//设置默认动画
            rcyAdapter.openLoadAnimation(2);
        }

        rcyAdapter.setAutoLoadMoreSize(AUTO_LOAD_MORE_SIZE);

        if (getRcyChildClickListener() != null) {
            rcyAdapter.setOnItemChildClickListener(getRcyChildClickListener());
        }

        this.recycleView = (RecyclerView) view.findViewById(recyclerResource);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Height comes from getDividerItemDecoration, with 0 standing for the 2-pixel default.
        if (getDividerItemDecoration() != 0) {
            recycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .size(getDividerItemDecoration())
                    .color(ContextCompat.getColor(getActivity(), R.color.tv_line_color))
                    .build());
        }else {
            recycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .size(2)
                    .color(ContextCompat.getColor(getActivity(), R.color.tv_line_color))
                    .build());
        }

        // The item is cast to T and passed on; any exception from the lookup or the handler is
        // only logged.
        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    onRcyItemClick((T) rcyAdapter.getData().get(position), position);
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        });

        this.notLoadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_not_loading, (ViewGroup) recycleView.getParent(), false);
        recycleView.setAdapter(rcyAdapter);

        this.msgBean = msgBean == null ? new BasePagingMsgBean() : msgBean;

        swipeLayoutSickRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 300 ms after the gesture.
                new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                reloadData();
                                            }
                                        }, 300L); // 延时0.3秒
            }
        });

        // Posted, so the loading dialog and first request start after the current setup pass on
        // the main thread.
        swipeLayoutSickRecord.post(new Runnable() {
            @Override
            public void run() {
                showLoading("正在加载");
                isShowLoading = true;
                getAdapterData();
            }
        });
    }

    /**
     * resetLoadMoreStatus, resetRefreshStatus and cleanAndEmpty are what turn pull-down back on.
     */
    private void keepListStatus() {
        swipeLayoutSickRecord.setEnabled(false);
    }

    /**
     * 需要重写 并设置约束
     */
    protected BaseQuickAdapter.OnItemChildClickListener getRcyChildClickListener(){
        return null;
    }

    /**
     * @return 是否显示 tv_cutRule
     */
    protected boolean isShowCutRule() {
        return false;
    }

    /**
     * @return 分割线高度，0 为默认高度 2
     */
    protected int getDividerItemDecoration() {
        return 0;
    }

    /**
     * Takes effect at the next getAdapterData, which sets its page index and size.
     */
    public void setMsgBean(BasePagingMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    /**
     * After pages 1 to 3 were shown, this requests page 1, and refreshRcy replaces all three pages
     * with its items.
     */
    public void reloadData() {
        isPullDownStatus = true;
        pageIndex = 1;
        getAdapterData();
    }

    public void onRcyItemClick(T data, int position) {}

    /**
     * Answers arriving after the activity is gone or finishing are dropped.
     */
    public void setAdapterList(List list) {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            refreshRcy(list);
        }
    }

    public void getAdapterData() {
        msgBean.setPageIndex(pageIndex);
        msgBean.setPageSize(pageSize);
        getAdapterList(msgBean);
    }

    /**
     * Closes the initial dialog once for every answer, then replaces (refresh) or appends (initial
     * load, load-more) and resets the matching status.
     */
    private void refreshRcy(List list) {
        //不必在每处都调用，统一调用！
        loadingEnd();

        if (isPullDownStatus) {
            processNewDataToBindAdapter(rcyAdapter, list);

            refreshComplete(rcyAdapter, list);

            resetRefreshStatus();
        }else{
            processDataToBindAdapter(rcyAdapter, list);

            loadComplete(rcyAdapter, list);

            resetLoadMoreStatus();
        }

    }

    private void loadingEnd() {
        if (isShowLoading) {
            closeLoading();
            isShowLoading = false;
        }
    }

    /**
     * With pageSize 8: 8 items finish this load and keep load-more on; 5 items also mark the end
     * of data; none mark the end at once.
     */
    private void loadComplete(BaseQuickAdapter rcyAdapter, List list) {
        if (list != null && list.size() > 0) {
            rcyAdapter.loadMoreComplete();
            if (list.size() < pageSize) {
                rcyAdapter.loadMoreEnd(rcyFootIsGone());
            }
            if (rcyAdapter.isFooterViewAsFlow()) {
                rcyAdapter.removeAllFooterView();
            }
        }else{
            rcyAdapter.loadMoreEnd(rcyFootIsGone());
            if (rcyAdapter.isFooterViewAsFlow()) {
                rcyAdapter.removeAllFooterView();
            }
        }
    }

    private void resetLoadMoreStatus() {
        swipeLayoutSickRecord.setEnabled(true);
        rcyAdapter.setEnableLoadMore(true);
    }

    /**
     * Compares with != rather than <, so a refresh returning 10 items against a pageSize of 8 also
     * marks the end of data.
     */
    private void refreshComplete(BaseQuickAdapter rcyAdapter, List list) {
        if (list == null || list.size() <= 0) {
            rcyAdapter.loadMoreEnd(rcyFootIsGone());
            if (rcyAdapter.isFooterViewAsFlow()) {
                rcyAdapter.removeAllFooterView();
            }
        }else{
            rcyAdapter.loadMoreComplete();
            if (list.size() != pageSize) {
                rcyAdapter.loadMoreEnd(rcyFootIsGone());
            }
            if (rcyAdapter.isFooterViewAsFlow()) {
                rcyAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Clearing isPullDownStatus makes the next answer an append again.
     */
    private void resetRefreshStatus() {
        if (swipeLayoutSickRecord.isRefreshing()) {
            swipeLayoutSickRecord.setRefreshing(false);
        }
        swipeLayoutSickRecord.setEnabled(true);
        rcyAdapter.setEnableLoadMore(true);
        isPullDownStatus = false;
    }

    /**
     * 你可以重写以下两个方法用于处理数据
     * @param rcyAdapter
     * @param list
     */
    protected void processNewDataToBindAdapter(BaseQuickAdapter rcyAdapter, List list) {
        if (list != null && list.size() > 0) {
            rcyAdapter.setNewData(list);
        } else {
            setEmpty();
            doThingWhenEmpty();
        }
    }

    /**
     * @return true为隐藏，false为显示
     *
     * 即列表显示结束后，是否显示结束界面 即 rcyFoot
     */
    protected boolean rcyFootIsGone() {
        return false;
    }

    protected void processDataToBindAdapter(BaseQuickAdapter bindAdapter, List list) {
        if (list != null && list.size() > 0) {
            rcyAdapter.addData(list);
        } else {
            setEmpty();

            doThingWhenEmpty();
        }
    }

    //空时候干点啥？
    protected void doThingWhenEmpty(){}

    /**
     * Does nothing when emptyResource is 0; during a refresh the RecyclerView's child views are
     * removed first.
     */
    protected void setEmpty() {
        if (emptyResource != 0) {
            emptyView = LayoutInflater.from(getActivity()).inflate(emptyResource, (ViewGroup) recycleView.getParent(), false);
            if (isPullDownStatus) {
                recycleView.removeAllViews();
            }
            rcyAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Initial load: close the dialog and show the error view. Refresh: show the error view and
     * empty the list. Load-more: mark the footer failed and roll back the page.
     */
    protected void setNetError(@LayoutRes int errorResource) {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) return;
        if (isShowLoading) {
            loadingEnd();

            setNetErrorView(errorResource);

            resetRefreshStatus();
        }else {
            if (isPullDownStatus) {
                setNetErrorView(errorResource);
                cleanAndEmpty();
            }else{
                loadFail();
            }
            isPullDownStatus = false;
        }
    }

    /**
     * If page 3 failed, pageIndex goes back to 2, so the next load-more asks for 3 again; the
     * floor keeps page 1 the lowest.
     */
    private void loadFail() {
        rcyAdapter.loadMoreComplete();
        rcyAdapter.loadMoreFail();

        pageIndex--;
        if (pageIndex <= 0) {
            pageIndex = 1;
        }
    }

    /**
     * Emptying the data makes the adapter show the error layout just set as its empty view.
     */
    private void cleanAndEmpty() {
        if (swipeLayoutSickRecord.isRefreshing()) {
            swipeLayoutSickRecord.setRefreshing(false);
        }
        swipeLayoutSickRecord.setEnabled(true);
        rcyAdapter.setNewData(new ArrayList());
    }

    /**
     * An errorResource of 0 keeps the current empty view.
     */
    private void setNetErrorView(int errorResource) {
        if (errorResource != 0 && recycleView != null) {
            View errorView = LayoutInflater.from(getActivity()).inflate(errorResource, (ViewGroup) recycleView.getParent(), false);
            rcyAdapter.setEmptyView(errorView);
        }
    }

    protected RecyclerView getRecycleView() {
        return recycleView;
    }

    protected void rcyItemLongClick(BaseQuickAdapter adapter, int position){}

    protected boolean doItemLongClick(){ return false;}

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter adapter, final View view, final int position) {
        if (doItemLongClick()) {
            rcyItemLongClick(adapter, position);
            return true;
        }
        return false;
    }
}
