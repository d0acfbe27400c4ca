/*
 * Serializable section with an id, English and Arabic names and a nested SectionType, filled by
 * Gson or built by the constructor. The constructor throws on a null name, name_ar or sectionType.
 * getLocalizedName asks AppLocale on every call, so its result follows the current locale rather
 * than the one in effect when the object was made.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.util.AppLocale;

public final class Section  implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_ar")
    private String name_ar;
    /**
     * The JSON key type holds a whole SectionType object, not just its id.
     */
    @SerializedName("type")
    private SectionType sectionType;

    public Section(int id, String name, String name_ar, SectionType sectionType) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
        Intrinsics.checkParameterIsNotNull(sectionType, "sectionType");
        this.id = id;
        this.name = name;
        this.name_ar = name_ar;
        this.sectionType = sectionType;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLocalizedName() {
        // Returns name_ar when AppLocale reports Arabic and name otherwise, so every other locale
        // falls back to English.
        return AppLocale.INSTANCE.isArabic()?this.name_ar:this.name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameAr() {
        return this.name_ar;
    }

    public final SectionType getSectionType() {
        return this.sectionType;
    }
}
