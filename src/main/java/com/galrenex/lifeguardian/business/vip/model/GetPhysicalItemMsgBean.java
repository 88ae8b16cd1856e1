/*
 * Declares no fields or methods, so an instance carries no request data.
 */
package com.galrenex.lifeguardian.business.vip.model;

public class GetPhysicalItemMsgBean {
}
