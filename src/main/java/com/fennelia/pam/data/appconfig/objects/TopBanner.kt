package com.fennelia.pam.data.appconfig.objects

import com.fennelia.pam.data.home.objects.Reference

/**
 * Same shape as FloatingBanner: required image URL plus required Reference, non-null.
 */
data class TopBanner(val imageUrl: String, val reference: Reference)
