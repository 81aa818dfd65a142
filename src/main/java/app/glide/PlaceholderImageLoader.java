/*
 * Shows an image from a URL in an ImageView, with a spinning progress drawable as placeholder.
 * loadInto first tints the view's background by content category. It then builds a Glide request
 * through AppRequestManager and AppRequestBuilder, and if any step of the request throws, it shows
 * the placeholder directly instead. createPlaceholder returns an explicit drawable resource when
 * one is given for a non-circle view, otherwise a progress spinner coloured by category.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fennelia.pam.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.ContentType;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;


/**
 * Loads an image into an ImageView with a content type specific background and a progress placeholder.
 */
public final class PlaceholderImageLoader {

    public final ImageView imageView;
    public final String imageUrl;
    public final ContentType category;
    public final Integer placeholderRes;

    public PlaceholderImageLoader(final ImageView imageView,
                                  final String imageUrl,
                                  final ContentType category,
                                  final Integer placeholderRes) {
        // Only imageView is checked, and it throws at once when null; the URL, category and
        // placeholder resource may be null.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.category = category;
        this.placeholderRes = placeholderRes;
    }

    public final Drawable createPlaceholder() {
        // A resource is used only for non-circle views: with placeholderRes set and a plain
        // ImageView it is returned as a drawable, while a CircleImageView always gets the spinner.
        final Integer colorRes = ((placeholderRes == null || imageView instanceof CircleImageView) ? null : placeholderRes);
        if (colorRes != null) return imageView.getContext().getDrawable(colorRes);

        final Context ctx = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "imageView.context");

        // Falls back to the primary color when there is no category.
        final int color;
        if (category != null) {
            // Maps ordinals 0, 1 and 2 to the blog, recipe and workout main colours, so reordering
            // ContentType changes the colours; for example ordinal 1 gives recipe_main, and any
            // higher ordinal gives colorPrimary.
            switch (category.ordinal()) {
                case 0:
                    color = R.color.blog_main;
                    break;
                case 1:
                    color = R.color.recipe_main;
                    break;
                case 2:
                    color = R.color.workout_main;
                    break;
                default: color = R.color.colorPrimary;
            }
        } else color = R.color.colorPrimary;

        final CircularProgressDrawable d = new CircularProgressDrawable(ctx);
        final float strokeWidth = ctx.getResources().getDimension(R.dimen.placeholder_progressbar_stroke_width);
        // The drawable is invalidated after each change so it redraws.
        d.setStrokeWidth(strokeWidth);

        final float radius = ctx.getResources().getDimension(R.dimen.placeholder_progressbar_radius);
        d.setCenterRadius(radius);

        // A single-entry array gives the spinner one colour rather than a cycling scheme.
        int[] colorList = new int[1];
        colorList[0] = ContextCompat.getColor(ctx, color);
        int[] colors = colorList;
        d.setColorSchemeColors(colors);

        // Started before it is returned, so it animates as soon as the view shows it.
        d.start();

        return d;
    }

    public final void loadInto() {
        final Integer colorRes;

        final ImageView imageView = this.imageView;
        final ContentType category = this.category;

        // Circle views keep their background; other views get the secondary colour of their
        // category, or none when the category is null or its ordinal is above 2.
        if (!(imageView instanceof CircleImageView)) {
            if (category != null) {
                switch (category.ordinal()) {
                    case 0:
                        colorRes = R.color.blog_secondary;
                        break;

                    case 1:
                        colorRes = R.color.recipe_secondary;
                        break;

                    case 2:
                        colorRes = R.color.workout_secondary;
                        break;

                    default: colorRes = null;
                }
            } else colorRes = null;

            // -1 marks no colour, so the background is left as it is.
            final int _colorRes = colorRes == null? -1 : colorRes;

            if (_colorRes != -1) {
                final Context context = imageView.getContext();

                final int color = ContextCompat.getColor(context, _colorRes);
                imageView.setBackgroundColor(color);
            }
        }

        try {
            // Throws ClassCastException unless Glide.with returns an AppRequestManager; the catch below
            // then shows the placeholder instead.
            final AppRequestManager glide = (AppRequestManager) Glide.with(imageView.getContext());

            String url = this.imageUrl;
            // Built before the request, so a failure later in the try leaves this drawable unused
            // and the catch builds a new one.
            final Drawable placeholder = this.createPlaceholder();

            AppRequestBuilder<Drawable> req = ((AppRequestBuilder<Drawable>) glide.asDrawable()
                    .load(url))
                    .placeholder(placeholder);
            req.into(imageView);
        } catch (Exception exception) {
            // The background tint set above stays even when loading fails.
            imageView.setImageDrawable(this.createPlaceholder());
        }
    }
}
