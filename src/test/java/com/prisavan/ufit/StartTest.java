package com.prisavan.ufit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.prisavan.ufit.ui.page.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.cydetro.android.scaffold.helper.SPHelper;

@RunWith(AppRunner.class)
public class StartTest {
    @Test
    public void newInstallGoesFromSplashToTheDownloadPage() {
        Host.server();
        SplashActivity splash = Host.launch(SplashActivity.class);
        Host.run(2500);
        Activity next = Host.next(splash);
        assertEquals("DownloadActivity", next.getClass().getSimpleName());
    }

    @Test
    public void signedInUserWithABoundWatchGoesToTheMainScreen() {
        SPHelper.Companion.putBoolean("ONCE_SAPS", true);
        Host.signIn();
        Host.bindWatch();
        SplashActivity splash = Host.launch(SplashActivity.class);
        Host.run(2500);
        Activity next = Host.next(splash);
        System.out.println("NEXT " + next);
        assertEquals("MainActivity", next.getClass().getSimpleName());
    }
}
