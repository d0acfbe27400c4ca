package sd.nctr.niletakaful;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import sd.nctr.niletakaful.data.remote.SyncAdapter;
import sd.nctr.niletakaful.data.remote.SyncService;
import takaful.server.TakafulServer;

/**
 * The host's part that Robolectric lacks: the server stand-in on a free loopback port with the
 * app's server setting pointing at it, Retrofit's main-thread callbacks, and the sync framework,
 * which runs each sync the app asks for through SyncService's adapter while the main looper turns.
 */
public final class TestApp {
    public static final String AUTHORITY = "sd.nctr.niletakaful.data.local.TakafulProvider";
    private static TakafulServer server;
    private static int syncsRun;
    /**
     * This holds the last Status instance seen; it is compared by identity to detect a new test.
     */
    private static Object status;

    static {
        // Retrofit posts its callbacks to the main looper only where it finds Android ("Dalvik").
        String vm = System.getProperty("java.vm.name");
        // Retrofit's Platform picks its platform once, when its class loads. So the name is faked
        // only while it loads, and this must run before anything else loads Retrofit.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // The real VM name is restored even if loading fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    private TestApp() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server (once per JVM) and stores its address as the app's server setting. */
    public static TakafulServer server() {
        // Port 0 takes any free port. The one server is shared by every test in the JVM.
        if (server == null) server = TakafulServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("ip_address", server.getBaseUrl()).commit();
        return server;
    }

    /** Turns the main looper and runs requested syncs until done holds, for ten seconds at most. */
    public static void runUntil(BooleanSupplier done) {
        // done is checked after each turn, so runUntil(() -> true) still turns the looper and runs
        // requested syncs exactly once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runRequestedSyncs();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short sleep gives background threads, such as network calls, time to
                // progress between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call takes one started intent off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            // setup() creates, starts and resumes the activity. The named class must extend
            // Activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static int syncsRun() {
        return syncsRun;
    }

    /** Lets pending work finish for a moment, for checks that something did not happen. */
    public static void settle() {
        // This keeps turning the looper and running syncs for 500 ms, rather than just sleeping.
        long end = System.currentTimeMillis() + 500;
        runUntil(() -> System.currentTimeMillis() > end);
    }

    private static void runRequestedSyncs() {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(null, AUTHORITY, true);
        // Robolectric clears the sync status before each test method; the count restarts with it.
        if (status != TestApp.status) {
            TestApp.status = status;
            syncsRun = 0;
        }
        // One sync runs for each request not yet run, each with the extras of the latest request.
        while (syncsRun < status.syncRequests) {
            syncsRun++;
            runSync(status.syncExtras);
        }
    }

    /** Runs one sync on a background thread, as the sync manager does, and waits for it. */
    public static void runSync(Bundle extras) {
        try {
            // Creating the service sets its static adapter, which is read here by reflection.
            Robolectric.buildService(SyncService.class).create();
            Field field = SyncService.class.getDeclaredField("sSyncAdapter");
            field.setAccessible(true);
            SyncAdapter adapter = (SyncAdapter) field.get(null);
            // The provider client is closed once the sync thread ends.
            try (ContentProviderClient provider = context().getContentResolver().acquireContentProviderClient(AUTHORITY)) {
                Thread sync = new Thread(() -> adapter.onPerformSync(new Account("NileTakaful", "sd.nctr.niletakaful"),
                        extras, AUTHORITY, provider, new SyncResult()));
                sync.start();
                // The main looper keeps turning while the sync runs, so work it posts to the main
                // thread can finish; join(20) polls the thread.
                while (sync.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    sync.join(20);
                }
            }
            // A last turn runs anything the sync posted just before it ended.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
