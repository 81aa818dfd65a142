/*
 * Wraps a single nullable integer named fit, where null leaves it unset.
 */
package com.fennelia.pam.data.home.objects

data class CardWidth(
    var fit: Int?
)
