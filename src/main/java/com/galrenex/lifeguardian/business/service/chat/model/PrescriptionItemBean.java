package com.galrenex.lifeguardian.business.service.chat.model;

/**
 * A prescription sent in a chat message attribute; only parsed, nothing is read from it yet.
 */
public class PrescriptionItemBean {

}
