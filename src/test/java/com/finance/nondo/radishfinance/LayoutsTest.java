/*
 * Inflates every layout in R.layout, one at a time, under the app's theme, so that a missing
 * resource or view class fails here and not on some screen. Reflection lists the layouts, so any
 * new layout is covered without editing this test.
 */
package com.finance.nondo.radishfinance;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the code inflates inflates: no screen fails for want of a resource or view class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The layouts resolve theme attributes, so they are inflated against NoActionTheme and not
        // the bare application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NoActionTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field layout : R.layout.class.getFields()) {
            // The fields are static, so getInt(null) reads each id. The FrameLayout parent lets
            // the root's layout params resolve, and passing false keeps the view unattached.
            assertNotNull(layout.getName(), inflater.inflate(layout.getInt(null), new FrameLayout(context), false));
        }
    }
}
