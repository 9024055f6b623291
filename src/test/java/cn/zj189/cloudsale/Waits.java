package cn.zj189.cloudsale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: the app's requests and timers run on real threads; the main looper is paused. */
public final class Waits {

    private Waits() {
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one (delayed posts fire as on a
     * device), until the condition holds; fails after timeoutMs.
     */
    public static void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The next Activity the app has started (permission requests aside), or null. */
    public static Intent nextScreen(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** The next Activity the app starts (permission requests aside), waiting up to timeoutMs. */
    public static Intent nextStarted(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        until("an activity start from " + activity.getClass().getSimpleName(), timeoutMs,
                () -> (next[0] = nextScreen(activity)) != null);
        return next[0];
    }
}
