/*
 * Serializable record of one doctor's scheduled slot in a section of an entity, with a date range,
 * a time range, a day, a shift and notes. The three ids come from the JSON keys section, doctor
 * and entity, and the other fields use their own names as Gson keys. Dates and times stay plain
 * strings with no parsing or range checks.
 */
package sd.nctr.niletakaful.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Section doctor
 **/
public final class EntitySectionDoctor  implements Serializable {
    private int id;
    @SerializedName("section")
    private int sectionId;
    @SerializedName("doctor")
    private int doctorId;
    @SerializedName("entity")
    private int entityId;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String day;
    private Shift shift;
    private String notes;

    /**
     * Stores each argument unchanged, nulls included, with no null or format checks; Gson can also
     * fill the fields without calling this.
     */
    public EntitySectionDoctor(int id, int sectionId, int doctorId, int entityId, String startDate, String endDate, String startTime, String endTime, String day, Shift shift, String notes) {

        this.id = id;
        this.sectionId=sectionId;
        this.doctorId=doctorId;
        this.entityId=entityId;
        this.startDate = startDate;
        this.endDate=endDate;
        this.startTime=startTime;
        this.endTime=endTime;
        this.day=day;
        this.shift=shift;
        this.notes=notes;
    }

    public final String getDay() {
        return this.day;
    }

    public final int getDoctorId() {
        return this.doctorId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final int getEntityId() {
        return this.entityId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final Shift getShift() {
        return this.shift;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }
}
