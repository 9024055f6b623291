/*
 * Holds one tag value for a save request; when that request errors, applyChange writes it into the
 * presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class TargetUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String target;

    TargetUpdater(CustomerModifyPresenter2 owner, String target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void applyChange() {
        owner.customer.setTarget(target);
        owner.displayCustomer(owner.customer);
    }
}
