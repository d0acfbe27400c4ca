/*
 * Serializable health-care entity (its category can be a hospital, pharmacy and so on) read from
 * JSON through Gson, with location, contacts, rating, image path, category, address and parent id.
 * distance is not part of the JSON and is set later through setDistance. copy$default fills chosen
 * arguments from an existing entity and passes them to copy, which builds a new Entity through the
 * null-checking constructor. equals, hashCode and toString include distance, so the same place
 * measured from two positions is two unequal values.
 */
package sd.nctr.niletakaful.data.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.remote.SyncAdapter;
import sd.nctr.niletakaful.util.AppLocale;

public final class Entity implements Serializable {
   @SerializedName("id")
   private final int _id;
   @SerializedName("name")
   private final String name;
   @SerializedName("name_ar")
   private final String name_ar;
   @SerializedName("latitude")
   private final double lat;
   @SerializedName("longitude")
   private final double lng;
   @SerializedName("rate")
   private final float rate;
   @SerializedName("users_rated_no")
   private final int usersRatedNo;
   @SerializedName("phone1")
   private final String phone1;
   @SerializedName("phone2")
   private final String phone2;
   @SerializedName("email")
   private final String email;
   @SerializedName("website")
   private final String website;
   @SerializedName("imageURL")
   private String imageURL;
   /**
    * The JSON key is spelled categorie; the nested object is read as a Category.
    */
   @SerializedName("categorie")
   private Category category;
   @SerializedName("address")
   private Address address;
   @SerializedName("parentId")
   private int parentId;
   /**
    * Not mapped by a SerializedName, so it holds whatever the constructor or setDistance last
    * stored.
    */
   private float distance;
   private String fullImageUrl;
   private String usersRatedNoStr;

