/*
 * Carries one nullable text string for a plain text section.
 */
package com.fennelia.pam.data.customersupport.objects

data class SectionContentText(
        var text: String?
)
