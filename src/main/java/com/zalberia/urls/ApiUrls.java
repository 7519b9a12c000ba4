/*
 * Builds the server endpoints and web pages the app calls, as strings formed by appending fixed
 * paths to a base address read from AppConfig.serverUrl when the class is initialized. Most
 * endpoints hang off private prefix fields, one per server module path such as /paytool,
 * /yunupayauth, /informationwebapi, /shopapp, /travel and /arrive. A few, such as the static
 * pages, uploadFileUrl and qrScanUrl, append directly to baseUrl. Every field is evaluated once
 * during static initialization, in declaration order, so each prefix is declared above the fields
 * that use it. There are no methods, and callers read the fields directly.
 */
package com.zalberia.urls;

import com.zalberia.AppConfig;

/**
 * All fields are static and there is no instance state. Because baseUrl is not a constant
 * variable, no field here is a compile-time constant. Each string is computed when ApiUrls first
 * initializes, and other classes read the field rather than an inlined copy. As a result, fields
 * with equal text, such as detailStatisUrl, detailStatisBackupUrl and detailStatisAltUrl, hold
 * separate String objects built at run time, so they should be compared with equals rather than
 * ==.
 */
public class ApiUrls {
    /**
     * baseUrl is public, static and not final, so any code may reassign it. It is copied from
     * AppConfig.serverUrl once, when ApiUrls initializes. Every final field below concatenates
     * from it at that same moment and keeps the result, so a later assignment to baseUrl or to
     * AppConfig.serverUrl leaves them unchanged. For example, with serverUrl "S", bindCardUrl is
     * fixed as "S/paytool/pay/v1/newbindCard". If serverUrl is null at that point, Java string
     * concatenation produces "null/paytool/pay/v1/newbindCard" and similar values rather than
     * throwing.
     */
    public static String baseUrl = AppConfig.serverUrl;

    //服务条款地址
    public final static String useAgreementPage = baseUrl + "/static/30yhkzxzfxy.html";
    /**
     * The page fields append a /static/ path straight to baseUrl with no module prefix, so with
     * baseUrl "S" this one becomes "S/static/bangkaxieyi.html". They follow the same one-time
     * evaluation as the endpoints. The text after /static/ is used exactly as written, and
     * renaming the field leaves the address it produces unchanged.
     */
    public final static String bankCardAgreementPage = baseUrl + "/static/bangkaxieyi.html";
    /**
     * No page field is built from another page field, so editing one path never changes the
     * address of any other page.
     */
    public final static String registrationAgreementPage = baseUrl + "/static/yunuapp30zhucexieyi.html";
    /**
     * Keeps the flat layout of the fields above, with the file name directly under /static/ and no
     * subdirectory.
     */
    public final static String jingwaPolicyPage = baseUrl + "/static/jingwajialvappzcxy.html";
    /**
     * Unlike the flat agreement pages, this one sits in a subdirectory. With baseUrl "S" it
     * resolves to "S/static/Refund/index.html", with the capital letter in Refund kept as written.
     */
    public final static String refundPage = baseUrl + "/static/Refund/index.html";
    /**
     * The path ends in both .jsp and .html and is one literal string, not assembled from parts, so
     * the whole file name is sent unchanged.
     */
    public final static String wangxiaoyanPage = baseUrl + "/static/wangxiaoyan.jsp.html";
    /**
     * The four Reminder pages share the /static/Reminder/ directory, but no prefix field holds
     * that directory. Moving it means editing each of the four strings by hand. This field
     * resolves to "S/static/Reminder/EuropeLife.html" when baseUrl is "S".
     */
    public final static String europeLifePage = baseUrl + "/static/Reminder/EuropeLife.html";
    /**
     * In the same Reminder directory as europeLifePage, this resolves to
     * "S/static/Reminder/WhatBring.html" with baseUrl "S".
     */
    public final static String whatBringPage = baseUrl + "/static/Reminder/WhatBring.html";
    /**
     * The only Reminder page whose file name starts in lower case. The string is kept as written,
     * so the case reaches the request unchanged.
     */
    public final static String securityPage = baseUrl + "/static/Reminder/security.html";
    /**
     * This is the last page field. Next, uploadFileUrl also appends directly to baseUrl, and then
     * paytoolBaseUrl begins the payment group. That prefix is private, so callers see only full
     * endpoints, and a change to "/paytool" reaches every endpoint from bankCardInfoUrl to
     * queryPayOrderUrl at once. Each endpoint fixes its own version segment. For example,
     * transactionHistoryUrl becomes "S/paytool/pay/v2/getTransactionHistory" while bindCardUrl
     * stays on v1. The authentication group that follows works the same way through authBaseUrl.
     * qrScanUrl sits among the authentication fields but uses baseUrl, giving "S/qr/pay/v2/scan".
     */
    public final static String groupShoppingPage = baseUrl + "/static/Reminder/GroupShopping.html";

