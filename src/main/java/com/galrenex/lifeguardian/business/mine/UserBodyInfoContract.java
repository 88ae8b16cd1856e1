/*
 * Declares a personal file presenter that saves a HealthPoint, updates the database from a
 * SetUserFileInfoDataBean and UserBodyFile pair, and reads a UserBodyFile back from it; its view
 * interface declares no methods.
 */
package com.galrenex.lifeguardian.business.mine;

import com.galrenex.lifeguardian.base.IBasePresenter;
import com.galrenex.lifeguardian.business.mine.model.SetUserFileInfoDataBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;

public interface UserBodyInfoContract {

    interface IPersonalFilePresenter extends IBasePresenter{
        void saveHealthPoint(HealthPoint healthPoint);

        void upDateDB(SetUserFileInfoDataBean mSetUserFileInfoDataBean,UserBodyFile mUserBodyFile);

        UserBodyFile getDataFromDB();
    }

    interface IPersonalFileView {
    }
}
