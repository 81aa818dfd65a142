/*
 * Holds an expandable block's headline and body text, with an optional CtaButton.
 */
package com.fennelia.pam.data.customersupport.objects

data class SectionContentExpandable(
        var ctaButton: CtaButton?,
        var headline: String?,
        var text: String?
)