    /**上传文件*/
    public final static String uploadFileUrl = baseUrl + "/v1/rest/file/uploadFile";

    /**  ------------------------支付(paytool)------------------------  */
    private final static String paytoolBaseUrl = baseUrl + "/paytool";

    //银行卡详情
    public final static String bankCardInfoUrl = paytoolBaseUrl + "/pay/v1/getBankCardInfo";
    //银行卡绑定
    public final static String bindCardUrl = paytoolBaseUrl + "/pay/v1/newbindCard";
    //银行卡列表接口
    public final static String bankInfoListUrl = paytoolBaseUrl + "/pay/v1/getBankInfoListByUserId";
    //设置绑定银行卡默认付款
    public final static String setBindCardPayDefUrl = paytoolBaseUrl + "/pay/v1/setBindCardPayDef";
    //设置默认收款银行卡
    public final static String setBindCardCashierDefUrl = paytoolBaseUrl + "/pay/v1/setBindCardCashierDef";
    //账户交易记录接口
    public final static String transactionHistoryUrl = paytoolBaseUrl + "/pay/v2/getTransactionHistory";
    //零售端明细记录
    public final static String explicitTransactionHistoryUrl = paytoolBaseUrl + "/pay/v2/getExplicitTransactionHistory";
    //获取实际金额明细
    public final static String actualMoneyUrl = paytoolBaseUrl + "/pay/v2/getActualMoney";


    //支付、充值二维码
    public final static String payQrUrl = paytoolBaseUrl + "/pay/v1/getPayQR";
    //银联充值
    public final static String unionPayUrl = paytoolBaseUrl + "/pay/v1/unionpay";

    //修改用户支付密保的密码验证接口
    public final static String validatePasswordUrl = paytoolBaseUrl + "/pay/v1/validatePasswordForModify";
    //修改用户支付密保的验证码和绑定银行卡预留号验证接口
    public final static String validateVerificationCodeUrl = paytoolBaseUrl + "/pay/v1/validateVerificationCodeOrBankNumForModify";
    //修改用户支付密保的银行卡信息或证件验证接口
    public final static String validateBankInfoUrl = paytoolBaseUrl + "/pay/v1/validateBankInfoOrCertificatesForModify";
    //重置支付密码接口
    public final static String resetPasswordUrl = paytoolBaseUrl + "/pay/v1/resetPassword";
    //app解绑银行卡接口
    public final static String appUnbindCardUrl = paytoolBaseUrl + "/pay/v1/appUnBindCard";
    //消费月统计
    public final static String monthlyStatisticsUrl = paytoolBaseUrl + "/pay/v1/getMonthlyStatistics";

    //获取退税发票信息和状态信息接口
    public final static String trackStatusInvoiceUrl = paytoolBaseUrl + "/pay/v1/getTrackStatusInvoice";

    //税费计算
    public final static String dutyUrl = paytoolBaseUrl + "/pay/v1/duty";

    //汇率列表
    public final static String exchangeRateListUrl = paytoolBaseUrl + "/pay/v1/getExchangeRateList";

    //查询交易结果接口
    public final static String queryPayOrderUrl = paytoolBaseUrl + "/pay/v1/queryPayOrderInfo";


