/*
 * Describes list titles and share targets as enum constants. Each constant pairs a type id, an
 * optional share code, string resources and an activity class. Seven constructors fill the same
 * twelve final fields, and each sets the fields it does not take to 0, false or null. The
 * accessors shown are getTypeId and getCode, plus fromCode, which looks up a constant by its share
 * code. Several constants share a type id (INFORMATION and STRATEGY both use 5), so the type id
 * alone does not identify a constant.
 */
package com.zalberia.common.enums;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;

/**
 * The *_TITLE constants use the (nameRes, typeId, class) constructor, so their titleRes and code
 * are both 0.
 */
public enum ShareType {
    // 列表分享
    GOODS_TITLE(AppResources.StringRes.goods,3,
            BaseActivity.class),
    SHOP_TITLE(AppResources.StringRes.shopping_store,2,
            BaseActivity.class),
    SCENIC_TITLE(AppResources.StringRes.attractions,4,
            BaseActivity.class),
    TOILET_TITLE(AppResources.StringRes.the_bathroom,8,
            BaseActivity.class),
    BRAND_TITLE(AppResources.StringRes.brand,6,
            BaseActivity.class),
    INFORMATION_TITLE(AppResources.StringRes.information,5,
        BaseActivity.class),
    STRATEGY_TITLE(AppResources.StringRes.strategy,5,
        BaseActivity.class),
    RESTAURANT_TITLE(AppResources.StringRes.restaurant,10,
        BaseActivity.class),
    // 商品类型
    GOODS(2,1,8, 0,0, 0,8,3,  BaseActivity.class),
    // 商家类型
    SHOP(1,2,8, 0,8, 0, 8,2, BaseActivity.class),
    /**
     * SHOP_SHARE matches SHOP except that its titleRes is 0 and it adds code 2, which fromCode can
     * find.
     */
    SHOP_SHARE(1,2,8, 0,8, 0, 0,2,2, BaseActivity.class),
    //景点类型
    SCENIC(1,2,0, 0,8, 0, 8,4, WebViewActivity.class),
    /**
     * SCENIC_SHARE follows the same pattern and carries code 1.
     */
    SCENIC_SHARE(1,2,0, 0,8, 0, 0,4,1, WebViewActivity.class),
    //攻略帖子和游知局
    INFORMATION(1,2,8, 0,8, 8,8,5, WebViewActivity.class),
    STRATEGY (1,2,8, 0,8, 8, 8,5,WebViewActivity.class),
    // 餐厅
    THE_RESTAURANT_SHARE(1,2,8, 8,8, 8, 0,10, WebViewActivity.class),
    THE_RESTAURANT(1,2,8, 0,8, 8,8,10,4, WebViewActivity.class),
    // 厕所
    TOILET(true, 8, 8, WebViewActivity.class),
    /**
     * Uses the (hasShare, titleRes, typeId, code, class) constructor: hasShare is true, titleRes
     * is 0, typeId is 8 and code is 3.
     */
    TOILET_SHARE(true, 0, 8,3, WebViewActivity.class),
    //品牌
    BRAND (false, 8, 6, WebViewActivity.class),
    /**
     * The only constant that combines a nameRes with a nonzero code (5).
     */
    BRAND_SHARE (AppResources.StringRes.brand_choice, false, 0, 6,5, WebViewActivity.class),

    /**
     * These three use the type-id-only constructor, so targetClass is null and code is 0.
     */
    NOTICE(1),
    A_COLLECTION_OF(7),
    CHARGE(9);

    /**
     * True only for TOILET and TOILET_SHARE. Both reserved-field constructors force it to false.
     */
    private final boolean hasShare;
    private final int titleRes;
    private final Class targetClass;
    /**
     * The six reserved fields are set only by the nine- and ten-argument constructors. Every other
     * constructor zeroes them.
     */
    private final int reservedC;
    private final int reservedZ;
    private final int reservedA;
    private final int reservedB;
    private final int reservedD;
    private final int reservedE;
    /**
     * 列表标题
     */
    private final int nameRes;
    private final int typeId;
    /**
     * 分享页面（公共用）
     */
    private final int code;

