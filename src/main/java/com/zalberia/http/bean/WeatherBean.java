package com.zalberia.http.bean;

/**
 * 天气（GetFirstPageMsgResponse.weatherList）
 */
public class WeatherBean {
}
