/*
 * One filter option with identifier, label text and selected flag.
 */
package com.fennelia.pam.data.appconfig.objects

data class Filter(
    var identifier: String?,
    var isSelected: Boolean?,
    var text: String?
)
