package com.google.android.clockwork.home;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.activity.HomeActivity;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.InstrumentedExecutor;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.gsf.GservicesValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher's start: Robolectric creates the Application that the manifest names, then starts
 * the home activity; this prints what they set up and the activity's view tree, and saves the
 * screen as target/launcher-start.png. It asserts nothing. Run it with
 * {@code mvn -B test -Dtest=LauncherStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    private static void printTree(View view, String indent) {
        System.out.println("LauncherStart: view " + indent + view.getClass().getName()
                + (view.getVisibility() == View.VISIBLE ? "" : " (not visible)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("LauncherStart: " + application.getClass().getName()
                + " created, attachBaseContext and onCreate ran (package "
                + application.getPackageName() + ")");

        // What the application logged while it started.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ClockworkHome") || item.tag.equals("CwExecutors")) {
                System.out.println("LauncherStart: log " + item.tag + ": " + item.msg);
            }
        }

        // The shared executors its static block set up.
        IExecutors executors = Executors.INSTANCE.get();
        for (Object item : executors.getInstrumentedExecutors()) {
            InstrumentedExecutor executor = (InstrumentedExecutor) item;
            System.out.println("LauncherStart: executor " + executor.name);
        }

        System.out.println("LauncherStart: Gservices content resolver set in attachBaseContext: "
                + (GservicesValue.sContentResolver != null));
        Object callbacks = ApplicationLifecycleCallbacks.INSTANCE.getOrNull(application);
        System.out.println("LauncherStart: process initializer: "
                + (callbacks == null ? "none registered" : callbacks.getClass().getName()));

        // The long-lived process's initializer, which the platform runs from its provider.
        System.out.println("LauncherStart: long-lived process provider created by the start: "
                + LongLivedProcessProvider.sInitialized);
        try {
            // The provider, with the stream manager service it binds to (LauncherTestSupport).
            LauncherTestSupport.startLongLivedProcess(application);
            System.out.println("LauncherStart: long-lived process setup ran; the stream manager"
                    + " service is bound");
        } catch (RuntimeException e) {
            // The start reports where the process setup stops and goes on.
            System.out.println("LauncherStart: long-lived process setup stops at: " + e);
            StackTraceElement[] trace = e.getStackTrace();
            for (int i = 0; i < Math.min(8, trace.length); i++) {
                System.out.println("LauncherStart:     at " + trace[i]);
            }
        }

        // The home activity, as the HOME intent starts it.
        HomeActivity activity;
        try {
            // The device's fallback watch face, the undeclared heads-up service and the tutorial
            // service the modules bind are set up as LauncherTestSupport does.
            activity = LauncherTestSupport.startHomeActivity(application).get();
        } catch (RuntimeException | LinkageError e) {
            System.out.println("LauncherStart: the home activity stops at: " + e);
            Throwable root = e;
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                System.out.println("LauncherStart:   caused by: " + cause);
                root = cause;
            }
            StackTraceElement[] trace = root.getStackTrace();
            for (int i = 0; i < Math.min(8, trace.length); i++) {
                System.out.println("LauncherStart:     at " + trace[i]);
            }
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int size = 454;
        decor.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size, size);
        printTree(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/launcher-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("LauncherStart: screen saved as " + png.getAbsolutePath());
    }
}
