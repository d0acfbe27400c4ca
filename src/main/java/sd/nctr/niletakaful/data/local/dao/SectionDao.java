/*
 * Declares section lookups by id and by entity on top of the shared BaseDao operations.
 */
package sd.nctr.niletakaful.data.local.dao;

import java.util.List;

import sd.nctr.niletakaful.data.model.Section;

public abstract class SectionDao extends BaseDao<Section> {

    public abstract Section getSectionById(int sectionId);

    public abstract List<Section> getSectionsForEntity(int entityId);
}
