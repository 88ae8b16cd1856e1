/*
 * Presenter for the share page. It returns the stored HealthPoint through HealthPointManager, and
 * it returns the user's name and photo from UserManager's base info.
 */
package com.galrenex.lifeguardian.business.measure.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.IShareScoreContact;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;

public class ShareScorePresenter  extends BasePresenter implements IShareScoreContact.IShareScorePresenter {
    public ShareScorePresenter() {
    }

    public HealthPoint getHealthPoint() {
      return   HealthPointManager.getInstance().query("");
    }

    @Override
    public String[] getUserInfo() {
        // Index 0 holds the name and index 1 the photo; ShareScoreFragment reads them in that
        // order.
        String[] info = new String[2];
        UserBaseInfo userBaseInfo = UserManager.getInstance().queryBaseInfo();
        info[0] = userBaseInfo.getName();
        info[1] = userBaseInfo.getPhoto();
        return info;
    }
}
