/*
 * Shows a download screen whose two link views each open a fixed web page through an ACTION_VIEW
 * intent, and whose confirm view stores a one-time flag and moves on to SapsActivity.
 */
package com.prisavan.ufit.ui.page.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.boot.SapsActivity;
import com.prisavan.ufit.R;
import com.prisavan.ufit.databinding.ActivityDownloadBinding;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;

public class DownloadActivity extends MyBaseActivity<BAC<ActivityDownloadBinding>> {
    @Override
    protected BAC<ActivityDownloadBinding> newAC() {
        return new BAC<>(this, R.layout.activity_guide_page, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything runs inside one try, so if one lookup or listener setup throws, the listeners
        // after it are not attached and the error is only printed.
        try {
            setContentView(R.layout.activity_download);

            FrameLayout download_link_2 = findViewById(R.id.download_link_2);
            FrameLayout download_link_3 = findViewById(R.id.download_link_3);
            FrameLayout confirm = findViewById(R.id.confirm);

            download_link_2.setOnClickListener(v -> {
                // The VIEW action with a web address hands the page to whatever installed app the
                // system picks for it.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.vendor.example/app/app_download_1.html");
                intent.setData(content_url);
                startActivity(intent);
            });
            download_link_3.setOnClickListener(v -> {
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.vendor.example/app/app_download_2.html");
                intent.setData(content_url);
                startActivity(intent);
            });
            confirm.setOnClickListener(v -> {
                // The flag is stored under SapsActivity's key before leaving, and finish() takes
                // this screen off the back stack, so Back from SapsActivity does not return here.
                SPHelper.Companion.putBoolean(SapsActivity.SP_ONCE_SAPS, true);
                finish();
                Intent intent = new Intent(this, SapsActivity.class);
                startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
