package com.galrenex.lifeguardian.business.record.healthdiary.model;

/**
 * Reply to adding sports; the caller reads nothing from it.
 */
public class AddSportDataBean {
}
