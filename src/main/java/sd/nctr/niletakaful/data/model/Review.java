/*
 * Serializable review that ties a rate, a title and content to an entity, a section or a doctor,
 * with type saying which. It is filled by Gson or built through the constructor. Every value is
 * held as given except the user's image URL. That URL is derived on each call from SyncAdapter's
 * base URL, a fixed path segment and the stored relative path.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.SyncAdapter;

public final class Review  implements Serializable {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "entityId")
    private int entityId;
    @SerializedName(value = "sectionId")
    private int sectionId;
    @SerializedName(value = "doctorId")
    private int doctorId;
    /**
     * Gson maps the JSON values "1", "2" and "3" to ENTITY, ENTITY_SECTION and DOCTOR through the
     * annotations on ReviewType.
     */
    @SerializedName(value = "type")
    private ReviewType type;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "userId")
    private int userId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "name_ar")
    private String name_ar;
    @SerializedName(value = "entityName")
    private String entityName;
    /**
     * Read from the JSON key reviewDate and kept as a raw long, with no unit conversion here.
     */
    @SerializedName(value = "reviewDate")
    private long date;
    @SerializedName(value = "rate")
    private float rate;
    @SerializedName("userImageUrl")
    private String userImageUrl;

    /**
     * type, name and name_ar must be non-null, or the Intrinsics checks throw before any field is
     * set. title, content, entityName and userImageUrl may be null.
     */
    public Review(int id, String title, int entityId, int sectionId, int doctorId, ReviewType type, String content, int userId, String name, String name_ar, String entityName, long date, float rate, String userImageUrl) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
        this.id = id;
        this.title = title;
        this.entityId = entityId;
        this.sectionId=sectionId;
        this.doctorId=doctorId;
        this.type = type;
        this.content = content;
        this.userId = userId;
        this.name = name;
        this.name_ar = name_ar;
        this.entityName = entityName;
        this.date = date;
        this.rate = rate;
        this.userImageUrl = userImageUrl;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getDate() {
        return this.date;
    }

    public final int getDoctorId() {
        return this.doctorId;
    }

    public final int getEntityId() {
        return this.entityId;
    }

    public final String getEntityName() {
        return this.entityName;
    }

    /**
     * Plain concatenation, so base URL B and userImageUrl /img/a.png give B +
     * "/Takaful/img/a.png". No slash is added, and a null userImageUrl ends the result with the
     * text "null".
     */
    public final String getFullImageUrl() {
        return SyncAdapter.baseURL + "/Takaful" + this.userImageUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameAr() {
        return this.name_ar;
    }

    public final float getRate() {
        return this.rate;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ReviewType getType() {
        return this.type;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserImageUrl() {
        return this.userImageUrl;
    }

    /**
     * JSON carries the annotation values rather than the ordinals, so reordering the constants
     * does not change how they are parsed.
     */
    public static enum ReviewType {
        @SerializedName(value = "1")
        ENTITY,
        @SerializedName(value = "2")
        ENTITY_SECTION,
        @SerializedName(value = "3")
        DOCTOR;

        ReviewType() {
        }
    }
}
