/*
 * Defines the web addresses of the device usage instruction pages as string constants. Each
 * address joins the http scheme, the shared host in WEB_FIELD and a fixed path whose last segment
 * names the device kind, so changing WEB_FIELD moves all ten pages at once. These are compile-time
 * constants, which Java copies into the classes that read them, so those classes must be
 * recompiled after a change.
 */
package com.galrenex.lifeguardian.business.measure.device.model;

/**
 * 功    能:标记用于设备使用说明web接口
 */

public class DeviceInstructionForUser {
   public static final String WEB_FIELD = "www.vitalcare.example";

   public static final String BAND = "http://" + WEB_FIELD + "/app/appweb/operate-band";

   public static final String BLOOD_PRESSURE = "http://" + WEB_FIELD + "/app/appweb/operate-bloodpressure";

   public static final String TEMPERATE  = "http://" + WEB_FIELD + "/app/appweb/operate-temperate";

   public static final String BODY_FATS_CALE = "http://" + WEB_FIELD + "/app/appweb/operate-bodyfatscale";

   public static final String BLOOD_FAT = "http://" + WEB_FIELD + "/app/appweb/operate-bloodlipid";

   public static final String URAN = "http://" + WEB_FIELD + "/app/appweb/operate-uran";

   public static final String LUNGINSTRUMENT = "http://" + WEB_FIELD + "/app/appweb/operate-lunginstrument";

   public static final String OXYGEN = "http://" + WEB_FIELD + "/app/appweb/operate-oxygen";

   public static final String UA = "http://" + WEB_FIELD + "/app/appweb/operate-ua";

   public static final String GLUCOMETER = "http://" + WEB_FIELD + "/app/appweb/operate-glucometer";
}
