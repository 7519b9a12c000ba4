package com.zalberia.stub;

/*
 * Finding a lost login password in the shop platform's backend stand-in (tests and the start command),
 * without a login: an SMS code to the account's phone (kept as accounts[].smsCode) and its check, or the
 * name and passport with one of the account's bank cards (a session kept as accounts[].findSession, set
 * to findStage "bank" once the card is checked); either then sets a new login password, which logs in
 * through the shop login like the seed's.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

final class FindPasswordEndpoints {

    private static final Random random = new Random();

    static void register() {
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/getMessageCodeFour", FindPasswordEndpoints::messageCode);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/getConfirmCode", FindPasswordEndpoints::confirmCode);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/verifyIdentity", FindPasswordEndpoints::verifyIdentity);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/verifyBank", FindPasswordEndpoints::verifyBank);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/resetPwd", FindPasswordEndpoints::resetPassword);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /** The account whose phone the request names. */
    private static JSONObject byPhone(Call call) {
        JSONObject account = call.state.find("accounts", "phone", digits(call.need("phone", "请输入手机号")));
        if (account == null) throw new Call.Failure(StubServer.FAIL, "该手机号未注册");
        return account;
    }

    /**
     * UsingScenesRequest{account (the phone or the passport), usingScenes} (encrypted) -> SmsSendResponse{phone}:
     * a new six-digit code is sent to the account's phone (kept as smsCode).
     */
    static JSONObject messageCode(Call call) {
        String typed = digits(call.need("account", "请输入手机号或护照号"));
        JSONObject account = call.state.find("accounts", "phone", typed);
        for (JSONObject a : call.state.where("accounts", a -> typed.equalsIgnoreCase(a.getString("licenseNumber")))) {
            if (account == null) account = a;
        }
        if (account == null) throw new Call.Failure(StubServer.FAIL, "该账号不存在");
        account.put("smsCode", String.format("%06d", random.nextInt(1000000)));
        JSONObject reply = Call.ok("验证码已发送");
        reply.put("phone", account.getString("phone"));
        return reply;
    }

    private static void checkCode(JSONObject account, String code) {
        if (account.getString("smsCode") == null || !account.getString("smsCode").equals(code)) {
            throw new Call.Failure(StubServer.FAIL, "验证码错误");
        }
    }

    /** SmsCodeRequest{phone, messageCode}: the code is the last one sent to that phone. */
    static JSONObject confirmCode(Call call) {
        JSONObject account = byPhone(call);
        checkCode(account, call.need("messageCode", "请输入验证码"));
        return Call.ok("验证成功");
    }

    /**
     * PassportVerifyRequest{phone, nickname, passportNo} -> BankCardResponse{session, bankCardArray}: the
     * name and the certificate number of the phone's account, then its cards to pick one from.
     */
    static JSONObject verifyIdentity(Call call) {
        JSONObject account = byPhone(call);
        String name = call.need("nickname", "请输入姓名");
        String passport = digits(call.need("passportNo", "请输入护照号"));
        if (!name.equals(account.getString("nickname")) || !passport.equalsIgnoreCase(account.getString("licenseNumber"))) {
            throw new Call.Failure(StubServer.FAIL, "身份信息不正确");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        account.put("findSession", session);
        account.put("findStage", "identity");
        final String userId = account.getString("userId");
        JSONArray cards = new JSONArray();
        for (JSONObject card : call.state.where("bankCards", c -> userId.equals(c.getString("userId")))) {
            cards.add(Call.copy(new JSONObject(true), card, "cardId", "bankName", "bankType", "tailNumber", "cardType",
                    "defaultCard", "receiptCard", "quickPayment"));
        }
        JSONObject reply = Call.ok("验证成功");
        reply.put("session", session);
        reply.put("bankCardArray", cards);
        return reply;
    }

    private static void checkSession(JSONObject account, String session) {
        if (session == null || !session.equals(account.getString("findSession"))) {
            throw new Call.Failure(StubServer.FAIL, "验证已过期，请重新验证");
        }
    }

    /** CardIdentifyRequest{phone, session, cardId, cardNumber}: the full number of the picked card. */
    static JSONObject verifyBank(Call call) {
        JSONObject account = byPhone(call);
        checkSession(account, call.str("session"));
        JSONObject card = call.state.find("bankCards", "cardId", call.need("cardId", "请选择银行卡"));
        if (card == null || !account.getString("userId").equals(card.getString("userId"))) {
            throw new Call.Failure(StubServer.FAIL, "银行卡不存在");
        }
        if (!digits(call.need("cardNumber", "请输入银行卡号")).equals(card.getString("cardNumber"))) {
            throw new Call.Failure(StubServer.FAIL, "银行卡号不正确");
        }
        account.put("findStage", "bank");
        return Call.ok("验证成功");
    }

    /**
     * ResetPasswordRequest{phone, password (as typed), messageCode or session}: with a session from
     * verifyBank, else with the SMS code, the account's login password becomes password.
     */
    static JSONObject resetPassword(Call call) {
        JSONObject account = byPhone(call);
        String session = call.str("session");
        if (session != null && !session.isEmpty()) {
            checkSession(account, session);
            if (!"bank".equals(account.getString("findStage"))) throw new Call.Failure(StubServer.FAIL, "请先验证银行卡");
        } else {
            checkCode(account, call.need("messageCode", "请输入验证码"));
        }
        String password = call.str("password");
        if (password == null || password.isEmpty()) throw new Call.Failure(StubServer.FAIL, "请输入新密码");
        // Stored as typed: the login compares the MD5 hex of it with what the app sends.
        account.put("password", password);
        account.remove("passwordDigest");
        account.remove("smsCode");
        account.remove("findSession");
        account.remove("findStage");
        return Call.ok("密码重置成功");
    }
}
