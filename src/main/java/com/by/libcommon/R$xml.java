/*
 * Holds integer identifiers for XML resources, one named constant each. The private constructor
 * blocks instantiation.
 */
package com.by.libcommon;

public final class R$xml {
    public static final int arrays = 2132082688;
    public static final int filepaths = 2132082690;
    public static final int jshare_file_provider_paths = 2132082691;
    public static final int network_security_config = 2132082692;

    private R$xml() {
    }
}
