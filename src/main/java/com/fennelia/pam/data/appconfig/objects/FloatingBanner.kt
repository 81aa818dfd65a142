package com.fennelia.pam.data.appconfig.objects

import com.fennelia.pam.data.home.objects.Reference

/**
 * Pairs a required image URL with a required Reference, neither nullable.
 */
data class FloatingBanner(val imageUrl: String, val reference: Reference)