    /**  ------------------------用户验证(yunupayauth)------------------------  */
    private final static String authBaseUrl = baseUrl + "/yunupayauth";

    //信用卡申请状态
    public final static String creditApplicationStatusUrl = authBaseUrl + "/v2/interf/creditCard/obtainApplicationStatus";
    //信用卡申请信息获取(个人信息)
    public final static String creditBasicInfoGetUrl = authBaseUrl + "/v2/interf/creditCard/obtainBasicInformation";
    //信用卡申请信息上传(个人信息)
    public final static String creditBasicInfoUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadBasicInformation";
    //信用卡申请信息更新(个人信息)
    public final static String creditBasicInfoUpdateUrl = authBaseUrl + "/v2/interf/creditCard/updateBasicInformation";
    //信用卡申请信息获取(单位信息)
    public final static String creditUnitInfoGetUrl = authBaseUrl + "/v2/interf/creditCard/obtainUnitInformation";
    //信用卡申请信息上传(单位信息)
    public final static String creditUnitInfoUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadUnitInformation";
    //信用卡申请信息更新(单位信息)
    public final static String creditUnitInfoUpdateUrl = authBaseUrl + "/v2/interf/creditCard/updateUnitInformation";
    //信用卡申请信息上传(附加信息)
    public final static String creditAdditionalInfoUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadAdditionalInformation";
    //信用卡申请信息更新(附加信息)
    public final static String creditAdditionalInfoUpdateUrl = authBaseUrl + "/v2/interf/creditCard/updateAdditionalInformation";
    //信用卡申请附加信息获取
    public final static String creditAdditionalInfoGetUrl = authBaseUrl + "/v2/interf/creditCard/obtainAdditionalInformation";
    //身份证照片上传
    public final static String creditIdentityPhotoUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadIdentityCardPhoto";
    //护照签证页照片上传
    public final static String creditPassportStampUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadPassportStampPage";
    //签名照片上传
    public final static String creditSignatureUploadUrl = authBaseUrl + "/v2/interf/creditCard/uploadSignature";
    //信用卡申请提交接口
    public final static String creditSubmitUrl = authBaseUrl + "/v2/interf/creditCard/submitInfo";

    //信用卡申请图片上传接口
    public final static String creditApplyImageUploadUrl = authBaseUrl + "/v1/interf/AuthWebSer/uploadCreditApplyImg";
    //保存信用卡申请信息接口
    public final static String creditApplySaveUrl = authBaseUrl + "/v1/interf/AuthWebSer/doSaveCreditApplyInfo";
    //信用卡申请申请界面提示信息接口
    public final static String creditExplainInfoUrl = authBaseUrl + "/v1/interf/AuthWebSer/getCreditExplainInfo";
    //交易管理规定链接
    public final static String dealPageUrl = authBaseUrl + "/html/deal.html";



    //用户头像上传
    public final static String imageUploadUrl = authBaseUrl + "/v1/interf/AuthWebSer/uploadImg";
    //用户登录
    public final static String userLoginUrl = authBaseUrl + "/v1/interf/AuthWebSer/userLogin";
    //游客注册
    public final static String touristRegisterUrl = authBaseUrl + "/v1/interf/AuthWebSer/registTour";
    //领队注册
    public final static String leaderRegisterUrl = authBaseUrl + "/v1/interf/AuthWebSer/registLeader";
    //获取注册验证码
    public final static String messageCodeFourUrl = authBaseUrl + "/v1/interf/AuthWebSer/getMessageCodeFour";
    //获取重置密码动态码
    public final static String confirmCodeUrl = authBaseUrl + "/v1/interf/AuthWebSer/getConfirmCode";
    //重置密码
    public final static String resetPwdUrl = authBaseUrl + "/v1/interf/AuthWebSer/resetPwd";
    //验证身份证信息正确否
    public final static String verifyIdentityUrl = authBaseUrl + "/v1/interf/AuthWebSer/verifyIdentity";
    //验证银行卡信息
    public final static String verifyBankUrl = authBaseUrl + "/v1/interf/AuthWebSer/verifyBank";
    //通过手机号获取短信
    public final static String messageCodeByIdUrl = authBaseUrl + "/v1/interf/AuthWebSer/getMessageCodeById";

