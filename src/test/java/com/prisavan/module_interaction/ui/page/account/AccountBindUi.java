/*
 * Static helpers the account and bind tests share for driving and reading screens. find and
 * collect walk a view tree depth first and gather views of a given class. The dialog helpers build
 * on ShadowDialog's list of shown dialogs: shown looks at every dialog ever shown, showing asks
 * Host about dialogs on screen now, and tapDialogButton clicks a labelled button in the newest
 * showing dialog. logIn fills the login form and submits it.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;
import com.prisavan.ufit.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the account and bind tests do on and read off the screen: views by type, dialog texts and buttons. */
public final class AccountBindUi {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AccountBindUi() {
    }

    /** Types the e-mail and password on the login page, accepts the agreement and taps "log in". */
    /** Types the email and password on the login page, ticks the agreement as asked and taps login. */
    public static void logIn(LoginActivity login, String email, String password, boolean agree) {
        // The email field is the inner edit text of the first DefaultEditText under the login
        // background.
        EditText emailField = find(login.findViewById(R.id.login_bg), DefaultEditText.class, 0).findViewById(R.id.edit_text);
        // Each field is focused before its text is set, as a user would do.
        emailField.requestFocus();
        emailField.setText(email);
        login.getAc().getBinding().passwordEditText.requestFocus();
        login.getAc().getBinding().passwordEditText.setText(password);
        // A click on the agreement row flips its state, so the row is clicked only when the
        // current state differs from the one asked for.
        if (agree != login.getAc().getViewModel().agree.get()) {
            ((View) login.getAc().getBinding().serviceStatementView.getParent()).performClick();
        }
        // Lets the click throttle window pass, so the login tap that follows is not dropped.
        Host.run(600);
        login.getAc().getBinding().loginButton.performClick();
    }

    /**
     * Resolves a string resource against the running test application, so callers compare against
     * the texts the screens actually show.
     */
    public static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** The index-th view of the type under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        // An index past the last match gives null; a negative index would throw from the list.
        return index < found.size() ? found.get(index) : null;
    }

    /**
     * Adds view itself when it matches and then its children in order, so the list is in
     * depth-first order and nested matches are included.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        // A dialog without a window contributes no texts.
        if (dialog.getWindow() == null) return texts;
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            // Empty and null texts are left out, so blank text views do not crowd the list.
            if (view.getText() != null && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The texts of every dialog shown so far (its text views, as they read now). */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            texts.addAll(texts(dialog));
        }
        return texts;
    }

    /**
     * True when any dialog shown so far, including ones already closed, contains this text;
     * showing only looks at dialogs on screen now.
     */
    public static boolean shown(int resId) {
        return dialogTexts().contains(text(resId));
    }

    /** Whether a dialog with this text is on the screen now. */
    public static boolean showing(int resId) {
        return Host.dialogShows(text(resId));
    }

    /** Taps the button with this text in a dialog that is showing. */
    public static void tapDialogButton(int resId) {
        String wanted = text(resId);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks the dialogs from the newest to the oldest, so the topmost showing dialog is
        // searched first.
        for (int d = dialogs.size() - 1; d >= 0; d--) {
            Dialog dialog = dialogs.get(d);
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            List<TextView> views = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), TextView.class, views);
            for (TextView view : views) {
                // The text must match exactly and the view must have a click listener, so a title
                // or message with the same words is not mistaken for the button.
                if (wanted.contentEquals(view.getText()) && view.hasOnClickListeners()) {
                    view.performClick();
                    return;
                }
            }
        }
        // The failure lists every dialog text shown so far to make a wrong label easy to spot.
        throw new AssertionError("no showing dialog has a button \"" + wanted + "\"; shown: " + dialogTexts());
    }
}
