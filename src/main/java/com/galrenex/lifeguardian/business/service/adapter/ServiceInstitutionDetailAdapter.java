/*
 * Binds a mixed list of service rows on an institution detail screen, choosing a layout and a
 * binding path per row by the item's type. The constructor maps the integer types 53 to 56 to
 * three row layouts. convert then casts each item to the bean class its type implies and fills in
 * text, rating and image. After each row is bound, it reports that row's type constant to the
 * listener supplied by the host.
 */
package com.galrenex.lifeguardian.business.service.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedPensionServeBean;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.glide.GlideImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceInstitutionDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Called from convert each time a row is bound, with that row's type constant. Because rows
     * are rebound as they scroll back into view, the host can receive the same type many times.
     */
    public interface OnItemListenerData {
        void onItemListenerData(int type);
    }

    private OnItemListenerData listener;

    /**
     * Types 53 and 54 share the visit layout, 55 uses the lesson layout and 56 the consult layout.
     * The listener must be non-null, because convert calls it on every bind without a check.
     */
    public ServiceInstitutionDetailAdapter(List<MultiItemEntity> data, OnItemListenerData listener) {
        super(data);
        //入宅到访
        addItemType(53, R.layout.item_measure_rcy_visit);
        //医护预约
        addItemType(54, R.layout.item_measure_rcy_visit);
        //课程老师
        addItemType(55, R.layout.item_lesson_main_rcy);
        //服务师
        addItemType(56, R.layout.item_service_consult);

        this.listener = listener;

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Each case assumes the item's class matches its type; if a type and its class disagree,
        // the cast throws ClassCastException. A type that no case matches binds nothing and does
        // not notify the listener.
        switch (item.getItemType()) {
            //入宅到访
            case Constant.Service.TYPE_HEALTH_LIFE:
                ListRecommendedServeBean serveBeanHp = (ListRecommendedServeBean) item;
                // The distance string is read as a number, divided by 1000 and formatted to two
                // decimals. For example, "1534" becomes 1.534 and shows as "1.53km". A null or
                // non-numeric distance throws before any view is filled.
                helper.setText(R.id.tvName, serveBeanHp.getName())
                        .setText(R.id.tvDistance, new DecimalFormat("0.00").format(Float.valueOf(serveBeanHp.getDistance()) / 1000) + "km")
                        .setText(R.id.tvRealPrice, "￥" + serveBeanHp.getPrice())
                        .setText(R.id.tvMarketPrice, "门市价：￥" + serveBeanHp.getMarketPrice());
                ImageView imageVisit = helper.getView(R.id.ivLogo);
                RatingBar ratingBar = helper.getView(R.id.ratingBar);
                // The score string is parsed directly into the star rating, so it must be numeric,
                // for example "4.5".
                ratingBar.setRating(Float.parseFloat(serveBeanHp.getScore()));
                GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imageVisit, serveBeanHp.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img2_sel));
                // The listener is notified only after the row is fully bound, so it never fires
                // for a row whose parsing failed.
                listener.onItemListenerData(Constant.Service.TYPE_HEALTH_LIFE);
                break;

            //医护预约
            case Constant.Service.TYPE_HOME_CARE:
                ListRecommendedPensionServeBean serveBeanPension = (ListRecommendedPensionServeBean) item;
                // This follows the same binding as the case above, with the same rules for
                // distance, price and score, but uses the pension bean.
                helper.setText(R.id.tvName, serveBeanPension.getName())
                        .setText(R.id.tvDistance, new DecimalFormat("0.00").format(Float.valueOf(serveBeanPension.getDistance()) / 1000) + "km")
                        .setText(R.id.tvRealPrice, "￥" + serveBeanPension.getPrice())
                        .setText(R.id.tvMarketPrice, "门市价：￥" + serveBeanPension.getMarketPrice());
                ImageView imageVisitP = helper.getView(R.id.ivLogo);
                RatingBar ratingBarP = helper.getView(R.id.ratingBar);
                ratingBarP.setRating(Float.parseFloat(serveBeanPension.getScore()));
                GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imageVisitP, serveBeanPension.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img2_sel));
                listener.onItemListenerData(Constant.Service.TYPE_HOME_CARE);
                break;

            //课程
            case Constant.Service.TYPE_HEALTH_CLASS:
                LessonServeBean lessonBean = (LessonServeBean) item;
                helper.setText(R.id.tvClassName, lessonBean.getName())
                        .setText(R.id.tvClassRemark, lessonBean.getRemark())
                        .setText(R.id.tvClassConsumePersonTime, lessonBean.getUserCount() + "个人");
                ImageView imageIns = helper.getView(R.id.imageClass);
                GlideImageLoader.getInstance().displayImage(MyApplication.getInstance(), imageIns, lessonBean.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.service_img1_sel));

                // The lesson layout has no distance or rating fields, so only the name, remark and
                // user count are bound before the listener is told.
                listener.onItemListenerData(Constant.Service.TYPE_HEALTH_CLASS);

                break;

            //服务师
            case Constant.Service.TYPE_HEALTH_CONSULT:
                ConsultServeBean consultBean = (ConsultServeBean) item;
                helper.setText(R.id.tvName, consultBean.getRealName())
                        .setText(R.id.tvDepartment, consultBean.getType())
                        .setText(R.id.tvProfessionalName, consultBean.getProfessionalName())
                        .setText(R.id.tvOrgName, consultBean.getOrgName())
                        .setText(R.id.tvExpertField, consultBean.getExpertField());
                TextView tvConsultPrice = helper.getView(R.id.tvConsultPrice);
                // The view is forced visible on every bind because row holders are reused and may
                // arrive in any visibility state.
                tvConsultPrice.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty covers both null and "", so either case shows "￥0" instead of
                // "￥null" or a bare currency sign.
                if (!TextUtils.isEmpty(consultBean.getPrice())) {
                    tvConsultPrice.setText("￥" + consultBean.getPrice());
                } else {
                    tvConsultPrice.setText("￥0");
                }
                ImageView imageCon = helper.getView(R.id.ivLogo);
                // Consultant photos are drawn as circles with the default avatar as placeholder,
                // unlike the rectangular images in the other cases.
                GlideImageLoader.getInstance().displayCircleImage(MyApplication.getInstance(), imageCon, consultBean.getPhoto(), MyApplication.getInstance().getResources().getDrawable(R.drawable.default_touxiang));
                listener.onItemListenerData(Constant.Service.TYPE_HEALTH_CONSULT);

                break;

        }

    }


}
