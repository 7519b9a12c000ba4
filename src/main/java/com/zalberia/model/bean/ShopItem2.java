/*
 * Serves as one catch-all list item shared by several screens: a single flat serializable class
 * carries fields for goods, shops, activities and their packages, news, broadcast sets, notices,
 * restaurants, brands and toilets, and an instance fills only the group matching its source. Two
 * int codes steer how a reader treats it: type picks the kind of target the item stands for, and
 * informationShop says which response the data came from. Every member is a plain getter or setter
 * with no checks or derived values, so unused groups stay null, 0 or false.
 */
package com.zalberia.model.bean;

import com.zalberia.common.enums.ShareType;

import java.io.Serializable;

/**
 * 所有商铺单个商品Item实体类
 */
public class ShopItem2 implements Serializable{

	/**
	 * An item never given a type holds 0, which is none of the four listed codes.
	 */
	private int type;// 1：A商品  2：B商品  3：C活动（服务）商品   4：D住宿  ( 跳转对象属性)
	/**
	 * 判断返回数据的类型
	 * 1= 首页销售量最高的城市，
	 * 2= 滑动加载的数据
	 * 3= 活动 - 》  收藏
	 * 4= 推荐的商品
	 * 5= 搜索返回的数据
	 * 6= 厕所数据
	 */
	private int informationShop;
	/**
	 * 商品id
	 */
	private String id;

	/**
	 * 货币
	 */
	private String currency;
	/**
	 * consumption
	 * 人均消费
	 */
	private String consumption;

	/**
	 * 1:已收藏  其他：未收藏
	 */
	private int isCollect;

	/**
	 * 商铺Big图片
	 */
	private String shopBigImage;
	// ========================== 首页商品信息数据 =========================
	private int isSign;//0：非推荐商品 ，1：推荐商品
	/**
	 * Fields from here to advanceBuy serve home-page goods entries and stay null or 0 unless set.
	 */
	private String shopName;
	/**
	 * directMailPrice and selfSupportPrice are separate text prices for the two delivery modes
	 * flagged by directMail and selfSupport below; being strings, they need parsing before any
	 * arithmetic.
	 */
	private String directMailPrice;
	private String selfSupportPrice;

	/**
	 * shopId and commodityId sit beside the generic id field, so one item can name both the goods
	 * and the shop holding them.
	 */
	private String shopId;
	private String commodityId;
	private String commodityName;
	private String commoditySubtitle;
	/**
	 * Three commodity image fields of different sizes are each set on their own; none is filled
	 * from another.
	 */
	private String commodityImage;
	private String commodityBigImage;
	private String commoditySmallImage;
	private String commodityPrice;
	/**
	 * A new item holds 0 here, so an unset item reads as buy-now rather than pre-order.
	 */
	private int advanceBuy;//0:现在购买  1：预购


	// ========================  商铺列表数据====================
	private String shopImage;
	/**
	 * Together with shopImage, the only field declared for the shop-list group.
	 */
	private String classificationDescription;

	// ============================ 活动数据列表 ==========
	private String attractionsId;
	private String attractionsName;//景点名称
	private String attractionsNameEn; //景点英文名称
	private String attractionsImage;
	private String introduction;// intro 介绍
	private int recommend;// 推荐  1：推荐  其他：非推荐商品
	/**
	 * No codes are listed for exclusive; a new item holds 0.
	 */
	private int exclusive;// 独家

	/**
	 * News fields form their own group; nothing ties them to the goods fields above, so both can
	 * be set on one item without conflict.
	 */
	private String newsId;
	private String newsTitle;
	private String newsIntroduction;
	private String newsImage;


	/**
	 * 快环新闻 - 》 分享链接的raceId
	 */
	private String setId;
	/**
	 * A new item holds 0, which is none of the three listed states.
	 */
	private int setState;// 1：未播报  2：正在播报 3：已播报完成
	/**
	 * Like signUpNum, payNum, groupNum, pageviews and likeNum, this count is kept as text, so
	 * comparing or adding counts needs parsing first.
	 */
	private String setNum;//播报次数



	//活动信息
	private String signUpNum;//已报名人数
	private String payNum; // 已支付人数
	private String attractionsGroupName; //套餐名
	/**
	 * Package price is text and separate from unitPrice; neither is derived from the other here.
	 */
	private String attractionsGroupPrice; // 套餐价格
	private String attractionsGroupId; // 套餐ID
	private String groupNum; // 已购买套餐人数
	private String unitPrice;// 单价

