package sd.nctr.niletakaful.j;

import sd.nctr.niletakaful.j.AppGlideModule;

/**
 * Adds no members; all behaviour is inherited from AppGlideModule.
 */
public final class AppImageModule extends AppGlideModule {

}
