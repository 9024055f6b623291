/*
 * Forwards a tag's delete request to the edit fragment's adapter, which removes that position and
 * redraws the list.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

class TagDeleteForwarder implements TagAdapter.OnDeleteListener{
    final PersonalCardEditFragment fragment;

    TagDeleteForwarder(PersonalCardEditFragment personalCardEditFragment){
        this.fragment = personalCardEditFragment;
    }

    @Override
    public void onDelete(int i){
        this.fragment.tagAdapter.removeItem(i);
    }
}
