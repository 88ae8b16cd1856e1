/*
 * Share page shown in one of two modes, chosen by the "deviceData" argument. In device mode, the
 * last list entry fills the headline value, unit, remark and state, and the other entries fill a
 * list or grid. Otherwise the page shows the health index from the presenter's stored HealthPoint.
 * Both modes show the user's avatar and name from the presenter and today's date. The share icon
 * on either title bar snapshots the whole ScrollView content into a bitmap and hands it to the
 * host MeasureActivity.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.measure.adapter.ShareDeviceDataRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceShareDataBean;
import com.galrenex.lifeguardian.business.measure.presenter.ShareScorePresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.tool.util.glide.GlideImageLoader;

import java.util.ArrayList;

public class ShareScoreFragment extends BaseSinglePresenterFragment<ShareScorePresenter> {

    @BindView(R.id.tv_test_advice)
    TextView tvTestAdvice;
    @BindView(R.id.layout_device_data)
    LinearLayout layoutDeviceData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_param_name)
    TextView tvParamName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rcy_measure_result)
    RecyclerView rcyMeasureResult;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_measure_share_score, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        // The presenter must be set before getPresenter is used below for the user info and the
        // health point.
        setPresenter(new ShareScorePresenter());
        //滚动区域内的标题栏，截图时一并绘制
        CustomTitleBar scrollTitleBar = (CustomTitleBar) scrollView.findViewById(R.id.titleBar1);
        //设备数据界面
        if (getArguments().getSerializable("deviceData") != null) {
            ArrayList<DeviceShareDataBean> list = getArguments().getParcelableArrayList("deviceData");
            // For an empty list the headline, both titles and the result list are all skipped.
            if (CollectionUtils.collectionState(list) == CollectionUtils.COLLECTION_UNEMPTY) {
                // The last entry is the headline reading; initRcy later removes it so the result
                // list shows only the rest.
                DeviceShareDataBean dataBean = list.get(list.size() - 1);
                tvParamName.setText(dataBean.getParamName());
                tvUnit.setText(dataBean.getParamUnit());
                tvNum.setText(dataBean.getResult());
                if (DataUtils.checkStrNotNull(dataBean.getRemark())) {
                    tvRemarks.setVisibility(View.VISIBLE);
                    tvRemarks.setText(dataBean.getRemark());
                }
                if (DataUtils.checkStrNotNull(dataBean.getState())) {
                    tvState.setText(dataBean.getState());
                    // Any state other than the normal label and the app's no-data string turns the
                    // unit, value and state red.
                    if (!dataBean.getState().equals("正常") && !dataBean.getState().equals(MyApplication.getInstance().getResources().getString(R.string.dataNothing))) {
                        //两个不是情况
                        tvUnit.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red));
                        tvNum.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red));
                        tvState.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.nonormal_red));
                    }
                }
                // Both bars get the same title, styling and share click handler.
                initTitleBar(titleBar, getArguments().getString("deviceName"));
                initTitleBar(scrollTitleBar, getArguments().getString("deviceName"));
                initRcy(list);
            }

        }
        //健康指数界面
        else {
            // An empty title makes initTitleBar fall back to the app name.
            initTitleBar(titleBar, "");
            initTitleBar(scrollTitleBar, "");
            initPoint();
        }

        String[] info = getPresenter().getUserInfo();
        showUserInfo(info[1], info[0]);
        tvDate.setText(DateUtils.getNowYearMonthDay());
        //解决scrollView首次显示位置不是上面的位置
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
        return view;
    }

    private void initRcy(ArrayList<DeviceShareDataBean> list) {
        // Removes the headline entry already shown above, changing the list passed in; with 7
        // entries, 6 remain and the grid branch is taken.
        list.remove(list.size() - 1);
        int itemLayoutRes;
        // Up to five readings use a single column of horizontal items; more use a three-column
        // grid of vertical items.
        if (list.size() <= 5) {
            rcyMeasureResult.setLayoutManager(new LinearLayoutManager(getActivity()));
            itemLayoutRes = R.layout.item_share_data_rcy_horizontal;
        } else {
            rcyMeasureResult.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            itemLayoutRes = R.layout.item_share_data_rcy_vertical;
        }
        // Lets the list move with the enclosing ScrollView instead of handling nested scrolling
        // itself.
        rcyMeasureResult.setNestedScrollingEnabled(false);
        rcyMeasureResult.setAdapter(new ShareDeviceDataRcyAdapter(itemLayoutRes, list));
    }

    /**
     * 初始化健康指标信息
     */
    private void initPoint() {
        // The score text and the suggestion come straight from the stored HealthPoint.
        HealthPoint point = getPresenter().getHealthPoint();
        tvParamName.setText("健康指数");
        tvNum.setText(point.getPoint());
        String state = "";
        // Status codes 1 to 5 each map to a label; any other code leaves the state blank.
        switch (point.getStatus()) {
            case 1:
                state = "极差";
                break;
            case 2:
                state = "中等";
                break;
            case 3:
                state = "良好";
                break;
            case 4:
                state = "优秀";
                break;
            case 5:
                state = "极好";
                break;
            default:
                break;
        }
        tvState.setText(state);
        // Hides the device-reading block and shows the advice text in its place.
        layoutDeviceData.setVisibility(View.GONE);
        tvTestAdvice.setVisibility(View.VISIBLE);
        tvTestAdvice.setText(point.getSuggest());
    }

    //初始化titlebar样式
    private void initTitleBar(CustomTitleBar titleBar, String title) {
        // An empty title becomes the app name; initPoint passes "" so both bars read the app name.
        title = title.equals("") ? getString(R.string.app_name) : title;
        titleBar.setTitle(title);
        titleBar.setBgColor(R.color.main_color);
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
        titleBar.setImgRight2(R.drawable.measure_share_white);
        // The share icon is looked up by id inside the given bar, so each bar gets its own
        // listener.
        titleBar.findViewById(R.id.titleBar_img_right2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * 加载用户头像信息
     *
     * @param photoUrl 头像地址
     * @param username 用户名
     */
    public void showUserInfo(String photoUrl, String username) {
        //加载圆形头像
        GlideImageLoader.getInstance().
                displayCircleImage(getActivity(), imgAvatar, photoUrl, ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.my_icon_defautl_big));
        tvName.setText(username);
    }

    /**
     * 分享当前页面
     */
    private void share() {
        // Snapshots the whole scroll content, not only the visible part; the cast requires the
        // host to be MeasureActivity.
        Bitmap bitmap = getBitmapByView(scrollView);
        ((MeasureActivity) getActivity()).sharePhoto(bitmap);

    }

    /**
     * 截屏文件 相关处理
     */
    public Bitmap getBitmapByView(ScrollView layout) {
        // Height is the sum of the ScrollView's children, so the bitmap spans the full content;
        // for example one child 2400 px tall yields a bitmap of the view's width by 2400.
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollView实际高度
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child gets an opaque white background to draw
            // onto; that background stays white on screen afterwards.
            layout.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(layout.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }
}
