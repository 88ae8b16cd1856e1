/*
 * Works out whether the stored user profile is complete enough for a body-fat scale measurement,
 * builds the scale's start-up model from that profile, computes the waist-to-hip ratio and writes
 * a new weight back. Each method queries UserManager afresh and the class keeps no state between
 * calls. getInitModel reads the birthday, sex and height that deviceCanTest checks, so it expects
 * both records to exist and those fields to be filled.
 */
package com.galrenex.lifeguardian.business.measure.device.presenter;

import com.galrenex.lifeguardian.base.BasePresenter;
import com.galrenex.lifeguardian.business.measure.device.IBodyFastCaleContract;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.tool.util.DataUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.BodyFatsCaleInitModel;

public class BodyFatsCalePresenter extends BasePresenter implements IBodyFastCaleContract.IBodyFastCalePresenter {


    @Override
    public boolean deviceCanTest() {

        UserBodyFile userBodyFile = UserManager.getInstance().queryUserBodyFile();
        UserBaseInfo userBase = UserManager.getInstance().queryBaseInfo();

        // Short-circuit order matters: each record is null-checked before its getters run. The
        // result is true only when the body file has weight, hip, waist and height and the base
        // info has birthday and sex, all passing checkStrNotNull; any one missing gives false.
        if (userBodyFile == null || !DataUtils.checkStrNotNull(userBodyFile.getWeight())
                || !DataUtils.checkStrNotNull(userBodyFile.getHip()) || !DataUtils.checkStrNotNull(userBodyFile.getWaist()) ||
                !DataUtils.checkStrNotNull(userBodyFile.getHeight()) || userBase == null || !DataUtils.checkStrNotNull(userBase.getBirthday())
                || !DataUtils.checkStrNotNull(userBase.getSex())) {
            return false;
        }
        return true;
    }

    public BodyFatsCaleInitModel getInitModel() {
        UserBodyFile userBodyFile = UserManager.getInstance().queryUserBodyFile();
        UserBaseInfo userBase = UserManager.getInstance().queryBaseInfo();

        BodyFatsCaleInitModel model = new BodyFatsCaleInitModel();
        // The age comes from the birthday parsed with the pattern yyyy-MM-dd and is turned into a
        // string by concatenation.
        String age = DateUtils.getAge(userBase.getBirthday(), "yyyy-MM-dd") + "";
        model.setAge(age);
        model.setSex(userBase.getSex());
        // Height is parsed as a double and turned back into text, so "170" is sent as "170.0";
        // non-numeric text throws NumberFormatException.
        String height = Double.parseDouble(userBodyFile.getHeight()) + "";
        model.setHeight(height);

        return model;
    }

    @Override
    public float getWaistHipRate() {
        UserBodyFile userBodyFile = UserManager.getInstance().queryUserBodyFile();
        if (userBodyFile != null && DataUtils.checkStrNotNull(userBodyFile.getWaist())
                && DataUtils.checkStrNotNull(userBodyFile.getHip())) {
            // This is float division, so waist "80" and hip "100" give 0.8. A hip of "0" yields
            // Infinity rather than an exception. The else branch returns 0 when either value is
            // missing.
            return Float.valueOf(userBodyFile.getWaist()) / Float.valueOf(userBodyFile.getHip());
        } else {
            return 0;
        }
    }

    @Override
    public void setWeight(String weight) {
        // The new entity carries only the weight, and UserManager.update decides what is stored
        // from it.
        UserBodyFile userBodyFile = new UserBodyFile();
        userBodyFile.setWeight(weight);
        UserManager.getInstance().update(userBodyFile);
    }
}
