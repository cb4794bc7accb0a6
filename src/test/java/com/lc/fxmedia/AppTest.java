package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.activity.GuideActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.im.ui.activity.WelcomeActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for the tests: runs the app's activities in Robolectric as Android would start them,
 * with the server stand-in (started by StubServerListener) answering the app's requests. Seed members:
 * 13800000001 / 123456 (pay password 123456) and 13800000002 / 123456 (pay password 654321).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Leaves no screen behind: Robolectric doesn't end the activities a test started, and the chat library's and
     * EventBus's listeners they registered (statics of this JVM) would go on serving the next tests' members.
     */
    @After
    public void closeScreens() {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                try {
                    host.callActivityOnDestroy(screen);
                } catch (RuntimeException e) {
                    // a screen whose own teardown fails is left as it is
                }
            }
        }
    }

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /** Runs the main looper, with its delayed tasks, until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(100);
        }
    }

    /** Lets the server answer and the main looper run what it was posted, moving the clock on. */
    public static void idle(long millis) {
        try {
            Thread.sleep(millis / 2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as Android would (created, started, resumed, visible). */
    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Waits for the next screen the app starts, checks it is the expected one and starts it. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        while (next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(); // the system's permission prompt
        }
        assertNotNull("the app started no screen of its own: " + next, next.getComponent());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** Waits for the next screen the app starts (any one). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Skips started screens until one of the given class is started, and starts it. */
    public static <T extends Activity> T followTo(Class<T> screen) {
        while (true) {
            Intent next = nextStarted();
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return start(screen, next);
            }
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        idle(100);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static Dialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The SMS code the server stand-in last made for the phone (it logs them where a tester reads them). */
    public static String smsCode(String phone) throws Exception {
        List<String> log = Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        Matcher m = null;
        for (String line : log) {
            Matcher found = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(line);
            if (found.find()) m = found;
        }
        assertNotNull("no SMS code was sent to " + phone, m);
        return m.group(1);
    }

    /**
     * Starts the program as a new user does, from the launcher: accepts the agreement, passes the guide and
     * returns the login screen it reaches.
     */
    public static NewLoginActivity launch() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        click(latestDialog().findViewById(R.id.agreement_agreement));
        GuideActivity guide = follow(GuideActivity.class);
        click(guide, R.id.help_btn);
        return follow(NewLoginActivity.class);
    }

    /** From the start, logs in with the password on the app's own login screen and returns the home screen. */
    public static MainActivity logIn(String phone, String password) {
        NewLoginActivity newLogin = launch();
        click(newLogin, R.id.tv_psd);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.login_name_zh, phone);
        type(login, R.id.login_name_password, password);
        click(login, R.id.agree_view); // ticks the agreement
        click(login, R.id.login_login);
        waitFor("the session token", () -> !BaseApplication.basePreferences.getToken().isEmpty());
        return followTo(MainActivity.class);
    }

    public static MainActivity logIn() {
        return logIn(PHONE, PASSWORD);
    }
}