	private String pageviews;// 景点 收藏数
	private String likeNum;
	/**
	 * 通知类型 4
	 */
	private int noticeType;
	/**
	 * 自治区名称
	 */
	private String autonomyTitle;
	/**
	 * 自治区编号
	 */
	private String autonomyId;
	/**
	 * 发布时间
	 */
	private long releaseTime;

	/**
	 * 请求时间
	 */
	private long requestTime;

	/**
	 * 餐厅名称
	 */
	private String restaurantName;
	/**
	 * 餐厅id
	 */
	private String restaurantId;

	/**
	 * 餐厅图片
	 */
	private String restaurantImage;

	/**
	 * 联系方式
	 */
	private String contactInformation;

	/**
	 * 品牌id
	 */
	private String brandId;

	/**
	 * 品牌名字
	 */
	private String brandName;

	/**
	 * 品牌logo
	 */
	private String brandLogo;


	/**
	 * directMail and selfSupport are independent, so one item can offer both delivery modes; each
	 * pairs with its price field above.
	 */
	private int directMail;//1：直邮  其他：非直邮
	private int selfSupport;// 1：自提 其他：非自提



	/**
	 * 厕所名称
	 */
	private String toiletName;
	/**
	 * 厕所id
	 */
	private String toiletId;

	/**
	 * 厕所位置
	 */
	private String toiletPosition;




	/**
	 * Null until set; it is independent of type, so the share kind has to be assigned on its own.
	 */
	private ShareType summaryEnum;// 分享类型

	// =================================== 列表选中 ===============
	private boolean check;

    public int getDirectMail() {
        return directMail;
    }

    public void setDirectMail(int directMail) {
        this.directMail = directMail;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }

