/*
 * Declares user queries, both a one-off list and an observable one, and re-declares deleteAll as
 * abstract for this DAO.
 */
package sd.nctr.niletakaful.data.local.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import sd.nctr.niletakaful.data.model.User;

public abstract class UserDao extends BaseDao<User> {

    @Override
    public abstract void deleteAll();

    public abstract List<User> getAllUsers();

    public abstract LiveData<List<User>> observeAllUsers();
}
