package com.galrenex.lifeguardian.business.main.model;

/**
 * One recommended item of RecommendMsgResult.
 */
public class RecommendDataBean {

}
