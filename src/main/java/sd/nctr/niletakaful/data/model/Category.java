/*
 * Serializable category read from JSON through Gson, with English and Arabic name and description.
 * The constants give reserved ids that callers can compare against getId. equals, hashCode and
 * toString cover all five fields, so two categories with the same data compare equal even when
 * they are different objects.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.util.AppLocale;

public final class Category implements Serializable {
   @SerializedName("id")
   private final int id;
   @SerializedName("name")
   private final String name;
   @SerializedName("name_ar")
   private String name_ar;
   @SerializedName("description")
   private final String description;
   @SerializedName("description_ar")
   private String description_ar;
   /**
    * 9999 and 998 are fixed ids outside the ranges used by HOSPITAL_ID and PHARMACY_ID; code can
    * compare them with getId.
    */
   public static final int ALL_CATEGORY_ID = 9999;
   public static final int FAVORITE_CATEGORY_ID = 998;
   public static final int HOSPITAL_ID = 1;
   public static final int PHARMACY_ID = 2;

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getNameAr() {
      return this.name_ar;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getDescriptionAr() {
      return this.description_ar;
   }

   /**
    * Picks name_ar when AppLocale reports Arabic, otherwise name.
    */
   public final String getLocalizedName() {
      return AppLocale.INSTANCE.isArabic() ? this.name_ar : this.name;
   }

   /**
    * Only the two names are null-checked here and throw if null; either description may be null.
    */
   public Category(int id, String name, String name_ar, String description, String description_ar) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
      this.id = id;
      this.name = name;
      this.name_ar = name_ar;
      this.description = description;
      this.description_ar = description_ar;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Category) {
            Category category = (Category)o;
            // Strings are compared with null-safe equality, so two categories both lacking
            // description_ar still match.
            if (this.id == category.id && Intrinsics.areEqual(this.name, category.name) && Intrinsics.areEqual(this.name_ar, category.name_ar) && Intrinsics.areEqual(this.description, category.description) && Intrinsics.areEqual(this.description_ar, category.description_ar)) {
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
      // Each field is folded in as (running + fieldHash) * 31, with a null String counting 0.
      // Example: id 1, name "a" (hash 97), all others null: (31 + 97) * 31 = 3968, then 3968 * 31
      // = 123008, then 123008 * 31 = 3813248, and plus 0 gives 3813248.
      int idPart = this.id * 31;
      int emptyHash = 0;
      String text = this.name;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      hash = (idPart + hash) * 31;
      text = this.name_ar;
      int part;
      if (text != null) {
         part = text.hashCode();
      } else {
         part = 0;
      }

      part = (hash + part) * 31;
      text = this.description;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      part = (part + hash) * 31;
      text = this.description_ar;
      hash = emptyHash;
      if (text != null) {
         hash = text.hashCode();
      }

      return part + hash;
   }

   @Override
   public String toString() {
      return "Category(id=" + this.id + ", name=" + this.name + ", name_ar=" + this.name_ar + ", description=" + this.description + ", description_ar=" + this.description_ar + ')';
   }
}
