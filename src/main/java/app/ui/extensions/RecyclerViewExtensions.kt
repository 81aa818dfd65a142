package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Common set-up of the app's lists: rows that are rebound in place (refreshed plans, toggled edit
 * mode) do not cross-fade.
 */
fun RecyclerView.setupRecyclerView() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
