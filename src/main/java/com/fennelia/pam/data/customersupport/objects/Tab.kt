package com.fennelia.pam.data.customersupport.objects

/**
 * One customer-support tab: its title and its content (shaped like Page: a content object beside
 * an identifying text). Either may be null.
 */
data class Tab(
        var title: String?,
        var content: TabContent?
)
