/*
 * Pairs an entity's id and English and Arabic names with one Section and the entity's average
 * rating and voter count. It serves the name in the language AppLocale reports at call time. There
 * is no equals or hashCode override, so instances compare only by identity.
 */
package sd.nctr.niletakaful.data.model.view;

import java.io.Serializable;

import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.util.AppLocale;

public final class EntitySectionWithData implements Serializable {
    private int entityId;

    private String entityName;
    private String entityNameAr;
    private Section section;

    private final float rate;
    private final int usersRatedNo;

    public EntitySectionWithData(int entityId, String entityName, String entityNameAr,
                                 Section section, float rate, int usersRatedNo) {
        this.entityId = entityId;
        this.entityName = entityName;
        this.entityNameAr = entityNameAr;
        this.section = section;
        this.rate = rate;
        this.usersRatedNo = usersRatedNo;
    }

    public final int getEntityId() {
        return this.entityId;
    }

    public final String getLocalizedEntityName() {
        // Returns entityNameAr in Arabic even when it is null; there is no fallback to entityName.
        return AppLocale.INSTANCE.isArabic() ? this.entityNameAr : this.entityName;
    }

    public final float getRate() {
            return this.rate;
        }

    public final Section getSection() {
            return this.section;
        }

    public final int getUsersRatedNo() {
            return this.usersRatedNo;
        }

}
