/*
 * Edits one text value, either a settings entry (a nickname or a description) or a group's name or
 * the user's own name in a group. onCreateView binds the views and calls initViewData, which
 * injects the presenter and has it read the activity intent. The item, group and isGroupName
 * fields are filled by one of the two setViewData overloads, and the save handler reads them to
 * pick its limits. Save checks for empty and too-long text, strips line breaks where needed and
 * passes the trimmed text to the presenter, and the changeSuccess callbacks show a toast and close
 * the activity.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.di.components.DaggerSettingEditFragmentComponent;
import com.galvaro.jufun.di.modules.SettingEditFragmentModule;
import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.impl.SettingEditView;

import java.util.Arrays;

import javax.inject.Inject;

public class SettingEditFragment extends BaseFragment implements SettingEditView {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    /**
     * The header's extra-operation text acts as the save button on this screen.
     */
    @BindView(R.id.header_bar_more_operation)
    TextView headerBarSaveText;

    @BindView(R.id.edit)
    KratosEditText edit;
    @BindView(R.id.edit_single_layout)
    LinearLayout editSingleLayout;
    @BindView(R.id.back_icon)
    ImageView backIcon;

    private Unbinder unbinder;

    /**
     * Settings entry being edited, set by setViewData(Item).
     */
    private SettingFragmentPresenter.Item item;
    /**
     * True when the group's own name is edited, false when the user's name within the group is
     * edited.
     */
    private boolean isGroupName;
    /**
     * When non-null, initViewData and the save handler take the group path instead of the item
     * path; set by setViewData(Group, boolean).
     */
    private Group group;

    @Inject
    SettingEditFragmentPresenter settingEditFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContainerView = inflater.inflate(R.layout.setting_edit_fragment, container, false);
        // Returning true consumes every touch on the root, so touches do not fall through to
        // whatever lies beneath this fragment's view.
        mContainerView.setOnTouchListener((v, event) -> true);
        unbinder = ButterKnife.bind(this, mContainerView);
        initViewData();
        return mContainerView;
    }

    private void initViewData() {
        headerBarSaveText.setText(R.string.save);
        headerBarSaveText.setVisibility(View.VISIBLE);

        // Injection has to come before the presenter is used on the next line, and the module is
        // given this fragment as its view.
        DaggerSettingEditFragmentComponent.builder()
                .settingEditFragmentModule(new SettingEditFragmentModule(this))
                .build()
                .inject(this);
        // The checks below read group and item right after this call, so one setViewData overload
        // must already have run by then, or item.getContentType() is called on a null item.
        settingEditFragmentPresenter.init(getActivity().getIntent());

        backIcon.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(edit);
            getActivity().finish();
        });
        // For a group, setViewData has already installed a 20-character LengthFilter, so copying
        // the old filters and appending one keeps that limit alongside the line-break filter.
        InputFilter[] oldFilters = edit.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = new InputFilter() {//屏蔽换行
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the first inserted character is checked, so a single typed Enter is
                // rejected by returning an empty string, while inserted text that starts with
                // anything else is kept as it is.
                if (!TextUtils.isEmpty(source)) {
                    char c = source.charAt(0);
                    if (c == '\r' || c == '\n') {
                        source = "";
                    }
                }
                return source;
            }
        };
        edit.setFilters(newFilters);
        // The clear icon is set up only for a settings item's description. Checking group first
        // means item is not read while a group is being edited.
        if (group == null && item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION) {
            // 设置输入框尾部自定义的图标
            Bitmap deleteBI = BitmapFactory.decodeResource(getResources(), R.drawable.input_delete);//输入框清空按钮
            // For a 90 by 90 bitmap, the values passed to CropBitmap are x 0, y 15, and width and
            // height of about 60: two thirds of each side, starting a sixth of the way down.
            int width = deleteBI.getWidth();
            int height = deleteBI.getHeight();
            int x = 0;
            int y = height / 6;
            float cropWidth = width * 0.6666667f;
            float cropHeight = height * 0.6666667f;

            deleteBI = ImageUtils.CropBitmap(deleteBI, x, y, cropWidth, cropHeight);
            Drawable delete = new BitmapDrawable(deleteBI);
            // Measure specs of 0 are unspecified, so the edit text reports a height before layout.
            // The icon is a square 20 dp smaller than that height; for example, a 120 px height
            // with 20 dp converting to 60 px gives 60 by 60.
            edit.measure(0, 0);
            int length = edit.getMeasuredHeight() - DisplayUtils.dipToPx(getActivity(), 20);
            delete.setBounds(0, 0, length, length);
            edit.setCompoundDrawables(null, null, delete, null);
            // The drawable is kept in the tag so the text watcher can restore it after hiding it.
            edit.setTag(delete);
            edit.setDrawableRightListener(new KratosEditText.DrawableRightListener() {
                @Override
                public void onDrawableRightClick(View view) {
                    edit.getText().clear();
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon shows only while the field has text: emptying the field
                    // removes it, and the next typed character puts it back from the tag.
                    if (!s.toString().equals("")) {
                        edit.setCompoundDrawables(null, null, (Drawable) edit.getTag(),
                                null);
                    } else {
                        edit.setCompoundDrawables(null, null, null, null);
                    }
                }
            });
        }

        // The keyboard is hidden first. For a group, line breaks are removed before the
        // 15-character check, but spaces still count and are trimmed only when sent: "ab\ncd"
        // becomes "abcd", 4 characters. Too-long text only raises an alert and nothing reaches the
        // presenter.
        headerBarSaveText.setOnClickListener(view -> {
            SystemUtils.hideInputMethod(edit);
            String changeData = edit.getText().toString();
            if (!TextUtils.isEmpty(changeData)){
                if (group != null) {
                    if (changeData.contains("\n")) {
                        changeData = changeData.replaceAll("\n", "");
                    }
                    if (changeData.length() > 15){
                        // The message names the field being edited: the group name when
                        // isGroupName is set, otherwise my_group_name.
                        showAlert(getString(R.string.text_count_hint_15,
                                isGroupName ? getString(R.string.group_name) : getString(R.string.my_group_name)));
                    }
                    else {
                        settingEditFragmentPresenter.changeOnlyTextData(changeData.trim());
                    }
                } else {
                    // Nicknames are limited to 15 characters and descriptions to 50. Other content
                    // types have no length check here.
                    if(item.getContentType() == SettingFragmentPresenter.Item.ContentType.NICK_NAME && changeData.length() > 15){
                        showAlert(getString(R.string.nick_name_overlength));
                    }
                    else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION && changeData.length() > 50){
                        showAlert(getString(R.string.description_overlength));
                    }
                    else {
                        // Only nicknames have line breaks removed. A description keeps any newline
                        // that got past the input filter.
                        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.NICK_NAME ) {
                            if (changeData.contains("\n")) {
                                changeData = changeData.replaceAll("\n", "");
                            }
                        }
                        settingEditFragmentPresenter.changeOnlyTextData(changeData.trim());
                    }
                }
            }
            else {
                // Empty text is reported with a toast, and for a settings item the item's name
                // comes first in the message.
                if (group == null) {
                    Toast.makeText(getActivity(), item.getName() + getString(R.string.content_cannot_empty), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.nick_connot_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before unbind(), because unbind() sets edit to null.
        SystemUtils.hideInputMethod(edit);
        if (unbinder != null) {
            unbinder.unbind();
        }
        settingEditFragmentPresenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity() returns null once the fragment is detached, and finishing is then skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setViewData(SettingFragmentPresenter.Item item) {
        this.item = item;
        headerBarTitleText.setText(item.getName());
        switch (item.getContentType()) {
            case NICK_NAME:
                new Handler(Looper.getMainLooper()).postDelayed(() -> SystemUtils.showInputMethod(edit), 100);
                break;
            case DESCRIPTION:
                editSingleLayout.setVisibility(View.VISIBLE);
                edit.setText(item.getNote());
                edit.setSelection(item.getNote().length());
                new Handler(Looper.getMainLooper()).postDelayed(() -> SystemUtils.showInputMethod(edit), 100);
                break;
        }
    }

    @Override
    public void setViewData(Group group, boolean isGroupName) {
        this.group = group;
        this.isGroupName = isGroupName;
        editSingleLayout.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> SystemUtils.showInputMethod(edit), 100);
        if (isGroupName) {
            headerBarTitleText.setText(R.string.group_name);
            if (group.getUseName() == 0) {
                edit.setHint(R.string.unnamed);
            } else {
                edit.setHint(group.getName());
            }
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            headerBarTitleText.setText(R.string.my_group_name);
            edit.setHint(group.getNickname());
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * Single-button dialog for the length errors. Its button only dismisses it and leaves the
     * typed text in place.
     */
    private void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.sure_text), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void changeSuccess(SettingFragmentPresenter.Item item) {
        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), item.getName() + getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeSuccess() {

        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}
