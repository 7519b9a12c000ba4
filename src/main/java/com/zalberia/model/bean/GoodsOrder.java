/*
 * Holds one item for a pending order: goods and sub-goods ids, shop, delivery mode, pre-order
 * flag, the quantity chosen and the stock that may be bought. The setters store values unchecked,
 * so keeping num between 1 and stock is left to the code that fills it, and buyType or isDestine
 * codes outside those listed are stored as is.
 */
package com.zalberia.model.bean;

/**
 * 预下单商品信息
 */
public class GoodsOrder {
	/**
	 * 商品id
	 */
	private String goodsId;
	/**
	 * buyType
	 * 购买方式 1：直邮 2：自提
	 */
	private int buyType;

	/**
	 * shopId
	 * 商铺Id
	 */
	private String shopId;

	/**
	 * goodsSonId
	 * 子商品id
	 */
	private String goodsSonId;

	/**
	 * isDestine
	 * 0：非预定商品 ，1：预定商品
	 */
	private int isDestine;

	/**
	 * 选择购买的数量
	 */
	private int num;

	/**
	 * 商品可买的数量
	 */
	private int stock;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}


	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public int getBuyType() {
		return buyType;
	}

	public void setBuyType(int buyType) {
		this.buyType = buyType;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getGoodsSonId() {
		return goodsSonId;
	}

	public void setGoodsSonId(String goodsSonId) {
		this.goodsSonId = goodsSonId;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getIsDestine() {
		return isDestine;
	}

	public void setIsDestine(int isDestine) {
		this.isDestine = isDestine;
	}
}
