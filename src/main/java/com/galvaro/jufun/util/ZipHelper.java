/*
 * Unpacks a zip archive entry by entry into a destination folder, either on the calling thread or
 * through ThreadPool, whose Future carries the same result. Each entry's path is checked against
 * the destination before anything is written. One 8 KB buffer is reused for every file copied.
 */
package com.galvaro.jufun.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks downloaded zip files (emoji packets, gift frames, live themes).
 */
public class ZipHelper {

    private static ZipHelper instance;

    /**
     * Created lazily on the first call. Synchronized so that concurrent first calls get one shared
     * instance.
     */
    public static synchronized ZipHelper getInstance() {
        if (instance == null) {
            instance = new ZipHelper();
        }
        return instance;
    }

    /**
     * Unpacks zipFilePath into destDir, creating it when needed. Entries that would land outside
     * destDir are refused. Answers whether the whole file was unpacked.
     */
    public boolean unzip4j(String destDir, String zipFilePath) {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath))) {
            // The separator is appended so a sibling folder cannot pass the prefix test. With dest
            // /a/out, an entry resolving to /a/out2/x fails the check, as does ../x resolving to
            // /a/x. Either one ends the unpack with false, and files already written stay.
            String destPath = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                        copy(zipInputStream, out, buffer);
                    }
                }
                zipInputStream.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Future<Boolean> unzip4jOnIo(String destDir, String zipFilePath) {
        return ThreadPool.submit(() -> unzip4j(destDir, zipFilePath));
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int count;
        // ZipInputStream.read returns -1 at the end of the current entry, not of the archive, so
        // each call copies exactly one file.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
