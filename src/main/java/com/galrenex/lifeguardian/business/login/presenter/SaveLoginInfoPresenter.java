package com.galrenex.lifeguardian.business.login.presenter;

/**
 * Description : 保存登陆信息
 */

public class SaveLoginInfoPresenter {
}
