/*
 * Holds one purpose value; applyChange writes it into the presenter's shared customer and
 * redisplays the customer, the same way the other updaters treat their fields.
 */
package cn.zj189.cloudsale.module.customermodify;

class PurposeUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String purpose;

    PurposeUpdater(CustomerModifyPresenter2 owner, String purpose) {
        this.owner = owner;
        this.purpose = purpose;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setPurpose(purpose);
        owner.displayCustomer(owner.customer);
    }
}
