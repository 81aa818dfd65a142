/*
 * Pairs an optional Reference with optional call-to-action text; either may be null.
 */
package com.fennelia.pam.data.common.objects

import com.fennelia.pam.data.home.objects.Reference

data class CallToAction(
    var reference: Reference?,
    var text: String?
)
