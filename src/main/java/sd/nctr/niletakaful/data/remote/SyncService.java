/*
 * Android service that exposes one process-wide SyncAdapter to the system through its binder.
 * onCreate builds the adapter under a lock the first time any instance of the service starts and
 * keeps it in a static field. onBind returns that adapter's sync binder, so every bind in the
 * process shares one adapter.
 */
package sd.nctr.niletakaful.data.remote;

import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncService extends Service {
    /**
     * Created lazily in onCreate, guarded by sSyncAdapterLock, and never cleared in this class.
     */
    private static SyncAdapter sSyncAdapter;
    private static final Object sSyncAdapterLock = new Object();
    private static final String LOG_TAG = SyncService.class.getSimpleName();
    @org.jetbrains.annotations.NotNull()
    public static final sd.nctr.niletakaful.data.remote.SyncService.Companion Companion = new Companion((DefaultConstructorMarker) null);

    public SyncService() {
        super();
    }

    @java.lang.Override()
    public void onCreate() {
        // Only one sync adapter instance is created for the whole process.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                // Uses the application context because the adapter sits in a static field that
                // outlives this service instance.
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
                Log.d(LOG_TAG, " ------------- SyncService --> SyncAdapter Started --------------");
            }
        }
    }

    @java.lang.Override()
    public android.os.IBinder onBind(@org.jetbrains.annotations.NotNull()
    android.content.Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.d(LOG_TAG, " ------------- SyncService --> onBind --------------");
        AbstractThreadedSyncAdapter syncAdapter = SyncService.sSyncAdapter;
        // The platform calls onCreate before onBind, so the adapter is normally set here; if it is
        // not, this throws a null-pointer exception.
        if (syncAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return syncAdapter.getSyncAdapterBinder();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
