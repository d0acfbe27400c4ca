/*
 * Converts Review types, shifts and categories to and from column values for Room. Review types
 * round-trip by enum name. A null shift is written as an empty string and read back as null. A
 * category is stored as its id alone, so reading it back yields a Category carrying that id with
 * empty strings and nulls elsewhere.
 */
package sd.nctr.niletakaful.data.local;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.model.Category;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Shift;

public final class RoomTypeConverters {

    public final String reviewTypeToString(Review.ReviewType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return type.name();
    }

    public final Review.ReviewType stringToReviewType(String typeString) {
        Intrinsics.checkParameterIsNotNull(typeString, "typeString");
        // Throws IllegalArgumentException when the stored text names no ReviewType constant.
        return Review.ReviewType.valueOf(typeString);
    }

    public final String shiftToString(Shift shift) {
        String result;
        if (shift != null) {
            String name = shift.name();
            if (name != null) {
                result = name;
                return result;
            }
        }

        result = "";
        return result;
    }

    public final Shift stringToShift(String shiftString) {
        Intrinsics.checkParameterIsNotNull(shiftString, "shiftString");
        // An empty string means no shift, mirroring shiftToString. Any other text must name a
        // Shift constant, or valueOf throws.
        return shiftString.length() > 0 ? Shift.valueOf(shiftString) : null;
    }

    public final int categoryToInt(Category category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        return category.getId();
    }

    public final Category intToCategory(int id) {
        return new Category(id, "", "", null, null);
    }
}
