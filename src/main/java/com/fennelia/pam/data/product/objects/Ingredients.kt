/*
 * Holds an image string, a Reference link and a name, all nullable.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.home.objects.Reference

data class Ingredients (
    var image: String?,
    var link: Reference?,
    var name: String?
)
