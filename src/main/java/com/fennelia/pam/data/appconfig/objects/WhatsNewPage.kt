/*
 * Groups a content type, headline, subhead and animation asset name, all nullable.
 */
package com.fennelia.pam.data.appconfig.objects

import app.common.ContentType

data class WhatsNewPage(var contentType: ContentType?, var headline: String?, var subhead: String?, var lottieAssetName: String?)
