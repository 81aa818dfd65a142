/*
 * Has the same fields as Ingredients: an image string, a Reference link and a name, all nullable.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.home.objects.Reference

data class Products (
    var image: String?,
    var link: Reference?,
    var name: String?
)
