/*
 * Describes a doctor for list display: id, English and Arabic name and field, an average rating
 * with its voter count, and a relative image path. The localized getters read AppLocale on every
 * call, so the same instance shows different text after a language switch. getFullImageUrl builds
 * an absolute image address from SyncAdapter.baseURL. equals, hashCode and toString all cover all
 * eight fields, so instances built from the same values can be used in place of each other in
 * sets, maps or list diffs.
 */
package sd.nctr.niletakaful.data.model.view;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.SyncAdapter;
import sd.nctr.niletakaful.util.AppLocale;

public final class DoctorMin implements Serializable {

    public static final int All_FIELDS_ID = 9998;

    private int id;
    private String name;
    private String name_ar;
    private String field;
    private String field_ar;

    private final float rate;
    private final int usersRatedNo;

    private String imageUrl;

    public DoctorMin(int id, String name, String name_ar,
                     String field, String field_ar,
                     float rate, int usersRatedNo, String imageUrl) {
        this.id = id;
        this.name = name;
        this.name_ar = name_ar;
        this.field = field;
        this.field_ar = field_ar;
        this.rate = rate;
        this.usersRatedNo = usersRatedNo;
        this.imageUrl = imageUrl;
    }

    // Full path of image
    public final String getFullImageUrl() {
        // This is plain concatenation with no separator added. An imageUrl of "/img/1.png" gives
        // baseURL followed by "/Takaful/img/1.png", and a null imageUrl appends the text "null".
        return SyncAdapter.baseURL + "/Takaful" + this.imageUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLocalizedField() {
        // There is no fallback between languages: in Arabic a null field_ar is returned even when
        // field is set.
        return AppLocale.INSTANCE.isArabic() ? this.field_ar : this.field;
    }

    public final String getLocalizedName() {
        return AppLocale.INSTANCE.isArabic() ? this.name_ar : this.name;
    }

    public final float getRate() {
            return this.rate;
        }

    public final int getUsersRatedNo() {
            return this.usersRatedNo;
        }

    @Override
    public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DoctorMin) {
                    DoctorMin other = (DoctorMin) o;
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                    // unlike ==. This matches the floatToIntBits value used in hashCode.
                    if (this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.name_ar, other.name_ar) &&
                            Intrinsics.areEqual(this.field, other.field) && Intrinsics.areEqual(this.field_ar, other.field_ar) &&
                            Float.compare(this.rate, other.rate) == 0 && this.usersRatedNo == other.usersRatedNo && Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain over the fields in declaration order, with null strings
        // counting as 0 and int overflow wrapping silently. A field added to equals must be added
        // here in the same way.
        int result = this.id * 31;
        String text = this.name;
        int imageHash = 0;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name_ar;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.field;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.field_ar;
        result = (((result + (text != null ? text.hashCode() : 0)) * 31 + Float.floatToIntBits(this.rate)) * 31 + this.usersRatedNo) * 31;
        text = this.imageUrl;
        if (text != null) {
            imageHash = text.hashCode();
        }

        return result + imageHash;
    }

    @Override
    public String toString() {
            return "DoctorMin(id=" + this.id + ", name=" + this.name + ", name_ar=" + this.name_ar + ", field=" + this.field + ", field_ar=" + this.field_ar + ", rate=" + this.rate + ", usersRatedNo=" + this.usersRatedNo + ", imageUrl=" + this.imageUrl + ")";
        }
}
