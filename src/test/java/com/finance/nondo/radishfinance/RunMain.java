package com.finance.nondo.radishfinance;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start: a plain main. Robolectric's sandbox is set up by its JUnit runner, so main hands
 * StartApp to JUnitCore. Run with `mvn -q test-compile exec:exec@run-main`.
 */
public final class RunMain {
    public static void main(String[] args) {
        // JUnitCore prints nothing without a listener, so each failure's trace is printed here.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status carries the result to the build: 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
