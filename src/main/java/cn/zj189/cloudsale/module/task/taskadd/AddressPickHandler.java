/*
 * Opens the address picker for an address parameter of the task-add form. It records the row
 * position in the fragment so that the result for request code 11 can be written back to that row.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.address.AddressActivity;
import cn.zj189.cloudsale.module.huabei.ConfirmParamsAdapter;

class AddressPickHandler implements ConfirmParamsAdapter.OnSelectAddressListener {

    @Override
    public void onSelectAddress(int position, ParamModel paramModel) {
        fragment.paramIndex = position;
        // The row's current value is looked up by param code in the adapter's getImageUrls map and
        // passed to the picker as the starting address.
        String prevAddress = (String) fragment.adapter.getImageUrls().get(paramModel.getParamCode());
        AddressActivity.startForResultFromFragment(fragment, 11, prevAddress, true);
    }

    final TaskAddFragment fragment;

    AddressPickHandler(TaskAddFragment fragment) {
        this.fragment = fragment;
    }
}
