/*
 * Holds one buy-rating index for a save request; when that request errors, applyChange writes the
 * index into the presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class BuyRatingUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final int buyRating;

    BuyRatingUpdater(CustomerModifyPresenter2 owner, int buyRating) {
        this.owner = owner;
        this.buyRating = buyRating;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setBuyRating(buyRating);
        owner.displayCustomer(owner.customer);
    }
}
