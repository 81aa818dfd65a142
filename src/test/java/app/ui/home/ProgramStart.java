package app.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennelia.pam.AppStart;
import com.fennelia.pam.R;

import com.fennelia.pam.ui.common.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.HomeBindingImpl;
import utils.http.safecall.TimedCache;

/**
 * Starts the program as it opens (AppStart), waits for main-thread results and reads what the
 * screen shows.
 */
public final class ProgramStart {
    private ProgramStart() {
    }

    /** Launcher, splash, then MainActivity with its Home tab, against the stand-in server. */
    public static MainActivity start() {
        AppStart.startServer();
        return AppStart.launch().getMain();
    }

    /** Runs the main looper (clock included) until the condition holds; fails after 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 30 s limit is measured in wall-clock time, because each step also advances the
        // looper's own clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the screen");
            }
            // Advancing the looper clock by 20 ms runs delayed posts as well as due ones. The
            // sleep gives background threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once the condition holds, another 400 ms of looper time lets the posts that follow it
        // run before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The first view of this type under root (root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // root is checked first, so a root of the type is its own result.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under root whose text is this, or null. */
    public static TextView viewWithText(View root, String text) {
        // isShown also needs every ancestor visible and attached, so a hidden root ends the search
        // for its whole subtree.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares the characters whatever the CharSequence type, spanned or plain.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the child of a RecyclerView) that holds this view. */
    public static View rowOf(View view) {
        // Precondition: view lies somewhere under a RecyclerView. The walk climbs until the parent
        // is the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A pull-to-refresh gesture: the layout starts refreshing and calls its listener, as a swipe does. */
    public static void pull(SwipeRefreshLayout swipe) {
        // setRefreshing does not call the listener, so the listener is called directly, as a
        // finger swipe would.
        swipe.setRefreshing(true);
        ((HomeBindingImpl) swipe.getTag(R.id.dataBinding)).refreshListener.onRefresh();
    }

    /** Empties the repository's response caches, so the next load asks the server. */
    public static void forgetCached(Class<?> repository) {
        try {
            for (Field field : repository.getDeclaredFields()) {
                // Only static TimedCache fields are emptied, because field.get(null) can read only
                // a static field.
                if (field.getType() == TimedCache.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    ((TimedCache<?>) field.get(null)).value = null;
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and hidden views add nothing, not even their children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
