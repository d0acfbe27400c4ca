/*
 * Immutable record of a complaint: title, content, the user's name, the name and id of the entity
 * it concerns, and a date held as a long. The constructor rejects a null for any of the four
 * String fields.
 */
package sd.nctr.niletakaful.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Complaint {
   private final String title;
   private final String content;
   private final String userName;
   private final String entityName;
   private final long date;
   private final int _id;
   private final int entityId;

   public Complaint(int _id, String title, String content, String userName, String entityName, long date, int entityId) {
      // Each of the four Strings is checked and a null throws before any field is assigned; date
      // and both ids are taken as given.
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(content, "content");
      Intrinsics.checkParameterIsNotNull(userName, "userName");
      Intrinsics.checkParameterIsNotNull(entityName, "entityName");
      this._id = _id;
      this.title = title;
      this.content = content;
      this.userName = userName;
      this.entityName = entityName;
      this.date = date;
      this.entityId = entityId;
   }
}
