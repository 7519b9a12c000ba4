/*
 * Holds one recent transaction as three text fields, amount received, time and currency code such
 * as CNY, with plain accessors; the time stays a string and is not formatted here.
 */
package com.zalberia.model.bean;

/**
 * @Description 最近交易的一条记录
 */
public class TransactionRecord {

	/**
	 * 实际到账金额
	 */
	private String actualMoney;

	/**
	 * 交易时间
	 */
	private String timeData;
	/**
	 * 货币类型(CNY,JPY...)
	 */
	private String currency;

	public String getActualMoney() {

		return actualMoney;
	}

	public void setActualMoney(String actualMoney) {
		this.actualMoney = actualMoney;
	}

	public String getTimeData() {
		return timeData;
	}

	public void setTimeData(String timeData) {
		this.timeData = timeData;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