    /**证件列表*/
    public final static String credentialsListUrl = authBaseUrl + "/v1/interf/AuthWebSer/getCredentialsList";

    //二维码扫描
    public final static String qrScanUrl = baseUrl + "/qr/pay/v2/scan";
    //注销账号接口
    public final static String cancelLazerIdUrl = authBaseUrl + "/v1/interf/AuthWebSer/cancelLazerId";
    /**领队当前是否具备发起结算权限接口*/
    public final static String leaderAuthStatusUrl = authBaseUrl + "/v1/interf/AuthWebSer/leaderAuthStatus";
    /**领队补录个人信息提交接口*/
    public final static String leaderUpdateCommitUrl = authBaseUrl + "/v1/interf/AuthWebSer/leaderUpdateCommit";
    /**游客加团二维码*/
    public final static String qrByUserIdUrl = authBaseUrl + "/v1/interf/OrderWebSer/getQrByUserId";
    /**重填寄证信息接口*/
    public final static String reuploadCredentialsUrl = authBaseUrl + "/v1/interf/AuthWebSer/reuploadDirectMailCredentialsInfo";
    /**领队二维码获取*/
    public final static String leaderAndTouristUrl = authBaseUrl + "/v1/interf/AuthWebSer/getLeaderAndTouistForApp";
    /**游客上传个人头像接口*/
    public final static String touristPortraitUploadUrl = authBaseUrl + "/v1/interf/AuthWebSer/touristsUploadPortrait";
    /**领队获取护照缓存状态接口*/
    public final static String leaderPassportStatusUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/getLeaderPassportStatus";
    /**领队上传护照单个接口*/
    public final static String putPassportSingleUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/putPassportSingle";
    /**获取对外展示手机号和微信*/
    public final static String showPhoneGetUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/getShowPhone";
    /**更新领队展示手机号和微信*/
    public final static String showPhoneUpdateUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/updateShowPhone";

    /**游客注册联系人信息接口*/
    public final static String touristRegisterStepOneUrl = authBaseUrl + "/v1/interf/AuthWebSer/registTourStepOne";

    /**获取团期审核结果接口*/
    public final static String leaderGroupResultUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/getLeaderGroupResult";

    /**团期保存并提交审核接口*/
    public final static String leaderGroupSaveUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/saveLeaderGroup";

    /**领队所在区域和logo审核未通过时获取重新提交理由*/
    public final static String leaderLogoResultUrl = authBaseUrl + "/v1/interf/LeaderUpdateWebSer/getLeaderLogoResult";

    /**通过手机号获取游客信息*/
    public final static String infoByPhoneUrl = authBaseUrl + "/v1/interf/AuthWebSer/getInfoByPhone";

    /**通过手机号修改手机号*/
    public final static String updatePhoneUrl = authBaseUrl + "/v1/interf/AuthWebSer/updatePhone";

    /**上传用户行为记录*/
    public final static String behaviorFileUploadUrl = authBaseUrl + "/v1/interf/FastDFSWebSer/uploadBehaviorFile";

    /**用户地址信息接口*/
    /**获取地址列表*/
    public final static String addressListUrl = authBaseUrl + "/v1/interf/AddressWebSer/getAddressList";
    /**添加地址*/
    public final static String addressSaveUrl = authBaseUrl + "/v1/interf/AddressWebSer/saveAddress";
    /**更新地址*/
    public final static String addressUpdateUrl = authBaseUrl + "/v1/interf/AddressWebSer/updateAddress";
    /**删除地址*/
    public final static String addressDeleteUrl = authBaseUrl + "/v1/interf/AddressWebSer/deleteAddressForReal";

    /**  ------------------------信息服务(informationwebapi)------------------------  */
    private final static String informationBaseUrl = baseUrl + "/informationwebapi";

