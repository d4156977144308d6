package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.finance.nondo.radishfinance.ac.MainAc;
import com.finance.nondo.radishfinance.base.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Test helpers: start the app from its launcher, wait for replies, read and click what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend stand-in (once per JVM) and the launcher MainAc. */
    public static MainAc startMain() {
        Backend.start();
        // setup() runs create, start and resume and makes the window visible.
        return Robolectric.buildActivity(MainAc.class).setup().get();
    }

    /** Idles the main looper until the condition holds: replies arrive on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The wait is at most 500 rounds of 20 ms, about ten seconds. The looper is idled before
        // each check so that replies posted to it run first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static View waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\"", () -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView find(View view, String text) {
        // INVISIBLE and GONE subtrees are skipped, so hidden tabs and rows never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares a styled CharSequence by its characters. The first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the shown view with this text (or its clickable parent). */
    public static void click(Activity activity, String text) {
        View view = waitForText(activity, text);
        // A text often sits in a clickable row. If no ancestor has a listener, the root gets the
        // click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that this one asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This takes the intent off the queue, so two starts need two calls.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        // The intent is passed on so that its extras reach the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs the user with this phone in through the store: a token in the app's session. */
    public static void login(String phone) {
        ((MyApp) RuntimeEnvironment.getApplication()).setToken(Backend.store().tokens().issue(Backend.store().user(phone)));
    }

    /** A vertical drag on a pull layout: down refreshes, up loads more (the content scrolled to its end first). */
    public static void pull(View layout, boolean down) {
        if (!down) {
            // Loading more starts only once the content cannot scroll further down.
            toEnd(layout);
        }
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // This is a 400 px drag from the middle, sent as down, two moves and up, 20 ms apart. On a
        // 1000 px layout a pull down sends y = 500, 700, 900, 900.
        float to = down ? y + 400 : y - 400;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, (y + to) / 2, to, to};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toEnd(View view) {
        // Only views that can scroll are moved. Every child is then visited, since the list sits
        // inside the pull layout.
        view.scrollBy(0, view.canScrollVertically(1) ? 100000 : 0);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
