/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default configuration
 * applies.
 */
package sd.nctr.niletakaful.util;

import com.bumptech.glide.module.AppGlideModule;

public final class AppImageModule extends AppGlideModule {

}
