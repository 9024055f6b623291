/*
 * Holds one phone number for a save request; when that request errors, applyChange writes it into
 * the presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class PhoneUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String phone;

    PhoneUpdater(CustomerModifyPresenter2 owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setPhone(phone);
        owner.displayCustomer(owner.customer);
    }
}
