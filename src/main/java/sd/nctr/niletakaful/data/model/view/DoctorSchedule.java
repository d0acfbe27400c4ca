/*
 * Holds one weekly slot of a doctor's timetable together with the doctor's bilingual name and
 * field. The day is kept as a string code and the shift as an optional Shift value.
 * getDayStringRes and getShiftStringRes turn these into Android string resource ids.
 * getTimeDescription uses the shift text only when neither start nor end time is set.
 * getLocalizedName follows AppLocale at call time, and equals and hashCode cover all ten fields.
 */
package sd.nctr.niletakaful.data.model.view;

import android.content.Context;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Shift;
import sd.nctr.niletakaful.util.AppLocale;

public final class DoctorSchedule implements Serializable {
    private int doctorId;
    private String startTime;
    private String endTime;
    private String day;
    private String name;
    private String name_ar;
    private String field;
    private String field_ar;
    private Shift shift;
    private String notes;

    public DoctorSchedule(int doctorId, String startTime, String endTime, String day, String name,
                          String name_ar, String field, String field_ar,
                          Shift shift, String notes) {
        this.doctorId = doctorId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.day = day;
        this.name = name;
        this.name_ar = name_ar;
        this.field = field;
        this.field_ar = field_ar;
        this.shift = shift;
        this.notes = notes;
    }

    public final int getDoctorId() {
        return this.doctorId;
    }

    /**
     * Maps the exact strings "0" through "6" to day_0 through day_6, so "3" gives R.string.day_3.
     * Null, padded text such as " 3", or any other value falls through to day_error.
     */
    public final int getDayStringRes() {
        if (this.day != null) {
            switch(this.day) {
                case "0":
                    return R.string.day_0;
                case "1":
                    return R.string.day_1;
                case "2":
                    return R.string.day_2;
                case "3":
                    return R.string.day_3;
                case "4":
                    return R.string.day_4;
                case "5":
                    return R.string.day_5;
                case "6":
                    return R.string.day_6;
            }
        }

        return R.string.day_error;
    }

    public final String getLocalizedName() {
        return AppLocale.INSTANCE.isArabic() ? this.name_ar : this.name;
    }

    public final int getShiftStringRes() {
        // This guard is needed because a switch on a null enum throws NullPointerException. A
        // missing shift yields the empty_string resource instead.
        if (this.shift == null) {
            return R.string.empty_string;
        }
        switch(this.shift) {
            case PM:
                return R.string.pm;
            case AM:
                return R.string.am;
            // Reached only by a Shift constant other than PM or AM, in which case this method
            // throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getTimeDescription(Context context) {
        // Throws before anything else if context is null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Both times must be null to fall back to the shift label. With startTime "08:00" and
        // endTime null, the result is "08:00 - null", because string concatenation prints null as
        // text.
        if (this.startTime == null && this.endTime == null) {
            String shiftText = context.getString(this.getShiftStringRes());
            Intrinsics.checkExpressionValueIsNotNull(shiftText, "context.getString(shiftStringRes)");
            return shiftText;
        } else {
            return this.startTime + " - " + this.endTime;
        }
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DoctorSchedule) {
                DoctorSchedule other = (DoctorSchedule) o;
                // Every field is compared with areEqual, a null-safe equals, so two schedules with
                // no shift and no notes can still match.
                if (this.doctorId == other.doctorId && Intrinsics.areEqual(this.startTime, other.startTime) && Intrinsics.areEqual(this.endTime, other.endTime) && Intrinsics.areEqual(this.day, other.day) &&
                        Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.name_ar, other.name_ar) && Intrinsics.areEqual(this.field, other.field) && Intrinsics.areEqual(this.field_ar, other.field_ar) &&
                        Intrinsics.areEqual(this.shift, other.shift) && Intrinsics.areEqual(this.notes, other.notes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * This is the same 31-multiplier chain, over the fields in declaration order, with null
     * counted as 0 and int overflow wrapping silently. It must stay in step with equals whenever a
     * field is added.
     */
    public int hashCode() {
        int result = this.doctorId * 31;
        String text = this.startTime;
        int notesHash = 0;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.endTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.day;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name_ar;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.field;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.field_ar;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Shift currentShift = this.shift;
        result = (result + (currentShift != null ? currentShift.hashCode() : 0)) * 31;
        text = this.notes;
        if (text != null) {
            notesHash = text.hashCode();
        }

        return result + notesHash;
    }

    public String toString() {
        return "DoctorSchedule(doctorId=" + this.doctorId + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", day=" + this.day + ", name=" + this.name + ", name_ar=" + this.name_ar + ", field=" + this.field + ", field_ar=" + this.field_ar + ", shift=" + this.shift + ", notes=" +this.notes + ")";
    }
}
