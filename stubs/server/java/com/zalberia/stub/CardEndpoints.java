package com.zalberia.stub;

/*
 * Bank card, payment and pay-password endpoints of the shop platform's backend stand-in (tests and the
 * start command): the caller's cards (list, look up a card number, bind, unbind, default pay card,
 * receipt card), paying a shop with a card (the payment stays pending for one status query, then
 * succeeds), and resetting the pay password through a session won by the old password, the card and ID
 * details, or an SMS code with the card number.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Random;
import java.util.UUID;

final class CardEndpoints {

    private static final Random random = new Random();

    static void register() {
        StubServer.route("/paytool/pay/v1/getBankInfoListByUserId", CardEndpoints::bankInfoList);
        StubServer.route("/paytool/pay/v1/appUnBindCard", CardEndpoints::unbindCard);
        StubServer.route("/paytool/pay/v1/setBindCardPayDef", CardEndpoints::setPayDefault);
        StubServer.route("/paytool/pay/v1/setBindCardCashierDef", CardEndpoints::setCashierDefault);
        StubServer.route("/paytool/pay/v1/getBankCardInfo", CardEndpoints::bankCardInfo);
        StubServer.route("/paytool/pay/v1/newbindCard", CardEndpoints::bindCard);
        StubServer.route("/paytool/pay/v1/unionpay", CardEndpoints::unionPay);
        StubServer.route("/paytool/pay/v1/queryPayOrderInfo", CardEndpoints::queryPayOrder);
        StubServer.route("/paytool/pay/v1/validateBankInfoOrCertificatesForModify", CardEndpoints::validateBankInfo);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/getMessageCodeById", CardEndpoints::messageCode);
        StubServer.route("/paytool/pay/v1/validateVerificationCodeOrBankNumForModify", CardEndpoints::validateVerificationCode);
        StubServer.route("/paytool/pay/v1/validatePasswordForModify", CardEndpoints::validatePassword);
        StubServer.route("/paytool/pay/v1/resetPassword", CardEndpoints::resetPassword);
    }

    private static JSONObject card(Call call, JSONObject account) {
        JSONObject card = call.state.find("bankCards", "cardId", call.need("cardId", "请选择银行卡"));
        if (card == null || !account.getString("userId").equals(card.getString("userId"))) {
            throw new Call.Failure(StubServer.FAIL, "银行卡不存在");
        }
        return card;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /** LogoutRequest (encrypted) -> BankCardList{bankCardArray} of the caller. */
    static JSONObject bankInfoList(Call call) {
        final String userId = call.requireAccount().getString("userId");
        JSONArray cards = new JSONArray();
        for (JSONObject card : call.state.where("bankCards", c -> userId.equals(c.getString("userId")))) {
            cards.add(Call.copy(new JSONObject(true), card, "cardId", "bankName", "bankType", "tailNumber", "cardType",
                    "defaultCard", "receiptCard", "quickPayment"));
        }
        JSONObject reply = Call.ok();
        reply.put("bankCardArray", cards);
        return reply;
    }

    /** UnbindCardRequest{cardId}: the card is removed. */
    static JSONObject unbindCard(Call call) {
        JSONObject card = card(call, call.requireAccount());
        call.state.list("bankCards").remove(card);
        return Call.ok("解绑成功");
    }

    /** SetDefaultCardRequest{cardId}: this card becomes the only default pay card. */
    static JSONObject setPayDefault(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject card = card(call, account);
        for (JSONObject c : call.state.where("bankCards", c -> account.getString("userId").equals(c.getString("userId")))) {
            c.put("defaultCard", c == card ? 1 : 0);
        }
        return Call.ok("设置成功");
    }

    /** CardIdRequest{cardId}: this card becomes the only receipt card; the account has a receipt card. */
    static JSONObject setCashierDefault(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject card = card(call, account);
        for (JSONObject c : call.state.where("bankCards", c -> account.getString("userId").equals(c.getString("userId")))) {
            c.put("receiptCard", c == card ? 1 : 0);
        }
        account.put("bindCollection", 1);
        return Call.ok("设置成功");
    }

    private static JSONObject bin(Call call, String cardNumber) {
        for (Object o : call.state.list("bankBins")) {
            JSONObject bin = (JSONObject) o;
            if (cardNumber.startsWith(bin.getString("prefix"))) return bin;
        }
        return null;
    }

    /** BankCardRequest{cardNumber} -> BankCardResult{typeName (bank), cardType, cardNumber, bankType}. */
    static JSONObject bankCardInfo(Call call) {
        String cardNumber = digits(call.need("cardNumber", "请输入银行卡号"));
        if (!cardNumber.matches("\\d{12,19}")) throw new Call.Failure(StubServer.FAIL, "银行卡号格式不正确");
        JSONObject bin = bin(call, cardNumber);
        if (bin == null) throw new Call.Failure(StubServer.FAIL, "暂不支持该银行的卡");
        JSONObject reply = Call.copy(Call.ok(), bin, "typeName", "cardType", "bankType");
        reply.put("cardNumber", cardNumber);
        return reply;
    }

    /** BindCardRequest (encrypted) -> BindCardResponse{cardId}: the card is added to the caller's cards. */
    static JSONObject bindCard(Call call) {
        JSONObject account = call.requireAccount();
        String cardNumber = digits(call.need("cardNumber", "请输入银行卡号"));
        String phone = call.need("phone", "请输入预留手机号");
        String licenseNumber = call.need("licenseNumber", "请输入证件号码");
        JSONObject bin = bin(call, cardNumber);
        if (bin == null) throw new Call.Failure(StubServer.FAIL, "暂不支持该银行的卡");
        String userId = account.getString("userId");
        if (!call.state.where("bankCards", c -> userId.equals(c.getString("userId")) && cardNumber.equals(c.getString("cardNumber"))).isEmpty()) {
            throw new Call.Failure(StubServer.FAIL, "该银行卡已绑定");
        }
        int cardType = call.integer("cardType", bin.getIntValue("cardType"));
        int defaultCard = call.integer("defaultCard", 0);
        if (defaultCard == 1) {
            for (JSONObject c : call.state.where("bankCards", c -> userId.equals(c.getString("userId")))) c.put("defaultCard", 0);
        }
        JSONObject card = new JSONObject(true);
        card.put("cardId", call.state.newId("BC"));
        card.put("userId", userId);
        card.put("bankName", bin.getString("typeName"));
        card.put("bankType", call.str("bankType") != null ? call.str("bankType") : bin.getString("bankType"));
        card.put("cardNumber", cardNumber);
        card.put("tailNumber", cardNumber.substring(cardNumber.length() - 4));
        card.put("cardType", cardType);
        card.put("defaultCard", defaultCard == 1 ? 1 : 0);
        card.put("receiptCard", 0);
        card.put("quickPayment", cardType == 1 ? 0 : 1);
        card.put("phone", phone);
        card.put("nickname", call.str("nickname"));
        card.put("certificateType", call.str("certificateType"));
        card.put("licenseNumber", licenseNumber);
        call.state.list("bankCards").add(card);
        JSONObject reply = Call.ok("绑定成功");
        reply.put("cardId", card.getString("cardId"));
        return reply;
    }

    /**
     * TransferRequest{payeeId (a shop), transferAmount, cardId, password, remark, securityCode, validPeriod}
     * (encrypted) -> SessionResponse{session}: a pending payment and the shop's collection record.
     */
    static JSONObject unionPay(Call call) {
        JSONObject account = call.requireAccount();
        if (account.getIntValue("isPaymentPassword") != 1) throw new Call.Failure(StubServer.FAIL, "请先设置支付密码");
        if (!String.valueOf(account.getString("payPassword")).equals(call.str("password"))) {
            throw new Call.Failure(StubServer.FAIL, "支付密码错误");
        }
        JSONObject card = card(call, account);
        if (card.getIntValue("cardType") == 1 && card.getIntValue("quickPayment") != 1
                && (!digits(call.str("securityCode")).matches("\\d{3}") || !digits(call.str("validPeriod")).matches("\\d{4}"))) {
            throw new Call.Failure(StubServer.FAIL, "请输入信用卡安全码和有效期");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.need("transferAmount", "请输入金额"));
        } catch (NumberFormatException e) {
            throw new Call.Failure(StubServer.FAIL, "金额不正确");
        }
        if (amount.signum() <= 0) throw new Call.Failure(StubServer.FAIL, "金额不正确");
        JSONObject shop = call.state.find("shops", "shopId", call.str("payeeId"));
        if (shop == null) throw new Call.Failure(StubServer.FAIL, "收款方不存在");

        long now = System.currentTimeMillis();
        BigDecimal fee = amount.multiply(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP);
        JSONObject deal = new JSONObject(true);
        deal.put("serialNum", call.state.newId("TX"));
        deal.put("shopId", shop.getString("shopId"));
        deal.put("trader", account.getString("nickname"));
        deal.put("payTime", now);
        deal.put("money", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        deal.put("moneyRMB", amount.multiply(new BigDecimal(shop.getString("exchangeRate"))).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        deal.put("fee", fee.toPlainString());
        deal.put("actualMoney", amount.subtract(fee).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        deal.put("currency", shop.getString("shopCurrency"));
        deal.put("transactionType", 1);
        deal.put("paymentStatus", 0);
        deal.put("remarks", call.str("remark"));
        deal.put("bankName", card.getString("bankName"));
        deal.put("tailNumber", card.getString("tailNumber"));
        call.state.list("transactions").add(deal);

        JSONObject payment = new JSONObject(true);
        payment.put("session", UUID.randomUUID().toString().replace("-", ""));
        payment.put("userId", account.getString("userId"));
        payment.put("serialNum", deal.getString("serialNum"));
        payment.put("status", "pending");
        payment.put("polls", 0);
        call.state.list("payments").add(payment);
        JSONObject reply = Call.ok("支付已提交");
        reply.put("session", payment.getString("session"));
        return reply;
    }

    /** SessionRequest{session}: 12002 (pending) on the first query, then success; the collection is settled. */
    static JSONObject queryPayOrder(Call call) {
        JSONObject payment = call.state.find("payments", "session", call.need("session", "缺少支付会话"));
        if (payment == null) throw new Call.Failure(StubServer.FAIL, "支付记录不存在");
        if ("pending".equals(payment.getString("status")) && payment.getIntValue("polls") == 0) {
            payment.put("polls", 1);
            throw new Call.Failure(StubServer.PENDING, "支付处理中");
        }
        payment.put("status", "success");
        JSONObject deal = call.state.find("transactions", "serialNum", payment.getString("serialNum"));
        if (deal != null) deal.put("paymentStatus", 1);
        return Call.ok("支付成功");
    }

    private static JSONObject resetSession(JSONObject account) {
        String session = UUID.randomUUID().toString().replace("-", "");
        account.put("resetSession", session);
        JSONObject reply = Call.ok("验证成功");
        reply.put("session", session);
        return reply;
    }

    /** IdVerifyRequest{cardId, nickname, licenseNumber, cardNumber, certificateType} (encrypted) -> SessionResponse. */
    static JSONObject validateBankInfo(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject card = card(call, account);
        if (!digits(call.str("cardNumber")).equals(card.getString("cardNumber"))
                || !String.valueOf(card.getString("nickname")).equals(call.str("nickname"))
                || !String.valueOf(card.getString("licenseNumber")).equalsIgnoreCase(digits(call.str("licenseNumber")))
                || !String.valueOf(card.getString("certificateType")).equals(call.str("certificateType"))) {
            throw new Call.Failure(StubServer.FAIL, "身份信息与银行卡信息不一致");
        }
        return resetSession(account);
    }

    /** LogoutRequest (encrypted): a new six-digit code is sent to the caller's phone (kept as smsCode). */
    static JSONObject messageCode(Call call) {
        JSONObject account = call.requireAccount();
        String code = String.format("%06d", random.nextInt(1000000));
        account.put("smsCode", code);
        String phone = account.getString("phone");
        return Call.ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
    }

    /** CardVerifyRequest{cardId, cardNumber, messageCode} -> SessionResponse. */
    static JSONObject validateVerificationCode(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject card = card(call, account);
        String code = call.need("messageCode", "请输入验证码");
        if (account.getString("smsCode") == null || !account.getString("smsCode").equals(code)) {
            throw new Call.Failure(StubServer.FAIL, "验证码错误");
        }
        if (!digits(call.str("cardNumber")).equals(card.getString("cardNumber"))) throw new Call.Failure(StubServer.FAIL, "银行卡号不正确");
        account.remove("smsCode");
        return resetSession(account);
    }

    /** PasswordRequest{password} (encrypted, the current pay password) -> SessionResponse. */
    static JSONObject validatePassword(Call call) {
        JSONObject account = call.requireAccount();
        if (account.getIntValue("isPaymentPassword") != 1 || !String.valueOf(account.getString("payPassword")).equals(call.str("password"))) {
            throw new Call.Failure(StubServer.FAIL, "支付密码错误");
        }
        return resetSession(account);
    }

    /**
     * SessionPasswordRequest{password, session} (encrypted): sets the pay password; the session comes from
     * one of the validations above, or is empty while the account has no pay password yet.
     */
    static JSONObject resetPassword(Call call) {
        JSONObject account = call.requireAccount();
        String session = call.str("session");
        boolean first = account.getIntValue("isPaymentPassword") != 1 && (session == null || session.isEmpty());
        if (!first && (session == null || !session.equals(account.getString("resetSession")))) {
            throw new Call.Failure(StubServer.FAIL, "验证已过期，请重新验证");
        }
        String password = call.need("password", "请输入支付密码");
        if (!password.matches("\\d{6}")) throw new Call.Failure(StubServer.FAIL, "支付密码须为6位数字");
        account.put("payPassword", password);
        account.put("isPaymentPassword", 1);
        account.remove("resetSession");
        return Call.ok("支付密码设置成功");
    }
}
