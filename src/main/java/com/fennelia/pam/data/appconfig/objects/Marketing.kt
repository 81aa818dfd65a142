package com.fennelia.pam.data.appconfig.objects

/**
 * Bundles exactly one FloatingBanner and one TopBanner, both required and non-null.
 */
data class Marketing(val floatingBanner: FloatingBanner, val topBanner: TopBanner)
