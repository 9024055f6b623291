package cn.zj189.cloudsale.module.customermodify;

/**
 * Per-field hook run by SaveCustomerSubscriber once the save request ends.
 */
public interface ModifyCallback {
    /**
     * Called after a response arrives and the customer has been redrawn.
     */
    void onSuccess();

    // Invoked when the save request fails.
    void applyChange();
}
