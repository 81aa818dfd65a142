/*
 * Runnable that sets the blogs view model's isRefreshing to false; it uses setValue, so it must
 * run on the main thread.
 */
package app.blogs;

import com.fennelia.pam.ui.blogs.BlogsViewModel;

public final class BlogsHideLoadingTask implements Runnable {
    public final BlogsViewModel owner;

    public BlogsHideLoadingTask(BlogsViewModel r1) {
        this.owner = r1;
    }

    @Override
    public final void run() {
        this.owner.isRefreshing.setValue(Boolean.FALSE);
    }
}
