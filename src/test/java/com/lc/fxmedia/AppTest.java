/*
 * Base class for Robolectric tests that drive the app's screens with real taps and typed text.
 * Android's own start-up is left to Robolectric: start, follow and followTo build each activity
 * from the intent the app recorded as started. click, tap and type act on views, and idle and
 * waitFor then run the main looper so posted work and server answers get through. launch, logIn
 * and register chain these steps from the welcome screen through the guide and login screens to
 * the home screen. Shared state lives in Robolectric's statics (the started-intent queue, the
 * latest dialog, toast and popup), so helpers must take intents in the order the app started them.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.GuideActivity;
import com.lc.fxmedia.activity.MainActivity;
import com.lc.fxmedia.activity.NewLoginActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.im.ui.activity.chat.FxConversationActivity;
import com.lc.fxmedia.im.ui.activity.WelcomeActivity;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.im.ui.activity.account.RegisterActivity;
import com.lc.fxmedia.im.ui.activity.account.SetPswActivity;
import com.lc.fxmedia.im.ui.activity.account.WriteverActivity;
import com.lc.fxmedia.view.ScanQRCodeView;
import com.miretix.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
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
        // Stages run from the front-most screen back to freshly created ones. Each loop reads a
        // copy of its stage's list, because destroying a screen moves it out of that stage while
        // the loop runs.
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

    /**
     * The member logIn() uses when no phone and password are given.
     */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /** Runs the main looper, with its delayed tasks, until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. Each pass sleeps about 50 ms, so the
        // loop runs roughly 400 passes before it fails. A condition that already holds returns at
        // once without running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(100);
        }
    }

    /** Lets the server answer and the main looper run what it was posted, moving the clock on. */
    public static void idle(long millis) {
        try {
            // Sleeps half the span in real time so the server's threads, which run on wall time,
            // can answer. It then moves the main looper's clock on by the whole span, running
            // every task due in it. If the sleep is interrupted, the flag is set again and the
            // looper still runs.
            Thread.sleep(millis / 2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as Android would (created, started, resumed, visible). */
    public static <T extends Activity> T start(Class<T> screen) {
        // The intent names only the class and carries no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The idle
        // afterwards runs what those callbacks posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Waits for the next screen the app starts, checks it is the expected one and starts it. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        // Permission requests reach the queue as intents with this action and no component, and
        // are skipped. Any other intent without a component fails the assertion below.
        while (next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted(); // the system's permission prompt
        }
        assertNotNull("the app started no screen of its own: " + next, next.getComponent());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The app's own intent is passed on unchanged, so the new screen sees the extras the app
        // put in it.
        return start(screen, next);
    }

    /** Waits for the next screen the app starts (any one). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes that intent from the queue, so each started screen is taken only once.
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Skips started screens until one of the given class is started, and starts it. */
    public static <T extends Activity> T followTo(Class<T> screen) {
        return start(screen, startedScreen(screen));
    }

    /** Skips started screens until one of the class is started and returns its intent (without starting it). */
    protected static Intent startedScreen(Class<? extends Activity> screen) {
        while (true) {
            Intent next = nextStarted();
            // Non-matching intents are dropped for good. If the class is never started, the wait
            // inside nextStarted fails after 20 s without a new intent.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        assertNotNull("no such view", view);
        // performClick runs the listener at once; the idle after it runs what the listener posted.
        view.performClick();
        idle(100);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap past the app's guard against fast repeated taps (800 ms between them). */
    protected static void tap(View view) {
        try {
            // The 850 ms of real time is 50 ms more than the guard's gap. Each tap therefore costs
            // close to a second of wall time.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    /** The screen comes back to the front when the one over it closes (paused and resumed as Android does). */
    protected static void returnTo(Activity screen) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming, without a stop and start, is how the screen returns when a
        // dialog-like screen above it closes.
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
        idle(100);
    }

    public static Dialog latestDialog() {
        // Requires the dialog to still be showing, so a dismissed dialog from an earlier step does
        // not count.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String latestToast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast among those shown. */
    protected static void toast(String text) {
        // showedToast looks through every toast shown so far, not only the latest one.
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected static PopupWindow popup() {
        // The application's shadow holds the most recent popup, which may be one that has already
        // been dismissed.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p;
    }

    /** Taps the digits on the app's pay keypad, on its keys as shown: three a row across the screen. */
    protected static void keyIn(Dialog keypad, String digits) {
        GridView keys = keypad.findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // Digits '1' to '9' map to positions 0 to 8, and '0' maps to 10; for example, "5" taps
            // position 4. Only digit characters are meant here.
            int position = c == '0' ? 10 : c - '1';
            View key = keys.getChildAt(position);
            // With three keys a row, each key is about a third of the screen wide. A key narrower
            // than a quarter means the grid has not laid out as the user would see it.
            assertTrue("the key " + c + " can't be seen", key != null && key.getWidth() > keys.getResources().getDisplayMetrics().widthPixels / 4);
            keys.performItemClick(key, position, position);
        }
        idle(100);
    }

    /** The camera can't run here: hands the decoded text to the scan view as its decoder does. */
    protected static void scan(ScanQRCodeActivity scanner, String text) {
        try {
            // onResult is private on the view, so it is reached by reflection. An exception thrown
            // inside it also arrives as a ReflectiveOperationException and fails the test.
            Method onResult = ScanQRCodeView.class.getDeclaredMethod("onResult", String.class);
            onResult.setAccessible(true);
            onResult.invoke(scanner.findViewById(R.id.scan_qr_code_view), text);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle(100);
    }

    /** The gallery can't run here: hands back pictures to the picker the screen started, as the gallery does. */
    protected static void pickPictures(Activity screen, int count) throws Exception {
        // Two queues are read. The application's queue checks that the picker was the screen
        // started. The activity's for-result record then supplies the request the result must
        // answer.
        assertEquals(MultiImageSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is a new temp file with a fixed short content. A count of 0 still
            // returns RESULT_OK with an empty list.
            File photo = File.createTempFile("picked", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0});
            paths.add(photo.getPath());
        }
        // receiveResult pairs the result with the recorded request and calls the screen's
        // onActivityResult.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        idle(100);
    }

    protected static String text(Activity a, int id) {
        // Searches the whole window, including views outside the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the view with the id under the root, or null (no root, no such view). */
    protected static String text(View in, int id) {
        View v = in == null ? null : in.findViewById(id);
        if (v == null) return null;
        // Any view that is neither an IconTextView nor a TextView throws ClassCastException. A
        // null text comes back as the string "null".
        return String.valueOf(v instanceof IconTextView ? ((IconTextView) v).getText() : ((TextView) v).getText());
    }

    /** The text view under the root showing exactly that text, or null. */
    protected static View withText(View root, String text) {
        // Needs the whole text to match, unlike holdsText, which accepts a substring.
        return first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    protected static <T extends View> T firstOf(View root, Class<T> type) {
        // Casting null gives null, so a missing view returns null rather than failing.
        return type.cast(first(root, type::isInstance));
    }

    /** The first view under the root (the root too, depth first) that passes the test, or null. */
    protected static View first(View root, Predicate<View> test) {
        // Lets every view through, so the whole tree is searched.
        return first(root, v -> true, test);
    }

    /** The same among the views that are visible, as are their parents up to the root. */
    protected static View firstVisible(View root, Predicate<View> test) {
        // The walk stops at any view that is not VISIBLE, so nothing under a GONE or INVISIBLE
        // parent is found.
        return first(root, v -> v.getVisibility() == View.VISIBLE, test);
    }

    /**
     * Pre-order depth first: the root is tested before its children, and an earlier child's whole
     * branch is tested before the next child.
     */
    private static View first(View root, Predicate<View> through, Predicate<View> test) {
        if (root == null || !through.test(root)) return null;
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), through, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits for the goods' details and returns their list. When the answer comes before the page's parts exist (the
     * server stand-in answers at once), the page stays blank: the user pulls it down to load again.
     */
    protected static RecyclerView details(GoodDetailsActivity good) {
        RecyclerView rows = good.findViewById(R.id.recyclerview);
        // More than three rows is taken as loaded. Pass 30, about 3 s of looper time, pulls the
        // page down once. The loop fails after pass 200, about 20 s of looper time.
        for (int i = 0; rows.getAdapter() == null || rows.getAdapter().getItemCount() <= 3; i++) {
            if (i == 30) ((SmartRefreshLayout) good.findViewById(R.id.swipe_refresh_layout)).autoRefresh();
            if (i > 200) throw new AssertionError("no goods' details");
            idle(100);
        }
        return rows;
    }

    /** Opens the conversation with this title from the 消息 tab's list. */
    protected static FxConversationActivity openFromList(MainActivity main, String title) {
        click(main, R.id.navigation1);
        // The list is the first ListView anywhere under the container.
        ListView list = firstOf(main.findViewById(R.id.fl_conversation_list_container), ListView.class);
        int[] at = {-1};
        waitFor("the conversation " + title, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView with no recycled view inflates a fresh row, only to read its text. When
                // several rows match, the last match wins.
                if (holdsText(list.getAdapter().getView(i, null, list), title)) at[0] = i;
            }
            return at[0] >= 0;
        });
        // The click uses a freshly built row, with the position as the id as well.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        return follow(FxConversationActivity.class);
    }

    /** Opens the fifth tab and scrolls its page, as the user does, to the first row that passes the test; returns it. */
    protected static View minePage(MainActivity main, Predicate<View> test) {
        click(main, R.id.navigation5);
        RecyclerView[] page = new RecyclerView[1];
        // Polls until the tab's list and its adapter exist and a row passes the test. The row is
        // then taken from the same list.
        waitFor("the mine page", () -> (page[0] = main.findViewById(R.id.my_rec)) != null && page[0].getAdapter() != null
                && ShopJobsTest.has(page[0], test));
        return ShopJobsTest.item(page[0], test);
    }

    protected static boolean holdsText(View v, String text) {
        // Matches on a substring, anywhere in the view's tree.
        return first(v, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(text)) != null;
    }

    /** The SMS code the server stand-in last made for the phone (it logs them where a tester reads them). */
    public static String smsCode(String phone) throws Exception {
        // The path is resolved from the working directory, so the tests must run from the project
        // root.
        List<String> log = Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        Matcher m = null;
        for (String line : log) {
            Matcher found = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(line);
            // Every line is scanned and the last match kept, so the newest code for that phone
            // wins. For example, the line "SMS code for <phone>: 4821" gives "4821".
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
        // The welcome screen opens the agreement as a dialog, and its accept button leads to the
        // guide.
        click(latestDialog().findViewById(R.id.agreement_agreement));
        GuideActivity guide = follow(GuideActivity.class);
        click(guide, R.id.help_btn);
        return follow(NewLoginActivity.class);
    }

    /** From the start, logs in with the password on the app's own login screen and returns the home screen. */
    public static MainActivity logIn(String phone, String password) {
        return logIn(launch(), phone, password);
    }

    public static MainActivity logIn() {
        return logIn(PHONE, PASSWORD);
    }

    /** Logs in with the password from the given login screen and returns the home screen. */
    protected static MainActivity logIn(NewLoginActivity newLogin, String phone, String password) {
        enterLogin(passwordLogin(newLogin), phone, password);
        // Waits for the saved token before looking for the home screen. followTo skips any screens
        // started along the way.
        waitFor("the session token", () -> !BaseApplication.basePreferences.getToken().isEmpty());
        return followTo(MainActivity.class);
    }

    /** From the login screen to the password login screen. */
    protected static LoginActivity passwordLogin(NewLoginActivity newLogin) {
        click(newLogin, R.id.tv_psd);
        return follow(LoginActivity.class);
    }

    /** Fills in the password login screen, ticks the agreement and taps to log in. */
    protected static void enterLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.login_name_zh, phone);
        type(login, R.id.login_name_password, password);
        // The agreement box toggles, so it is tapped once on each fresh login screen.
        click(login, R.id.agree_view); // ticks the agreement
        click(login, R.id.login_login);
    }

    /** Registers a new member through the app's own register screens and returns the home screen. */
    protected static MainActivity register(String phone, String password) throws Exception {
        LoginActivity login = passwordLogin(launch());
        click(login, R.id.register);
        return register(follow(RegisterActivity.class), phone, password);
    }

    /** From the register screen on: the phone, its SMS code and the password; returns the home screen. */
    protected static MainActivity register(RegisterActivity register, String phone, String password) throws Exception {
        type(register, R.id.register_ed_phone, phone);
        // The agreement must be ticked before the next button sends the phone.
        click(register, R.id.register_agreen);
        click(register, R.id.register_next);
        WriteverActivity code = follow(WriteverActivity.class);
        // The code is read after the app has moved to the code screen, by which time the server
        // has logged it.
        type(code, R.id.writever_ed_ma, smsCode(phone));
        click(code, R.id.writever_next);
        SetPswActivity set = follow(SetPswActivity.class);
        type(set, R.id.setpsw_ed_ma, password);
        click(set, R.id.setpsw_complete);
        // As in logIn, waits for the token first, and any screens started on the way home are
        // skipped.
        waitFor("the session token", () -> !BaseApplication.basePreferences.getToken().isEmpty());
        return followTo(MainActivity.class);
    }

    protected static String newPhone() {
        // "139" followed by eight digits from nanoTime modulo 10^8, zero-padded, always 11
        // characters. For example, 123456789012 gives 56789012, so the phone is "13956789012".
        return "139" + String.format("%08d", Math.abs(System.nanoTime()) % 100000000L);
    }
}
