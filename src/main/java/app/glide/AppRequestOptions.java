/*
 * Extends Glide's request options so option calls hand back the parent's result cast to
 * AppRequestOptions. AppRequestManager.setRequestOptions keeps options that are already of this
 * type. It wraps any other options by applying them onto a new instance through withOptions, so
 * the manager always stores this subtype.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that keep their own type when further options are applied.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override below declares the parent return type but casts the parent's result, so it
     * throws ClassCastException if that result is not an AppRequestOptions.
     */
    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // Goes through the parent's own copy logic rather than Object.clone.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public <Y> RequestOptions set(Option<Y> key, Y value) {
        return (AppRequestOptions) super.set(key, value);
    }

    /**
     * The strategy is handed to the parent; a null strategy is not checked here.
     */
    @Override
    public RequestOptions downsample(DownsampleStrategy transformation) {
        return (AppRequestOptions) super.downsample(transformation);
    }

    @Override
    public RequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean isCacheable) {
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Width and height go to the parent unchanged; no range check happens here.
     */
    @Override
    public RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Uses the fully qualified Bitmap type because Bitmap is not imported in this file.
     */
    @Override
    public RequestOptions transform(Transformation<android.graphics.Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean isTransformationRequired) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(isTransformationRequired);
    }

    /**
     * Passes through the parent's lock and restores the subtype for callers.
     */
    @Override
    public RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * AppRequestManager calls this on a fresh instance, so the result holds the caller's options
     * on top of default options.
     */
    public AppRequestOptions withOptions(BaseRequestOptions<?> options) {
        // Same as apply, but it takes a wildcard type and returns the concrete type, so callers need
        // no cast.
        return (AppRequestOptions) super.apply(options);
    }
}
