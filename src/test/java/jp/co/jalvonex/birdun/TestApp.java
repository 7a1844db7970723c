package jp.co.jalvonex.birdun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import jp.co.jalvonex.birdun.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the backend stand-in, the app's start and waiting on its threads. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend stand-in on a free port of this machine and points the app at it. */
    public static void startBackend() throws Exception {
        int port = BackendStub.start(0);
        System.setProperty("birdun.api.baseUrl", "http://127.0.0.1:" + port + "/stage/");
    }

    private static ActivityController<MainActivity> last;

    /**
     * Creates, starts and resumes MainActivity, as the launcher does. Robolectric keeps the process
     * across tests, so an activity an earlier test left open is closed first: its screens would
     * otherwise still react to the app's process-wide DataStore and database.
     */
    public static ActivityController<MainActivity> launch() {
        if (last != null && !last.get().isDestroyed()) {
            last.pause().stop().destroy();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        last = controller;
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, giving the app's background threads (Rx,
     * the stand-ins) time to post back; fails after the timeout.
     */
    public static void waitFor(String what, BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    public static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public static NavController nav(MainActivity activity) {
        return host(activity).getNavController();
    }

    /** The destination id the navigation graph is on. */
    public static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    public static Fragment shown(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Starts ML Kit once per process, as its manifest provider does at an app's start: Robolectric
     * creates providers only when asked.
     */
    public static void startMlKit() {
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notYetStarted) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "jp.co.jalvonex.birdun.mlkitinitprovider");
        }
    }

    /** Runs work on another thread and waits for it: Room refuses the main thread, the test's own. */
    public static <T> T offMain(Callable<T> work) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    public static void offMain(Runnable work) {
        offMain(() -> {
            work.run();
            return null;
        });
    }
}
