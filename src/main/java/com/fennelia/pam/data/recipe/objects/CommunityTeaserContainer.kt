/*
 * Wraps a nullable community teaser section together with a nullable type string.
 */
package com.fennelia.pam.data.recipe.objects

import com.fennelia.pam.data.product.objects.SectionContentCommunityTeaser

data class CommunityTeaserContainer(
    var content: SectionContentCommunityTeaser?,
    var type: String?
)
