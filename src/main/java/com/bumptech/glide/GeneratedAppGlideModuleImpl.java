package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import sd.nctr.niletakaful.util.AppImageModule;
import sd.nctr.niletakaful.util.AppRequestManager;

/**
 * The glue Glide's annotation processor generates for the app's module, AppImageModule: Glide
 * loads it by this name and, through it, hands out the AppRequestManager that GlideImageLoader
 * casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppImageModule appGlideModule = new AppImageModule();

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Returning an empty set excludes no module class from Glide's setup.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide creates is an AppRequestManager, which is why casting Glide's
        // request managers to it holds.
        return AppRequestManager::new;
    }
}
