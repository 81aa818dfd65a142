/*
 * Describes an author by identifier, name, portrait string and title, each nullable.
 */
package com.fennelia.pam.data.home.objects

data class Author(
    var identifier: String?,
    var name: String?,
    var portrait: String?,
    var title: String?
)