    ShareType(boolean hasShare, int titleRes,int typeId, Class targetClass) {
        this.hasShare = hasShare;
        this.titleRes = titleRes;
        this.targetClass = targetClass;
        this.reservedC = 0;
        this.reservedZ = 0;
        this.reservedA = 0;
        this.reservedB = 0;
        this.reservedD = 0;
        this.reservedE = 0;
        this.nameRes = 0;
        this.typeId = typeId;
        this.code = 0;
    }
    ShareType(int nameRes,boolean hasShare, int titleRes,int typeId,int code, Class targetClass) {
        this.hasShare = hasShare;
        this.titleRes = titleRes;
        this.targetClass = targetClass;
        this.reservedC = 0;
        this.reservedZ = 0;
        this.reservedA = 0;
        this.reservedB = 0;
        this.reservedD = 0;
        this.reservedE = 0;
        this.nameRes = nameRes;
        this.typeId = typeId;
        this.code = code;
    }

    ShareType(boolean hasShare, int titleRes, int typeId,int code, Class targetClass) {
        this.hasShare = hasShare;
        this.titleRes = titleRes;
        this.targetClass = targetClass;
        this.reservedC = 0;
        this.reservedZ = 0;
        this.reservedA = 0;
        this.reservedB = 0;
        this.reservedD = 0;
        this.reservedE = 0;
        this.nameRes = 0;
        this.typeId = typeId;
        this.code = code;
    }

    /**
     * Arguments are positional: the first six ints go to reservedZ, A, B, C, D, E in that order.
     * For example, GOODS(2,1,8,0,0,0,8,3,...) gives reservedZ 2, reservedA 1, titleRes 8 and
     * typeId 3.
     */
    ShareType(int reservedZ, int reservedA, int reservedB, int reservedC,int reservedD, int reservedE, int titleRes,int typeId, Class targetClass) {
        this.reservedC = reservedC;
        this.reservedZ = reservedZ;
        this.targetClass = targetClass;
        this.reservedA = reservedA;
        this.reservedB = reservedB;
        this.reservedD = reservedD;
        this.reservedE = reservedE;
        this.titleRes = titleRes;
        this.nameRes = 0;
        this.hasShare = false;
        this.typeId = typeId;
        this.code = 0;
    }

    ShareType(int reservedZ, int reservedA, int reservedB, int reservedC,int reservedD, int reservedE, int titleRes,int typeId,int code, Class targetClass) {
        this.reservedC = reservedC;
        this.reservedZ = reservedZ;
        this.targetClass = targetClass;
        this.reservedA = reservedA;
        this.reservedB = reservedB;
        this.reservedD = reservedD;
        this.reservedE = reservedE;
        this.titleRes = titleRes;
        this.nameRes = 0;
        this.hasShare = false;
        this.typeId = typeId;
        this.code = code;
    }

    private ShareType(int nameRes,int typeId, Class targetClass) {
        this.reservedC = 0;
        this.reservedZ = 0;
        this.reservedA = 0;
        this.reservedB = 0;
        this.reservedD = 0;
        this.reservedE = 0;
        this.titleRes = 0;
        this.hasShare = false;
        this.targetClass = targetClass;
        this.nameRes = nameRes;
        this.typeId = typeId;
        this.code = 0;
    }

    private ShareType(int typeId) {
        this.hasShare = false;
        this.titleRes = 0;
        this.targetClass = null;
        this.reservedC = 0;
        this.reservedZ = 0;
        this.reservedA = 0;
        this.reservedB = 0;
        this.reservedD = 0;
        this.reservedE = 0;
        this.nameRes = 0;
        this.typeId = typeId;
        this.code = 0;
    }

    /**
     * Returns the first constant, in declaration order, whose code matches. GOODS_TITLE is
     * declared first with code 0, so fromCode(0) returns GOODS_TITLE. Any code outside 0 to 5,
     * such as 6, falls back to INFORMATION.
     */
    public static ShareType fromCode(int code) {
        for (ShareType value : ShareType.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return INFORMATION;
    }

    public int getTypeId() {
        return typeId;
    }
    public int getCode(){
        return code;
    }
}
