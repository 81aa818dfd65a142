package app.planner.detail

import com.fennelia.pam.data.planner.objects.Plan

/**
 * Posted once the plan is shown: gives the collapsed top bar the plan's accent colour, which the
 * header already carries, so the two match when the header scrolls away.
 */
class PlannerDetailColorRunnable(
    private val accentColor: Int,
    private val fragment: PlannerDetailFragment,
    private val plan: Plan
) : Runnable {

    override fun run() {
        // The screen may be gone by the time this runs; a later plan replaces the colour again.
        if (fragment.view == null || plan.content == null) return
        // The plan is kept only for the content check; the colour comes from accentColor.
        fragment.binding.contentLayout.topBar.setBackgroundColor(accentColor)
    }
}
