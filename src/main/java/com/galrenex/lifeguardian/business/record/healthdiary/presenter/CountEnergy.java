/*
 * Computes a user's basal energy and daily need from the stored body file and base info, then
 * reports both through the callback. Weight and height come from the body file and age from the
 * birthday. The callback fires only when base info exists.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

import android.content.Context;

import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.tool.util.DateUtils;

/**
 * 功能：计算消耗能量
 */

public class CountEnergy {
    private Context context;
    private CountEnergyCallBack callBack;

    public CountEnergy(Context context){
        this.context = context;
    }

    private int energyBase, energyDayNeed;//基础代射

    private String weight,height,sex;
    private int age;
    private String birthDay;

    public void countEnergy(CountEnergyCallBack callBack) {
        this.callBack = callBack;

        UserBodyFile personFile = UserManager.getInstance().queryUserBodyFile();
        UserBaseInfo person = UserManager.getInstance().queryBaseInfo();
        if (person != null) {
            weight = personFile != null ? personFile.getWeight() : null;
            height = personFile != null ? personFile.getHeight() : null;
            birthDay = person.getBirthday();
            // When the birthday is null or empty, age keeps its previous value (0 on a fresh
            // instance), and an age of 0 skips the formula.
            if (birthDay != null && !birthDay.equals("")) {
                age = DateUtils.getAge(birthDay,"yyyy-MM-dd");
            }
            sex = person.getSex();

            // Sex "1" uses 66 + 13.7×weight + 5×height − 6.8×age; any other value uses 655 +
            // 9.6×weight + 1.8×height − 4.7×age. Each product is truncated to an int before
            // summing.
            if (sex.equals("1")) {//男=1

                if (weight != null && !weight.equals("") && height != null && !height.equals("") && age != 0) {
                    // Example: weight 60, height 170, age 30 gives 822 + 66 + 850 − 204 = 1534.
                    energyBase = Integer.valueOf(String.valueOf((int) (13.7*Float.parseFloat(weight)) + 66 + (int) (5*Float.parseFloat(height)) -(int) (6.8*(age))));
                }
            } else {//女=2
                if (weight != null && !weight.equals("") && height != null && !height.equals("") && age != 0) {
                    energyBase = Integer.valueOf(String.valueOf((int) (9.6*Float.parseFloat(weight)) +655+ (int) (1.8*Float.parseFloat(height)) -(int) (4.7*(age))));
                }
            }
            // This runs even if the formula was skipped, and then energyBase keeps its earlier
            // value. For 1534, the result is (int) 1840.8 = 1840.
            energyDayNeed = (int) (energyBase*1.2);//活动代射，系数为1.2
            callBack.dailyAnalysisData(energyBase,energyDayNeed);
        }
    }

}
