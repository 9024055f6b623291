/*
 * Wraps a message, an int status and a ResultBean that holds one DatasBean of summary figures for
 * a company. DatasBean stores two double totals (commissions and orderSumPrice), three Strings
 * (companyId, companyName and pathName) and a set of int counters. Reading a figure goes through
 * getResult().getDatas(), and each link is null until its setter has run, so a caller must check
 * both before touching the counters. Nothing here computes or cross-checks the figures; they are
 * returned exactly as they were set.
 */
package cn.zj189.cloudsale.model;

public class PreviewModel {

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
     * This class adds only one level of nesting: its single field is datas, which may be null.
     */
    public static class ResultBean {

        private DatasBean datas;

        public DatasBean getDatas() {
            return datas;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            /**
             * commissions and orderSumPrice are doubles, so decimal amounts carry binary rounding:
             * 0.1 + 0.2 reads back as 0.30000000000000004, which matters if figures are summed or
             * compared exactly.
             */
            private double commissions;
            private String companyId;
            private String companyName;
            private double orderSumPrice;
            /**
             * The int counters default to 0 when never set, so a zero may mean either a true zero
             * or a missing value, and the class gives no way to tell the two apart.
             */
            private int orders;
            private int partners;
            /**
             * pathName is the only String besides the two company fields, and it is returned
             * exactly as stored.
             */
            private String pathName;
            private int products;
            /**
             * pvs and uvs are independent ints; nothing here requires one to be no smaller than
             * the other.
             */
            private int pvs;
            private int salers;
            private int shareProducts;

            //累计分享
            private int shares;

            //新增子公司
            private int subCompanys;

            private int uvs;

            //待付款订单
            private int waitPayOrders;

            public double getCommissions() {
                return commissions;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public double getOrderSumPrice() {
                return orderSumPrice;
            }

            public int getOrders() {
                return orders;
            }

            public int getPartners() {
                return partners;
            }

            public String getPathName() {
                return pathName;
            }

            public int getProducts() {
                return products;
            }

            public int getPvs() {
                return pvs;
            }

            public int getSalers() {
                return salers;
            }

            public int getShareProducts() {
                return shareProducts;
            }

            public int getShares() {
                return shares;
            }

            public int getSubCompanys() {
                return subCompanys;
            }

            public int getUvs() {
                return uvs;
            }

            public int getWaitPayOrders() {
                return waitPayOrders;
            }

            public void setCommissions(double commissions) {
                this.commissions = commissions;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setOrderSumPrice(double orderSumPrice) {
                this.orderSumPrice = orderSumPrice;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setPartners(int partners) {
                this.partners = partners;
            }

            public void setPathName(String pathName) {
                this.pathName = pathName;
            }

            public void setProducts(int products) {
                this.products = products;
            }

            public void setPvs(int pvs) {
                this.pvs = pvs;
            }

            public void setSalers(int salers) {
                this.salers = salers;
            }

            public void setShareProducts(int shareProducts) {
                this.shareProducts = shareProducts;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public void setSubCompanys(int subCompanys) {
                this.subCompanys = subCompanys;
            }

            public void setUvs(int uvs) {
                this.uvs = uvs;
            }

            public void setWaitPayOrders(int waitPayOrders) {
                this.waitPayOrders = waitPayOrders;
            }
        }
    }
}
