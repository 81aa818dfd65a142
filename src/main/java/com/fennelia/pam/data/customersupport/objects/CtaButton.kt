/*
 * Holds a call-to-action button's icon URL, target Reference and label; every field may be null.
 */
package com.fennelia.pam.data.customersupport.objects

import com.fennelia.pam.data.home.objects.Reference

data class CtaButton(
        var iconUrl: String?,
        var reference: Reference?,
        var text: String?
)
