// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-basement): the result codes.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
