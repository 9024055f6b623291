/*
 * Runs after WeChat authorization succeeds. It shows the nickname and avatar on the login
 * fragment, hides the wait dialog, and then calls the presenter's authorizeWechat once the user
 * info is on screen.
 */
package cn.zj189.cloudsale.module.wechatlogin;

class UpdateUserInfoRunnable implements  Runnable{
    final WechatAuthCallback owner;
    final String nickname;
    final String avatarUrl;

    UpdateUserInfoRunnable(WechatAuthCallback owner, String nickname, String avatarUrl){
        this.owner = owner;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void run() {
        this.owner.owner.presenter.loginFragment.showNickname(nickname);
        this.owner.owner.presenter.loginFragment.showAvatar(avatarUrl);
        this.owner.owner.presenter.loginFragment.hideLoading();
        this.owner.owner.presenter.authorizeWechat();
    }
}