    //游客未读信息数量接口
    public final static String visitorUnreadMessageUrl = informationBaseUrl + "/publicMessage/v1/getVisitorUnreadMessage";
    //领队未读信息数量接口
    public final static String leaderUnreadMessageUrl = informationBaseUrl + "/publicMessage/v1/getLeaderUnreadMessage";
    //景点信息接口
    public final static String sceneryListUrl = informationBaseUrl + "/info/v2/getSceneryList";
    //洗手间信息接口
    public final static String washroomListUrl = informationBaseUrl + "/info/v2/getWashroomList";
    //购物信息接口
    public final static String shoppingListUrl = informationBaseUrl + "/info/v3/getShoppingList";
    //餐厅信息接口
    public final static String restaurantListUrl = informationBaseUrl + "/info/v2/getRestaurantList";
    //品牌信息接口
    public final static String brandListUrl = informationBaseUrl + "/info/v2/getBrandList";
    //信息列表(医院、入门、警局、游戏、交通)
    public final static String infomationListUrl = informationBaseUrl + "/info/v1/getInfomationList";
    //获取关键字列表、店铺搜索
    public final static String keywordListUrl = informationBaseUrl + "/infokeyword/v1/getKeywordList";
    //信息详情接口
    public final static String infomationDetailUrl = informationBaseUrl + "/infodetail/v1/getInfomationDetail";
    //根据信息编号获取评论列表
    public final static String commentListUrl = informationBaseUrl + "/comment/v1/getCommentListbyArticle";
    //增加评论
    public final static String commentInsertUrl = informationBaseUrl + "/comment/v1/insertComment";
    //删除评论
    public final static String commentDeleteUrl = informationBaseUrl + "/comment/v1/deleteComment";
    //搜索根据标题搜索信息和店铺接口
    public final static String searchAllUrl = informationBaseUrl + "/infokeyword/v1/searchall";
    //轮播图片接口
    public final static String rotatePictureUrl = informationBaseUrl + "/picture/v1/getRotatePicture";

    //公信--消息列表
    public final static String messageListUrl = informationBaseUrl + "/publicMessage/v1/getMessageList";
    //公信--设为已阅读
    public final static String markMessageUrl = informationBaseUrl + "/publicMessage/v1/markMessage";
    //公信--删除消息
    public final static String delMessageUrl = informationBaseUrl + "/publicMessage/v1/delMessage";

    //景点、餐厅、购物、品牌的图片接口
    public final static String allImageUrl = informationBaseUrl + "/picture/v1/getAllImage";

    //天气信息列表
    public final static String weatherMessageListUrl = informationBaseUrl + "/weather/v1/getWeatherMessageList";

    //游客收藏信息接口
    public final static String collectInformationUrl = informationBaseUrl + "/collect/v1/collectInformation";
    //游客收藏列表接口
    public final static String collectInformationListUrl = informationBaseUrl + "/collect/v1/getCollectInformationList";

    //获取全部省市、乡镇信息
    public final static String chinaAddressInfoUrl = informationBaseUrl + "/address/v1/getAllChinaAddressInfo";



    /**  ------------------------商城(shopapp)------------------------  */
    private final static String shopBaseUrl = baseUrl + "/shopapp";

    //商城登录接口
    public final static String shopLoginUrl = shopBaseUrl + "/shop/app/api/v1/store/doLogin";
    //获取店铺详情接口
    public final static String businessDetailUrl = shopBaseUrl + "/shop/app/api/v1/store/getBusinessDetailApp";
    //根据店铺编号获取自定义分类列表接口
    public final static String customClassListUrl = shopBaseUrl + "/shop/app/api/v1/store/getCustomClassListByStoreId";
    //按领队最新时间获取已去过店铺的编号和名称
    public final static String alreadyGoShopListUrl = shopBaseUrl + "/shop/app/api/v1/store/alreadyGoShopList";

    //创建配送订单
    public final static String viewOrderUrl = shopBaseUrl + "/shop/app/api/v2/order/viewOrder";
    //创建正常订单
    public final static String saveOrderFreightUrl = shopBaseUrl + "/shop/app/api/v2/order/saveOrderAddFreight";
    //订单预支付（即提交订单初始化数据）
    public final static String initPayOrderUrl = shopBaseUrl + "/shop/app/api/v1/order/initPayOrder";

