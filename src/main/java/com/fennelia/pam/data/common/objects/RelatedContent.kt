/*
 * Holds untyped content data tagged by a type string; the product and recipe fields are
 * JVM-transient, so serializers honouring transient skip them.
 */
package com.fennelia.pam.data.common.objects

import com.fennelia.pam.data.product.objects.ProductDetailResponse
import com.fennelia.pam.data.recipe.objects.Recipe

data class RelatedContent(
    var contentData: Any?,
    var type: String?,
    @Transient var contentProduct: ProductDetailResponse? = null,
    @Transient var contentRecipe: Recipe? = null
)
