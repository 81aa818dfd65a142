/*
 * Decorates a filter TextView with a content-type icon on its left and, when any filters are
 * selected, a coloured circular badge on its right showing how many are selected. The selected
 * count is summed over every group, and the icon and badge colour come from the content type's
 * ordinal. The badge is built by copying a tinted circle into a mutable bitmap and painting the
 * count over it in white. When nothing is selected, any badge set on the view before is removed.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fennelia.pam.R;
import com.fennelia.pam.data.appconfig.objects.Filter;
import com.fennelia.pam.data.appconfig.objects.FilterGroup;

import app.common.ContentType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;


public final class FilterBadgeKt {
    public static final void applyFilterBadge(TextView textView, List<FilterGroup> list, ContentType contentType) {
        int groupSelected;
        BitmapDrawable bitmapDrawable;
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // A null group list counts as empty, so the total stays 0 and no badge is drawn.
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        int selectedCount = 0;
        for (FilterGroup filterGroup : list) {
            List<Filter> filters = filterGroup.getFilters();
            // A group with a null filter list adds 0 to the total.
            if (filters != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : filters) {
                    // Only an explicit TRUE counts, so a null isSelected is treated as unselected.
                    // For two groups with 2 and 1 selected filters the total becomes 3 and the
                    // badge shows "3".
                    if (Intrinsics.areEqual(((Filter) obj).isSelected(), Boolean.TRUE)) {
                        arrayList.add(obj);
                    }
                }
                groupSelected = arrayList.size();
            } else {
                groupSelected = 0;
            }
            selectedCount += groupSelected;
        }
        int ordinal = contentType.ordinal();
        int iconRes = R.drawable.filter_blogs;
        int colorRes = R.color.blog_main;
        // Ordinal 0, and any ordinal other than 1 or 2, keeps the blog icon and colour. Ordinal 1
        // switches to recipe resources and ordinal 2 to workout resources.
        if (ordinal != 0) {
            if (ordinal == 1) {
                iconRes = R.drawable.filter_recipes;
                colorRes = R.color.recipe_main;
            } else if (ordinal == 2) {
                iconRes = R.drawable.filter_workouts;
                colorRes = R.color.workout_main;
            }
        }
        Context viewContext = textView.getContext();
        Drawable drawable = viewContext.getDrawable(iconRes);
        // With nothing selected the badge drawable stays null, and that null clears the right-hand
        // drawable below.
        if (selectedCount > 0) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "textView.context");
            String countText = String.valueOf(selectedCount);
            Intrinsics.checkNotNullParameter(context, "context");
            Drawable circle = context.getDrawable(R.drawable.circle_1);
            if (circle != null) {
                circle.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP));
            }
            // A bitmap-backed circle hands over its own bitmap. Any other drawable type is
            // rasterised at its intrinsic size into a new ARGB_8888 bitmap.
            if (circle instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) circle).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "drawable.bitmap");
            } else {
                // Throws NullPointerException if the circle resource could not be loaded.
                Intrinsics.checkNotNull(circle);
                bitmap = Bitmap.createBitmap(circle.getIntrinsicWidth(), circle.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                circle.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                circle.draw(canvas);
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            }
            // Text can only be drawn on a mutable bitmap, so the count is painted onto a mutable
            // copy rather than onto the source bitmap, which may belong to the drawable.
            Bitmap badgeBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(badgeBitmap, "bitmap");
            // Count text is centred horizontally and placed slightly below the middle of the circle.
            int textX = kotlin.math.MathKt.roundToInt(badgeBitmap.getWidth() * 0.5f);
            // For a 40 x 40 bitmap this gives x = 20, a baseline y of 29 (28.8 rounded) and a text
            // size of 26 pixels. With CENTER alignment, x marks the middle of the text.
            int textY = kotlin.math.MathKt.roundToInt(badgeBitmap.getHeight() * 0.72f);
            int textSize = kotlin.math.MathKt.roundToInt(badgeBitmap.getHeight() * 0.65f);
            Canvas canvas2 = new Canvas(badgeBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, android.R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            canvas2.drawText(countText != null ? countText : "", textX, textY, paint);
            // Passing the context's resources lets the drawable take the screen density into
            // account when sizing the bitmap.
            bitmapDrawable = new BitmapDrawable(context.getResources(), badgeBitmap);
        } else {
            bitmapDrawable = null;
        }
        // Puts the icon on the left and the badge, or null, on the right, each sized to its
        // intrinsic bounds. The top and bottom drawables are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, bitmapDrawable, null);
    }
}
