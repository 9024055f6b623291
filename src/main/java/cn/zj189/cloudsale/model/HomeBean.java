/*
 * Collects the home page data in four independent slots, two message pages and two product lists,
 * each filled by its own setter.
 */
package cn.zj189.cloudsale.model;

/**
 * The data of the home page, gathered from several calls.
 */
public class HomeBean {

    private MessageModel messageOne;
    /**
     * messageOne and messageTwo share the MessageModel type and differ only by slot.
     */
    private MessageModel messageTwo;
    private ProductModel newProduct;
    private ProductModel recommendProduct;

    /**
     * Leaves all four slots null, so a reader must handle any slot whose setter has not run yet.
     */
    public HomeBean() {
    }

    public MessageModel getMessageOne() {
        return messageOne;
    }

    public void setMessageOne(MessageModel messageOne) {
        this.messageOne = messageOne;
    }

    public MessageModel getMessageTwo() {
        return messageTwo;
    }

    public void setMessageTwo(MessageModel messageTwo) {
        this.messageTwo = messageTwo;
    }

    public ProductModel getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(ProductModel newProduct) {
        this.newProduct = newProduct;
    }

    public ProductModel getRecommendProduct() {
        return recommendProduct;
    }

    public void setRecommendProduct(ProductModel recommendProduct) {
        this.recommendProduct = recommendProduct;
    }
}
