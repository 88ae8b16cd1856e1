/*
 * Builds a UserInfoBean for display by merging two locally stored records, the base info and the
 * body file, from UserManager. It also turns a photo file into a Base64 string through
 * ImageFactory. Only UPDATE_USER_INFO is registered with the base presenter.
 */
package com.galrenex.lifeguardian.business.mine.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.login.model.UserInfoBean;
import com.galrenex.lifeguardian.business.mine.UserBaseInfoContract;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.tool.util.image.ImageFactory;

public class UserInfoPresenter extends BasePresenter implements UserBaseInfoContract.IUserInfoPresenter{


    public UserInfoPresenter(IBaseFragment view) {
        super(view, null, NetRequestMethodNameEnum.UPDATE_USER_INFO,null,null);
    }

    @Override
    public UserInfoBean getUserInfoBean() {
        // Always returns a bean, never null. A missing source record leaves its fields at their
        // defaults, so with no base info, name, photo and address stay unset.
        UserInfoBean userInfoBean = new UserInfoBean();
        UserBaseInfo baseInfo = UserManager.getInstance().queryBaseInfo();
        UserBodyFile userBodyFile = UserManager.getInstance().queryUserBodyFile();
        if (baseInfo != null){
            userInfoBean.setPhoto(baseInfo.getPhoto());
            userInfoBean.setName(baseInfo.getName());
            userInfoBean.setSex(baseInfo.getSex());
            userInfoBean.setBirthday(baseInfo.getBirthday());
            userInfoBean.setCorporeityResult(baseInfo.getCorporeityResult());
            userInfoBean.setStrokeRiskScore(baseInfo.getStrokeRiskScore());
            userInfoBean.setSubHealthSymptomScore(baseInfo.getSubHealthSymptomScore());
            // The address is a nested bean built from four base info fields, and it is only
            // created when base info exists.
            UserInfoBean.AddressBean addressBean = new UserInfoBean.AddressBean();
            addressBean.setCity(baseInfo.getCity());
            addressBean.setProvince(baseInfo.getProvince());
            addressBean.setCounty(baseInfo.getCounty());
            addressBean.setStreet(baseInfo.getStreet());
            userInfoBean.setAddress(addressBean);
        }
        if (userBodyFile != null){
            userInfoBean.setWeight(userBodyFile.getWeight());
            userInfoBean.setHeight(userBodyFile.getHeight());
            userInfoBean.setWaist(userBodyFile.getWaist());
            userInfoBean.setBust(userBodyFile.getBust());
            userInfoBean.setHip(userBodyFile.getHip());
        }
        return userInfoBean;
    }

    @Override
    public void compressImage(String photoPath,final ICompleteCallback completeCallback) {
        // On success the Base64 string goes to completeCallback. compressErr does nothing, so a
        // failed compression does not reach the callback at all.
        ImageFactory.compressImageToBase64(photoPath, new ImageFactory.ImageCompressToBase64CallBack() {
            @Override
            public void compressSuccess(String base64) {
                completeCallback.onSuccess(base64);
            }

            @Override
            public void compressErr(String msg) {

            }
        });
    }

}
