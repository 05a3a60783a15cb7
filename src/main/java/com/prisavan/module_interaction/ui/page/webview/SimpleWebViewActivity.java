/*
 * Shows a web page with a title bar. Callers put a title and a URL into the Intent extras through
 * newBundle, and onCreate reads both back: the title goes into the view model's observable field
 * and the URL is loaded into the WebView. Two factory methods fill those extras with a localized
 * title and an address from the server environment. The page requires no authentication and
 * listens to neither Bluetooth nor camera state.
 */
package com.prisavan.module_interaction.ui.page.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySimpleWebviewBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.Environment;
import com.cydetro.android.scaffold.framework.BMAC;

public class SimpleWebViewActivity extends MyBaseActivity<BMAC<ActivitySimpleWebviewBinding, SimpleWebViewViewModel>> {

    private static final String BUNDLE_KEY_TITLE = "title";

    private static final String BUNDLE_KEY_URL = "url";

    /**
     * The keys here must match the ones onCreate reads. A null title or url is stored as given.
     */
    public static Bundle newBundle(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_URL, url);
        return bundle;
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

    @Override
    protected BMAC<ActivitySimpleWebviewBinding, SimpleWebViewViewModel> newAC() {
        // The view model comes from ViewModelProvider, so it is kept across configuration changes.
        // BR.vm is the layout variable it is bound to.
        return new BMAC<>(this, R.layout.activity_simple_webview,
                null, this, () -> new ViewModelProvider(this).get(SimpleWebViewViewModel.class), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleWebViewViewModel viewModel = getAc().getViewModel();
        ActivitySimpleWebviewBinding binding = getAc().getBinding();
        viewModel.title.set(getIntent().getStringExtra(BUNDLE_KEY_TITLE));
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to an external browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The URL is read from the launching Intent. If newBundle was not used to build the
        // extras, this extra is null.
        binding.webview.loadUrl(getIntent().getStringExtra(BUNDLE_KEY_URL));
        binding.appBar.setOnBackClickListener(v->finish());
    }


    /**
     * Builds a ready-to-start Intent for the user agreement page. newPrivacyPolicyIntent does the
     * same for the privacy URL.
     */
    public static Intent newServiceStatementIntent(Context context) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtras(SimpleWebViewActivity.newBundle(
                context.getString(R.string.scaffold_title_user_agreement), Environment.server().agreementUrl()));
        return intent;
    }

    public static Intent newPrivacyPolicyIntent(Context context) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtras(SimpleWebViewActivity.newBundle(
                context.getString(R.string.scaffold_title_privacy_policy), Environment.server().privacyUrl()));
        return intent;
    }

}
