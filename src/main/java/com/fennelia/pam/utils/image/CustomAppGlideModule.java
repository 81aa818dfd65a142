package com.fennelia.pam.utils.image;

import android.content.Context;

import app.factory.GlideBuilder;
import d.d.a.p.AppGlideModule;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
    }
}
