/*
 * Loads a Lottie composition from an app asset when called, so the work can run on a background
 * executor. A file name ending in ".zip" is read as a zip archive and any other name as a JSON
 * stream. Both are parsed with the given cache key. A failure to open the asset is returned inside
 * the result instead of being thrown.
 */
package app.anim.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class AssetCompositionTask implements Callable {
    public final Context context;
    public final String fileName;
    public final String cacheKey;

    public AssetCompositionTask(Context context, String fileName, String cacheKey) {
        super();
        this.context = context;
        this.fileName = fileName;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {
        LottieResult<LottieComposition> result;
        try {
            // The check is case-sensitive, so "anim.ZIP" takes the JSON branch.
            if (this.fileName.endsWith(".zip")) {
                ZipInputStream zipStream = new ZipInputStream(this.context.getAssets().open(this.fileName));
                result = LottieCompositionFactory.fromZipStreamSync(zipStream, this.cacheKey);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(this.context.getAssets().open(this.fileName), this.cacheKey);
            }
        } catch (IOException exception) {
            // Wrapping the IOException lets callers see every failure through the same result
            // type.
            result = new LottieResult<>(exception);
        }

        return result;
    }
}
