package cn.zj189.cloudsale.module.profilemodify;

/**
 * Contract of the profile edit screen. It holds only the kind of field being edited.
 */
public interface ProfileModifyContract {

    /**
     * Editable profile fields. Adding or reordering constants changes their ordinal values.
     */
    enum ModifyType {
        Name,
        Gender,
        WorkPhone,
        Industry,
        Introduction,
        Address,
        Code,
        InnerCode
    }
}
