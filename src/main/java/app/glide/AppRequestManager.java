package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.factory.i;
import app.factory.j;
import d.d.a.o.l_2;
import d.d.a.o.q_2;
import d.d.a.r.f;

/**
 * Request manager that creates {@link AppRequestBuilder} requests and wraps applied options
 * in {@link AppRequestOptions}.
 */
public class AppRequestManager extends j {

    public AppRequestManager(
            d.d.a.c glide,
            l_2 lifecycle,
            q_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i l(Class resourceClass) {
        // e and f are the parent's fields, passed as the glide instance and the context, so every
        // request built here is an AppRequestBuilder.
        return new AppRequestBuilder<>(e, this, resourceClass, f);
    }

    @Override
    public i m() {
        // Applies the parent's static options j.o to bitmap requests.
        return (AppRequestBuilder<Bitmap>) l(Bitmap.class).A_2(j.o);
    }

    public i asDrawable() {
        return (AppRequestBuilder) l(Drawable.class);
    }

    @Override
    public void q(f requestOptions) {
        f requestOptionsToUse;
        // Options that are already AppRequestOptions are used as they are; any other options are
        // copied into a new AppRequestOptions, so the stored options always keep this type.
        if (requestOptions instanceof AppRequestOptions) {
            requestOptionsToUse = requestOptions;
        } else {
            requestOptionsToUse = new AppRequestOptions().withOptions(requestOptions);
        }
        super.q(requestOptionsToUse);
    }
}
