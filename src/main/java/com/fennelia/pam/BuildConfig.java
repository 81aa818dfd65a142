package com.fennelia.pam;

/**
 * The build constants that a Gradle build would generate; the values follow the manifest and the
 * prod flavour.
 */
public final class BuildConfig {
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
