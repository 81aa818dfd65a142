/*
 * Models one product section as a type string plus untyped content, with typed content slots that
 * start null and are marked transient, so serializers that honour that JVM modifier skip them.
 */
package com.fennelia.pam.data.product.objects

/**
 * Because content is declared Any?, callers must inspect or convert it themselves; nothing here
 * links type to a typed slot, so any number of slots may be non-null together.
 */
data class Section(
    var content: Any?,
    var type: String?,
    @Transient var contentBulletPointList: SectionContentBulletPointList? = null,
    @Transient var contentCommunityTeaser: SectionContentCommunityTeaser? = null,
    @Transient var contentDefaultText: SectionContentDefaultText? = null,
    @Transient var contentHint: SectionContentHint? = null,
    @Transient var contentImageVideoCarousel: SectionContentImageVideoCarousel? = null,
    @Transient var contentIngredientsSlider: SectionContentIngredientsSlider? = null,
    @Transient var contentLink: SectionContentLink? = null,
    @Transient var contentNutritionTable: SectionContentNutritionTable? = null,
    @Transient var contentProductTeaser: SectionContentProductTeaser? = null,
    @Transient var contentHorizontalCarousel: SectionContentHorizontalCarousel? = null,
    @Transient var contentTip: SectionContentTip? = null
)
