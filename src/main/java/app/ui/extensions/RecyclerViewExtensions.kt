package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Common set-up of the app's content lists: rows that rebind in place (like counts, favourite
 * states) are not cross-faded by the item animator.
 */
fun RecyclerView.setupRecyclerView() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
