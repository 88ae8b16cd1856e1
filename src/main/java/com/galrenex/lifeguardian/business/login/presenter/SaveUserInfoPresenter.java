/*
 * Copies a UserInfoBean into two database entities and writes each through the UserManager
 * singleton. The first is a UserBaseInfo with the profile, scores, address and hobbies; the second
 * is a UserBodyFile with the body measurements. setHobbyToDB flattens the hobbies into two
 * comma-separated strings, names and ids in the same order, before the base record is written.
 * saveUserInfo reports success only when both writes report success.
 */
package com.galrenex.lifeguardian.business.login.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.login.ILoginContract;
import com.galrenex.lifeguardian.business.login.model.UserInfoBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.tool.util.CollectionUtils;
import com.tool.util.DataUtils;

import java.util.List;

public class SaveUserInfoPresenter extends BasePresenter implements ILoginContract.ISaveUserInfoPresenter{

    /**
     *
     * @param bean
     * @return true:保存成功，否则失败
     */
    @Override
    public boolean saveUserInfo(UserInfoBean bean) {
        DaoManagerFactory userManager = UserManager.getInstance();

        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.setMobile(bean.getMobile());
        userBaseInfo.setPhoto(bean.getPhoto());
        userBaseInfo.setName(bean.getName());
        userBaseInfo.setSex(bean.getSex());
        userBaseInfo.setBirthday(bean.getBirthday());
        userBaseInfo.setStrokeRiskScore(bean.getStrokeRiskScore());
        userBaseInfo.setSubHealthSymptomScore(bean.getSubHealthSymptomScore());
        userBaseInfo.setCorporeityResult(bean.getCorporeityResult());
        userBaseInfo.setProvince(bean.getAddress().getProvince());
        userBaseInfo.setCity(bean.getAddress().getCity());
        userBaseInfo.setCounty(bean.getAddress().getCounty());
        userBaseInfo.setStreet(bean.getAddress().getStreet());

        // This must run before the update below so the hobby columns are part of the written
        // record; with no hobbies those columns are left unset.
        userBaseInfo = setHobbyToDB(bean.getUserHobby(), userBaseInfo);

        boolean updateBaseInfoState = userManager.update(userBaseInfo);

        UserBodyFile userBodyFileBean = new UserBodyFile();
        userBodyFileBean.setBust(bean.getBust());
        userBodyFileBean.setHeight(bean.getHeight());
        userBodyFileBean.setHip(bean.getHip());
        userBodyFileBean.setWaist(bean.getWaist());
        userBodyFileBean.setWeight(bean.getWeight());

        // This runs even when the base-info update returned false, so one record can be written
        // while the other is not.
        boolean updateBodyFileState = userManager.update(userBodyFileBean);

        return (updateBaseInfoState && updateBodyFileState);
    }

    /**
     * 由于存入数据库采用的是逗号分隔的String类型数据，所以做了以下处理
     * @param hobbyBean
     * @param info
     * @return
     */
    private UserBaseInfo setHobbyToDB(List<UserInfoBean.UserHobbyBean> hobbyBean, UserBaseInfo info) {
        // The hobby fields are filled only when CollectionUtils reports the list as non-empty;
        // otherwise info comes back unchanged.
        if (CollectionUtils.collectionState(hobbyBean) == CollectionUtils.COLLECTION_UNEMPTY) {
            String strHobby = "";
            String strHobbyNum = "";
            // Each pass appends a name and an id, each followed by a comma, so the positions stay
            // aligned: hobbies (id 3, "Run") and (id 5, "Swim") give "Run,Swim," and "3,5,".
            for (UserInfoBean.UserHobbyBean hobby : hobbyBean) {
                strHobby += (hobby.getName() + ",");
                strHobbyNum += (hobby.getId() + ",");
            }
            if (DataUtils.checkStrNotNull(strHobby)) {
                // Cutting at the last comma drops the trailing separator, turning "Run,Swim," into
                // "Run,Swim" and "3,5," into "3,5".
                strHobby = strHobby.substring(0, strHobby.lastIndexOf(","));
                strHobbyNum = strHobbyNum.substring(0, strHobbyNum.lastIndexOf(","));
                info.setHobby(strHobby);
                info.setHobbyNum(strHobbyNum);
            }
        }
        return info;
    }
}
