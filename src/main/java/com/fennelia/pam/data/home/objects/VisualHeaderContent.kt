/*
 * Describes a header visual by its type and the nullable media source.
 */
package com.fennelia.pam.data.home.objects

data class VisualHeaderContent(
    var type: String?,
    var source: Source?
)
