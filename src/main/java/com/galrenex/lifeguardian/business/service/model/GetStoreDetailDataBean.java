package com.galrenex.lifeguardian.business.service.model;

public class GetStoreDetailDataBean {
}
