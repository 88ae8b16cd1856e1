package com.galrenex.lifeguardian.business.service.chat.model;

public class PrescriptionItemBean {
}
