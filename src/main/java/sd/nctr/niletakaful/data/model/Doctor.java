/*
 * Serializable doctor profile read from JSON through Gson, with English and Arabic name and
 * specialty, contact details, rating and an image path. The localized getters pick the Arabic or
 * English text through AppLocale. getFullImageUrl builds the image address from the shared base
 * URL in SyncAdapter.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.SyncAdapter;
import sd.nctr.niletakaful.util.AppLocale;

public final class Doctor implements Serializable {
   @SerializedName("id")
   private int id;
   @SerializedName("name")
   private String name;
   @SerializedName("name_ar")
   private String name_ar;
   /**
    * The JSON key is specialty, but the Java field and accessors are named field.
    */
   @SerializedName("specialty")
   private String field;
   @SerializedName("specialty_ar")
   private String field_ar;
   @SerializedName("phone1")
   private String phone1;
   @SerializedName("phone2")
   private String phone2;
   @SerializedName("email")
   private String email;
   /**
    * rate and usersRatedNo are final; only the two specialty fields have setters.
    */
   @SerializedName("rate")
   private final float rate;
   @SerializedName("users_rated_no")
   private final int usersRatedNo;
   @SerializedName("imageURL")
   private String imageUrl;

   public final void setField(String field) {
      // The Kotlin null check throws if given null, so the specialty can be changed but never
      // cleared to null.
      Intrinsics.checkParameterIsNotNull(field, "<set-?>");
      this.field = field;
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

   public final String getField() {
      return this.field;
   }

   public final String getFieldAr() {
      return this.field_ar;
   }

   public final String getPhone1() {
      return this.phone1;
   }

   public final String getPhone2() {
      return this.phone2;
   }

   public final float getRate() {
      return this.rate;
   }

   public final int getUsersRatedNo() {
      return this.usersRatedNo;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getLocalizedName() {
      return AppLocale.INSTANCE.isArabic() ? this.name_ar : this.name;
   }

   public final String getLocalizedField() {
      // Chooses field_ar when AppLocale reports Arabic, otherwise field.
      return AppLocale.INSTANCE.isArabic() ? this.field_ar : this.field;
   }

   public final String getFullImageUrl() {
      // imageUrl is appended unchanged after the base URL and "/Takaful", so it needs its own
      // leading slash; a null imageUrl turns into the text "null".
      return SyncAdapter.baseURL + "/Takaful" + this.imageUrl;
   }

   public final void setFieldAr(String field_ar) {
      Intrinsics.checkParameterIsNotNull(field_ar, "<set-?>");
      this.field_ar = field_ar;
   }

   public Doctor(int id, String name, String name_ar, String field, String field_ar, String phone1, String phone2, String email, float rate, int usersRatedNo, String imageUrl) {
      // Only name, name_ar, field and field_ar throw on null; phones, email and imageUrl may be
      // null.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
      Intrinsics.checkParameterIsNotNull(field, "field");
      Intrinsics.checkParameterIsNotNull(field_ar, "field_ar");
      this.id = id;
      this.name = name;
      this.name_ar = name_ar;
      this.field = field;
      this.field_ar = field_ar;
      this.phone1 = phone1;
      this.phone2 = phone2;
      this.email = email;
      this.rate = rate;
      this.usersRatedNo = usersRatedNo;
      this.imageUrl = imageUrl;
   }
}
