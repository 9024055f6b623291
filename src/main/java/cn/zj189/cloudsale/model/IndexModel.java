/*
 * Holds one step of the company path as a company id and a company name.
 */
package cn.zj189.cloudsale.model;

/**
 * One step of the company path shown above the company lists.
 */
public class IndexModel {

    private String companyId;
    private String companyName;

    /**
     * The only constructor takes both values, so an instance cannot be created without them.
     */
    public IndexModel(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
