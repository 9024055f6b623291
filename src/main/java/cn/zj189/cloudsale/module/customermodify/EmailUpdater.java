/*
 * Holds one email for a save request; when that request errors, applyChange writes it into the
 * presenter's shared customer and redisplays the customer.
 */
package cn.zj189.cloudsale.module.customermodify;

class EmailUpdater implements ModifyCallback {
    final CustomerModifyPresenter2 owner;
    final String email;

    EmailUpdater(CustomerModifyPresenter2 owner, String email) {
        this.owner = owner;
        this.email = email;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void applyChange() {
        owner.customer.setEmail(email);
        owner.displayCustomer(owner.customer);
    }
}
