/*
 * Boots the app under Robolectric, starts WelcomeActivity through the inherited start helper, then
 * prints the Application class, the activity and every visible text in the dialog that
 * latestDialog returns. It checks one thing only: that the dialog shows some text.
 */
package com.lc.fxmedia;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.im.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command runs this: Robolectric, as Android would, creates the Application
 * (BaseApplication, from the manifest) and starts the launcher (WelcomeActivity); the example shows which
 * screen the program reaches and what it shows. It does the host's part and no more.
 */
public class StartExample extends AppTest {

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Dialog shown = latestDialog();
        StringBuilder texts = new StringBuilder();
        collectTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + welcome.getClass().getName() + ", showing " + shown.getClass().getSuperclass().getSimpleName() + ":");
        System.out.println(texts);
        // Passes once at least one visible TextView with non-empty text was found, so a dialog
        // with no text or only hidden text fails.
        assertTrue(texts.length() > 0);
    }

    /**
     * Walks the tree depth-first, adding a view's own text before its children's, one
     * two-space-indented line each. Only a TextView's own visibility is checked, so a visible
     * TextView inside a GONE ViewGroup is still collected.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
