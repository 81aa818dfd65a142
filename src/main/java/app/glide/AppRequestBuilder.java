/*
 * Extends Glide's request builder so each chained option call hands back the parent's result cast
 * to AppRequestBuilder. AppRequestManager creates these builders for its requests, and the loader
 * in this package chains load and placeholder on one before calling into. Only clone and
 * placeholder declare the subtype as their return type. The rest declare the parent type, so a
 * caller that needs the subtype after them casts again.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder that keeps its own type when options are applied.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Passes all four arguments unchanged to the parent; AppRequestManager.as supplies its own
     * Glide instance, itself and its context.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager,
                                  Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast holds only if the parent's copy keeps the runtime class; if it returned a plain
     * RequestBuilder, this would throw ClassCastException.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Declared with the subtype, so a chain ending here, as in the loader, needs no further cast.
     */
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Each override below returns the parent's result after a cast that succeeds only when that
     * result is an AppRequestBuilder; otherwise it throws ClassCastException.
     */
    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The loader calls this with a URL that may be null and casts the result back to
     * AppRequestBuilder before adding the placeholder.
     */
    @Override
    public RequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // Options follow the builder's own apply path.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> set(Option<Y> key, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(key, value);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy transformation) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(transformation);
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(isCacheable);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Accepts only a bitmap transformation, matching the parent overload that takes
     * Transformation<Bitmap>.
     */
    @Override
    public RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isTransformationRequired);
    }

    /**
     * Last of the pass-through overrides: the parent locks the options and the cast restores the
     * subtype for the caller.
     */
    @Override
    public RequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }
}
