package app.blogs;

import com.fennelia.pam.ui.blogs.BlogsViewModel$Loader$Callback;

/**
 * Posted as a Runnable to end the blog list's refreshing state.
 */
public final class BlogsHideLoadingTask implements Runnable {
    public final BlogsViewModel$Loader$Callback owner;

    public BlogsHideLoadingTask(BlogsViewModel$Loader$Callback r1) {
        this.owner = r1;
    }

    @Override
    public final void run() {
        this.owner.this$1.this$0.isRefreshing.i(Boolean.FALSE);
    }
}
