package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * What a web page asks to share, parsed from the page's JSON.
 */
public class ShareBean {

    private String classModel;
    /**
     * A double price, prone to binary rounding; format before display.
     */
    private double finalPrice;
    /**
     * Null when no group-buy data was set; check it before reading spec or team.
     */
    private GroupBuyBean groupBuy;
    /**
     * Null until set; check it, and check for an empty list, before taking an image.
     */
    private List<String> imageList;
    private String name;
    private String productId;
    private String productType;
    private String shareTitle;
    /**
     * Kept as free text; no set of allowed values is checked here.
     */
    private String shareType;
    private String url;

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public GroupBuyBean getGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(GroupBuyBean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class GroupBuyBean {

        /**
         * To get a group-buy price, check spec for null, then use select, or fakeSelect when
         * select is null.
         */
        private SpecBean spec;
        /**
         * Two team levels: this one holds the join count and, one level down, the head, so reading
         * the head's name needs getTeam().getTeam() with a null check at each step.
         */
        private TeamBeanX team;

        public SpecBean getSpec() {
            return spec;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public TeamBeanX getTeam() {
            return team;
        }

        public void setTeam(TeamBeanX team) {
            this.team = team;
        }

        /**
         * select is the chosen spec; fakeSelect stands in when none is chosen.
         */
        public static class SpecBean {

            private FakeSelectBean fakeSelect;
            private FakeSelectBean select;

            public FakeSelectBean getFakeSelect() {
                return fakeSelect;
            }

            public void setFakeSelect(FakeSelectBean fakeSelect) {
                this.fakeSelect = fakeSelect;
            }

            public FakeSelectBean getSelect() {
                return select;
            }

            public void setSelect(FakeSelectBean select) {
                this.select = select;
            }

            public static class FakeSelectBean {

                /**
                 * A double price with the same rounding concern as finalPrice.
                 */
                private double groupbuyPrice;
                /**
                 * Defaults to 0 when unset; nothing here compares it with joinNum.
                 */
                private int minLimitNum;

                public double getGroupbuyPrice() {
                    return groupbuyPrice;
                }

                public void setGroupbuyPrice(double groupbuyPrice) {
                    this.groupbuyPrice = groupbuyPrice;
                }

                public int getMinLimitNum() {
                    return minLimitNum;
                }

                public void setMinLimitNum(int minLimitNum) {
                    this.minLimitNum = minLimitNum;
                }
            }
        }

        public static class TeamBeanX {

            /**
             * Defaults to 0 until set.
             */
            private int joinNum;
            private TeamBean team;

            public int getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            public TeamBean getTeam() {
                return team;
            }

            public void setTeam(TeamBean team) {
                this.team = team;
            }

            public static class TeamBean {

                private String headImage;
                private String headName;

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getHeadName() {
                    return headName;
                }

                public void setHeadName(String headName) {
                    this.headName = headName;
                }
            }
        }
    }
}
