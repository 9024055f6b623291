/*
 * Holds a message, an int status and a ResultBean of fifteen String fields covering stores, the
 * terminal, the buyer, trade numbers, trade status and several amounts. Every field, amounts
 * included, is kept as text, so nothing here parses, rounds or validates a number. Values go in
 * through the setters and come out unchanged through the getters. The class has no other
 * behaviour, and instances share no state.
 */
package cn.zj189.cloudsale.model;

public class PayQueryModel {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Fields that are never set stay null rather than empty, so calling a string method on a
     * getter's result needs a null check first.
     */
    public static class ResultBean {

        private String alipayStoreId;
        private String buyerLogonId;
        /**
         * buyerPayAmount, invoiceAmount, pointAmount, receiptAmount and totalAmount are all
         * Strings, so summing them needs parsing first. For example, new BigDecimal("10.00") plus
         * new BigDecimal("0.50") gives 10.50, while joining the two strings would give
         * "10.000.50".
         */
        private String buyerPayAmount;
        private String buyerUserId;
        private String invoiceAmount;
        private String openId;
        /**
         * outTradeNo and tradeNo are two distinct identifiers held side by side; neither is
         * derived from the other here.
         */
        private String outTradeNo;
        private String pointAmount;
        private String receiptAmount;
        private String storeId;
        private String storeName;
        private String terminalId;
        private String totalAmount;
        private String tradeNo;
        /**
         * tradeStatus is free text and nothing here limits it to a fixed set, so comparisons must
         * use equals on the exact string.
         */
        private String tradeStatus;

        public String getAlipayStoreId() {
            return alipayStoreId;
        }

        public String getBuyerLogonId() {
            return buyerLogonId;
        }

        public String getBuyerPayAmount() {
            return buyerPayAmount;
        }

        public String getBuyerUserId() {
            return buyerUserId;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getOpenId() {
            return openId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPointAmount() {
            return pointAmount;
        }

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setAlipayStoreId(String alipayStoreId) {
            this.alipayStoreId = alipayStoreId;
        }

        public void setBuyerLogonId(String buyerLogonId) {
            this.buyerLogonId = buyerLogonId;
        }

        public void setBuyerPayAmount(String buyerPayAmount) {
            this.buyerPayAmount = buyerPayAmount;
        }

        public void setBuyerUserId(String buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPointAmount(String pointAmount) {
            this.pointAmount = pointAmount;
        }

        public void setReceiptAmount(String receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
