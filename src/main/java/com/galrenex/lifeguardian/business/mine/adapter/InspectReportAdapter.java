/*
 * Shows a list of test reports from three kinds of device, with one layout for each item type.
 * transFormData wraps raw report entities in MultipleItems tagged by their type string. convert
 * fills the shared parts first: the date, the doctor's reply or the waiting state, and the device
 * name and icon. It then hands the detail values to a method for that device. Most values go
 * through checkResult, which shows "-" for a missing reading and hides its unit; the uric acid
 * layout is filled directly instead.
 */
package com.galrenex.lifeguardian.business.mine.adapter;

import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mine.model.InspectionReportRcyBean;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe 医生报告信息adapter
 */

public class InspectReportAdapter
        extends BaseMultiItemQuickAdapter<MultipleItem<InspectionReportRcyBean.DataEntity>, BaseViewHolder> {

    /**
     * Maps each of the three device type ids to its own layout; convert switches on the same ids.
     */
    public InspectReportAdapter(List<MultipleItem<InspectionReportRcyBean.DataEntity>> data) {
        super(data);
        addItemType(Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT, R.layout.layout_report_device_bloodlapid);// 血脂仪
        addItemType(Constant.DeviceID.TYPE_URICACIDANALYZER_INT, R.layout.layout_report_device_one);// 尿酸分析仪
        addItemType(Constant.DeviceID.TYPE_URINEANALYZER_INT, R.layout.layout_report_device_uran);// 尿液分析仪
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<InspectionReportRcyBean.DataEntity> item) {
        // Each bind sets the date, the report state and the device fields in this order. Because
        // rows are recycled, every step writes both the filled case and the empty case.
        InspectionReportRcyBean.DataEntity entity = item.getEntity();
        String createDate = entity.getCreateDate();
        helper.setText(R.id.tv_time, transformCreateDate(createDate));
        showReportResult(helper, entity);
        // Switches on the view type the holder was created for, which is the itemMark given in
        // getMutBean; any other type gets only the shared fields.
        switch (helper.getItemViewType()) {
            case Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT:// 血脂仪
                inflateBloodLipidMeter(helper, entity);
                break;
            case Constant.DeviceID.TYPE_URICACIDANALYZER_INT:// 尿酸分析仪
                inflateUric(helper, entity);
                break;
            case Constant.DeviceID.TYPE_URINEANALYZER_INT:// 尿液分析仪
                inflateUrine(helper, entity);
                break;
        }

    }

    /**
     * Fills eleven urinalysis values. Only glucose and urobilinogen have unit views, so only those
     * two pass isunited true. Several values go to views with other names, such as BLD to
     * tv_OB_content, LEU to tv_WBC_content and SG to tv_PRP_content; keep these pairs if the
     * layout changes.
     */
    private void inflateUrine(BaseViewHolder helper, InspectionReportRcyBean.DataEntity entity) {
        showDeviceType(helper, "尿液分析仪", R.drawable.niaoye);
        InspectionReportRcyBean.DataEntity.DetailEntity reportDetail = entity.getDetail();
        String BIL = reportDetail.getBIL();
        checkResult(BIL, (TextView) helper.getView(R.id.tv_BIL_content), null, false);

        String BLD = reportDetail.getBLD();
        checkResult(BLD, (TextView) helper.getView(R.id.tv_OB_content), null, false);

        String GLU = reportDetail.getGLU();
        checkResult(GLU, (TextView) helper.getView(R.id.tv_GLU_content), (TextView) helper.getView(R.id.tv_GLU_unit), true);

        String KET = reportDetail.getKET();
        checkResult(KET, (TextView) helper.getView(R.id.tv_KET_content), null, false);

        String LEU = reportDetail.getLEU();
        checkResult(LEU, (TextView) helper.getView(R.id.tv_WBC_content), null, false);

        String NIT = reportDetail.getNIT();
        checkResult(NIT, (TextView) helper.getView(R.id.tv_NIT_content), null, false);

        String PRO = reportDetail.getPRO();
        checkResult(PRO, (TextView) helper.getView(R.id.tv_PRO_content), null, false);

        String SG = reportDetail.getSG();
        checkResult(SG, (TextView) helper.getView(R.id.tv_PRP_content), null, false);

        String UBG = reportDetail.getUBG();
        checkResult(UBG, (TextView) helper.getView(R.id.tv_UBS_content), (TextView) helper.getView(R.id.tv_UBS_unit), true);

        String VC = reportDetail.getVC();
        checkResult(VC, (TextView) helper.getView(R.id.tv_VC_content), null, false);

        String pH = reportDetail.getpH();
        checkResult(pH, (TextView) helper.getView(R.id.tv_PH_content), null, false);

    }

    /**
     * The uric acid value bypasses checkResult, so a null or empty UA is written as it is rather
     * than as "-", and the mmol/L unit stays visible. The label and the unit are also set in code
     * on each bind.
     */
    private void inflateUric(BaseViewHolder helper, InspectionReportRcyBean.DataEntity entity) {
        showDeviceType(helper, "尿酸分析仪", R.drawable.niaosuan);
        InspectionReportRcyBean.DataEntity.DetailEntity reportDetail = entity.getDetail();

        String UA = reportDetail.getUA();
        setViewData((TextView) helper.getView(R.id.tv_desc), "尿酸:");
        setViewData((TextView) helper.getView(R.id.tv_content), UA);
        setViewData((TextView) helper.getView(R.id.tv_unit), mContext.getString(R.string.mmol_l_unit));
        setViewVisible((TextView) helper.getView(R.id.tv_unit), View.VISIBLE);
    }

    /**
     * Fills the four lipid values HDL, LDL, TC and TG; each one's unit view is hidden when its
     * value is missing.
     */
    private void inflateBloodLipidMeter(BaseViewHolder helper, InspectionReportRcyBean.DataEntity entity) {
        showDeviceType(helper, "血脂仪", R.drawable.xuezhiyi);
        InspectionReportRcyBean.DataEntity.DetailEntity reportDetail = entity.getDetail();
        String HDL = reportDetail.getHDL();
        checkResult(HDL, (TextView) helper.getView(R.id.tv_HDL), (TextView) helper.getView(R.id.tv_HDL_unit), true);

        String LDL = reportDetail.getLDL();
        checkResult(LDL, (TextView) helper.getView(R.id.tv_LDL), (TextView) helper.getView(R.id.tv_LDL_unit), true);

        String TC = reportDetail.getTC();
        checkResult(TC, (TextView) helper.getView(R.id.tv_TC), (TextView) helper.getView(R.id.tv_TC_unit), true);

        String TG = reportDetail.getTG();
        checkResult(TG, (TextView) helper.getView(R.id.tv_TG), (TextView) helper.getView(R.id.tv_TG_unit), true);
    }

    /**
     * 显示分析报告结果
     * @param helper
     * @param isShow true：显示分析报告结果 false：分析等待中
     */
    private void showControl(BaseViewHolder helper, Boolean isShow) {
        // setGone(id, true) hides a view. With true the reply and signature show and the analyzing
        // hint is hidden; false does the reverse.
        helper.setGone(R.id.tv_analyzing, !isShow);
        helper.setGone(R.id.tv_report, isShow);
        helper.setGone(R.id.tv_doctorSign, isShow);
    }

    private void setViewData(TextView viewById, String ua) {
        viewById.setText(ua);
    }

    private void showDeviceType(BaseViewHolder helper, String type, @DrawableRes int resId) {
        helper.setText(R.id.tv_device, type);
        helper.setImageResource(R.id.iv_device, resId);
    }

    /**
     * 显示分析报告结果
     *
     * @param holder
     * @param mData
     */
    private void showReportResult(BaseViewHolder holder, InspectionReportRcyBean.DataEntity mData) {
        String doctorSign = mData.getDoctorSign();
        String rep = mData.getReply();
        // The reply shows only when both the doctor's signature and the reply text pass
        // checkStrNotNull; otherwise the row stays in the waiting state.
        if (DataUtils.checkStrNotNull(doctorSign) && DataUtils.checkStrNotNull(rep)) {
            showControl(holder, true);
            holder.setText(R.id.tv_report, changeArticleType(rep));
            holder.setText(R.id.tv_doctorSign, "医生签名：" + doctorSign);
        } else {
            showControl(holder, false);
        }
    }

    /**
     * 修改报告文本样式
     */
    private CharSequence changeArticleType(String articleType) {
        // The prefix 测试报告： is five characters, which is why the spans split at index 5. For a
        // reply 正常 the string has seven characters: indexes 0 to 4 get tv_style_big_color at
        // 14dip, and 5 to 6 get main_color at 12dip.
        String str = "测试报告：" + articleType;
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan style_big_color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.tv_style_big_color));
        ForegroundColorSpan main_color = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color));
        spannableString.setSpan(style_big_color, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(main_color, 5, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absolutesizeSpan1 = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan absolutesizeSpan2 = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absolutesizeSpan1, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absolutesizeSpan2, 5, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 检测检测结果
     *
     * @param context  检测结果
     * @param tv       设置值的控件
     * @param tvunit   设置单位的控件
     * @param isunited 是否有单位
     */
    private void checkResult(String context, TextView tv, TextView tvunit, boolean isunited) {
        // A null, empty or "-" value is written as "-". The unit view is touched only when
        // isunited is true, so tvunit may be null otherwise, as inflateUrine passes it. INVISIBLE
        // keeps the unit's space in the layout.
        if (DataUtils.checkStrNotNull(context) && (!"-".equals(context))) {
            tv.setText(context);
            if (isunited)
                setViewVisible(tvunit, View.VISIBLE);
        } else {
            tv.setText("-");
            if (isunited) {
                setViewVisible(tvunit, View.INVISIBLE);
            }
        }
    }

    private void setViewVisible(TextView tvunit, int visible) {
        tvunit.setVisibility(visible);
    }

    /**
     * 转换创建时间
     *
     * @param date 时间参数
     * @return str
     */
    private String transformCreateDate(String date) {
        // Keeps only the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss value. A missing date returns
        // "", and so does a value that fails to parse, such as one without a time part, because
        // the ParseException is swallowed.
        String str = "";
        if (!DataUtils.checkStrNotNull(date)) {
            return str;
        }
        try {
            str = DateUtils.DateToString(getTimeInstance(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
        } catch (ParseException ignored) {
        }
        return str;
    }

    /**
     * 用于时间类型转换
     */
    private Date getTimeInstance(String strTime, String format1) throws ParseException {
        // A new formatter is made on every call, so no instance is shared; it uses the default
        // locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format1);
        return formatter.parse(strTime);
    }

    /**
     * 状态转换 数据变换
     */
    public List<MultipleItem> transFormData(List<InspectionReportRcyBean.DataEntity> data) {
        // Entities with a null type are dropped. UA, URAN and BloodLipid map to the three device
        // ids, and any other string maps to TYPE_OTHER, in input order. For example, types UA,
        // null and ECG give two items, tagged uric acid and TYPE_OTHER.
        List<MultipleItem> list = new ArrayList<>();
        MultipleItem bean;
        for (InspectionReportRcyBean.DataEntity entity : data) {
            if (entity.getType() != null) {
                switch (entity.getType()) {
                    case "UA":
                        bean = getMutBean(entity, Constant.DeviceID.TYPE_URICACIDANALYZER_INT);
                        list.add(bean);
                        break;
                    case "URAN":
                        bean = getMutBean(entity, Constant.DeviceID.TYPE_URINEANALYZER_INT);
                        list.add(bean);
                        break;
                    case "BloodLipid":
                        bean = getMutBean(entity, Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT);
                        list.add(bean);
                        break;
                    default:
                        bean = getMutBean(entity, Constant.DeviceID.TYPE_OTHER);
                        list.add(bean);
                        break;
                }
            }
        }
        return list;
    }

    private MultipleItem getMutBean(InspectionReportRcyBean.DataEntity entity, int itemMark) {
        // itemMark becomes the item's type, the value that the constructor's addItemType calls and
        // convert's switch compare against.
        MultipleItem<InspectionReportRcyBean.DataEntity> mutBean = new MultipleItem<>(itemMark);
        mutBean.setEntity(entity);
        return mutBean;
    }
}
