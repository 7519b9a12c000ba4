/*
 * Carries one row of a monthly bill: amounts, fee and counterpart as text, a long pay time,
 * numeric type and status codes, and display fields that a list adapter reads to lay the row out.
 * Only setPayTime does more than store a value: it also fills date from the timestamp through
 * DateUtils, so the two stay matched unless setDate runs later. Amounts stay as strings, so any
 * sum or comparison needs parsing first.
 */
package com.zalberia.model.bean;

import com.zalberia.common.adapter.DealHistoryAdapter.ItemType;
import com.zalberia.common.utils.DateUtils;

/**
 * @Description 我的账单 之一月的一条记录
 */
public class BillRecord {

	private String money;// 出入金额
	private String trader;//名称
	private long payTime;//时间

    private String actualMoney;//实际到账金额
    private String month;//月份
    private String day; //日期
    /**
     * Null until set; the value comes from DealHistoryAdapter's ItemType and marks how the row is
     * shown.
     */
    private ItemType itemType;//显示类型
    private String date;  // 格式化日期

	/**
	 * 货币类型
	 */
	private String currency;
	/**
	 * moneyRMB
	 * 域流换算RMB钱数
	 */
	private String moneyRMB;

	/**
	 * 交易类型  1:入金   2:转账   3出金  4:结算  5:手续费 6:发红包 7收红包
	 */
	private int transactionType;
	/**
	 * 交易的状态  1:成功  2:失败
	 */
	private int paymentStatus;

	private String serialNum;

	/**
	 * 交易的费率
	 */
	private String fee;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ItemType getItemType() {
			return itemType;
		}

	public void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTrader() {
		return trader;
	}

	public void setTrader(String trader) {
		this.trader = trader;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
		// Formatting happens before the field is stored; calling setDate afterwards replaces the
		// formatted text, and a setDate made before this call is overwritten here.
		setDate(DateUtils.formatDashDate(payTime));
		this.payTime = payTime;
	}

	public String getMoneyRMB() {
		return moneyRMB;
	}

	public void setMoneyRMB(String moneyRMB) {
		this.moneyRMB = moneyRMB;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public int getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * A new record holds 0, which is neither success nor failure until the status is set.
	 */
	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}
}
