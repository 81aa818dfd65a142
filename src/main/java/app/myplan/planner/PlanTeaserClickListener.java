/*
 * Starts the plan detail screen for a tapped plan teaser, passing the plan identifier and the
 * content type's slug as intent extras. The content type is also written to a static field on the
 * detail activity before the intent is launched, so that value is shared process-wide and holds
 * whichever teaser was tapped last.
 */
package app.myplan.planner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.ContentType;

import com.fennelia.pam.ui.myplan.planner.detail.PlannerDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlanTeaserClickListener
  implements View.OnClickListener
{
  public final PlanTeaserItem item;
  
  public PlanTeaserClickListener(PlanTeaserItem item)
  {
    this.item = item;
  }
  
  @Override
  public final void onClick(View view)
  {
    PlanTeaserItem item = this.item;
    Context context = item.context;
    String identifier = item.plan.getIdentifier();
    // A plan without an identifier is sent as an empty string, so the extra is always present and
    // the not-null check below passes.
    if (identifier == null) {
      identifier = "";
    }
    ContentType contentType = this.item.contentType;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(identifier, "identifier");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    PlannerDetailActivity.contentType = contentType;
    Intent intent = new Intent(context, PlannerDetailActivity.class);
    intent.putExtra("content_id", identifier);
    intent.putExtra("content_type", contentType.slug);
    context.startActivity(intent);
  }
}
