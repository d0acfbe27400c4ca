package sd.nctr.niletakaful.data.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bound service that exposes the authenticator to the system account framework.
 */
public final class AuthenticatorService extends Service {
    private Authenticator mAuthenticator;

    /*
     * When the system binds to this Service, return the authenticator's IBinder.
     * Fails with a NullPointerException if the authenticator was not created.
     */
    @Override
    public IBinder onBind(Intent intent) {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            return mAuthenticator.getIBinder();
        }

    @Override
    public void onCreate() {
            // The authenticator is created here, so onBind relies on onCreate having run first,
            // which the service lifecycle guarantees.
            mAuthenticator = new Authenticator(this);
        }
}
