package sd.nctr.niletakaful.data.local;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider the sync adapter's authority names. The app keeps its data in Room and reads it
 * there, so this provider serves nothing; it exists so the system can run the sync.
 */
public final class TakafulProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports a successful load, so the provider stays available for the sync.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor is ever returned; a caller of query gets null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Delete and update always report 0 rows changed.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