   public final int getId() {
      return this._id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getNameAr() {
      return this.name_ar;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLng() {
      return this.lng;
   }

   public final float getRate() {
      return this.rate;
   }

   public final int getUsersRatedNo() {
      return this.usersRatedNo;
   }

   public final String getPhone1() {
      return this.phone1;
   }

   public final String getPhone2() {
      return this.phone2;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getWebsite() {
      return this.website;
   }

   public final String getImageURL() {
      return this.imageURL;
   }

   public final Category getCategory() {
      return this.category;
   }

   public final Address getAddress() {
      return this.address;
   }

   public final int getParentId() {
      return this.parentId;
   }

   public final LatLng getLatLng() {
      // A new LatLng is built on each call from the stored latitude and longitude.
      return new LatLng(this.lat, this.lng);
   }

   public final String getLocalizedName() {
      // Chooses name_ar when AppLocale reports Arabic, otherwise name.
      return AppLocale.INSTANCE.isArabic() ? this.name_ar : this.name;
   }

   /**
    * An entity's type is its category.
    */
   public final int getType() {
      return this.category.getId();
   }

   public final String getFullImageUrl() {
      // Same form as Doctor's image URL: base URL, then "/Takaful", then imageURL unchanged; a
      // null imageURL gives the text "null".
      return SyncAdapter.baseURL + "/Takaful" + this.imageURL;
   }

   public final float getDistance() {
      return this.distance;
   }

   public final String getUsersRatedNoStr() {
      // Built from usersRatedNo on every call, so it always matches the count.
      return String.valueOf(this.usersRatedNo);
   }

   public final void setDistance(float distance) {
      this.distance = distance;
   }

   public Entity(int _id, String name, String name_ar, double lat, double lng, float rate, int usersRatedNo, String phone1, String phone2, String email, String website, String imageURL, Category category, Address address, int parentId, float distance) {
      // name, name_ar, category and address throw on null; getType and getLocalizedName rely on
      // these being set.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(name_ar, "name_ar");
      Intrinsics.checkParameterIsNotNull(category, "category");
      Intrinsics.checkParameterIsNotNull(address, "address");
      this._id = _id;
      this.name = name;
      this.name_ar = name_ar;
      this.lat = lat;
      this.lng = lng;
      this.rate = rate;
      this.usersRatedNo = usersRatedNo;
      this.phone1 = phone1;
      this.phone2 = phone2;
      this.email = email;
      this.website = website;
      this.imageURL = imageURL;
      this.category = category;
      this.address = address;
      this.parentId = parentId;
      this.distance = distance;
      this.fullImageUrl = "";
      this.usersRatedNoStr = "";
   }

   // Each set bit in mask keeps the entity's current value instead of the given argument.
   public static Entity copy$default(Entity entity, int id, String name, String nameAr, double lat, double lng, float rate, int usersRatedNo, String phone1, String phone2, String email, String website, String imageURL, Category category, Address address, int parentId, float distance, int mask, Object handler) {
      // Example: mask 3 sets bits 1 and 2, so id and name come from entity while every other value
      // comes from the arguments.
      if ((mask & 1) != 0) {
         id = entity._id;
      }

      if ((mask & 2) != 0) {
         name = entity.name;
      }

      if ((mask & 4) != 0) {
         nameAr = entity.name_ar;
      }

      if ((mask & 8) != 0) {
         lat = entity.lat;
      }

      if ((mask & 16) != 0) {
         lng = entity.lng;
      }

      if ((mask & 32) != 0) {
         rate = entity.rate;
      }

      if ((mask & 64) != 0) {
         usersRatedNo = entity.usersRatedNo;
      }

      if ((mask & 128) != 0) {
         phone1 = entity.phone1;
      }

      if ((mask & 256) != 0) {
         phone2 = entity.phone2;
      }

      if ((mask & 512) != 0) {
         email = entity.email;
      }

      if ((mask & 1024) != 0) {
         website = entity.website;
      }

      if ((mask & 2048) != 0) {
         imageURL = entity.imageURL;
      }

      if ((mask & 4096) != 0) {
         category = entity.category;
      }

      if ((mask & 8192) != 0) {
         address = entity.address;
      }

      if ((mask & 16384) != 0) {
         parentId = entity.parentId;
      }

      if ((mask & 32768) != 0) {
         distance = entity.distance;
      }

      // The merged values are handed to copy, so the null checks there apply even to the kept
      // values.
      return entity.copy(id, name, nameAr, lat, lng, rate, usersRatedNo, phone1, phone2, email, website, imageURL, category, address, parentId, distance);
   }

   public final Entity copy(int id, String name, String nameAr, double lat, double lng, float rate, int usersRatedNo, String phone1, String phone2, String email, String website, String imageURL, Category category, Address address, int parentId, float distance) {
      // The checks run before the constructor, which repeats them; both throw on a null name,
      // nameAr, category or address.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(nameAr, "name_ar");
      Intrinsics.checkParameterIsNotNull(category, "category");
      Intrinsics.checkParameterIsNotNull(address, "address");
      return new Entity(id, name, nameAr, lat, lng, rate, usersRatedNo, phone1, phone2, email, website, imageURL, category, address, parentId, distance);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Entity) {
            Entity entity = (Entity)o;
            // Doubles and floats are compared with compare, so NaN equals NaN and 0.0 does not
            // equal -0.0, unlike ==.
            if (this._id == entity._id && Intrinsics.areEqual(this.name, entity.name) && Intrinsics.areEqual(this.name_ar, entity.name_ar) && Double.compare(this.lat, entity.lat) == 0 && Double.compare(this.lng, entity.lng) == 0 && Float.compare(this.rate, entity.rate) == 0 && this.usersRatedNo == entity.usersRatedNo && Intrinsics.areEqual(this.phone1, entity.phone1) && Intrinsics.areEqual(this.phone2, entity.phone2) && Intrinsics.areEqual(this.email, entity.email) && Intrinsics.areEqual(this.website, entity.website) && Intrinsics.areEqual(this.imageURL, entity.imageURL) && Intrinsics.areEqual(this.category, entity.category) && Intrinsics.areEqual(this.address, entity.address) && this.parentId == entity.parentId && Float.compare(this.distance, entity.distance) == 0) {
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
      // Each field is folded as (running + fieldHash) * 31 in declaration order, with a null
      // reference counting 0.
      int idPart = this._id * 31;
      int emptyHash = 0;
      String text = this.name;
      int result;
      int latHigh;
      if (text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result = (idPart + result) * 31;
      text = this.name_ar;
      int part;
      if (text != null) {
         part = text.hashCode();
      } else {
         part = 0;
      }

      result = (result + part) * 31;
      // A double is hashed by XORing the low and high 32 bits of its bit pattern, as
      // Double.hashCode does; 0.0 gives 0 while -0.0 does not.
      long bits = Double.doubleToLongBits(this.lat);
      part = (int)bits;
      latHigh = (int)(bits >>> 32);
      bits = Double.doubleToLongBits(this.lng);
      int lngLow = (int)bits;
      int running = (int)(bits >>> 32);
      // Adds latitude, longitude, rate bits and usersRatedNo in turn, multiplying by 31 after
      // each, then carries on with phone1.
      running = ((((result + (part ^ latHigh)) * 31 + (lngLow ^ running)) * 31 + Float.floatToIntBits(this.rate)) * 31 + this.usersRatedNo) * 31;
      text = this.phone1;
      int phone1Part;
      if (text != null) {
         phone1Part = text.hashCode();
      } else {
         phone1Part = 0;
      }

      phone1Part = (running + phone1Part) * 31;
      text = this.phone2;
      int phone2Part;
      if (text != null) {
         phone2Part = text.hashCode();
      } else {
         phone2Part = 0;
      }

      running = (phone1Part + phone2Part) * 31;
      text = this.email;
      int emailPart;
      if (text != null) {
         emailPart = text.hashCode();
      } else {
         emailPart = 0;
      }

      emailPart = (running + emailPart) * 31;
      text = this.website;
      int websitePart;
      if (text != null) {
         websitePart = text.hashCode();
      } else {
         websitePart = 0;
      }

      running = (emailPart + websitePart) * 31;
      text = this.imageURL;
      websitePart = emptyHash;
      if (text != null) {
         websitePart = text.hashCode();
      }

      running = (running + websitePart) * 31;
      Category categoryValue = this.category;
      int categoryPart;
      if (categoryValue != null) {
         categoryPart = categoryValue.hashCode();
      } else {
         categoryPart = 0;
      }

      categoryPart = (running + categoryPart) * 31;
      Address addressValue = this.address;
      if (addressValue != null) {
         result = addressValue.hashCode();
      } else {
         result = 0;
      }

      // parentId and the float bits of distance come last, so changing only distance changes the
      // hash, consistent with equals.
      return (((categoryPart + result) * 31 + this.parentId) * 31 + Float.floatToIntBits(this.distance));
   }

   @Override
   public String toString() {
      return "Entity(_id=" + this._id + ", name=" + this.name + ", name_ar=" + this.name_ar + ", lat=" + this.lat + ", lng=" + this.lng + ", rate=" + this.rate + ", usersRatedNo=" + this.usersRatedNo + ", phone1=" + this.phone1 + ", phone2=" + this.phone2 + ", email=" + this.email + ", website=" + this.website + ", imageURL=" + this.imageURL + ", category=" + this.category + ", address=" + this.address + ", parentId=" + this.parentId + ", distance=" + this.distance + ")";
   }
}
