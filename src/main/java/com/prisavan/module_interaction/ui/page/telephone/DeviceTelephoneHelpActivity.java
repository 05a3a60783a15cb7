/*
 * Shows the help page for incoming-call pairing by joining two help strings into one text view,
 * with a picture drawn over the first character of the second string.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneHelpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BAC;

/**
 * 设备来电配对帮助页
 */
public class DeviceTelephoneHelpActivity extends MyBaseActivity<BAC<ActivityDeviceTelephoneHelpBinding>> {

    @NonNull
    @Override
    protected BAC<ActivityDeviceTelephoneHelpBinding> newAC() {
        return new BAC<>(this, R.layout.activity_device_telephone_help, null, this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceTelephoneHelpBinding binding = getAc().getBinding();

        binding.appBar.setOnBackClickListener((v) -> finish());


        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString content1 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_telephone_help_content4));
        SpannableString content2 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_telephone_help_content4_1));
        ImageSpan imageSpan = new ImageSpan(this, R.drawable.device_ui_module_telephone_help_media);
        stringBuilder.append(content1);
        stringBuilder.append(content2);
        // The ImageSpan covers the single character at index content1.length(), which is the first
        // character of the second string, so that character is drawn as the picture. This needs
        // the second string to be non-empty.
        stringBuilder.setSpan(imageSpan, content1.length(), content1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.telephoneHelpContent3.setText(stringBuilder);
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight color keeps a tapped span from being tinted.
        binding.telephoneHelpContent3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.telephoneHelpContent3.setHighlightColor(Color.TRANSPARENT);
    }
}
