/*
 * Serializable link read from JSON through Gson that ties a doctor id to an entity id, with a day,
 * start and end times and a date range, all kept as Strings.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EntityDoctor implements Serializable {
   @SerializedName("id")
   private int id;
   @SerializedName("entity")
   private int entityId;
   @SerializedName("doctor")
   private int doctorId;
   @SerializedName("day")
   private String day;
   @SerializedName("startTime")
   private String startTime;
   @SerializedName("endTime")
   private String endTime;
   /**
    * Gson fills startDate from the JSON key startData.
    */
   @SerializedName("startData")
   private String startDate;
   @SerializedName("endDate")
   private String endDate;
}
