/*
 * Carries a plain text section's body, headline and subhead, each possibly null.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentDefaultText(
    var body: String?,
    var headline: String?,
    var subhead: String?
)
