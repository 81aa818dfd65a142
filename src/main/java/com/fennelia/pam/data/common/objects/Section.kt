/*
 * Models one page section as an untyped content payload with a type string, plus one nullable
 * typed slot per content kind from the customer support and product packages. The typed slots
 * carry the JVM transient modifier, so Java serialization and any serializer that honors that
 * modifier read and write only content and type. Every typed slot starts as null unless it is
 * passed to the constructor or set later through its setter.
 */
package com.fennelia.pam.data.common.objects

import com.fennelia.pam.data.customersupport.objects.SectionContentButton
import com.fennelia.pam.data.customersupport.objects.SectionContentExpandable
import com.fennelia.pam.data.customersupport.objects.SectionContentText
import com.fennelia.pam.data.customersupport.objects.SectionContentThumbnailGroup
import com.fennelia.pam.data.product.objects.SectionContentBulletPointList
import com.fennelia.pam.data.product.objects.SectionContentCommunityTeaser
import com.fennelia.pam.data.product.objects.SectionContentDefaultText
import com.fennelia.pam.data.product.objects.SectionContentHint
import com.fennelia.pam.data.product.objects.SectionContentHorizontalCarousel
import com.fennelia.pam.data.product.objects.SectionContentImageVideoCarousel
import com.fennelia.pam.data.product.objects.SectionContentIngredientsSlider
import com.fennelia.pam.data.product.objects.SectionContentLink
import com.fennelia.pam.data.product.objects.SectionContentNutritionTable
import com.fennelia.pam.data.product.objects.SectionContentProductTeaser
import com.fennelia.pam.data.product.objects.SectionContentTip
import kotlin.jvm.Transient

/**
 * As a data class, equals, hashCode, toString and copy cover all seventeen constructor properties,
 * transient slots included. Two sections with equal content and type but different typed slots
 * therefore compare unequal.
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
    @Transient var contentTip: SectionContentTip? = null,
    @Transient var contentExpandable: SectionContentExpandable? = null,
    @Transient var contentThumbnailGroup: SectionContentThumbnailGroup? = null,
    @Transient var contentText: SectionContentText? = null,
    @Transient var contentButton: SectionContentButton? = null
)
