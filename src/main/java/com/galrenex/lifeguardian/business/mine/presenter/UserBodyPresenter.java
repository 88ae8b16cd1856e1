/*
 * Presenter for the user's body file. It reads the file from the local database through
 * UserManager. After a modify response it writes the health areas, the health point and the body
 * file back. Four request names are registered with the base presenter.
 */
package com.galrenex.lifeguardian.business.mine.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.base.IBaseFragment;
import com.galrenex.lifeguardian.business.mine.UserBodyInfoContract;
import com.galrenex.lifeguardian.business.mine.model.SetUserFileInfoDataBean;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.DaoManagerFactory;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HealthPointManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.HearthAreaManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.dao.greendao.manager.VitalCapacityAreaManager;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;

public class UserBodyPresenter extends BasePresenter implements UserBodyInfoContract.IPersonalFilePresenter {

    private String TAG = getClass().getSimpleName();

    public UserBodyPresenter(IBaseFragment view){
        super(view,NetRequestMethodNameEnum.GET_USER_RECORD, NetRequestMethodNameEnum.MODIFY_USER_BODY_INFO,NetRequestMethodNameEnum.SET_SLEEP_HOUR,NetRequestMethodNameEnum.ADD_BODYFATSCALE);
    }

    @Override
    public UserBodyFile getDataFromDB() {
        return UserManager.getInstance().queryUserBodyFile();
    }

    /**
     * 更新数据库
     */
    @Override
    public void upDateDB(SetUserFileInfoDataBean bean,UserBodyFile info) {
        // Only element 0 of the response data is used, so an empty list throws. Areas and the
        // point are saved before the body file.
        saveHealthArea(bean.getData().get(0).getHealthArea());
        saveHealthPoint(bean.getData().get(0).getHealthPoint());
        modifyUserInfoForDB(info);
    }

    /**
     * The common area and the vital capacity area each go through their own manager. One
     * DaoManagerFactory variable is reused for both.
     */
    private void saveHealthArea(SetUserFileInfoDataBean.DataBean.HealthAreaBean areaDataBean){
        DaoManagerFactory instance = HearthAreaManager.getInstance();
        instance.update(areaDataBean.getCommonHealthArea());
        instance = VitalCapacityAreaManager.getInstance();
        instance.update(areaDataBean.getVitalCapacityArea());
    }

    @Override
    public void saveHealthPoint(HealthPoint bean) {
        HealthPointManager.getInstance().update(bean);
    }

    private void modifyUserInfoForDB(UserBodyFile userBodyFileBean){
        // A null body file is skipped. The areas and the point saved just before still remain
        // stored.
        if (userBodyFileBean == null){
            return;
        }
        DaoManagerFactory instance = UserManager.getInstance();
        instance.update(userBodyFileBean);
    }
}
