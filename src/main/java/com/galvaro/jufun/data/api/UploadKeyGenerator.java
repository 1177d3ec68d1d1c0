package com.galvaro.jufun.data.api;

import com.qiniu.android.storage.KeyGenerator;

import java.io.File;

/**
 * Qiniu key generator kept as one instance because it stores nothing; DataClient builds the key.
 */
final class UploadKeyGenerator implements KeyGenerator {
    private static final UploadKeyGenerator instance = new UploadKeyGenerator();

    private UploadKeyGenerator() {}

    public static KeyGenerator create() {
        return instance;
    }

    @Override
    public String gen(String key, File file) {
        return DataClient._lambda$null$8(key, file);
    }
}
