package cn.zj189.cloudsale.module.profilemodify;

/**
 * Editable profile fields. Adding or reordering constants changes their ordinal values.
 */
public enum ProfileModifyContract$ModifyType {
    Name,
    Gender,
    WorkPhone,
    Industry,
    Introduction,
    Address,
    Code,
    InnerCode
}
