/*
 * Static helpers build text for messages and logs. Some join a prefix with a value through string
 * concatenation, while others append to a StringBuilder the caller passes in and return its full
 * content. Two of them log what they build. Apart from text, one helper shifts and scales a float,
 * and one inflates a data-binding layout with null checks around it.
 */
package app.text;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

import androidx.databinding.DataBindingUtil;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;

public class StringHelper {

    // String-Konkatenaten mit Zahl-Operanden

    public static String concatWithInt(String prefix, int number, String suffix) {
        // Numbers and nulls become text through concatenation: ("id=", 7, "!") gives "id=7!", and
        // a null prefix gives "null7!".
        return prefix + number + suffix;
    }

    public static String concatWithTwoInts(String prefix, int a, String infix, int b) {
        return prefix + a + infix + b;
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }

    // Verschieben, Skalieren und Versetzen eines Wertes

    public static float scaleAndOffset(float position, float base, float factor, float offset) {
        // Subtracts base before scaling, so base maps to offset: position 5, base 2, factor 3,
        // offset 1 gives (5 - 2) * 3 + 1 = 10.
        return (position - base) * factor + offset;
    }

    // Layout aufblasen und Binding liefern

    public static ViewDataBinding inflateBinding(LayoutInflater instantiator, String context,
                                                 LayoutInflater enlargerInflater, int layoutResource, ViewGroup itemsRoot, boolean assignDataLater, String purpose) {
        // Throws if instantiator is null, using context as the parameter name in the message;
        // instantiator is only checked, while enlargerInflater does the inflating.
        Intrinsics.checkNotNullParameter(instantiator, context);
        // Runs only after the check on the first two arguments, and the result is checked before
        // it is returned.
        final ViewDataBinding binder = DataBindingUtil.inflate(enlargerInflater,
                                           layoutResource, itemsRoot, assignDataLater);
        // assignDataLater is passed as attachToParent; a null binding throws here with purpose in
        // the message, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(binder, purpose);
        return binder;
    }

    // String-Konkatenaten

    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object object) {
        return prefix + object;
    }

    public static String concatString(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String concatValue(String prefix, TemporalField value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder, so the returned text also holds whatever it contained
     * before, and the builder keeps the additions.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String middle, String suffix) {
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Calls getAdapter, getLayoutManager and getContext on view, so a null view throws, while a
     * null adapter or layout manager prints as "null".
     */
    public static String appendViewInfo(RecyclerView view, StringBuilder builder) {
        // Appends RecyclerView's exception label (package-private there), in its String form.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String appendClassName(Temporal object, StringBuilder builder) {
        // Uses the full runtime class name, so a LocalDate gives "org.threeten.bp.LocalDate", and
        // a null object throws.
        builder.append(object.getClass().getName());
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String initial) {
        // A null initial is appended as the text "null" rather than failing.
        return new StringBuilder().append(initial);
    }

    public static StringBuilder startBuilderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder startBuilderWithStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder startBuilderWithThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder startBuilderWithObject(String prefix, Temporal object, String suffix) {
        return new StringBuilder().append(prefix).append(object).append(suffix);
    }

    public static void logFragmentDebug(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        // The builder is logged as it stands, including any earlier text, and keeps the fragment
        // appended afterwards.
        Log.d(tag, builder.toString());
    }

    public static void logWarning(StringBuilder builder, String prefix, String middle, String suffix, String tag) {
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        Log.w(tag, builder.toString());
    }

    public static String appendSimpleNames(Class<?> clazz, StringBuilder builder, String middle, String suffix) {
        // Writes the simple name twice around middle: String.class with "." and "" gives
        // "String.String"; anonymous classes contribute empty names.
        builder.append(clazz.getSimpleName());
        builder.append(middle);
        builder.append(clazz.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatChar(String prefix, char character) {
        // The char is added as a character, not its code: ("x", 'a') gives "xa".
        return prefix + character;
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatIntAndChar(String prefix, int number, char character) {
        // Evaluation runs left to right from a String, so number and character both become text:
        // ("n", 1, 'a') gives "n1a".
        return prefix + number + character;
    }
}
