/*
 * Order-detail screen with a back arrow, an offline-submit button and a more button that opens a
 * popup of two actions. onCreateView inflates through the base class, binds the views and calls
 * initView, which creates a TestPopupWindow and measures its content ahead of time. A tap on
 * tv_more reads those measurements for offsets and shows a SmartPopupWindow holding the
 * popup_order_detail layout, anchored to tv_more. It then gives the popup's two items click
 * handlers that show toasts.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.widge.SmartPopupWindow;
import com.galrenex.lifeguardian.business.mall.widge.TestPopupWindow;

public class MallOrderDetailFragment extends BaseFragment {
    @BindView(R.id.tv_more)
    TextView tvMore;
    Unbinder unbinder;
    private TestPopupWindow mWindow;

    private View mPopupContentView;

    /**
     * 相对基准View定位的gravity，可选常量：
     * Gravity.TOP: 上方
     * Gravity.BOTTOM: 下方
     * Gravity.START：左边
     * Gravity.END：右边
     */
    private int mGravity = Gravity.START;

    /**
     * 相对基准View定位的x/y轴偏移量
     */
    private int mOffsetX = 0;

    private int mOffsetY = 0;

    /**
     * While true, tapping tv_more shows the SmartPopupWindow.
     */
    private boolean useSmartPopup = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mall_order_detail,inflater,container,savedInstanceState,true);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mWindow = new TestPopupWindow(getActivity());
        // Content for the SmartPopupWindow; it is inflated once and reused on every tap.
        mPopupContentView = getActivity().getLayoutInflater().inflate(R.layout.popup_order_detail, null);
        mWindow = new TestPopupWindow(getActivity());
        // mWindow holds the second TestPopupWindow; its content is measured here so
        // showAboveBotton can read the measured width and height.
        final View contentView = mWindow.getContentView();
        contentView.measure(makeDropDownMeasureSpec(mWindow.getWidth()), makeDropDownMeasureSpec(mWindow.getHeight()));

    }

    @OnClick({R.id.iv_arrow_write_return, R.id.tv_offline_submit, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_write_return:
                getActivity().finish();
                break;
            case R.id.tv_offline_submit:
                // No action is attached to offline submit.
                break;
            case R.id.tv_more:
                showAboveBotton();
                break;
        }
    }

    private void showAboveBotton() {
        mGravity = Gravity.START;
        // Offsets come from measured sizes, e.g. content 300 wide and 200 high with tv_more 100 by
        // 40 gives mOffsetX 100 and mOffsetY -240.
        mOffsetX = Math.abs(mWindow.getContentView().getMeasuredWidth() - tvMore.getWidth()) / 2;
        mOffsetY = -(mWindow.getContentView().getMeasuredHeight() + tvMore.getHeight());
        if (useSmartPopup) {
            SmartPopupWindow.Builder.build(getActivity(), mPopupContentView).createPopupWindow()
                    .showAtAnchorView(tvMore, 1, 0);
        }
        // Handlers are set on each tap, replacing the previous ones on the same reused content
        // view.
        TextView tvApplyInvoice = (TextView) mPopupContentView.findViewById(R.id.tv_apply_service);
        TextView tvInvoiceAfterSale = (TextView) mPopupContentView.findViewById(R.id.tv_invoice_after_sale);
        tvApplyInvoice.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Toast.makeText(getActivity(),"申请服务",Toast.LENGTH_SHORT).show();
            }
        });
        tvInvoiceAfterSale.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Toast.makeText(getActivity(),"售后开票",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Turns a window width or height into a measure spec: WRAP_CONTENT becomes UNSPECIFIED, and
     * any other value becomes EXACTLY with its size bits, e.g. 300 gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs after super, and only once per bind, since a second call throws.
        unbinder.unbind();
    }
}
