// Stand-in for android.arch.persistence.room.Room (room-runtime 1.1), which no registry serves.
package android.arch.persistence.room;

import android.content.Context;

public class Room {
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
