/*
 * Wraps a list of RelatedContent entries; the list itself may be null.
 */
package com.fennelia.pam.data.common.objects

data class RelatedContentList(
    var list: List<RelatedContent>?
)
