/*
 * Holds one bank card as a plain serializable record: bank name, a logo field, tail digits, a card
 * id and four int codes, each with a getter and setter and no logic. For defaultCard, receiptCard
 * and quickPayment only the value 1 turns the flag on, so 0 or any other number reads as off.
 */
package com.zalberia.model.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCard implements Serializable {

	private String bankName;//银行名称（中，英）
	private String bankType;//银行logo
	private String tailNumber;//尾号
	private String cardId;//银行卡标识，绑定银行卡（添加删除银行卡）使用
	/**
	 * A new card holds 0 here, which is neither of the two listed types until cardType is set.
	 */
	private int cardType;//银行卡类型 1：储蓄卡  2：信用卡
	private int defaultCard;//默认卡 1：默认卡  其他：非默认卡
	private int receiptCard;//收货卡  1：收货卡   其他：非收货卡
	private int quickPayment;//快捷支付卡  1：快捷支付卡   其他：非快捷支付卡

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public String getTailNumber() {
		return tailNumber;
	}

	public void setTailNumber(String tailNumber) {
		this.tailNumber = tailNumber;
	}

	public int getDefaultCard() {
		return defaultCard;
	}

	public void setDefaultCard(int defaultCard) {
		this.defaultCard = defaultCard;
	}

	public int getReceiptCard() {
		return receiptCard;
	}

	public void setReceiptCard(int receiptCard) {
		this.receiptCard = receiptCard;
	}

	public int getQuickPayment() {
		return quickPayment;
	}

	public void setQuickPayment(int quickPayment) {
		this.quickPayment = quickPayment;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
}
