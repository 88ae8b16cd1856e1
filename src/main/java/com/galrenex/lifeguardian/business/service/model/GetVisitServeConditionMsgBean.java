package com.galrenex.lifeguardian.business.service.model;

/**
 * Request for the home visit filter conditions; it carries no fields.
 */
public class GetVisitServeConditionMsgBean {

}
