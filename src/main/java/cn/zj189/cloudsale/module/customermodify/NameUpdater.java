/*
 * Holds one name for a save request; when that request errors, applyChange writes it into the
 * presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class NameUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String name;

    NameUpdater(CustomerModifyPresenter2 owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setName(name);
        owner.displayCustomer(owner.customer);
    }
}
