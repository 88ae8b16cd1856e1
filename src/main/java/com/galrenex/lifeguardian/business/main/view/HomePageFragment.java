/*
 * Builds the home screen in onCreateView. Two shortcut views post EventBus events, and two
 * HomeNewsAdapter lists are set up with click handlers that open a package detail or a news page
 * through goActivity. loadHomePage then fetches HomePageInfoBean. The callback routes success into
 * getHomePageDataSuccess, which fills both lists from the first data entry, while empty or failed
 * replies go to getEmptyDataSuccess or getErrorMessage.
 */
package com.galrenex.lifeguardian.business.main.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.common.model.eventbus.SimpleMessageEvent;
import com.galrenex.lifeguardian.business.information.view.InformationActivity;
import com.galrenex.lifeguardian.business.information.view.InformationDetailFragment;
import com.galrenex.lifeguardian.business.information.view.InformationMainFragment;
import com.galrenex.lifeguardian.business.main.IMainContract;
import com.galrenex.lifeguardian.business.main.adpter.HomeNewsAdapter;
import com.galrenex.lifeguardian.business.main.model.HomePageInfoBean;
import com.galrenex.lifeguardian.business.main.presenter.HomePagePresenter;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageDetailFragment;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.config.Config;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 首页: shortcuts into the measure tab, recommended service packages and health news, all from
 * the home page data request (HomePagePresenter).
 */
public class HomePageFragment extends BaseSinglePresenterFragment<HomePagePresenter>
        implements IMainContract.IHomePageCallBack<HomePageInfoBean> {

    /**
     * Both adapters start with empty lists and are refilled wholesale by setNewData on each
     * successful load.
     */
    private HomeNewsAdapter recommendAdapter;
    private HomeNewsAdapter newsAdapter;
    /**
     * Shown with a message when the reply is empty and hidden only when data arrives; a failure
     * leaves it as it was.
     */
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first, since every later line reads the inherited view or titleBar.
        super.setViewResource(R.layout.fragment_home_page, inflater, container, savedInstanceState, false);
        // Set before loadHomePage issues the request through getBusinessData at the end of this
        // method.
        setPresenter(new HomePagePresenter(this));
        titleBar.setTitle("生命守护");
        titleBar.setTitleColor(R.color.white);
        tvEmpty = (TextView) view.findViewById(R.id.tv_home_empty);
        // MainActivity switches to the measure tab on these events.
        postOnClick(R.id.tv_home_health_measure, "healthMeasure");
        postOnClick(R.id.tv_home_self_diagnosis, "selfDiagnosis");

        // The recommend list passes its own row layout, item_home_recommend, while the news list
        // uses the adapter's default row.
        recommendAdapter = new HomeNewsAdapter(R.layout.item_home_recommend, new ArrayList<HomePageInfoBean.DataEntity.InformationEntity>());
        newsAdapter = new HomeNewsAdapter(new ArrayList<HomePageInfoBean.DataEntity.InformationEntity>());
        setList(R.id.rcy_home_recommend, recommendAdapter);
        setList(R.id.rcy_home_news, newsAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("from", HomePageFragment.class.getSimpleName());
                // The clicked entity's id doubles as the package id, and from carries the simple
                // name "HomePageFragment".
                bundle.putString("comboId", recommendAdapter.getItem(position).getId());
                goActivity(SerPackageDetailFragment.class.getName(), MemberActivity.class, bundle);
            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // For an entity with id "42", the URL becomes INFORMATION_DETAIL_URL followed by
                // "&id=42", so the base URL is taken to already carry a query string.
                HomePageInfoBean.DataEntity.InformationEntity item = newsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // No title, as the app's other callers open it, so the page offers collect and share.
                bundle.putString("URL", Config.INFORMATION_DETAIL_URL + "&id=" + item.getId());
                goActivity(InformationDetailFragment.class.getName(), InformationActivity.class, bundle);
            }
        });
        view.findViewById(R.id.tv_home_news_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The more link opens the full news list page with a fixed title, unlike the
                // detail page opened from a row.
                bundle.putString("URL", Config.INFORMATION_URL);
                bundle.putString("title", "健康资讯");
                goActivity(InformationMainFragment.class.getName(), InformationActivity.class, bundle);
            }
        });
        loadHomePage();
        return view;
    }

    /**
     * actionName is final so the anonymous listener can capture it; each click posts a new
     * SimpleMessageEvent carrying that name.
     */
    private void postOnClick(int id, final String actionName) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SimpleMessageEvent(actionName));
            }
        });
    }

    private void setList(int id, HomeNewsAdapter adapter) {
        RecyclerView rcy = (RecyclerView) view.findViewById(id);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off the list's own nested scrolling, so drags go to an enclosing scrolling parent
        // and the lists move with the page.
        rcy.setNestedScrollingEnabled(false);
        rcy.setAdapter(adapter);
    }

    private void loadHomePage() {
        // The callback only relays: a parsed reply goes to getHomePageDataSuccess, an error
        // message to getErrorMessage, and an empty response to getEmptyDataSuccess.
        getBusinessData(null, new NetResultCallBack<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean bean, String methodName) {
                getHomePageDataSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                getErrorMessage(errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                getEmptyDataSuccess("暂未有数据");
            }
        });
    }

    @Override
    public void getHomePageDataSuccess(HomePageInfoBean bean) {
        // A reply with a null or empty data list is treated like an empty response; without this
        // check get(0) would throw.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            getEmptyDataSuccess("暂未有数据");
            return;
        }
        // Only the first entry is used; with three entries, the last two are ignored.
        HomePageInfoBean.DataEntity data = bean.getData().get(0);
        tvEmpty.setVisibility(View.GONE);
        // The adapters' data is replaced, not appended to; for example, 2 recommend and 5
        // information entities give 2 and 5 rows.
        recommendAdapter.setNewData(data.getRecommend());
        newsAdapter.setNewData(data.getInformation());
    }

    @Override
    public void getEmptyDataSuccess(String emptyMessage) {
        // Only the message view changes; the lists keep whatever rows they last showed.
        tvEmpty.setText(emptyMessage);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getErrorMessage(String errorMessage) {
        showMsg(errorMessage);
    }
}
