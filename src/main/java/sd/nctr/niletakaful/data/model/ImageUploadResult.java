/*
 * Results an image upload can report, one constant per outcome, with ERROR as the catch-all.
 */
package sd.nctr.niletakaful.data.model;

public enum ImageUploadResult {
    OK,
    SIZE_GREATER_THAN_5MB,
    INTERNET_NOT_AVAILABLE,
    ERROR
}
