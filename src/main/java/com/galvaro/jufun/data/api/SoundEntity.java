/*
 * Holds a sound source as either a File or a raw int resource id; both fields are public and start
 * unset.
 */
package com.galvaro.jufun.data.api;

import java.io.File;

public class SoundEntity {
    public File file;
    public int raw;

    public File getFile() {
        return file;
    }

    public int getRaw() {
        return raw;
    }


}
