/*
 * Holds currency rates as a two-level table: five top-level fields, one per currency code, each
 * pointing to a nested bean whose four String fields are keyed by the other four codes. A value is
 * read outer code first, then inner code, as in getEUR().getCHF(). No bean holds its own code, so
 * a same-currency lookup has no field and callers must handle that pair themselves. All rates are
 * Strings and must be parsed before use.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class TodayRateResponse extends BaseResponse {

    /**
     * Each top-level field is null until it is set, so a chained read such as getCNY().getUSD()
     * throws NullPointerException when that currency is missing.
     */
    private CNYBean CNY;
    private EURBean EUR;
    private USDBean USD;
    private CHFBean CHF;
    private SEKBean SEK;

    public CNYBean getCNY() {
        return CNY;
    }

    /**
     * Setters replace the whole nested bean; single rates change only through that bean's own
     * setters.
     */
    public void setCNY(CNYBean CNY) {
        this.CNY = CNY;
    }

    public EURBean getEUR() {
        return EUR;
    }

    public void setEUR(EURBean EUR) {
        this.EUR = EUR;
    }

    public USDBean getUSD() {
        return USD;
    }

    public void setUSD(USDBean USD) {
        this.USD = USD;
    }

    public CHFBean getCHF() {
        return CHF;
    }

    public void setCHF(CHFBean CHF) {
        this.CHF = CHF;
    }

    public SEKBean getSEK() {
        return SEK;
    }

    public void setSEK(SEKBean SEK) {
        this.SEK = SEK;
    }

    /**
     * Like the four beans below, this is a static nested class, so it can be built without an
     * outer instance as new TodayRateResponse.CNYBean(). It holds CHF, SEK, USD and EUR, with no
     * CNY entry.
     */
    public static class CNYBean {
        private String CHF;
        private String SEK;
        private String USD;
        /**
         * Values stay as text, so parse them with BigDecimal or Double and handle null or
         * malformed strings; new BigDecimal("abc") throws NumberFormatException.
         */
        private String EUR;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }
    }

    /**
     * Holds CHF, CNY, SEK and USD, with no EUR entry.
     */
    public static class EURBean {
        private String CHF;
        private String CNY;
        private String SEK;
        private String USD;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }
    }

    /**
     * Holds CHF, CNY, SEK and EUR, with no USD entry.
     */
    public static class USDBean {
        private String CHF;
        private String CNY;
        private String SEK;
        private String EUR;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }
    }

    /**
     * Holds SEK, USD, CNY and EUR, with no CHF entry.
     */
    public static class CHFBean {
        private String SEK;
        private String USD;
        private String CNY;
        private String EUR;

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }
    }

    /**
     * Holds CHF, USD, CNY and EUR, with no SEK entry.
     */
    public static class SEKBean {
        private String CHF;
        private String USD;
        private String CNY;
        private String EUR;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }
    }
}
