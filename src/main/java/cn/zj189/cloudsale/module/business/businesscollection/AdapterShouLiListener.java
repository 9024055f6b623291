/*
 * Holds the collection fragment for the adapter's listener slot. The implemented interface
 * declares no methods.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

class AdapterShouLiListener implements BusinessCollectionAdapter.OnShouLiListener {
    final BusinessCollectionFragment fragment;

    AdapterShouLiListener(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }
}
