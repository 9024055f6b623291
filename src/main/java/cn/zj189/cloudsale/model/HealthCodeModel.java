/*
 * Holds the user's health code: its name and color logo, a list of standards each with a
 * description and a logo path, the time of the last update, an order number, points, a query
 * status and a settle score. The fields sit at the top level, with no result wrapper.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The user's health code and its standards, carried inside Response.
 */
public class HealthCodeModel {

    private String codeColorLogo;
    private String codeName;
    private List<CodeStdsBean> codeStds;
    /**
     * Time of the last update in seconds.
     */
    private long lastUpdate;
    private String orderNum;
    /**
     * points and settleScore are Strings, so numeric use needs parsing: Integer.parseInt("12")
     * gives 12, and text that is not a number throws NumberFormatException.
     */
    private String points;
    /**
     * "NONE" when the code was never queried.
     */
    private String queryStatus;
    private String settleScore;

    public String getCodeColorLogo() {
        return codeColorLogo;
    }

    public void setCodeColorLogo(String codeColorLogo) {
        this.codeColorLogo = codeColorLogo;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public List<CodeStdsBean> getCodeStds() {
        return codeStds;
    }

    public void setCodeStds(List<CodeStdsBean> codeStds) {
        this.codeStds = codeStds;
    }

    /**
     * Seconds; multiply by 1000 for java.util.Date, so 60 becomes 60000 ms.
     */
    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Compare as "NONE".equals(getQueryStatus()), which gives false rather than throwing when the
     * value is null.
     */
    public String getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getSettleScore() {
        return settleScore;
    }

    public void setSettleScore(String settleScore) {
        this.settleScore = settleScore;
    }

    public static class CodeStdsBean {

        private String descr;
        private String logoPath;

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }
    }
}
