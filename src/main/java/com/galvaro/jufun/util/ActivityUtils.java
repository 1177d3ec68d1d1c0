package com.galvaro.jufun.util;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.view.activity.CropActivity;

import java.lang.reflect.Field;

public class ActivityUtils {

    /**
     * Request code of the crop started by startPhotoZoom; CropActivity answers it with result
     * code 2 and the cropped file in the "filePath" extra.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 2;

    /**
     * Sends the photo picked from the gallery on to CropActivity. Nothing happens when the pick
     * was cancelled.
     */
    public static void startPhotoZoom(Intent data, Fragment fragment) {
        if (data == null || data.getData() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CropActivity.class);
        intent.setData(data.getData());
        fragment.startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * Path of the cropped photo returned by CropActivity, or null without one.
     */
    public static String showPhoto(Intent data) {
        return data == null ? null : data.getStringExtra("filePath");
    }

    public static float dpToPx(float dp) {
        return dp * KratosApplication.getAppContext().getResources().getDisplayMetrics().density;
    }

    /**
     * InputMethodManager keeps the last focused views of a destroyed activity; clearing those
     * references lets the activity be collected.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // field not present on this Android version
            }
        }
    }
}
