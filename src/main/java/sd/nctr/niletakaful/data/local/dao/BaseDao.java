/*
 * Declares the writes each entity DAO offers, with replaceAll built by clearing the table before
 * inserting the new rows.
 */
package sd.nctr.niletakaful.data.local.dao;

import java.util.List;

public abstract class BaseDao<T> {
    public abstract void insertAll(List<T> data);

    public abstract void update(T data);

    public abstract void insert(T data);

    public void replaceAll(List<T> data) {
        deleteAll();
        insertAll(data);
    }

    abstract void deleteAll();
}
