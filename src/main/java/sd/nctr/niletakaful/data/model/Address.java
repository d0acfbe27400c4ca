/*
 * Address read from JSON through Gson, with separate English and Arabic text for the city and the
 * street address. The localized getters return one of each pair depending on whether AppLocale
 * reports Arabic.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.util.AppLocale;

public final class Address {
   @SerializedName("id")
   private int id;
   @SerializedName("city")
   private String city;
   @SerializedName("city_ar")
   private String city_ar;
   @SerializedName("address")
   private String address;
   @SerializedName("address_ar")
   private String address_ar;

   public final String getAddress() {
      return this.address;
   }

   public final String getAddressAr() {
      return this.address_ar;
   }

   public final String getCity() {
      return this.city;
   }

   public final String getCityAr() {
      return this.city_ar;
   }

   public final int getId() {
      return this.id;
   }

   public final String getLocalizedAddress() {
      // Returns address_ar when AppLocale reports Arabic, otherwise address; there is no fallback
      // if the chosen one is empty.
      return AppLocale.INSTANCE.isArabic() ? this.address_ar : this.address;
   }

   public final String getLocalizedCity() {
      return AppLocale.INSTANCE.isArabic() ? this.city_ar : this.city;
   }

   public Address(int id, String city, String city_ar, String address, String address_ar) {
      // Every String argument is checked and a null one throws before any field is set; id has no
      // range check.
      Intrinsics.checkParameterIsNotNull(city, "city");
      Intrinsics.checkParameterIsNotNull(city_ar, "city_ar");
      Intrinsics.checkParameterIsNotNull(address, "address");
      Intrinsics.checkParameterIsNotNull(address_ar, "address_ar");
      this.id = id;
      this.city = city;
      this.city_ar = city_ar;
      this.address = address;
      this.address_ar = address_ar;
   }
}
