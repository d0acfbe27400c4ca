/*
 * User record read by Gson, holding an id, English and Arabic names, a login name, a type code, a
 * session id, an email and a relative image path. The constructor throws on a null name, name_ar,
 * userName or imageUrl, and setImageUrl also refuses null. getFullImageUrl rebuilds the absolute
 * image address from SyncAdapter's base URL on every call. Static getters expose the employee type
 * codes, and the Companion forwards to them.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.SyncAdapter;

public final class User {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "name_ar")
    private String name_ar;
    @SerializedName(value = "user_name")
    private String userName;
    @SerializedName(value = "type")
    private int type;
    /**
     * Read from the JSON key sessionId and returned by getSessionId as received; the constructor
     * does not check it, so it may be null.
     */
    @SerializedName(value = "sessionId")
    private String sessionID;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "imageUrl")
    private String imageUrl;
    private String fullImageUrl;

    /**
     * Type codes to compare with getType() are 1, 2 and 3; only the two employee codes have
     * getters.
     */
    private static final int TYPE_ADMIN = 1;

     private static int TYPE_EMPLOYEE =2;

     private static int TYPE_CO_EMPLOYEE=3;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public User(int id, String name, String name_ar, String userName, int type, String sessionID, String email, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.name_ar = name_ar;
        this.userName = userName;
        this.type = type;
        this.sessionID = sessionID;
        this.email = email;
        this.imageUrl = imageUrl;
        this.fullImageUrl = "";
    }

    public static final int getTypeCoEmployee() {
        return TYPE_CO_EMPLOYEE;
    }

    public static final int getTypeEmployee() {
        return TYPE_EMPLOYEE;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullImageUrl() {
        // Same concatenation as in Review: base URL B plus "/Takaful" plus a path such as /u/1.png
        // gives B + "/Takaful/u/1.png". No slash is added, so imageUrl must start with one to form
        // its own path segment.
        return SyncAdapter.baseURL + "/Takaful" + this.imageUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameAr() {
        return this.name_ar;
    }

    public final String getSessionId() {
        return this.sessionID;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setImageUrl(String imageUrl) {
        // Throws on null, so no call to this setter can leave imageUrl null.
        Intrinsics.checkParameterIsNotNull(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Instance forwarders over the static getters, reached through User.Companion.
         */
        public final int getTypeCoEmployee() {
            return User.getTypeCoEmployee();
        }

        public final int getTypeEmployee() {
            return User.getTypeEmployee();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
