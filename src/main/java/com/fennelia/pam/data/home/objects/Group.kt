/*
 * Bundles a nullable card list with its own content and a content-type string.
 */
package com.fennelia.pam.data.home.objects

data class Group(var cards: List<Card>?, var content: Content?, var contentType: String?)
