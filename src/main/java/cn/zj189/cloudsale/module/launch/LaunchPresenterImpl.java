/*
 * Routes the app after the launch screen. next records the start time, then opens the new-version
 * screen or checks the stored login. A fresh token leads to a profile request, a refreshable one
 * to a token refresh whose subscriber re-runs checkLogin, and anything else to login. All
 * navigation waits in delayThen until 2.5 seconds have passed since next, and loadProfile reads
 * the userId that checkLogin sets.
 */
package cn.zj189.cloudsale.module.launch;

import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.accesstoken.AccessToken;
import cn.zj189.cloudsale.api.accesstoken.AccessTokenParams;
import cn.zj189.cloudsale.api.profile.Profile;
import cn.zj189.cloudsale.api.profile.ProfileParams;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 启动界面
 *
 */
public class LaunchPresenterImpl implements LaunchPresenter {

	LaunchView view;

	private String userId;
	private String accessToken;
	private long startTime;

	public LaunchPresenterImpl(LaunchView view) {
		this.view = view;
		view.setPresenter(this);
	}

	//判断是否可以转向新版本展示界面
	private boolean isNewVersion() {
		// A missing stored value reads as 0, so a first launch counts as a new version, and a
		// failure reading the version code also routes there.
		int lastOpenVersion = (Integer) SPUtils.get("last_open_version", 0);
		try {
			int currentVersionCode = AppUtils.getAppVersionCode();
			return lastOpenVersion < currentVersionCode;
		} catch (Exception e) {
			LogUtils.e("Exception:%s", e);
		}
		return true;
	}

	/**
	 * 检查登陆
	 */
	public void checkLogin() {
		UserModel userModel = SKApplication.getUserModel();
		if (userModel == null || userModel.getUser() == null) {
			navigateToLogin();
			return;
		}
		userId = userModel.getUser().getUserid();
		UserModel.TokenInfoBean tokenInfo = userModel.getTokenInfo();
		long expireAt = tokenInfo.getExpireAt();
		// a value with fewer than 11 digits is taken as seconds
		if (String.valueOf(expireAt).length() < 11) {
			expireAt *= 1000;
		}
		// Tokens expiring within 3 minutes (180000 ms) count as expired. In that case a refresh is
		// tried only if refreshAt plus 6 days (518400000 ms, compared as milliseconds) is still
		// ahead.
		if (expireAt > System.currentTimeMillis() + 1000 * 60 * 3) {
			accessToken = tokenInfo.getAccessToken();
		} else if (tokenInfo.getRefreshAt() + 1000 * 60 * 60 * 24 * 6 > System.currentTimeMillis()) {
			refreshToken();
			return;
		}
		// When neither branch above runs, accessToken keeps its earlier value, null on the first
		// call, and the empty check sends the user to login.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessToken)) {
			navigateToLogin();
		} else {
			loadProfile();
		}
	}

	/**
	 * 刷新token
	 */
	public void refreshToken() {
		RxManager.getInstance().subscribe(view,
				NetManager.create(AccessToken.class).refresh(new AccessTokenParams(SKApplication.getTokenInfo().getRefreshToken())),
				new TokenRefreshSubscriber(this, false, true));
	}

	/**
	 * 跳转登陆界面
	 */
	public void navigateToLogin() {
		delayThen(new ToLoginObserver(this));
	}

	/**
	 * 跳转Main界面
	 */
	public void navigateToMain() {
		delayThen(new ToMainObserver(this));
	}

	/**
	 * 播放安装或更新后，第一次进入应用展示的内容界面
	 */
	public void navigateToNewVersion() {
		delayThen(new ToNewVersionObserver(this));
	}

	@Override
	public void next() {
		startTime = System.currentTimeMillis();
		if (isNewVersion()) {
			navigateToNewVersion();
		} else {
			checkLogin();
		}
	}

	// keeps the launch screen shown for at least 2.5 seconds before running the observer
	private void delayThen(io.reactivex.functions.Consumer observer) {
		// With 900 ms already spent since next, the wait is 1600 ms; after 3000 ms it is clamped
		// to 0 and the consumer runs at once.
		long remain = 2500L - (System.currentTimeMillis() - startTime);
		remain = remain > 0 ? remain : 0;
		Observable.timer(remain, TimeUnit.MILLISECONDS)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(observer);
	}

	@Override
	public void loadProfile() {
		RxManager.getInstance().subscribe(view,
				NetManager.create(Profile.class).getProfile(new ProfileParams.Profile(userId)),
				new ProfileSubscriber(this, false, false));
	}
}
