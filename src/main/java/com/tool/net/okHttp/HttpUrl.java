/*
 * Holds the base address of a weather lookup service as a mutable static string.
 */
package com.tool.net.okHttp;

/**
 * 访问网络的url地址
 */
public class HttpUrl {

    public static String BASE_WEATHER_URL = "http://apis.baidu.com/apistore/weatherservice/cityname";

}
