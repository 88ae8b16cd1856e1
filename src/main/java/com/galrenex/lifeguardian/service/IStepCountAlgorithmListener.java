/*
 * Callback receiving step, calorie and mileage values as integers.
 */
package com.galrenex.lifeguardian.service;

public interface IStepCountAlgorithmListener {

    void getSleepDataToDB(int stepValue,int CaloriesValue,int MileageValue);
}
