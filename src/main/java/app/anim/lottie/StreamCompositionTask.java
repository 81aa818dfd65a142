/*
 * Parses a Lottie composition from an already open JSON stream when called, with the given cache
 * key. Unlike the asset and raw-resource tasks, it wraps no exception itself.
 */
package app.anim.lottie;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamCompositionTask implements Callable {
    public final InputStream stream;
    public final String cacheKey;

    public StreamCompositionTask(InputStream stream, String cacheKey) {
        super();
        this.stream = stream;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {
        String cacheKey = this.cacheKey;
        return LottieCompositionFactory.fromJsonInputStreamSync(this.stream, cacheKey);
    }
}