    /**订单支付（即提交订单）*/
    public final static String payOrderUrl = shopBaseUrl + "/shop/app/api/v1/order/PayOrder";
    /**取消订单*/
    public final static String cancelOrderUrl = shopBaseUrl + "/shop/app/api/v1/order/cancleOrder";
    /**删除无效订单*/
    public final static String deleteInvalidOrderUrl = shopBaseUrl + "/shop/app/api/v1/order/deleteInvalidOrder";
    /**订单列表（用户--今日、等待支付、等待配送、大礼包）*/
    public final static String orderListUrl = shopBaseUrl + "/shop/app/api/v2/order/getOrderList";
    /**订单详情（用户--今日、等待支付、等待配送、大礼包）*/
    public final static String orderDetailUrl = shopBaseUrl + "/shop/app/api/v2/order/getOrderDetail";
    /**确认收货*/
    public final static String confirmReceiptUrl = shopBaseUrl + "/shop/app/api/v1/order/confirmReceipt";

    /**根据自定义分类获取商品列表*/
    public final static String goodsListUrl = shopBaseUrl + "/shop/app/api/v1/goods/getGoodsList";


    /**获取商品详情*/
    public final static String goodsInfoUrl = shopBaseUrl + "/shop/app/api/v2/goods/getGoodsInfo";
    /**获取商品标签信息*/
    public final static String labelInfoUrl = shopBaseUrl + "/shop/app/api/v1/label/getLabelInfo";

    /**订单列表（领队--待配送）*/
    public final static String deliveryGoodsListUrl = shopBaseUrl + "/shop/app/api/v1/order/deliveryGoodsList";
    /**确认配送*/
    public final static String confirmReceiveGoodsUrl = shopBaseUrl + "/shop/app/api/v1/order/confirmReceiveGoods";

    /**统计--领队当前团期某店铺消费统计(根据领队编号和团期编号获取店铺消费统计)*/
    public final static String shopStatisByGroupMemberUrl = shopBaseUrl + "/shop/app/api/v1/statis/getShopStatisByGroupIdAndMemberId";
    /**统计--领队团期消费统计(获取团期统计)*/
    public final static String groupShopStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getGroupShopStatis";
    /**统计--领队累计消费统计*/
    public final static String totalConsumptionByLeaderUrl = shopBaseUrl + "/shop/app/api/v1/statis/getTotalConsumptionByLeaderId";
    /**统计--领队获取已结算团期统计信息(获取团期统计)*/
    public final static String groupStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getGroupStatis";
    /**统计--直邮订单统计(获取直邮订单的统计信息)*/
    public final static String directMailStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getDirectMailStatis";
    /**商城端--商家订单统计*/
    public final static String shopStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getShopStatis";
    /**统计--领队某团期统计(根据团期编号获取团期)*/
    public final static String groupStatisByGroupIdUrl = shopBaseUrl + "/shop/app/api/v1/statis/getGroupStatisByGroupId";
    /**统计--详细统计信息（订单统计信息/店铺统计信息）*/
    public final static String detailStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getDetailStatis";

    //未结算的统计信息
    public final static String notEffectiveDetailStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getNotEffectiveDetailStatis";
    //与detailStatisUrl地址相同
    public final static String detailStatisBackupUrl = shopBaseUrl + "/shop/app/api/v1/statis/getDetailStatis";
    //与detailStatisUrl地址相同
    public final static String detailStatisAltUrl = shopBaseUrl + "/shop/app/api/v1/statis/getDetailStatis";


    /**商家获取自己店铺的订单列表*/
    public final static String storeOrderListUrl = shopBaseUrl + "/shop/app/api/v1/order/getStoreOrderList";
    /**商家获取最新的订单信息*/
    public final static String orderListInStoreUrl = shopBaseUrl + "/shop/app/api/v1/order/getOrderListInStore";
    /**商家确认发货*/
    public final static String confirmDeliverUrl = shopBaseUrl + "/shop/app/api/v1/order/confirmDeliver";
    /**根据店铺编号获取物流公司列表*/
    public final static String logisticsListUrl = shopBaseUrl + "/shop/app/api/v1/store/getLogisticsListByShopId";


