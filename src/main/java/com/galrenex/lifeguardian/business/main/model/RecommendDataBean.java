package com.galrenex.lifeguardian.business.main.model;

public class RecommendDataBean {
}
