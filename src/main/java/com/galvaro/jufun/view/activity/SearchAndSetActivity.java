/*
 * Pairs a launch intent that stores a SetType code with an onCreate that only runs the base setup.
 * No layout is set and the stored code is not read back in onCreate.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

/**
 * 搜索 & 设置
 */

public class SearchAndSetActivity extends BaseActivity {

    private static final String EXTRA_SET_TYPE = "extra_set_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static Intent getSearchAndSetCallingIntent(Context fromContext, SetType type) {
        Intent intent = new Intent(fromContext, SearchAndSetActivity.class);
        Bundle bundle = new Bundle();
        // Stores the numeric code, not the constant, so a reader converts it with codeNumOf.
        bundle.putInt(EXTRA_SET_TYPE, type.code);
        intent.putExtras(bundle);
        return intent;
    }

    public enum SetType{
        MUSCLEMEN(1);
        SetType(int code) {
            this.code = code;
        }

        public final int code;

        /**
         * Only MUSCLEMEN, code 1, exists: codeNumOf(1) returns MUSCLEMEN, while any other value
         * leaves the filtered stream empty and get() throws.
         */
        public static SetType codeNumOf(final int codeNum) {
            return Stream.of(values()).filter(new Predicate<SetType>() { // 过滤成一个
                @Override
                public boolean test(SetType value) {
                    return value.code == codeNum;
                }
            }).findFirst().get();
        }
    }

}
