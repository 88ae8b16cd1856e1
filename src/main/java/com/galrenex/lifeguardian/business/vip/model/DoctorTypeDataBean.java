package com.galrenex.lifeguardian.business.vip.model;

/**
 * Doctor-type reply; the appointment list is typed on its row.
 */
public class DoctorTypeDataBean {

    public static class DataBean {
    }
}
