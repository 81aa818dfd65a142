/*
 * Holds a button's label text and its Reference target, without the icon URL that CtaButton has.
 */
package com.fennelia.pam.data.customersupport.objects

import com.fennelia.pam.data.home.objects.Reference

data class SectionContentButton(
        var text: String?,
        var reference: Reference?
)
