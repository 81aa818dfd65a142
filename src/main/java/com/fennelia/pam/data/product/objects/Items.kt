/*
 * Groups Content, Meta and Reference from the home objects package with a type string; each field
 * may be null.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Meta
import com.fennelia.pam.data.home.objects.Reference

data class Items (
    var content: Content?,
    var meta: Meta?,
    var reference: Reference?,
    var type: String?
)
