/*
 * Pairs an identifier and display text with a nullable selected flag.
 */
package com.fennelia.pam.data.appconfig.objects

data class SortOption(var identifier: String?, var isSelected: Boolean?, var text: String?)
