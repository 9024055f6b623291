/*
 * Holds one level index for a save request; when that request errors, applyChange writes it into
 * the presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class LevelUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final int level;

    LevelUpdater(CustomerModifyPresenter2 owner, int level) {
        this.owner = owner;
        this.level = level;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setLevel(level);
        owner.displayCustomer(owner.customer);
    }
}