    /**
     * 1 marks a recommended item and 0 a normal one; a new item holds 0.
     */
    public int getIsSign() {
		return isSign;
	}

	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}

	public String getPageviews() {
		return pageviews;
	}

	public void setPageviews(String pageviews) {
		this.pageviews = pageviews;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	/**
	 * The field's note lists only code 4; a new item holds 0.
	 */
	public int getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(int noticeType) {
		this.noticeType = noticeType;
	}

	public String getAutonomyTitle() {
		return autonomyTitle;
	}

	public void setAutonomyTitle(String autonomyTitle) {
		this.autonomyTitle = autonomyTitle;
	}

	public String getAutonomyId() {
		return autonomyId;
	}

	public void setAutonomyId(String autonomyId) {
		this.autonomyId = autonomyId;
	}

	/**
	 * Raw long time value with no formatting applied; requestTime below is kept the same way.
	 */
	public long getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(long releaseTime) {
		this.releaseTime = releaseTime;
	}

	public long getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(long requestTime) {
		this.requestTime = requestTime;
	}

	public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getAdvanceBuy() {
        return advanceBuy;
    }

    public void setAdvanceBuy(int advanceBuy) {
        this.advanceBuy = advanceBuy;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getClassificationDescription() {
        return classificationDescription;
    }

    public void setClassificationDescription(String classificationDescription) {
        this.classificationDescription = classificationDescription;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommoditySubtitle() {
        return commoditySubtitle;
    }

    public void setCommoditySubtitle(String commoditySubtitle) {
        this.commoditySubtitle = commoditySubtitle;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    /**
     * Returns the price text as stored; the currency sits in its own field, so showing a price
     * needs both.
     */
    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getAttractionsId() {
        return attractionsId;
    }

    public void setAttractionsId(String attractionsId) {
        this.attractionsId = attractionsId;
    }

    public String getAttractionsName() {
        return attractionsName;
    }

    public void setAttractionsName(String attractionsName) {
        this.attractionsName = attractionsName;
    }

    public String getAttractionsNameEn() {
        return attractionsNameEn;
    }

    public void setAttractionsNameEn(String attractionsNameEn) {
        this.attractionsNameEn = attractionsNameEn;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAttractionsImage() {
        return attractionsImage;
    }

    public void setAttractionsImage(String attractionsImage) {
        this.attractionsImage = attractionsImage;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsIntroduction() {
        return newsIntroduction;
    }

    public void setNewsIntroduction(String newsIntroduction) {
        this.newsIntroduction = newsIntroduction;
    }

    public int getExclusive() {
        return exclusive;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    /**
     * Kept apart from newsId, so a broadcast share link and a news item can carry different ids.
     */
    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public int getSetState() {
        return setState;
    }

    public void setSetState(int setState) {
        this.setState = setState;
    }

    public String getSetNum() {
        return setNum;
    }

    public void setSetNum(String setNum) {
        this.setNum = setNum;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * Toilet entries, informationShop code 6, fill these three fields.
     */
    public String getToiletName() {
        return toiletName;
    }

    public void setToiletName(String toiletName) {
        this.toiletName = toiletName;
    }

    public String getToiletId() {
        return toiletId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public String getToiletPosition() {
        return toiletPosition;
    }

    public void setToiletPosition(String toiletPosition) {
        this.toiletPosition = toiletPosition;
    }

    public String getAttractionsGroupName() {
        return attractionsGroupName;
    }

    public void setAttractionsGroupName(String attractionsGroupName) {
        this.attractionsGroupName = attractionsGroupName;
    }

    public String getAttractionsGroupPrice() {
        return attractionsGroupPrice;
    }

    public void setAttractionsGroupPrice(String attractionsGroupPrice) {
        this.attractionsGroupPrice = attractionsGroupPrice;
    }

    public String getAttractionsGroupId() {
        return attractionsGroupId;
    }

    public void setAttractionsGroupId(String attractionsGroupId) {
        this.attractionsGroupId = attractionsGroupId;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    /**
     * Sign-up count as text; payNum counts those who have paid, and the two can be compared only
     * after parsing.
     */
    public String getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(String signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Restaurant fields, like the brand and toilet groups, stay null on items from other sources.
     */
    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

	public String getRestaurantImage() {
		return restaurantImage;
	}

	public void setRestaurantImage(String restaurantImage) {
		this.restaurantImage = restaurantImage;
	}

	public String getContactInformation() {
		return contactInformation;
	}

	public void setContactInformation(String contactInformation) {
		this.contactInformation = contactInformation;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	/**
	 * Returns null for an item whose share kind was never set.
	 */
	public ShareType getSummaryEnum() {
		return summaryEnum;
	}

    public String getCommoditySmallImage() {
        return commoditySmallImage;
    }

    public void setCommoditySmallImage(String commoditySmallImage) {
        this.commoditySmallImage = commoditySmallImage;
    }

    public void setSummaryEnum(ShareType summaryEnum) {
		this.summaryEnum = summaryEnum;
	}

	/**
	 * Selection state lives on the item, so it stays with the object itself, including when
	 * serialized; a new item starts unchecked.
	 */
	public void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isCheck() {
		return check;
	}

	public String getShopBigImage() {
		return shopBigImage;
	}

	public void setShopBigImage(String shopBigImage) {
		this.shopBigImage = shopBigImage;
	}

	/**
	 * Returns one of the source codes 1 to 6 listed on the field, or 0 if it was never set.
	 */
	public int getInformationShop() {
		return informationShop;
	}

	public void setInformationShop(int informationShop) {
		this.informationShop = informationShop;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Per-person spend as text, in the unit given by the currency field.
	 */
	public String getConsumption() {
		return consumption;
	}

	public void setConsumption(String consumption) {
		this.consumption = consumption;
	}

	public String getCommodityBigImage() {
		return commodityBigImage;
	}

	public void setCommodityBigImage(String commodityBigImage) {
		this.commodityBigImage = commodityBigImage;
	}

	public String getDirectMailPrice() {
		return directMailPrice;
	}

	public void setDirectMailPrice(String directMailPrice) {
		this.directMailPrice = directMailPrice;
	}

	public String getSelfSupportPrice() {
		return selfSupportPrice;
	}

	public void setSelfSupportPrice(String selfSupportPrice) {
		this.selfSupportPrice = selfSupportPrice;
	}

	/**
	 * Returns 1 only for collected items; 0, the value of a new item, means not collected.
	 */
	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	/**
	 * Returns the target kind 1 to 4; read it alongside informationShop, since the two codes
	 * describe different things.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Generic id, held apart from commodityId, shopId and the other group ids, so which one a
	 * screen reads depends on the item's group.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
