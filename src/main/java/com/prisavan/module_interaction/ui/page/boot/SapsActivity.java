/*
 * Shows the consent screen whose flag SplashActivity checks before anything else. Accepting stores
 * SP_ONCE_SAPS and opens LoginActivity. Cancelling only closes the page without storing the flag,
 * so the next launch routes here again. The body text is built from five string resources, and the
 * second and fourth pieces are made tappable to open the service statement and privacy policy
 * pages.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySapsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.cydetro.android.scaffold.ui.util.ThrottledClickableSpan;

import kotlin.Unit;

public class SapsActivity extends MyBaseActivity<BAC<ActivitySapsBinding>> {

    /**
     * Read by SplashActivity's dispatchNextPage; while it is false or absent, every launch comes
     * back to this page.
     */
    public static final String SP_ONCE_SAPS = "ONCE_SAPS";

    @Override
    protected BAC<ActivitySapsBinding> newAC() {
        return new BAC<>(this, R.layout.activity_saps,null,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAc().getBinding().authCancelButton.setOnClickListener(new ThrottledClickListener(v -> {
            finish();
        }));

        getAc().getBinding().authYesButton.setOnClickListener(new ThrottledClickListener(v -> {
            // The flag is stored before leaving, so later launches skip straight to the login
            // checks.
            SPHelper.Companion.putBoolean(SP_ONCE_SAPS, true);
            startActivity(new Intent(SapsActivity.this, LoginActivity.class));
            finish();
        }));

        // The pieces are appended in the order 12 to 16. Append copies each piece's spans to its
        // new offset, so a span set over 0..length of its own piece still covers only that piece
        // in the joined text.
        SpannableStringBuilder sapsSpannable = new SpannableStringBuilder();
        SpannableString content12 = new SpannableString(ResourceUtils.getString(R.string.scaffold_saps_auth_content12));
        SpannableString content13 = new SpannableString(ResourceUtils.getString(R.string.scaffold_saps_auth_content13));
        // The span covers the whole piece. The lambda returns Unit.INSTANCE because the click
        // handler is a Kotlin function type.
        content13.setSpan(new ThrottledClickableSpan(v -> {
            startActivity(SimpleWebViewActivity.newServiceStatementIntent(SapsActivity.this));
            return Unit.INSTANCE;
        }), 0, content13.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString content14 = new SpannableString(ResourceUtils.getString(R.string.scaffold_saps_auth_content14));
        SpannableString content15 = new SpannableString(ResourceUtils.getString(R.string.scaffold_saps_auth_content15));
        content15.setSpan(new ThrottledClickableSpan(v -> {
            startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(SapsActivity.this));
            return Unit.INSTANCE;
        }), 0, content15.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString content16 = new SpannableString(ResourceUtils.getString(R.string.scaffold_saps_auth_content16));
        sapsSpannable.append(content12);
        sapsSpannable.append(content13);
        sapsSpannable.append(content14);
        sapsSpannable.append(content15);
        sapsSpannable.append(content16);

        getAc().getBinding().context12TV.setText(sapsSpannable);
        // LinkMovementMethod is what lets the clickable spans receive taps. The transparent
        // highlight removes the coloured flash on tapped text.
        getAc().getBinding().context12TV.setMovementMethod(LinkMovementMethod.getInstance());
        getAc().getBinding().context12TV.setHighlightColor(Color.TRANSPARENT);

    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    /**
     * Back is swallowed, so the two buttons are the only ways out.
     */
    @Override
    public void onBackPressed() {

    }
}
