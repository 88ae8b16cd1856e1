/*
 * Builds an add-family-member request from form strings and submits it. The sex label is mapped to
 * "1" or "0", and each body measurement is stripped down to digits and dots. If a photo path is
 * given, the image is first compressed to Base64 and the path in the bean is replaced with that
 * data. The request is then sent, and the server result goes to the caller's ICompleteCallback.
 * The order is addNewFamilyMember, then compressImage if needed, then upLoadInfo, and the loading
 * indicator is closed on every upload outcome and on a compression error.
 */
package com.galrenex.lifeguardian.business.family.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.family.IFamilyUserInfoContact;
import com.galrenex.lifeguardian.business.family.model.FamilyUserInfoDataBean;
import com.galrenex.lifeguardian.business.family.model.FamilyUserInfoMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.tool.util.image.ImageFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamilyUserInfoPresenter extends BasePresenter implements IFamilyUserInfoContact.IUserInfoPresenter {
    @Override
    public void addNewFamilyMember(String userName, String pwd, String name, String sex, String birthday, String height, String weight, String hips, String waist, String chest, String photo, final ICompleteCallback callback) {
        mView.showLoading("加载中...");
        final FamilyUserInfoMsgBean msgBean = new FamilyUserInfoMsgBean();

        // Only the exact string 男 gives "1". Any other value, including an empty string, gives
        // "0", and a null sex throws.
        String sexValue = "0"; //1为男  0为女
        if (sex.equals("男")) {
            sexValue = "1";
        }

        msgBean.setUserName(userName);
        msgBean.setPassword(pwd);
        msgBean.setName(name);
        msgBean.setSex(sexValue);
        msgBean.setBirthday(birthday);
        // Each measurement is cleaned by getNumFromString. For example, "170cm" becomes "170" and
        // "" becomes "0".
        msgBean.setHeight(getNumFromString(height));
        msgBean.setWeight(getNumFromString(weight));
        msgBean.setHip(getNumFromString(hips));
        msgBean.setWaist(getNumFromString(waist));
        msgBean.setBust(getNumFromString(chest));
        msgBean.setPhoto(photo);
        // An empty photo string skips compression and uploads directly. Any other value, null
        // included, is treated as an image path and compressed first.
        if ("".equals(msgBean.getPhoto())) {
            //上传到服务器
            upLoadInfo(msgBean, callback);
        } else {
            //图片压缩
            compressImage(msgBean, callback);
        }
    }


    public void compressImage(final FamilyUserInfoMsgBean msgBean, final ICompleteCallback callback) {
        ImageFactory.compressImageToBase64(msgBean.getPhoto(), new ImageFactory.ImageCompressToBase64CallBack() {
            @Override
            public void compressSuccess(String base64) {

                // The Base64 result replaces the path inside the same bean, so upLoadInfo sends
                // image data instead of a file path.
                msgBean.setPhoto(base64);
                upLoadInfo(msgBean, callback);
            }

            @Override
            public void compressErr(String msg) {
                // When compression fails, nothing is uploaded and the caller's callback is never
                // invoked.
                mView.showMsg(msg);
                mView.closeLoading();
            }
        });
    }

    private void upLoadInfo(FamilyUserInfoMsgBean msgBean, final ICompleteCallback callback) {

        addBusinessData(NetRequestMethodNameEnum.ADD_NEW_FAMILY_MEMBER, msgBean, new NetResultCallBack<FamilyUserInfoDataBean>() {
            @Override
            public void onSuccess(FamilyUserInfoDataBean dataBean, String methodName) {
                // The caller's callback receives the parsed data bean before the loading indicator
                // is closed.
                callback.onSuccess(dataBean);
                mView.closeLoading();
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mView.showMsg(errorMes);
                mView.closeLoading();
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                // An empty result only closes the loading indicator. The caller's callback is not
                // called, just as on failure.
                mView.closeLoading();
            }
        });
    }

    private String getNumFromString(String value) {
        // Deletes every character that is not a digit or a dot and trims the rest. If nothing is
        // left, the result is "0". For example, "65.5kg" gives "65.5", "abc" gives "0", and
        // "1.2.3" stays "1.2.3" because dots are not counted.
        String regEx = "[^0-9\\.]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(value);
        String result = "";
        if (matcher.replaceAll("").trim().equals("")) {
            result = "0";
        } else {
            result = matcher.replaceAll("").trim();
        }
        return result;
    }

    public FamilyUserInfoPresenter(IBaseFragment view) {

        // Passes the view and ADD_NEW_FAMILY_MEMBER to the base class; the other three arguments
        // are null.
        super(view, null, null, NetRequestMethodNameEnum.ADD_NEW_FAMILY_MEMBER, null);
    }
}
