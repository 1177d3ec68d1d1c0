/*
 * Shows a static screen with a title bar and an empty-list placeholder, and loads no data.
 * onCreateView inflates the layout, binds the annotated view fields through ButterKnife, then
 * fills the placeholder and title and wires the back icon. That order matters because initViewData
 * and addListener use fields that stay null until binding. onDestroyView releases the bindings,
 * and after that the view fields must not be touched.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SystemSessionDetailFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind and kept so onDestroyView can null the bound fields; it
     * stays null if onCreateView never ran, which is why onDestroyView checks it.
     */
    private Unbinder unbinder;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    /*空视图*/
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.system_session_detail_content, container, false);

        //下面代码是防止点击穿透
        rootView.setOnTouchListener((v, event) -> true);

        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();

        return rootView;
    }


    private void initViewData() {

        // The placeholder is shown unconditionally because this screen has no list content that
        // could replace it.
        emptyView.setVisibility(View.VISIBLE);
        emptyImg.setImageResource(R.drawable.empty_message);
        emptyDes.setText(R.string.empty_session_list_des);

        headerBarTitleText.setText(R.string.system_message_list);
    }

    private void addListener() {

        backIcon.setOnClickListener(v -> {

            // Finishes the host activity, so the back icon closes the whole screen, not only this
            // fragment.
            getActivity().finish();

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}
