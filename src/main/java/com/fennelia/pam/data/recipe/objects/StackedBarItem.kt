/*
 * Immutable, non-null entry pairing a label and a Float value with a Compose Color.
 */
package com.fennelia.pam.data.recipe.objects

import androidx.compose.ui.graphics.Color

data class StackedBarItem(
    val text: String,
    val value: Float,
    val color: Color
)
