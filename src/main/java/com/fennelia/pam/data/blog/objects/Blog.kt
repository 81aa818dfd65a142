/*
 * Combines author, content, meta and an identifier with tag strings and a list of related groups.
 */
package com.fennelia.pam.data.blog.objects

import com.fennelia.pam.data.home.objects.Author
import com.fennelia.pam.data.home.objects.Content
import com.fennelia.pam.data.home.objects.Group
import com.fennelia.pam.data.home.objects.Meta

/**
 * All six properties are nullable and mutable, and data-class equality compares every one of them.
 */
data class Blog(
    var author: Author?,
    var content: Content?,
    var identifier: String?,
    var meta: Meta?,
    var more: List<Group>?,
    var tags: List<String>?
)
