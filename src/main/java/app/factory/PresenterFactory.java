/*
 * Supplies Glide with AppRequestManager instances whenever a RequestManagerRetriever built with
 * this factory needs a request manager for a lifecycle.
 */
package app.factory;

import android.content.Context;

import app.glide.AppRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class PresenterFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide view, Lifecycle model, RequestManagerTreeNode binder, Context context) {
        // Forwards all four arguments unchanged, in the order received.
        return new AppRequestManager(view, model, binder, context);
    }
}
