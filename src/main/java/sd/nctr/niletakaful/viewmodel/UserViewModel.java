/*
 * Exposes the user list as one LiveData, taken from LocalDataSource when the view model is built.
 * Its only constructor argument is the Application, so it needs no custom factory.
 */
package sd.nctr.niletakaful.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.User;

public final class UserViewModel extends AndroidViewModel {

    private final LiveData<List<User>> users;

    public UserViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.users = LocalDataSource.INSTANCE.getUsersLive();
    }

    public final LiveData<List<User>> getUsers() {
        return this.users;
    }
}
