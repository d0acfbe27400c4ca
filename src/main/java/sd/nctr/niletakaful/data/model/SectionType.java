/*
 * Serializable section category with an id and English and Arabic names; getLocalizedName picks
 * between the names through AppLocale on each call. The constructor accepts nulls without checks,
 * so getLocalizedName can return null.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


import sd.nctr.niletakaful.util.AppLocale;

public final class SectionType  implements Serializable {
    @SerializedName(value = "id")
    private int sectionTypeId;
    @SerializedName(value = "name")
    private String sectionTypeName;
    @SerializedName(value = "name_ar")
    private String sectionTypeNameAr;
    /**
     * Known values of sectionTypeId to compare with getSectionTypeId(); nothing here limits the id
     * to these values.
     */
    public static final int CLINIC_ID = 1;
    public static final int LAB_ID = 2;

    public SectionType(int sectionTypeId, String sectionTypeName, String sectionTypeNameAr) {
        this.sectionTypeId = sectionTypeId;
        this.sectionTypeName = sectionTypeName;
        this.sectionTypeNameAr = sectionTypeNameAr;
    }

    public final String getLocalizedName() {
        return AppLocale.INSTANCE.isArabic()?this.sectionTypeNameAr:this.sectionTypeName;
    }

    public final int getSectionTypeId() {
        return this.sectionTypeId;
    }

    public final String getSectionTypeName() {
        return this.sectionTypeName;
    }

    public final String getSectionTypeNameAr() {
        return this.sectionTypeNameAr;
    }
}
