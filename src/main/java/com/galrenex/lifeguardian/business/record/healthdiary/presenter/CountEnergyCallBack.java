/*
 * Receives from CountEnergy the basal energy and the daily need, which is 1.2 times the basal
 * value.
 */
package com.galrenex.lifeguardian.business.record.healthdiary.presenter;

/**
 * 功能：计算消耗能量回调
 */

public interface CountEnergyCallBack {

    void dailyAnalysisData(int energyBase, int energyDayNeed);
}
