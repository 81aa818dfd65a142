/*
 * Supplies the Android coroutine exception pre-handler and the Android main dispatcher factory as
 * iterators, the same form java.util.ServiceLoader returns. Each method builds a new
 * single-element list on every call. Any failure while constructing the instance is rethrown as a
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Provides the coroutine service implementations directly instead of looking them up at runtime.
 */
public final class ServiceLoaders {

  public static Iterator loadExceptionHandlers() {
    try {
      return Arrays.asList(
              new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable t) {
      // The wrapper keeps the original message and cause, so callers see the same error type a
      // ServiceLoader lookup failure would produce.
      throw new ServiceConfigurationError(t.getMessage(), t);
    }
  }

  public static Iterator loadMainDispatcherFactories() {
    try {
      // The same wrapping as above, applied to the main dispatcher factory.
      return Arrays.asList(
              new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
    } catch (Throwable t) {
      throw new ServiceConfigurationError(t.getMessage(), t);
    }
  }

}
