/*
 * Keeps one device identifier in memory and mirrors it into three stores: a file under
 * /data/local/tmp, the app's shared preferences, and a file on external storage. getUDID() reads
 * the stores in a fixed order and takes the first non-empty value. It then starts background
 * threads that copy that value into the other two stores. Only when all three stores are empty
 * does it make a new random value and write it everywhere. The external copy may carry an MD5 of
 * the IMEI, and a copy whose hash differs from the current IMEI's hash is ignored.
 */
package com.galvaro.doraemon.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.DigestUtils;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.SystemUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.UUID;

public class UDIDUtils {

    static {
        // Without the native library the Java generateUDID() below is used (nothing calls the
        // native methods).
        try {
            System.loadLibrary("udid");
        } catch (UnsatisfiedLinkError ignored) {
        }

    }

    private static final String INNER_ROOT_DIR = "/data/local/tmp";
    private static final String INNER_UDID_DIR_PATH = "/data/local/tmp/.kratos_config";
    private static final String INNER_UDID_FILE_PATH = "/data/local/tmp/.kratos_config/.udid";

    private static final String UDID_KEY = "udid";

    /**
     * Cached for the life of the process; once it is non-empty, getUDID() returns it without
     * touching any store.
     */
    private static String udid = null;

    private UDIDUtils() {}

    /**
     * Synchronized so that two first calls cannot both reach generateUDID() and hand out different
     * values. The saves run on new threads, so a value returned here may not be on disk yet.
     */
    public static synchronized String getUDID() {
        Context context = KratosApplication.getAppContext();

        // Lookup order is internal file, then preferences, then external file. A value found in
        // one store is written back to the two stores it did not come from, so a store that is
        // lost later is refilled from the others on a later cold lookup.
        if (TextUtils.isEmpty(udid)) {
            udid = loadUDIDFromInternalStorage();
            if (!TextUtils.isEmpty(udid)) {
                saveUDIDToSharedPreferenceAsync(udid);
                saveUDIDToExternalStorageAsync(context, udid);
            } else {
                udid = loadUDIDFromSharedPreference();
                if (!TextUtils.isEmpty(udid)) {
                    saveUDIDToInternalStorageAsync(udid);
                    saveUDIDToExternalStorageAsync(context, udid);
                } else {
                    udid = loadUDIDFromExternalStorage(context);
                    if (!TextUtils.isEmpty(udid)) {
                        saveUDIDToInternalStorageAsync(udid);
                        saveUDIDToSharedPreferenceAsync(udid);
                    } else {
                        udid = generateUDID();
                        saveUDIDToInternalStorageAsync(udid);
                        saveUDIDToSharedPreferenceAsync(udid);
                        saveUDIDToExternalStorageAsync(context, udid);
                    }
                }
            }
        }

        return udid;
    }

