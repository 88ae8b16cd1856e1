/*
 * Routes each order's action-button label, button tap and row tap to one of three per-category
 * handlers chosen from the order's code. getUtil returns lineDownCodeUtil when
 * OrderCodeUtil.getCodeType reports "line_down". Otherwise it returns the advisory or lesson
 * handler when the code equals the matching OrderCodeUtil value, and null when nothing matches.
 * The public methods treat a null handler as no action, giving an empty label or a tap that does
 * nothing. The three handlers are built once in the constructor and shared by every call on this
 * instance.
 */
package com.galrenex.lifeguardian.business.order.adapter;

import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.order.LineDownCodeUtil;
import com.galrenex.lifeguardian.business.order.ServiceAdvisoryCodeUtil;
import com.galrenex.lifeguardian.business.order.ServiceLessonCodeUtil;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean.DataBean;

public class OrderAdapterUtil {

    private LineDownCodeUtil lineDownCodeUtil;
    private ServiceAdvisoryCodeUtil serviceAdvisoryCodeUtil;
    private ServiceLessonCodeUtil serviceLessonCodeUtil;

    public OrderAdapterUtil() {
        init();
    }

    private void init() {
        lineDownCodeUtil = new LineDownCodeUtil();
        serviceAdvisoryCodeUtil = new ServiceAdvisoryCodeUtil();
        serviceLessonCodeUtil = new ServiceLessonCodeUtil();

    }

    /**
     * Returns "" for an unrecognised code, and OrderPagerAdapter hides the button when it gets
     * that empty label.
     */
    public String getActionText(String code, String state) {
        return getUtil(code) != null ? getUtil(code).getActionText(state) : "";
    }

    public void setButtonAction(BaseFragment fragment, DataBean dataBean) {
        if (dataBean != null && fragment != null && getUtil(dataBean.getCode()) != null) {
            getUtil(dataBean.getCode()).onButtonClickListen(fragment, dataBean.getStatus(), dataBean);
        }
    }

    public void setContentAction(BaseFragment fragment, DataBean dataBean) {
        if (dataBean != null && fragment != null && getUtil(dataBean.getCode()) != null) {
            getUtil(dataBean.getCode()).onContentClickListen(fragment, dataBean);
        }
    }

    /**
     * The line_down type check runs first, so a code of that type reaches lineDownCodeUtil even if
     * it also equals one of the service codes.
     */
    private OnButtonAction getUtil(String code) {
        return OrderCodeUtil.getCodeType(code).equals("line_down") ? lineDownCodeUtil :
                code.equals(OrderCodeUtil.getServiceAdvisory()) ? serviceAdvisoryCodeUtil
                        : code.equals(OrderCodeUtil.getServiceLesson()) ? serviceLessonCodeUtil : null;
    }

    public interface OnButtonAction {
        String getActionText(String state);

        void onButtonClickListen(BaseFragment fragment, String state, DataBean dataBean);

        void onContentClickListen(BaseFragment fragment, DataBean dataBean);
    }
}