    /**物流--获取订单详情*/
    public final static String storeOrderDetailUrl = shopBaseUrl + "/shop/app/api/v1/order/getStoreOrderDetail";
    /**物流--获取物流信息*/
    public final static String logisticsInfoUrl = shopBaseUrl + "/shop/app/api/v2/logistics/getLogisticsInfo";


    /**商城端--获取未结算直邮统计*/
    public final static String notEffectiveDirectMailStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getNotEffectiveDirectMailStatis";
    /**商城端--获取当前团期统计*/
    public final static String notEffectiveGroupStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getNotEffectiveGroupStatis";
    /**商城端--获取总的消费统计*/
    public final static String notEffectiveTotalConsumptionUrl = shopBaseUrl + "/shop/app/api/v1/statis/getNotEffectiveTotalConsumptionByLeaderId";
    /**商城端--按领队最新时间获取订单店铺统计列表*/
    public final static String notEffectiveShopStatisUrl = shopBaseUrl + "/shop/app/api/v1/statis/getNotEffectiveShopStatis";

    /**商城端--获取首页分销信息*/
    public final static String indexShareInitUrl = shopBaseUrl + "/shop/app/api/v1/share/getIndexShareInit";
    /**商城端--获取商品分销信息*/
    public final static String goodsShareInitUrl = shopBaseUrl + "/shop/app/api/v1/share/getGoodsShareInit";


    /**  ------------------------团期服务(travel)------------------------  */
    private final static String travelBaseUrl = baseUrl + "/travel";

    /**根据团期编号和姓名获取护照信息*/
    public final static String passportByGroupVisitorUrl = travelBaseUrl + "/v2/rest/visitorsRestController/getPassportByGroupIdAndVisitorName";
    /**根据门店信息和日期，获取在此门店、此日期的所有游客*/
    public final static String dateToShopUrl = travelBaseUrl + "/v2/rest/visitorsRestController/getDateToShopByShopId";

    /**根据appId获取团期信息*/
    public final static String groupInfoByAppIdUrl = travelBaseUrl + "/v2/rest/visitorsRestController/getGroupInfoByAppId";

    /**根据团期编号获取团期成员列表*/
    public final static String visitorsByGroupUrl = travelBaseUrl + "/v2/rest/visitorsRestController/getVisitorsByGroupId";
    /**根据appId获得二维码*/
    public final static String qrCodeByAppIdUrl = travelBaseUrl + "/v2/rest/visitorsRestController/getQRCodeByAppId";

    /**按年份获取团期历史*/
    public final static String groupListByYearUrl = travelBaseUrl + "/v2/rest/groupPeriodController/getGroupListByYear";

    /**
     * Builds baseUrl + "/informationwebapi", the same text as informationBaseUrl declared earlier,
     * so endpoints using either prefix point at the same module. Most fields from here to the end
     * use this prefix, yet startPictureUrl uses informationBaseUrl. With baseUrl "S", both
     * appVersionUrl and startPictureUrl still begin "S/informationwebapi". A change to the module
     * path has to be made in both prefix fields, or the two groups will point at different
     * modules. For example, groupPaySceneListUrl resolves to
     * "S/informationwebapi/groupPay/v1/getGroupPaySceneList". The travel group just above follows
     * the same pattern with "S/travel" and /v2/rest/ paths.
     */
    private final static String informationWebBaseUrl = baseUrl + "/informationwebapi";

    /**搜索按照城市、分类搜索历史*/
    public final static String informationByCityUrl = informationWebBaseUrl + "/info/v2/getInformationByCity";

    /**领队消息*/
    public final static String leaderMessageUrl = informationWebBaseUrl + "/leaderMessage/v1/getLeaderMessage";

