/*
 * Loads a Lottie composition from a raw resource when called. It prefers the weakly held context
 * and falls back to the strong one once the weak one has been collected. The cache key includes
 * whether night mode is active, so the day and night variants of one resource are cached apart. A
 * missing resource is returned inside the result.
 */
package app.anim.lottie;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResourceCompositionTask implements Callable {
    public final Context fallbackContext;
    public final int resId;
    public final WeakReference<Context> contextRef;

    public RawResourceCompositionTask(WeakReference<Context> contextRef, Context fallbackContext, int resId) {
        super();
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.resId = resId;
    }

    @Override
    public Object call() {

        LottieResult<LottieComposition> res;
        String cacheKey;
        Context contextCopy = (Context) this.contextRef.get();

        Context context;
        if (contextCopy != null) {
            context = contextCopy;
        } else {
            context = this.fallbackContext;
        }
        // For example, resId 42 gives "rawRes_night_42" in night mode and "rawRes_day_42"
        // otherwise.
        cacheKey = "rawRes" + ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? "_night_" : "_day_") + this.resId;
        try {
            res = LottieCompositionFactory.fromJsonInputStreamSync(context.getResources().openRawResource(this.resId), cacheKey);
        } catch (Resources.NotFoundException exception) {
            res = new LottieResult<>(exception);
        }
        return res;
    }
}
