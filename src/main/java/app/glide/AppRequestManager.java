package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link AppRequestBuilder} requests and wraps applied options
 * in {@link AppRequestOptions}.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        // The parent's glide instance and context, so every request built here is an AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The parent applies its bitmap decode options to bitmap requests.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public RequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) as(Drawable.class);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        RequestOptions requestOptionsToUse;
        // Options that are already AppRequestOptions are used as they are; any other options are
        // copied into a new AppRequestOptions, so the stored options always keep this type.
        if (requestOptions instanceof AppRequestOptions) {
            requestOptionsToUse = requestOptions;
        } else {
            requestOptionsToUse = new AppRequestOptions().withOptions(requestOptions);
        }
        super.setRequestOptions(requestOptionsToUse);
    }
}
