/*
 * Holds a nullable list of groups and builds its PagedContent base with 0.
 */
package com.fennelia.pam.data.home.objects

import com.fennelia.pam.data.common.objects.PagedContent

data class HomeResponse(
    var groups: List<Group>?
) : PagedContent(0)
