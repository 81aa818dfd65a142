package com.fennelia.pam.data.appconfig.objects;

/**
 * Represents all the possible assets value for WhatsNew objects.
 */
public enum WhatsNewAssetType {
    /**
     * Each value names one kind of asset a WhatsNew object can show.
     */
    LOTTIE,
    VIDEO,
    IMAGE
}
