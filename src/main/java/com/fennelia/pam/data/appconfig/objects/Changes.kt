/*
 * Holds one nullable, reassignable text value; data-class equality compares only it.
 */
package com.fennelia.pam.data.appconfig.objects

data class Changes(
        var text: String?
)
