/*
 * Shows a screen for changing the user's nickname and reflects the current edit rules on it.
 * onCreate sets keyboard behaviour on the host window; onCreateView inflates the layout, binds the
 * views, injects the presenter through a Dagger component, asks it to load data and then wires the
 * click handlers. The view callbacks updateRules and updateData fill the screen from the rule and
 * setting item handed to them. Both submit buttons send the same trimmed text and differ only in
 * the boolean flag. onDestroyView clears the bindings and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.EditNickRule;
import com.galvaro.jufun.di.components.DaggerEditNickNameFragmentComponent;
import com.galvaro.jufun.di.modules.EditNickNameFragmentModule;
import com.galvaro.jufun.presenter.EditNicknamePresenter;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.EditNicknameView;

import javax.inject.Inject;

public class EditNickNameFragment extends BaseFragment implements EditNicknameView {
    @Inject
    EditNicknamePresenter presenter;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_single_layout)
    LinearLayout editSingleLayout;
    @BindView(R.id.textview_hint)
    NormalTypeFaceTextView textviewHint;
    @BindView(R.id.textview_warn)
    NormalTypeFaceTextView textviewWarn;
    @BindView(R.id.textview_edit_sure)
    NormalTypeFaceTextView textviewEditSure;
    @BindView(R.id.textview_edit_pay)
    NormalTypeFaceTextView textviewEditPay;
    private Unbinder unbinder;

    public static EditNickNameFragment getInstance() {
        return new EditNickNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode is set on the host activity's window, so it affects the whole activity: the
        // layout resizes above the keyboard, and the keyboard opens when the window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
            .inflate(R.layout.edit_nickname_fragment, container, false);
        // Binding has to come before initViewData and addListener, because both use the bound
        // views; the Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection has to finish before presenter is first used below, otherwise the field is
        // still null; the module is built from this fragment.
        DaggerEditNickNameFragmentComponent.builder()
            .editNickNameFragmentModule(new EditNickNameFragmentModule(this))
            .build().inject(this);
        // initData gets the activity before getEditInfo is called.
        presenter.initData(getActivity());
        presenter.getEditInfo();
        headerBarTitleText.setText(R.string.user_name);
    }

    private void addListener() {
        backIcon.setOnClickListener(view -> {
            // The keyboard is hidden before the activity is finished, so the back icon closes the
            // whole activity and not just this fragment.
            SystemUtils.hideInputMethod(edit);
            getActivity().finish();
        });
        textviewEditSure.setOnClickListener(view -> presenter.editNick(edit.getText().toString().trim(), false));
        // The flag is true only from this button, which updateRules shows when no available count
        // remains.
        textviewEditPay.setOnClickListener(view -> presenter.editNick(edit.getText().toString().trim(), true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, so no view may be touched once the view
        // is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void finish() {
        // When the fragment has no activity, nothing happens, and the keyboard is not hidden
        // either.
        if (getActivity() != null) {
            SystemUtils.hideInputMethod(edit);
            getActivity().finish();
        }
    }

    @Override
    public void updateRules(EditNickRule editNickRule) {
        // When the rule is closed, only the confirm button is shown, with plain OK text, and the
        // hint, warning and pay views are hidden.
        if (!editNickRule.isOpen()) {
            textviewHint.setVisibility(View.GONE);
            textviewWarn.setVisibility(View.GONE);
            textviewEditPay.setVisibility(View.GONE);
            textviewEditSure.setVisibility(View.VISIBLE);
            textviewEditSure.setText(R.string.edit_nickname_ok);
        } else {
            // The lines are joined with a blank line after each, and the last two characters are
            // cut off; for example, ["A","B"] builds "A\n\nB\n\n" (length 8) and substring(0, 6)
            // gives "A\n\nB". If the array is null or empty, the hint's visibility is left as it
            // was.
            if (editNickRule.getDesc() != null && editNickRule.getDesc().length > 0) {
                StringBuilder hintBuilder = new StringBuilder();
                Stream.of(editNickRule.getDesc()).forEach(value -> hintBuilder.append(value + "\n\n"));
                // drop the trailing blank-line separator
                textviewHint.setText(hintBuilder.toString().substring(0, hintBuilder.toString().length() - 2));
                textviewHint.setVisibility(View.VISIBLE);
            }
            // The warning is built the same way as the hint and is also left untouched when
            // alert_desc is null or empty.
            if (editNickRule.getAlert_desc() != null && editNickRule.getAlert_desc().length > 0) {
                StringBuilder warnBuilder = new StringBuilder();
                Stream.of(editNickRule.getAlert_desc()).forEach(value -> warnBuilder.append(value + "\n\n"));
                textviewWarn.setText(warnBuilder.toString().substring(0, warnBuilder.toString().length() - 2));
                textviewWarn.setVisibility(View.VISIBLE);
            }
            // With a count above zero, for example available 2 of total 3, the confirm button is
            // formatted with 2 and 3. At zero or below, only the pay button is shown, with the
            // diamond amount.
            if (editNickRule.getAvailable_count() > 0) {
                textviewEditSure
                    .setText(getString(R.string.edit_nickname_sure, editNickRule.getAvailable_count(),
                        editNickRule.getTotal_count()));
                textviewEditSure.setVisibility(View.VISIBLE);
                textviewEditPay.setVisibility(View.GONE);
            } else {
                textviewEditPay
                    .setText(getString(R.string.edit_nickname_pay, editNickRule.getDiamond()));
                textviewEditSure.setVisibility(View.GONE);
                textviewEditPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateData(SettingFragmentPresenter.Item item) {
        // The setting item's note becomes the input field's hint.
        edit.setHint(item.getNote());
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }
}
