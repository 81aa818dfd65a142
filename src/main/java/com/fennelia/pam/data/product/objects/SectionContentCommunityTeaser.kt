/*
 * Carries a community teaser's colour theme and carousel entries; either may be null.
 */
package com.fennelia.pam.data.product.objects

data class SectionContentCommunityTeaser(
    var colorTheme: String?,
    var communityCarousel: List<CommunityCarousel>?
)
