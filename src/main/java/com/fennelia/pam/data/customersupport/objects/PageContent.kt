/*
 * Holds a page title and a nullable list of Section values from the common package.
 */
package com.fennelia.pam.data.customersupport.objects

import com.fennelia.pam.data.common.objects.Section

data class PageContent(
        var pageTitle: String?,
        var sections: List<Section>?
)
