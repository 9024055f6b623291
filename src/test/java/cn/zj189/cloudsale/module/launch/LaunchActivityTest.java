/*
 * Checks the launcher's three routes, keyed on the saved last_open_version value and the stored
 * user. Without that value, it starts the intro, whose confirm opens login and saves the value 1.
 * With the value and no user, it opens login. With a signed-in user whose token expires within a
 * minute, it opens main with a new token for the same phone number.
 */
package cn.zj189.cloudsale.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.newVersion.NewVersionActivity;
import cn.zj189.cloudsale.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher routes a first start to the intro pages, a later one to login or main. */
public class LaunchActivityTest extends BackendTest {

    @Test
    public void firstStartShowsIntroWhoseConfirmOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(launch.findViewById(R.id.launch_holder));
        Intent next = Waits.nextStarted(launch, 10000);
        assertEquals(NewVersionActivity.class.getName(), next.getComponent().getClassName());

        NewVersionActivity intro = Robolectric.buildActivity(NewVersionActivity.class, next).setup().get();
        Waits.until("intro pages", 5000, () -> intro.findViewById(R.id.btnActivityNewVersionConfirm) != null);
        intro.findViewById(R.id.btnActivityNewVersionConfirm).performClick();
        assertEquals(LoginActivity.class.getName(), Waits.nextStarted(intro, 5000).getComponent().getClassName());
        // Read with the default 0, so a result of 1 shows that the confirm wrote it.
        assertEquals(1, SPUtils.get("last_open_version", 0));
    }

    @Test
    public void laterStartWithoutUserOpensLogin() {
        // Saving 1 marks the intro as seen, so this launch goes straight to the login decision.
        SPUtils.save("last_open_version", 1);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = Waits.nextStarted(launch, 10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedUserWithTokenNearExpiryIsRefreshedAndOpensMain() {
        SPUtils.save("last_open_version", 1);
        UserModel user = signIn();
        String oldToken = user.getTokenInfo().getAccessToken();
        // Moves the expiry to one minute ahead (60 * 1000 ms) and stores the user, so the launcher
        // finds a token close to expiry.
        user.getTokenInfo().setExpireAt(System.currentTimeMillis() + 60 * 1000);
        SKApplication.setUserModel(user);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = Waits.nextStarted(launch, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String newToken = SKApplication.getToken();
        assertNotNull(newToken);
        // A different token shows a refresh took place, and the unchanged phone number below shows
        // it is still the same user.
        assertNotEquals(oldToken, newToken);
        assertEquals(PHONE, SKApplication.getUserModel().getUser().getPhone());
    }
}
