/*
 * Holds one address for a save request; when that request errors, SaveCustomerSubscriber calls
 * applyChange, which writes the address into the presenter's shared customer and redisplays it.
 */
package cn.zj189.cloudsale.module.customermodify;

class AddressUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String address;

    AddressUpdater(CustomerModifyPresenter2 owner, String address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setAddress(address);
        owner.displayCustomer(owner.customer);
    }
}
