/*
 * A one-argument Kotlin Lambda whose invoke ignores its argument. The two shared instances, types
 * 0 and 1, behave the same, and an instance built with any other type makes invoke throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function that ignores the given throwable and returns null.
 */
public final class NullResultLambda extends kotlin.jvm.internal.Lambda implements Function1 {

  public static final NullResultLambda NULL_FUNCTION_NO_ARG = new NullResultLambda(0);
  public static final NullResultLambda NULL_FUNCTION_ONE_ARG = new NullResultLambda(1);
  public final int type;

  @Override
  public final Object invoke(Object throwable) {
    int type = this.type;
    if (type != 0) {
      if (type != 1) {
        throw null;
      }
      return null;
    }
    return null;
  }

  public NullResultLambda(int type) {
    // Arity 1 is reported to the Kotlin Lambda base class, matching Function1.
    super(1);
    this.type = type;
  }

}
