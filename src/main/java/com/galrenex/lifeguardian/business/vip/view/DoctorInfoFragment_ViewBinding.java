/*
 * Connects DoctorInfoFragment's view fields to views looked up in a source, and undoes that on
 * unbind. The constructor assigns every field directly on the target, so those fields must stay
 * non-private and in this package. It also wires the pay button's click to onViewClicked. unbind
 * nulls the same fields, detaches the click listener and drops the target, after which a second
 * call throws.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.CustomHomeItemTitle;

public class DoctorInfoFragment_ViewBinding<T extends DoctorInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the pay button so that unbind can remove its click listener.
     */
    private View view2131755587;

    public DoctorInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each quoted description names the field in the error raised when a required view cannot
        // be found in source or cast to the given type.
        target.ivDoctorInfoPhoto = finder.findRequiredViewAsType(source, R.id.iv_doctor_info_photo, "field 'ivDoctorInfoPhoto'", ImageView.class);
        target.tvDoctorInfoName = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_name, "field 'tvDoctorInfoName'", TextView.class);
        target.tvDoctorInfoJob = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_job, "field 'tvDoctorInfoJob'", TextView.class);
        target.tvDoctorInfoSubject = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_subject, "field 'tvDoctorInfoSubject'", TextView.class);
        target.tvDoctorInfoPlace = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_place, "field 'tvDoctorInfoPlace'", TextView.class);
        target.tvDoctorInfoCostTitle = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_cost_title, "field 'tvDoctorInfoCostTitle'", TextView.class);
        target.tvDoctorInfoCost = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_cost, "field 'tvDoctorInfoCost'", TextView.class);
        target.tvDoctorInfoPlaceTitle = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_place_title, "field 'tvDoctorInfoPlaceTitle'", TextView.class);
        target.tvDoctorInfoTakePlace = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_take_place, "field 'tvDoctorInfoTakePlace'", TextView.class);
        target.tvDoctorInfoPlaceDetail = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_place_detail, "field 'tvDoctorInfoPlaceDetail'", TextView.class);
        target.tvDoctorInfoTimeTitle = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_time_title, "field 'tvDoctorInfoTimeTitle'", TextView.class);
        target.tvDoctorInfoTime = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_time, "field 'tvDoctorInfoTime'", TextView.class);
        target.treatmentProcess = finder.findRequiredViewAsType(source, R.id.doctor_info_treatment_process, "field 'treatmentProcess'", CustomHomeItemTitle.class);
        target.doctorInfoIntroduce = finder.findRequiredViewAsType(source, R.id.doctor_info_introduce, "field 'doctorInfoIntroduce'", CustomHomeItemTitle.class);
        target.tvInfoMore = finder.findRequiredViewAsType(source, R.id.tv_info_more, "field 'tvInfoMore'", TextView.class);
        // The button is fetched as a plain View first so the same reference can be cast for the
        // field, kept for unbind and given the listener.
        view = finder.findRequiredView(source, R.id.btn_doctor_info_pay, "field 'btnDoctorInfoPay' and method 'onViewClicked'");
        target.btnDoctorInfoPay = finder.castView(view, R.id.btn_doctor_info_pay, "field 'btnDoctorInfoPay'", Button.class);
        view2131755587 = view;
        // DebouncingOnClickListener filters rapid repeat taps, which keeps a double tap from
        // sending two order requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvDoctorInfoIntro = finder.findRequiredViewAsType(source, R.id.tv_doctor_info_intro, "field 'tvDoctorInfoIntro'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivDoctorInfoPhoto = null;
        target.tvDoctorInfoName = null;
        target.tvDoctorInfoJob = null;
        target.tvDoctorInfoSubject = null;
        target.tvDoctorInfoPlace = null;
        target.tvDoctorInfoCostTitle = null;
        target.tvDoctorInfoCost = null;
        target.tvDoctorInfoPlaceTitle = null;
        target.tvDoctorInfoTakePlace = null;
        target.tvDoctorInfoPlaceDetail = null;
        target.tvDoctorInfoTimeTitle = null;
        target.tvDoctorInfoTime = null;
        target.treatmentProcess = null;
        target.doctorInfoIntroduce = null;
        target.tvInfoMore = null;
        target.btnDoctorInfoPay = null;
        target.tvDoctorInfoIntro = null;

        // Removing the listener ends the button's hold on the anonymous listener, which captures
        // target.
        view2131755587.setOnClickListener(null);
        view2131755587 = null;

        this.target = null;
    }
}