    // 系统自动生成udid的算法
    private static String generateUDID() {
        // A random version-4 UUID with its four hyphens removed, which gives 32 lowercase hex
        // characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    // jni函数的生成udid的算法. 如果不具备jni的加密算法, 则直接使用generateUDID()即可.
    private native static String generateUDID(String str);
    public native static boolean isUDIDValid(String udid);

    private static final String UDID_FILE_NAME = ".udid";

    /********************** 外部存储 ********************************/
    private static String loadUDIDFromExternalStorage(Context context) {
        // Returns null rather than empty when the file is absent or rejected; getUDID() tests with
        // TextUtils.isEmpty, which treats both the same.
        String udid = null;
        String external = getUDIDExternalFilePath();
        if (!TextUtils.isEmpty(external) && FileUtils.exists(external)) {
            String line = readFileFirstLine(external);
            if (!TextUtils.isEmpty(line)) {
                // 文件格式: udid\tIMEI的MD5
                String[] split = line.split("\t");
                // For a line such as "abc" + tab + hash, the id "abc" is kept only when the second
                // field equals the MD5 of the current IMEI and the first field is non-empty. A
                // line without a tab is taken whole, which is the form the writer produces when no
                // IMEI is available.
                if (split.length >= 2) {
                    String imei = SystemUtils.getImei(context);
                    if (!TextUtils.isEmpty(split[0]) && split[1].equals(DigestUtils.getStringMD5(imei))) {
                        udid = split[0];
                    }
                } else {
                    udid = line;
                }
            }
        }
        return udid;
    }

    private static String getUDIDExternalFilePath() {
        // An empty string stands for "no SD card mounted"; both the loader and the writer check
        // for it before using the path.
        return SystemUtils.isSDCardMounted()
                ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/blink_kratos/.config/.udid"
                : "";
    }

    /**
     * Replaces the whole file with one line: the id, followed by a tab and the IMEI MD5 only when
     * both the IMEI and its hash are non-empty.
     */
    private static void saveUDIDToExternalStorageAsync(final Context context, final String udid) {
        new Thread() {
            @Override
            public void run() {
                // Takes the same lock as getUDID(), so this thread waits until the lookup that
                // started it has returned.
                synchronized (UDIDUtils.class) {
                    BufferedWriter writer = null;
                    String path = getUDIDExternalFilePath();

                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // A directory that still cannot be created shows up as an IOException from
                        // the FileWriter below, which is printed and dropped.
                        file.getParentFile().mkdirs();

                        try {
                            writer = new BufferedWriter(new FileWriter(file));
                            StringBuilder builder = new StringBuilder();
                            String imei = SystemUtils.getImei(context);
                            builder.append(udid);

                            if (!TextUtils.isEmpty(imei)) {
                                String imeiMD5 = DigestUtils.getStringMD5(imei);
                                if (!TextUtils.isEmpty(imeiMD5)) {
                                    builder.append("\t").append(imeiMD5);
                                }
                            }

                            writer.write(builder.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (writer != null) {
                                try {
                                    writer.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /********************** SharedPreference ********************************/
    private static String loadUDIDFromSharedPreference() {
        SharedPreferences sharedPreferences = Config.getSharedPreferences();
        // Defaults to empty, so a missing key makes getUDID() fall through to the external file.
        return sharedPreferences.getString(UDID_KEY, "");
    }

    private static void saveUDIDToSharedPreferenceAsync(final String udid) {
        new Thread() {
            @Override
            public void run() {
                synchronized (UDIDUtils.class) {
                    // Empty ids are never stored, so the preference is not overwritten with a
                    // blank. apply() commits to memory at once and writes to disk in the
                    // background.
                    if (!TextUtils.isEmpty(udid)) {
                        SharedPreferences sharedPreferences = Config.getSharedPreferences();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(UDID_KEY, udid);
                        editor.apply();
                    }
                }
            }
        }.start();
    }

    /********************** 内部存储 ********************************/
    private static String loadUDIDFromInternalStorage() {
        // Starts empty rather than null, but readFileFirstLine returns null for an empty file.
        String udid = "";
        // Sets /data/local/tmp to mode 777 before the existence check, then sets the config
        // directory to 777 and the file to 666 before reading. Runtime.exec only starts each chmod
        // process and does not wait for it to finish.
        changeInnerRootDirPermission();
        if (FileUtils.exists(INNER_UDID_FILE_PATH)) {
            changeInnerFilePermission();
            udid = readFileFirstLine(INNER_UDID_FILE_PATH);
        }
        return udid;
    }

    private static void saveUDIDToInternalStorageAsync(final String udid) {
        // Unlike the other two writers, this thread does not take the class lock. The old file is
        // deleted and recreated, and the modes are set again only after a successful close.
        new Thread(() -> {
            Writer writer = null;
            try {
                changeInnerRootDirPermission();
                FileUtils.deleteFile(INNER_UDID_FILE_PATH);
                File udidFile = new File(INNER_UDID_FILE_PATH);
                udidFile.getParentFile().mkdirs();

                writer = new BufferedWriter(new FileWriter(udidFile));
                writer.write(udid);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                        changeInnerFilePermission();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Each chmod runs as a separate child process that is not waited on; if a process fails to
     * start, the exception is printed and ignored.
     */
    private static void changeInnerFilePermission() {
        try {
            Runtime.getRuntime().exec("chmod 777 /data/local/tmp/.kratos_config");
            Runtime.getRuntime().exec("chmod 666 /data/local/tmp/.kratos_config/.udid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void changeInnerRootDirPermission() {
        try {
            Runtime.getRuntime().exec("chmod 777 /data/local/tmp");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first line without its terminator, null for an empty file, or empty on any read
     * error, including a missing file. On success the reader is closed twice, and the second close
     * on a BufferedReader has no effect.
     */
    private static String readFileFirstLine(String filePath) {
        String line;

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filePath));
            line = br.readLine();
            br.close();
        } catch (IOException e) {
            line = "";
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return line;
    }
}
