package cn.zj189.cloudsale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.module.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (mvn -B test -Dtest=AppStart): the back end stand-in, the app pointed at it
 * by its runtime switch, then a tap on the launcher icon. Prints each screen the app opens, and the
 * visible texts of the one it stays on.
 */
public class AppStart extends BackendTest {

    @Test
    public void start() {
        System.out.println("back end stand-in: " + server.getUrl());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getName());
        Intent next;
        while ((next = nextScreen(screen)) != null) {
            screen = Robolectric.buildActivity(screenClass(next), next).setup().get();
            System.out.println("screen: " + screen.getClass().getName());
        }
        Waits.until("the screen's content", 5000, () -> true);
        System.out.println("texts on " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView());
    }

    /** The screen the app opens next, waiting as long as the launch screen shows (2.5 s) and more. */
    private static Intent nextScreen(Activity screen) {
        try {
            return Waits.nextStarted(screen, 6000);
        } catch (AssertionError stays) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
