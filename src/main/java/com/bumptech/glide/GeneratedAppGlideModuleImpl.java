package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.factory.PresenterFactory;

/**
 * What Glide's annotation processor generates for an app with an AppGlideModule: Glide looks this
 * class up by name, and its factory makes the app's own {@link app.glide.AppRequestManager}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Glide creates this class reflectively with a Context, so the constructor must stay although
     * it does nothing.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library Glide modules are excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide hands out comes from PresenterFactory.
        return new PresenterFactory();
    }
}
