/*
 * Shared constants: three response codes and string keys for data fields. Each key equals its
 * field name's stem, such as "msg" or "serialNum", except groupInfoKey, which is
 * "groupInformation". None is final, so an assignment anywhere changes the value for every reader.
 */
package com.zalberia.common.utils;

public class ApiKeys {

    public static int codeSessionInvalid = 10001;
    public static int codeUpgradeRequired = 10009;
    public static int codeMaintenance = 10010;

    public static String dataKey = "data";
    public static String msgKey = "msg";
    public static String pageTypeKey = "pageType";

    public static String serialNumKey = "serialNum";
    public static String payNameKey = "payName";
    public static String transactionTypeKey = "transactionType";
    public static String paymentStatusKey = "paymentStatus";
    public static String tradingHoursKey = "tradingHours";
    public static String dealMoneyKey = "dealMoney";
    public static String dealRmbKey = "dealRmb";
    public static String feeKey = "fee";

    public static String currencyKey = "currency";

    public static String groupInfoKey = "groupInformation";




}
