package com.galrenex.lifeguardian.business.service.model;

/**
 * Reply with an institution's details, handed on to the detail view as parsed.
 */
public class GetStoreDetailDataBean {

}
