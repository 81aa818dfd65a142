/*
 * Holds the banner's text and one optional main CtaButton, which comes with icon, reference and
 * label.
 */
package com.fennelia.pam.data.customersupport.objects

data class FloatingBannerContent(
        var ctaMain: CtaButton?,
        var text: String?
)
