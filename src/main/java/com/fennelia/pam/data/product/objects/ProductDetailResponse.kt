/*
 * Gathers author, content, meta, call to action, tags and a Section list into one mutable data
 * class.
 */
package com.fennelia.pam.data.product.objects

import com.fennelia.pam.data.common.objects.CallToAction
import com.fennelia.pam.data.home.objects.Author
import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Meta

/**
 * likes is Int?, so a null count stays distinct from zero.
 */
data class ProductDetailResponse (
    var author: Author?,
    var content: Content?,
    var identifier: String?,
    var likes: Int?,
    var mainCallToAction: CallToAction?,
    var meta: Meta?,
    var sections: List<Section>?,
    var tags: List<String>?
)
