package com.galrenex.lifeguardian.business.service.chat.model;

/**
 * Reply to confirming a custom order; the app reads nothing from it and goes on to payment.
 */
public class ConfirmCustomOrderBean {

}
