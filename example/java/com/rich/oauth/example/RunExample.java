/*
 * Runs ExampleActivity inside Robolectric's simulated Android environment, either as a JUnit test
 * or from main. First the stub login service is started and the device is set up: a signing
 * certificate, the SIM operator and line number, and the phone-state permission. Then the Activity
 * is created, which starts init, and the run waits until initStatus leaves -2. After that it taps
 * pre-login, login and certification in that order. Each tap waits for a new printed line, so no
 * step begins before the previous one has answered.
 */
package com.rich.oauth.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.core.RichAuth;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import loginservice.LoginServiceStub;

/**
 * Runs ExampleActivity under Robolectric, the SDK's host here, on a phone with a SIM of operator 46000
 * whose number is -DsimNumber, READ_PHONE_STATE granted and the app signed, against the
 * login-service stand-in, which it starts; the app's appId is -DappId, and it certifies
 * -DcertifyNumber.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    /**
     * Lets the example run as a plain program. JUnitCore runs the test, each failure's trace goes
     * to stderr, and the exit code is 0 only if the run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Started before the Activity exists, so the SDK's first request already finds the service
        // running.
        LoginServiceStub.start();
        Application app = RuntimeEnvironment.getApplication();
        // Gives the app a signing certificate, so that reading signatures[0], as
        // PackageUtil.getSignMd5 does, finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("308201a2")};
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator("46000");
        // The line number is the -DsimNumber system property; it is null when that property is not
        // set.
        shadowOf(telephony).setLine1Number(System.getProperty("simNumber"));
        // Granted before the Activity starts. LoginTest shows that without this permission
        // pre-login fails with CODE_200005.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent start = new Intent(app, ExampleActivity.class).putExtra("appId", System.getProperty("appId"));
        // setup() takes the Activity through create, start and resume, so onCreate has already
        // called init when get() returns.
        final ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, start).setup().get();
        // initStatus is -2 while init is still waiting for its answer. LoginTest shows that
        // pre-login started before then fails with 50001.
        waitFor(() -> RichAuth.getInstance().initStatus != -2);
        // The taps run one after another and each waits for its answer, so login follows a
        // finished pre-login; LoginTest shows login without pre-login fails with 60002.
        tap(activity, activity::onPreLoginClick);
        tap(activity, activity::onLoginClick);
        tap(activity, () -> activity.onCertifyClick(System.getProperty("certifyNumber")));
    }

    /** Taps a button and lets the app run until a callback has printed its answer. */
    static void tap(ExampleActivity activity, Runnable button) {
        // Counting the lines before the tap means any later line is this tap's answer, whatever it
        // says. A failure answer ends the wait just as a success does.
        int printed = activity.printed.size();
        button.run();
        waitFor(() -> activity.printed.size() > printed);
    }

    /**
     * Polls the condition until it holds and throws AssertionError once 20000 ms have passed.
     */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer within 20 s");
            }
            // AuthSdk posts its results to the main looper. Idling the looper here runs those
            // posts; without it no callback would fire and every wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
