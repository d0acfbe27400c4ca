/*
 * The kinds of data change a message can report, each tied to a fixed integer type.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

public enum DataChanged {
   /**
    * Gson maps the JSON value "1" to ALL, "2" to ENTITIES and so on, matching the int that getType
    * returns.
    */
   @SerializedName("1") ALL(1),
   @SerializedName("2") ENTITIES(2),
   @SerializedName("3") ENTITY_SECTION(3),
   @SerializedName("4") SURVEY(4);

   private final int type;

   public final int getType() {
      return this.type;
   }

   private DataChanged(int type) {
      this.type = type;
   }
}
