/*
 * Fills fourteen row view fields of a UserBodyInfoFragment, from height and age through sleep
 * time, and nulls them again on unbind. Only plain View references are set and no listeners are
 * attached, so unbind has nothing to detach. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.galrenex.lifeguardian.business.mine.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galrenex.lifeguardian.R;

public class UserBodyInfoFragment_ViewBinding<T extends UserBodyInfoFragment> implements Unbinder {
  protected T target;

  public UserBodyInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source, so a layout missing any of these
    // rows fails at bind time rather than later with a null field.
    target.itemHeight = finder.findRequiredView(source, R.id.item_height, "field 'itemHeight'");
    target.itemAge = finder.findRequiredView(source, R.id.item_age, "field 'itemAge'");
    target.itemWeight = finder.findRequiredView(source, R.id.item_weight, "field 'itemWeight'");
    target.item3W = finder.findRequiredView(source, R.id.item_3W, "field 'item3W'");
    target.itemOxygen = finder.findRequiredView(source, R.id.item_oxygen, "field 'itemOxygen'");
    target.itemVitalCapacity = finder.findRequiredView(source, R.id.item_vitalCapacity, "field 'itemVitalCapacity'");
    target.itemBloodPressure = finder.findRequiredView(source, R.id.item_bloodPressure, "field 'itemBloodPressure'");
    target.itemHeartRate = finder.findRequiredView(source, R.id.item_heartRate, "field 'itemHeartRate'");
    target.itemBodyDialectics = finder.findRequiredView(source, R.id.item_bodyDialectics, "field 'itemBodyDialectics'");
    target.itemHealthState = finder.findRequiredView(source, R.id.item_healthState, "field 'itemHealthState'");
    target.itemEatingHabits = finder.findRequiredView(source, R.id.item_eatingHabits, "field 'itemEatingHabits'");
    target.itemMentalHealth = finder.findRequiredView(source, R.id.item_mentalHealth, "field 'itemMentalHealth'");
    target.itemSportFrequency = finder.findRequiredView(source, R.id.item_sportFrequency, "field 'itemSportFrequency'");
    target.itemSleepTime = finder.findRequiredView(source, R.id.item_sleepTime, "field 'itemSleepTime'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.itemHeight = null;
    target.itemAge = null;
    target.itemWeight = null;
    target.item3W = null;
    target.itemOxygen = null;
    target.itemVitalCapacity = null;
    target.itemBloodPressure = null;
    target.itemHeartRate = null;
    target.itemBodyDialectics = null;
    target.itemHealthState = null;
    target.itemEatingHabits = null;
    target.itemMentalHealth = null;
    target.itemSportFrequency = null;
    target.itemSleepTime = null;

    this.target = null;
  }
}
