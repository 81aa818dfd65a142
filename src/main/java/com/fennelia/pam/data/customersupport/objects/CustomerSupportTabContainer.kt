/*
 * Wraps the nullable list of Tab values that CustomerSupportTabsResponse carries as
 * customerSupport.
 */
package com.fennelia.pam.data.customersupport.objects

data class CustomerSupportTabContainer(
        var tabs: List<Tab>?
)
