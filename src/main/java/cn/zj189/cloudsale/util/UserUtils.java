/*
 * Keeps the signed-in UserModel in a static cache backed by a JSON copy stored in SPUtils under
 * userInfo. getUser loads the cache from preferences on first use and sends the app to login when
 * no user can be read. The token and user getters build on getUser and substitute empty beans so
 * that callers do not receive null objects.
 */
package cn.zj189.cloudsale.util;

import cn.zj189.cloudsale.model.UserModel;

import com.alibaba.fastjson.JSON;

/**
 * 用户帮助类<br>
 */
public class UserUtils {
    private static final String USER_INFO = "userInfo";

    private static UserModel mUserModel;

    /**
     * Reads the stored JSON with "" as the default, so the result is whatever fastjson produces
     * for empty or stored text.
     */
    private static UserModel getUserForSP() {
        String userJson = (String) SPUtils.get(USER_INFO, "");
        return JSON.parseObject(userJson, UserModel.class);
    }

    private static void setUserForSP(UserModel userModel) {
        String userJson = JSON.toJSONString(userModel);
        SPUtils.save(USER_INFO, userJson);
    }

    public static String getCompanyId() {
        UserModel.UserBean userBean = getUserInfo();
        // If no user is available, this reads from an empty UserBean.
        return userBean.getCompanyId();
    }

    public static String getToken() {
        UserModel.TokenInfoBean tokenInfoBean = getTokenInfo();
        // The user may exist without token info; that case also yields "".
        if (tokenInfoBean == null) {
            return "";
        }
        return tokenInfoBean.getAccessToken();
    }

    public static UserModel.TokenInfoBean getTokenInfo() {
        UserModel userModel = getUser();
        if (userModel == null) {
            return new UserModel.TokenInfoBean();
        }
        return userModel.getTokenInfo();
    }

    /**
     * Synchronized so that only one thread at a time fills the cache from preferences. When
     * neither the cache nor storage yields a user, the login redirect is triggered and null is
     * still returned.
     */
    public static synchronized UserModel getUser() {
        if (mUserModel == null) {
            mUserModel = getUserForSP();
        }

        if (mUserModel == null) {
            CommonsUtils.toLoginAndClear(UIHelper.getApplicationContext());
        }

        return mUserModel;
    }

    public static String getUserId() {
        UserModel.UserBean userBean = getUserInfo();
        return userBean.getUserid();
    }

    public static UserModel.UserBean getUserInfo() {
        UserModel userModel = getUser();
        if (userModel == null || userModel.getUser() == null) {
            return new UserModel.UserBean();
        }
        return userModel.getUser();
    }

    /**
     * Replaces the cache and the stored JSON together, so later getUser calls see the new user
     * without reparsing.
     */
    public static UserModel setUser(UserModel userModel) {
        mUserModel = userModel;
        setUserForSP(userModel);
        return mUserModel;
    }
}
