/*
 * Links content, meta and a reference with appearance and content-type strings.
 */
package com.fennelia.pam.data.home.objects

data class Card(
    var appearance: String?,
    var content: Content?,
    var contentType: String?,
    var meta: Meta?,
    var reference: Reference?
)
