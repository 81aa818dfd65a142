/*
 * Wraps a nullable list of shared Section objects for one tab.
 */
package com.fennelia.pam.data.customersupport.objects

import com.fennelia.pam.data.common.objects.Section

data class TabContent(
    var sections: List<Section>?
)
