/*
 * Provides an account authenticator for the Android account framework that performs no real
 * operation. Each overridden method first null-checks its arguments through Intrinsics, which
 * throws on a null. It then either throws UnsupportedOperationException or returns null.
 * AuthenticatorService creates one instance in onCreate and returns its binder from onBind.
 */
package sd.nctr.niletakaful.data.remote;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticator extends AbstractAccountAuthenticator {

    public Authenticator(Context context) {
        super(context);
        // The null check can only run after super(context), because a constructor must call super
        // first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public Bundle editProperties(AccountAuthenticatorResponse r, String s) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(s, "s");
        throw new UnsupportedOperationException();
    }



    /**
     * Token requests always end in UnsupportedOperationException, so no auth token can be obtained
     * from this authenticator.
     */
    public Bundle getAuthToken(AccountAuthenticatorResponse r, Account account, String s, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        throw new UnsupportedOperationException();
    }

    public String getAuthTokenLabel(String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        throw new UnsupportedOperationException();
    }

    public Bundle hasFeatures(AccountAuthenticatorResponse r, Account account, String[] strings) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(strings, "strings");
        throw new UnsupportedOperationException();
    }

    public Bundle updateCredentials(AccountAuthenticatorResponse r, Account account, String s, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        throw new UnsupportedOperationException();
    }

    /**
     * Even though this method only returns null, a null options bundle or required-features array
     * makes the null checks throw first.
     */
    public Bundle addAccount(AccountAuthenticatorResponse r, String s, String s2, String[] strings, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(s2, "s2");
        Intrinsics.checkParameterIsNotNull(strings, "strings");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        return null;
    }

    /**
     * Returns null like addAccount after the same kind of argument checks, so callers get no
     * result bundle.
     */
    public Bundle confirmCredentials(AccountAuthenticatorResponse r, Account account, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        return null;
    }

}
