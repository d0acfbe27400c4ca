/*
 * Category DAO: the shared writes plus a read of every stored category.
 */
package sd.nctr.niletakaful.data.local.dao;

import java.util.List;

import sd.nctr.niletakaful.data.model.Category;

public abstract class CategoryDao extends BaseDao<Category> {

    public abstract List<Category> getAll();

}