    //专属群付款（结算模块）接口;----------------------------------------------------------------/
    /**获取群付款接口*/
    public final static String groupPaySceneListUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPaySceneList";
    /**获取群付款场景模板信息*/
    public final static String groupPaySceneTemplateListUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPaySceneTemplateList";
    /**获取群付款场景申请*/
    public final static String groupPaySceneInfoUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPaySceneInfo";
    /**根据场景编号获取场景申请信息*/
    public final static String groupPaySceneApplyInfoUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPaySceneApplyInfo";
    /**获取某个场景模板详情*/
    public final static String groupPaySceneTemplateInfoUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPaySceneTemplateInfo";
    /**删除群付款场景模板*/
    public final static String deleteGroupPaySceneTemplateUrl = informationWebBaseUrl + "/groupPay/v1/deleteGroupPaySceneTemplateInfo";
    /**发布某群付款场景*/
    public final static String publicGroupPaySceneUrl = informationWebBaseUrl + "/groupPay/v1/publicGroupPayScene";
    /**添加群付款场景模板*/
    public final static String addGroupPaySceneTemplateUrl = informationWebBaseUrl + "/groupPay/v1/addGroupPaySceneTemplate";
    /**根据用户编号或场景状态获取用户创建的付款场景*/
    public final static String groupPaySceneByUserUrl = informationWebBaseUrl + "/groupPay/v1/getGroupPayScenebyUser";
    /**删除某群付款场景或模板*/
    public final static String delGroupPaySceneInfoUrl = informationWebBaseUrl + "/groupPay/v1/delGroupPaySceneInfo";
    //专属群付款（结算模块）接口;----------------------------------------------------------------/

    /**根据用户编号获取集合信息*/
    public final static String gatherInfoUrl = informationWebBaseUrl + "/gather/v2/getGatherInfo";
    /**游客签到集合*/
    public final static String signinGatherUrl = informationWebBaseUrl + "/gather/v1/signinGather";
    /**游客取消签到集合*/
    public final static String signinStopGatherUrl = informationWebBaseUrl + "/gather/v1/signinStopGather";
    //向游客发送普通消息
    public final static String sendGeneralMessageUrl = informationWebBaseUrl + "/leaderMessage/v1/sendGeneralMessage";

    /**领队分享信息*/
    public final static String shareInformationUrl = informationWebBaseUrl + "/share/v1/shareInformation";
    /**领队分享商户*/
    public final static String shareMerchantUrl = informationWebBaseUrl + "/share/v1/shareMerchant";
    /**领队分享商品*/
    public final static String shareProductUrl = informationWebBaseUrl + "/share/v1/shareProduct";

    /**领队发送集合信息*/
    public final static String sentGatherInfoUrl = informationWebBaseUrl + "/gather/v1/sentGatherInfo";
    /**游客全款支付*/
    public final static String payGroupUrl = informationWebBaseUrl + "/groupPay/v1/payGroup";


    /**
     * Gives "S/arrive" for signInfoUrl and saveSignDetailStatusUrl when baseUrl is "S". Java
     * rejects a static initializer that reads a static field by its simple name before that
     * field's declaration, so this prefix and the others cannot be moved below the fields that use
     * them. The section after these two endpoints adds no prefix of its own. It reuses
     * informationWebBaseUrl and informationBaseUrl, which textual order has already initialized by
     * the time those lines run.
     */
    private final static String arriveBaseUrl = baseUrl + "/arrive";

    /**获取签到信息*/
    public final static String signInfoUrl = arriveBaseUrl + "/v1/LeaderSignController/getSignInfo";
    /**添加签到记录*/
    public final static String saveSignDetailStatusUrl = arriveBaseUrl + "/v1/LeaderSignController/saveSignDetailStatus";

    /**  -------------------概览(informationwebapi)------------------------*/
    /**获取app版本号*/
    public final static String appVersionUrl = informationWebBaseUrl + "/version/v1/getAppVersion";
    /**获取启动页图片*/
    public final static String startPictureUrl = informationBaseUrl + "/picture/v1/getStartPicture";
}
