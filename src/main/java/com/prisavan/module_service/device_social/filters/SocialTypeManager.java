/*
 * Classifies notification-posting Android apps by package name into SocialType values, then
 * resolves each one against the app list that the device manager has cached. The private
 * constructor of the eagerly created singleton `instance` fills a package-name table once.
 * getSocialApp reads a package's type from that table and scans the cached NotificationApp list
 * for the first eligible entry that shares that type or that package. It returns a new SocialApp
 * built from that entry's type and enabled flag. Only the constructor writes to the table, so
 * every lookup sees the same fixed set.
 */
package com.prisavan.module_service.device_social.filters;

import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SocialTypeManager {

    /**
     * The single shared instance, created when the class is first initialised; the constructor is
     * private, so no other instance can be made.
     */
    public static SocialTypeManager instance = new SocialTypeManager();

    /**
     * This body runs after the socialAppMaps initializer further down despite its textual
     * position, because Java executes field initializers before the constructor body; that is why
     * the puts below never see a null map.
     */
    private SocialTypeManager() {

        // Several package names share one type: three WhatsApp variants, four Skype packages, two
        // Telegram, three QQ, two Tiktok, two Outlook, eleven calendars and fourteen mail clients.
        // Since getSocialApp matches by type, any package in a group can resolve to the same
        // cached device entry.
        SocialApp whatsapp = new SocialApp("com.whatsapp", SocialType.Whatsapp.getValue(), true);
        SocialApp gbWhatsapp = new SocialApp("com.gbwhatsapp", SocialType.Whatsapp.getValue(), true);
        SocialApp w4bWhatsapp = new SocialApp("com.whatsapp.w4b", SocialType.Whatsapp.getValue(), true);
        SocialApp facebook = new SocialApp("com.facebook.katana", SocialType.Facebook.getValue(), true);
        SocialApp twitter = new SocialApp("com.twitter.android", SocialType.Twitter.getValue(), true);
        SocialApp youtube = new SocialApp("com.google.android.youtube", SocialType.Youtube.getValue(), true);
        SocialApp instagram = new SocialApp("com.instagram.android", SocialType.Instagram.getValue(), true);

        SocialApp skype_verizon = new SocialApp("com.skype.android.verizon", SocialType.Skype.getValue(), true);
        SocialApp skype_polaris = new SocialApp("com.skype.polaris", SocialType.Skype.getValue(), true);
        SocialApp skype_rover = new SocialApp("com.skype.rover", SocialType.Skype.getValue(), true);
        SocialApp skpy_raider = new SocialApp("com.skype.raider", SocialType.Skype.getValue(), true);

        SocialApp linkedIn = new SocialApp("com.linkedin.android", SocialType.LinkedIn.getValue(), true);
        SocialApp line = new SocialApp("jp.naver.line.android", SocialType.Line.getValue(), true);
        SocialApp shareChat = new SocialApp("in.mohalla.sharechat", SocialType.ShareChat.getValue(), true);
        SocialApp snapchat = new SocialApp("com.snapchat.android", SocialType.Snapchat.getValue(), true);


        SocialApp telegram_zs = new SocialApp("org.zs.telegram.messenger", SocialType.Telegram.getValue(), true);
        SocialApp telegram = new SocialApp("org.telegram.messenger", SocialType.Telegram.getValue(), true);


        SocialApp kakaotalk = new SocialApp("com.kakao.talk", SocialType.KakaoTalk.getValue(), true);
        SocialApp wechat = new SocialApp("com.tencent.mm", SocialType.Wechat.getValue(), true);
        SocialApp qq = new SocialApp("com.tencent.mobileqq", SocialType.QQ.getValue(), true);
        SocialApp qq_lite = new SocialApp("com.tencent.qqlite", SocialType.QQ.getValue(), true);
        SocialApp qq_i = new SocialApp("com.tencent.mobileqqi", SocialType.QQ.getValue(), true);



        SocialApp tiktok_trill = new SocialApp("com.ss.android.ugc.trill", SocialType.Tiktok.getValue(), true);
        SocialApp tiktok_tiktok = new SocialApp("com.ss.android.ugc.aweme", SocialType.Tiktok.getValue(), true);
        SocialApp gmail = new SocialApp("com.google.android.gm", SocialType.Gmail.getValue(), true);
        SocialApp messenger = new SocialApp("com.facebook.orca", SocialType.Messenger.getValue(), true);
        SocialApp pinterest = new SocialApp("com.pinterest", SocialType.Pinterest.getValue(), true);

        SocialApp outlook_z7 = new SocialApp("com.outlook.Z7", SocialType.Outlook.getValue(), true);

        SocialApp outlook_outlook = new SocialApp("com.microsoft.office.outlook", SocialType.Outlook.getValue(), true);

        SocialApp trueCaller = new SocialApp("com.truecaller", SocialType.TrueCaller.getValue(), true);
        SocialApp tumblr = new SocialApp("com.tumblr", SocialType.Tumblr.getValue(), true);
        SocialApp flickr = new SocialApp("com.flickr.android", SocialType.FlickR.getValue(), true);

        SocialApp viber = new SocialApp("com.viber.voip", SocialType.Viber.getValue(), true);
        SocialApp hangouts = new SocialApp("com.google.android.talk", SocialType.Hangouts.getValue(), true);
        SocialApp zalo = new SocialApp("com.zing.zalo", SocialType.Zalo.getValue(), true);
        SocialApp calendar_google = new SocialApp("com.google.android.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_android = new SocialApp("com.android.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_htc = new SocialApp("com.htc.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_bbk = new SocialApp("com.bbk.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_huawei = new SocialApp("com.huawei.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_colouros = new SocialApp("com.coloros.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_nubia = new SocialApp("cn.nubia.calendar.preset", SocialType.Calendar.getValue(), true);
        SocialApp calendar_samsung = new SocialApp("com.samsung.android.calendar", SocialType.Calendar.getValue(), true);
        SocialApp calendar_bizcal = new SocialApp("netgenius.bizcal", SocialType.Calendar.getValue(), true);
        SocialApp calendar_bizcal_pro = new SocialApp("mikado.bizcalpro", SocialType.Calendar.getValue(), true);
        SocialApp calendar_oneplus = new SocialApp("com.oneplus.calendar", SocialType.Calendar.getValue(), true);

        SocialApp email_cj = new SocialApp("cn.cj.pe", SocialType.Email.getValue(), true);
        SocialApp email_android = new SocialApp("com.android.email", SocialType.Email.getValue(), true);
        SocialApp email_inbox = new SocialApp("com.google.android.apps.inbox", SocialType.Email.getValue(), true);
        SocialApp email_qqmail = new SocialApp("com.tencent.androidqqmail", SocialType.Email.getValue(), true);
        SocialApp email_kingsoft = new SocialApp("com.kingsoft.email", SocialType.Email.getValue(), true);
        SocialApp email_neteasemail = new SocialApp("com.netease.mobimail", SocialType.Email.getValue(), true);
        SocialApp email_sinamail = new SocialApp("com.sina.mail", SocialType.Email.getValue(), true);
        SocialApp email_yahoo = new SocialApp("com.yahoo.mobile.client.android.mail", SocialType.Email.getValue(), true);
        SocialApp email_vivo = new SocialApp("com.vivo.email", SocialType.Email.getValue(), true);
        SocialApp email_samsung = new SocialApp("com.samsung.android.email.provider", SocialType.Email.getValue(), true);
        SocialApp email_k9 = new SocialApp("com.fsck.k9", SocialType.Email.getValue(), true);
        SocialApp email_aquamail = new SocialApp("org.kman.AquaMail", SocialType.Email.getValue(), true);
        SocialApp email_aoplmail = new SocialApp("com.aol.mobile.aolapp", SocialType.Email.getValue(), true);
        SocialApp email_aquamail_unlocker = new SocialApp("org.kman.AquaMail.UnlockerMarket", SocialType.Email.getValue(), true);


        // Keys come from each record's own package name, so a lookup needs the exact,
        // case-sensitive package string; HashMap.put would let a later record with an equal name
        // replace an earlier one. For example "org.kman.AquaMail" and
        // "org.kman.AquaMail.UnlockerMarket" are separate keys, not a prefix match.
        socialAppMaps.put(whatsapp.getPackageName(), whatsapp);
        socialAppMaps.put(gbWhatsapp.getPackageName(), gbWhatsapp);
        socialAppMaps.put(w4bWhatsapp.getPackageName(), w4bWhatsapp);
        socialAppMaps.put(facebook.getPackageName(), facebook);
        socialAppMaps.put(twitter.getPackageName(), twitter);
        socialAppMaps.put(youtube.getPackageName(), youtube);
        socialAppMaps.put(instagram.getPackageName(), instagram);
        socialAppMaps.put(skype_verizon.getPackageName(), skype_verizon);
        socialAppMaps.put(skype_polaris.getPackageName(), skype_polaris);
        socialAppMaps.put(skype_rover.getPackageName(), skype_rover);
        socialAppMaps.put(skpy_raider.getPackageName(), skpy_raider);
        socialAppMaps.put(linkedIn.getPackageName(), linkedIn);
        socialAppMaps.put(line.getPackageName(), line);
        socialAppMaps.put(shareChat.getPackageName(), shareChat);
        socialAppMaps.put(snapchat.getPackageName(), snapchat);
        socialAppMaps.put(telegram_zs.getPackageName(), telegram_zs);
        socialAppMaps.put(telegram.getPackageName(), telegram);
        socialAppMaps.put(kakaotalk.getPackageName(), kakaotalk);
        socialAppMaps.put(wechat.getPackageName(), wechat);
        socialAppMaps.put(qq.getPackageName(), qq);
        socialAppMaps.put(qq_lite.getPackageName(), qq_lite);
        socialAppMaps.put(qq_i.getPackageName(), qq_i);
        socialAppMaps.put(tiktok_trill.getPackageName(), tiktok_trill);
        socialAppMaps.put(tiktok_tiktok.getPackageName(), tiktok_tiktok);
        socialAppMaps.put(gmail.getPackageName(), gmail);
        socialAppMaps.put(messenger.getPackageName(), messenger);
        socialAppMaps.put(pinterest.getPackageName(), pinterest);
        socialAppMaps.put(outlook_z7.getPackageName(), outlook_z7);
        socialAppMaps.put(outlook_outlook.getPackageName(), outlook_outlook);
        socialAppMaps.put(trueCaller.getPackageName(), trueCaller);
        socialAppMaps.put(tumblr.getPackageName(), tumblr);
        socialAppMaps.put(flickr.getPackageName(), flickr);
        socialAppMaps.put(viber.getPackageName(), viber);
        socialAppMaps.put(hangouts.getPackageName(), hangouts);
        socialAppMaps.put(zalo.getPackageName(), zalo);

        socialAppMaps.put(calendar_google.getPackageName(), calendar_google);
        socialAppMaps.put(calendar_android.getPackageName(), calendar_android);
        socialAppMaps.put(calendar_htc.getPackageName(), calendar_htc);
        socialAppMaps.put(calendar_bbk.getPackageName(), calendar_bbk);
        socialAppMaps.put(calendar_huawei.getPackageName(), calendar_huawei);
        socialAppMaps.put(calendar_colouros.getPackageName(), calendar_colouros);
        socialAppMaps.put(calendar_nubia.getPackageName(), calendar_nubia);
        socialAppMaps.put(calendar_samsung.getPackageName(), calendar_samsung);
        socialAppMaps.put(calendar_bizcal.getPackageName(), calendar_bizcal);
        socialAppMaps.put(calendar_bizcal_pro.getPackageName(), calendar_bizcal_pro);
        socialAppMaps.put(calendar_oneplus.getPackageName(), calendar_oneplus);

        socialAppMaps.put(email_cj.getPackageName(), email_cj);
        socialAppMaps.put(email_android.getPackageName(), email_android);
        socialAppMaps.put(email_inbox.getPackageName(), email_inbox);
        socialAppMaps.put(email_qqmail.getPackageName(), email_qqmail);
        socialAppMaps.put(email_kingsoft.getPackageName(), email_kingsoft);
        socialAppMaps.put(email_neteasemail.getPackageName(), email_neteasemail);
        socialAppMaps.put(email_sinamail.getPackageName(), email_sinamail);
        socialAppMaps.put(email_yahoo.getPackageName(), email_yahoo);
        socialAppMaps.put(email_vivo.getPackageName(), email_vivo);
        socialAppMaps.put(email_samsung.getPackageName(), email_samsung);
        socialAppMaps.put(email_k9.getPackageName(), email_k9);
        socialAppMaps.put(email_aquamail.getPackageName(), email_aquamail);
        socialAppMaps.put(email_aoplmail.getPackageName(), email_aoplmail);
        socialAppMaps.put(email_aquamail_unlocker.getPackageName(), email_aquamail_unlocker);


    }

    /**
     * Package name to SocialApp; filled only by the constructor and afterwards only read by
     * getSocialApp.
     */
    private Map<String, SocialApp> socialAppMaps = new HashMap<>();


    /**
     * The returned SocialApp takes its type and enabled flag from the cached notification-app
     * list, not from this table; the table only supplies the type used for matching. Returns null
     * when no eligible cached entry matches.
     */
    public SocialApp getSocialApp(String packageName) {

        SocialApp socialApp = socialAppMaps.get(packageName);

        // Stays null for a package missing from the table, so matching then falls back to the
        // bundle id, and the type test can succeed only against an entry whose own type is also
        // null.
        Integer appType = null;
        if (null != socialApp) {
            appType = socialApp.getType();
        }
        // blockingGet holds the calling thread until the cached list is available, and every call
        // asks DeviceNotificationManager for the list anew.
        List<NotificationApp> notificationApps = DeviceNotificationManager.getCachedNotificationApps().blockingGet();

        for (NotificationApp notificationApp : notificationApps) {
            // An entry is skipped only when it is neither systemic, nor inbuilt, nor installed;
            // any one of the three flags makes it eligible.
            if(!notificationApp.systemic && !notificationApp.inbuilt && !notificationApp.installed)
                continue;
            // A type match or a package match is enough, and the first eligible entry in list
            // order wins. Example: for "com.gbwhatsapp" the table gives the Whatsapp type, so an
            // installed entry with bundleId "com.whatsapp" and the same type matches. The result
            // keeps the caller's packageName rather than the matched bundleId, so it is built as
            // com.gbwhatsapp with the com.whatsapp entry's type and enabled flag.
            if (!(Objects.equals(appType, notificationApp.type) || Objects.equals(packageName, notificationApp.bundleId))) {
                continue;
            }
            // Matching app found: same type or same package
            return new SocialApp(packageName, notificationApp.type, notificationApp.enabled);
        }

        // Reached when the cached list is empty or holds no eligible match.
        return null;

    }
}
