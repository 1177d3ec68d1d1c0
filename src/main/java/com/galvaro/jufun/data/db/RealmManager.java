package com.galvaro.jufun.data.db;

import android.content.Context;
import android.text.TextUtils;

import com.galvaro.jufun.data.sp.Config;

import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Points Realm's default configuration at the signed-in user's database. Each user token gets its
 * own Realm file (named from a hash of the token); with no token the default file is used.
 */
public class RealmManager {

    private static RealmManager mInstance;

    public static RealmManager getInstance() {
        if (mInstance == null) {
            mInstance = new RealmManager();
        }
        return mInstance;
    }

    private RealmManager() {
    }

    /**
     * Reads the saved token, so Config.saveUserToken calls this after writing a new one.
     */
    public void initRealm(Context context) {
        String token = Config.getUserToken();
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(context);
        if (!TextUtils.isEmpty(token)) {
            builder.name(UUID.nameUUIDFromBytes(token.getBytes()) + ".realm");
        }
        Realm.setDefaultConfiguration(builder.build());
    }

    /**
     * On logout: drops the default configuration, so Realm.getDefaultInstance fails until the next
     * initRealm.
     */
    public void resetRealm() {
        Realm.removeDefaultConfiguration();
    }
}
