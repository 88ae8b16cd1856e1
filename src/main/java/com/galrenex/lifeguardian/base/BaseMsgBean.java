package com.galrenex.lifeguardian.base;

/**
 * ClassName: BaseMsgBean
 * Description: 消息基类
 * 
 */
public class BaseMsgBean {
}
