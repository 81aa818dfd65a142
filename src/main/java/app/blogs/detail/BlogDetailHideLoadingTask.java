package app.blogs.detail;

import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel$Loader$Callback;

/**
 * Posted as a Runnable to end the blog detail's refreshing state.
 */
public final class BlogDetailHideLoadingTask implements Runnable {
    public final BlogDetailViewModel$Loader$Callback owner;

    public BlogDetailHideLoadingTask(BlogDetailViewModel$Loader$Callback r1) {
        this.owner = r1;
    }

    @Override
    public final void run() {
        this.owner.this$1.this$0.isRefreshing.i(Boolean.FALSE);
    }
}
