/*
 * Adapts the app's GlideConfigModule to the GeneratedAppGlideModule contract: options and
 * component registration pass straight through to one module instance, manifest parsing follows
 * that module's answer, no module classes are excluded, and request managers are made by
 * GlideRequestManager's constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cylavio.zhss.GlideConfigModule;
import com.cylavio.zhss.GlideRequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor would generate for the app's GlideConfigModule; that
 * processor doesn't run in this build. Glide finds it by name, applies the app's module and builds
 * the app's GlideRequestManager for every with(...).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance serves every delegating call, so anything it keeps between applyOptions and
     * registerComponents is still there for the second call.
     */
    private final GlideConfigModule appGlideModule = new GlideConfigModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // The set is empty, so no module class is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory, so each manager Glide asks for is a
        // GlideRequestManager.
        return GlideRequestManager::new;
    }
}
