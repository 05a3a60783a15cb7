/*
 * Builds the "me" page: each row of the inflated layout opens another screen, and two parts of the
 * view follow shared app state. The Goals row opens only through
 * DeviceInterceptor.interceptIfNotConnect, so it depends on a device check that the other rows
 * skip. A background-permission badge follows PermissionWarnManager's disabled flag, and the
 * avatar follows the signed-in user from SecurityContextHolder. Both observers are tied to the
 * view lifecycle, so they stop when the view is destroyed.
 */
package com.prisavan.ufit.ui.page.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.about.AboutInfoActivity;
import com.prisavan.module_interaction.ui.page.account.AccountActivity;
import com.prisavan.module_interaction.ui.page.faq.FaqActivity;
import com.prisavan.module_interaction.ui.page.feedback.FeedbackActivity;
import com.prisavan.module_interaction.ui.page.goals.GoalsActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.ThirdPartyProgramActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.FragmentMainMeBinding;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class MainMeFragment extends MyBaseFragment<BMFC<FragmentMainMeBinding, MainMeViewModel>> {

    /**
     * Supplies the fragment's layout and a factory for its view model; the factory reads
     * getActivity().getApplication(), so it may only run while the fragment is attached to an
     * activity.
     */
    @Override
    protected BMFC<FragmentMainMeBinding, MainMeViewModel> newFC() {
        return new BMFC<>(this, R.layout.fragment_main_me, null, this,
                () -> new MainMeViewModel(getActivity().getApplication()), Integer.valueOf(32)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is read only after the base call returns, and every listener below is
        // attached through it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentMainMeBinding binding = getFc().getBinding();

        // The avatar image and the account icon both start the account screen, so either one can
        // be tapped.
        binding.onRivUser.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), AccountActivity.class))
        ));

        binding.onMivUser.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), AccountActivity.class))
        ));
        // The word "Account" beside the icon: a tap on the row is a tap on the icon.
        ((View) binding.onMivUser.getParent()).setOnClickListener(v -> binding.onMivUser.performClick());

        // The Goals screen is started from the interceptor's callback rather than directly, so
        // whether it opens depends on the connection check inside interceptIfNotConnect.
        binding.onGoals.setOnClickListener(new ThrottledClickListener(
                v -> DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                    startActivity(new Intent(getContext(), GoalsActivity.class));
                })
        ));

        binding.onFAQ.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), FaqActivity.class))
        ));

        binding.onFeedback.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), FeedbackActivity.class))
        ));

        binding.onPrivacy.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(getContext()))
        ));

        binding.onAgreement.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(SimpleWebViewActivity.newServiceStatementIntent(getContext()))
        ));

        binding.thirdPartyProgram.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), ThirdPartyProgramActivity.class))
        ));

        binding.onPermissionSettings.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), PermissionSettingActivity.class))
        ));

        binding.onAbout.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), AboutInfoActivity.class))
        ));


        // The state label is looked up by id inside the row view rather than taken from the
        // binding.
        TextView textView = binding.onBackgroundPermissionSetting.findViewById(R.id.background_permissionsettings_state);
        // A true disabled flag shows the "complete" background and text, and false shows the
        // "incomplete" ones; each change sets both background and text together, so the label's
        // colour and wording stay matched.
        PermissionWarnManager.instance().getDisabledLiveData().observe(getViewLifecycleOwner(), value -> {
            if (value) {
                textView.setBackgroundResource(R.drawable.background_permission_state_complete);
                textView.setText(R.string.app_main_me_background_permissionsettings_complete);
            } else {
                textView.setBackgroundResource(R.drawable.background_permission_state_incomplete);
                textView.setText(R.string.app_main_me_background_permissionsettings_incomplete);
            }
        });
        binding.onBackgroundPermissionSetting.setOnClickListener(new ThrottledClickListener(
                v -> startActivity(new Intent(getContext(), PermissionSettingHelpActivity.class))
        ));

        // Reloads the avatar each time the signed-in user changes.
        SecurityContextHolder.getUserLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null user returns early, which leaves the avatar as it was instead of clearing
                // it.
                if (user == null) {
                    return;
                }
                // Glide shows the default portrait while the image loads, when loading fails and,
                // through fallback, when the parsed path is null, so a missing or broken profile
                // URL still shows the default portrait.
                Glide.with(getActivity())
                        .load(UploadFileUtils.parsePath(user.info_profileUrl))
                        .error(R.drawable._default_head_portrait)
                        .placeholder(R.drawable._default_head_portrait)
                        .fallback(R.drawable._default_head_portrait)
                        .into(binding.onRivUser);
            }
        });

        return view;
    }

}
