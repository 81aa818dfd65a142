/*
 * Holds the banner's content together with a free-form type string; both may be null.
 */
package com.fennelia.pam.data.customersupport.objects

data class FloatingBanner(
        var content: FloatingBannerContent?,
        var type: String?
)
