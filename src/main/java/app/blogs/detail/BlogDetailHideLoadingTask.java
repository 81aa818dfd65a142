/*
 * Runnable that sets the blog detail view model's isRefreshing to false; it uses setValue, so it
 * must run on the main thread.
 */
package app.blogs.detail;

import com.fennelia.pam.ui.blogs.detail.BlogDetailViewModel;

public final class BlogDetailHideLoadingTask implements Runnable {
    public final BlogDetailViewModel owner;

    public BlogDetailHideLoadingTask(BlogDetailViewModel r1) {
        this.owner = r1;
    }

    @Override
    public final void run() {
        this.owner.isRefreshing.setValue(Boolean.FALSE);
    }
}
