/*
 * Lets the user choose male or female and save the choice. getInstance stores a register flag in
 * the arguments. onCreateView binds the views, sets up the header with a save action, preselects
 * the cached user's gender, reads the flag and wires the clicks. The male and female rows call
 * setUi, which updates both the gender field and the check marks. On save, register mode posts a
 * GenderEvent and closes. Otherwise the gender goes to the server through DataClient, and only on
 * success is the cached user updated, saved, published and the screen closed.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.Gender;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.event.GenderEvent;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 性别编辑
 *
 */

public class SexEditFragment extends BaseFragment {


    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarSaveTitle;
    @BindView(R.id.male_view)
    RelativeLayout maleView;
    @BindView(R.id.female_view)
    RelativeLayout femaleView;
    @BindView(R.id.select_male_button)
    ImageView selectMaleButton;
    @BindView(R.id.select_female_button)
    ImageView selectFemaleButton;
    private Unbinder unbinder;
    public static final String EXTRA_GENDER = "gender";
    /**
     * MALE stays selected when no cached user is available.
     */
    private Gender gender = Gender.MALE;
    /**
     * Set in initViewData from KratosApplication; the non-register save path changes it in place
     * on success.
     */
    private User currentUser;

    private boolean isRegister = false;

    public static SexEditFragment getInstance(boolean isRegister) {
        SexEditFragment sexEditFragment = new SexEditFragment();
        Bundle bundle = new Bundle();
        // This key must match the one initData reads.
        bundle.putBoolean("is_edit_register", isRegister);
        sexEditFragment.setArguments(bundle);
        return sexEditFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sex_edit_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViewData runs before initData, but the register flag is only read later inside the
        // save click, so this order is harmless.
        initViewData();
        initData();

        addListener();
        return view;
    }

    private void initData() {

        Bundle bundle = getArguments();
        // Requires creation through getInstance; without arguments, getArguments returns null and
        // this line throws.
        isRegister = bundle.getBoolean("is_edit_register");

    }

    private void addListener() {
        // The enum's code is passed in, and setUi turns it back into a Gender through codeNumOf.
        maleView.setOnClickListener(v -> setUi(Gender.MALE.code));

        femaleView.setOnClickListener(v -> setUi(Gender.FEMALE.code));

        headerBarSaveTitle.setOnClickListener(v -> {
            // In register mode, no server call is made; the choice is handed on only through the
            // posted event.
            if (isRegister) {
                EventBus.getDefault().post(new GenderEvent(gender.code));
                getActivity().finish();
            } else {
                User user = new User.Builder().setGender(gender.code).build();
                // The request carries a User built with only the gender set. The failure callback
                // is empty, so on an error the screen stays open with no message.
                DataClient.bindUserInfo(user, false, (DataSuccessCallback<Void>) data -> {
                    currentUser.setGender(gender.code);
                    Config.saveUser(currentUser);
                    KratosApplication.setUserData(currentUser);
                    EventBus.getDefault().post(new ChangeUserDataEvent(currentUser));
                    // The response can arrive after the fragment has left its activity, so the
                    // toast and finish are skipped then, although the saved data and the event
                    // above are still applied.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sex_setting_success), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }, (DataFailureCallback<Void>) (code, errorStr, data) -> {
                });
            }
        });
        backIcon.setOnClickListener(v -> getActivity().finish());

    }

    private void initViewData() {
        headerBarSaveTitle.setVisibility(View.VISIBLE);
        headerBarSaveTitle.setText("保存");
        headerBarSaveTitle.setTextColor(Color.BLACK);
        headerBarTitle.setText(getString(R.string.gender));

        currentUser = KratosApplication.getUserData();
        if (currentUser != null) {
            // The stored gender is mapped through codeNumOf to an enum and back to its code, and
            // setUi maps that code again to set the check marks.
            setUi(Gender.codeNumOf(currentUser.getGender()).code);
        }
    }


    /**
     * Any value that codeNumOf maps to something other than FEMALE shows the male check, so the
     * male and female check marks are never both visible.
     */
    public void setUi(int gender) {
        this.gender = Gender.codeNumOf(gender);
        switch (this.gender) {
            case MALE:
                selectMaleButton.setVisibility(View.VISIBLE);
                selectFemaleButton.setVisibility(View.GONE);
                break;
            case FEMALE:
                selectMaleButton.setVisibility(View.GONE);
                selectFemaleButton.setVisibility(View.VISIBLE);
                break;
            default:
                selectMaleButton.setVisibility(View.VISIBLE);
                selectFemaleButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the seven bound views, and they must not be used after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
