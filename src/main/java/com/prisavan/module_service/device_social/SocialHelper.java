/*
 * Translates an Android package name into a SocialType and decides whether a package belongs to a
 * separate filter set. Both tables are built lazily on first access and then kept in static fields
 * that every caller shares. The lookups here only read the tables and never change them. A package
 * name that is not a key, including null, resolves to SocialType.Unknown and to not filtered. The
 * two tables are independent: isFilterOut never consults the SocialType table.
 */
package com.prisavan.module_service.device_social;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;

import java.util.HashMap;
import java.util.Map;

public class SocialHelper {

    /**
     * Stays null until the first getMap call, then holds the same HashMap for the life of the
     * class.
     */
    private static Map<String, SocialType> map;

    /**
     * Keys are exact, case-sensitive package names, so a variant spelling or a new package id
     * falls through to Unknown in getTypeWithPackageName. Several packages can share one type, so
     * the type alone does not reveal which app it came from.
     */
    public static Map<String, SocialType> getMap()
    {
        // The null check is the only thing that triggers building, so the table is filled once and
        // later calls skip straight to the return.
        if(map == null)
        {
            map = new HashMap<>();
            map.put("com.tencent.mm", SocialType.Wechat); //微信
            map.put("com.viber.voip", SocialType.Viber);
            map.put("com.snapchat.android", SocialType.Snapchat);
            // Three WhatsApp package ids ("com.whatsapp", "com.gbwhatsapp", "com.whatsapp.w4b")
            // all resolve to SocialType.Whatsapp.
            map.put("com.whatsapp", SocialType.Whatsapp);
            map.put("com.gbwhatsapp", SocialType.Whatsapp);
            map.put("com.whatsapp.w4b", SocialType.Whatsapp);
            map.put("com.tencent.mobileqq", SocialType.QQ);//qq
            map.put("com.tencent.qqlite", SocialType.QQ);//qq lite
            map.put("com.tencent.mobileqqi", SocialType.QQ);//qq国际版
            map.put("com.facebook.katana", SocialType.Facebook);//Facebook
            map.put("com.facebook.orca", SocialType.Messenger);//Messenger
            map.put("com.google.android.talk", SocialType.Hangouts);//Hangouts
            map.put("com.google.android.gm", SocialType.Gmail); //Gmail
            map.put("com.outlook.Z7", SocialType.Outlook);
            map.put("com.microsoft.office.outlook", SocialType.Outlook);
            map.put("com.instagram.android", SocialType.Instagram);//Instagram
            map.put("com.twitter.android", SocialType.Twitter); //Twitter
            map.put("com.linkedin.android", SocialType.LinkedIn);//LinkedIn
            map.put("com.ubercab", SocialType.Uber); //Uber
            map.put("jp.naver.line.android", SocialType.Line);
            // Four Skype package ids map to SocialType.Skype, so any of them gives the same
            // result.
            map.put("com.skype.android.verizon", SocialType.Skype); //Skype
            map.put("com.skype.polaris", SocialType.Skype); //Skype
            map.put("com.skype.rover", SocialType.Skype); //Skype
            map.put("com.skype.raider", SocialType.Skype); //Skype
            map.put("com.booking", SocialType.Booking); //Booking
            map.put("com.airbnb.android", SocialType.Airbnb); //Airbnb
            map.put("flipboard.cn", SocialType.FlipBoard);//Flipboard
            map.put("com.flipboard", SocialType.FlipBoard);//Flipboard
            map.put("com.andguru.telegram.messenger", SocialType.Telegram);//Telegram
            map.put("org.zs.telegram.messenger", SocialType.Telegram);//Telegram
            map.put("org.telegram.messenger", SocialType.Telegram);//Telegram
            map.put("com.dropbox.android", SocialType.Dropnox); //Dropnox
            map.put("com.shazam.android", SocialType.Shazam); //Shazam
            map.put("com.waze", SocialType.Waze); //Waze
            map.put("com.Slack", SocialType.Slack); //Slack
            map.put("com.deliveroo.orderapp", SocialType.Deliveroo); //Deliveroo
            map.put("com.pinterest", SocialType.Pinterest); //Pinterest
            map.put("com.netflix.mediaclient", SocialType.Netflix); //Netflix
            map.put("com.google.android.youtube", SocialType.Youtube); //Youtube
            map.put("com.airfrance.android.dinamoprd", SocialType.Airfrance);
            map.put("com.nextradiotv.bfmtvandroid", SocialType.Bfmtv);
            map.put("com.lemonde.androidapp", SocialType.Lemonde);
            map.put("com.cnn.mobile.android.phone", SocialType.Cnn);
            map.put("com.freerange360.mpp.businessinsider", SocialType.BusinessInsider);
            map.put("fr.playsoft.lefigarov3", SocialType.LeFigaro);
            map.put("com.indiegogo.android", SocialType.IndieGogo);
            map.put("com.kickstarter.kickstarter", SocialType.KicksStarter);
            map.put("com.jeanmarcmorandini", SocialType.StripeDashboard);
            map.put("com.afklm.mobile.android.gomobile.klm", SocialType.Klm);
            map.put("com.mttnow.droid.easyjet", SocialType.EasyJet);
            map.put("com.yoc.swiss.swiss", SocialType.Swiss);
            map.put("com.lufthansa.android.lufthansa", SocialType.LuftHansa);
            map.put("com.aa.android", SocialType.AmericanAirlines);
            map.put("com.delta.mobile.android", SocialType.Delta);
            map.put("com.jetsmarter.SmartJets", SocialType.Smarter);
            map.put("com.sdu.didi.psnger", SocialType.Didi);
            map.put("com.ubercab.eats", SocialType.UberEats);
            map.put("com.opentable", SocialType.OpenTable);
            map.put("net.mention.android", SocialType.Mention);
            map.put("com.swissquote.android", SocialType.SwissQuote);
            map.put("com.diagral.diagralconnect", SocialType.DiagralConnect);
            map.put("com.nest.android", SocialType.Nest);
            map.put("com.netatmo.camera", SocialType.NetatmoSecurity);
            map.put("jeanmarcmorandini", SocialType.UbsFinancial);
            map.put("de.number26.android", SocialType.N26MobileBank);

            map.put("com.sina.weibo", SocialType.Weibo);
            map.put("com.kakao.talk", SocialType.KakaoTalk);
            map.put("com.yelp.android", SocialType.Yelp);
            map.put("com.google.android.apps.docs", SocialType.GoogleDrive);
            map.put("com.ss.android.ugc.trill", SocialType.Tiktok);
            map.put("com.abtnprojects.ambatana", SocialType.Letgo);
            map.put("com.offerup", SocialType.OfferUp);

            map.put("com.starbucks.mobilecard", SocialType.StarBucks);
            map.put("com.tumblr", SocialType.Tumblr);
            map.put("com.popshow.yolo", SocialType.Yolo);

            map.put("com.alibaba.android.rimet", SocialType.DingDing); //阿里 钉钉
            map.put("com.azarlive.android", SocialType.Azar); //Azar
            map.put("com.badoo.mobile", SocialType.Badoo); //Badoo
            map.put("bi.go.live.update", SocialType.BigOlive); //BIGO Live
            map.put("com.discord", SocialType.Discord); //Discord
            map.put("com.yy.hiyo", SocialType.Hago); // Hago
            map.put("id.helochat.app", SocialType.Helo); //Helo
            map.put("kik.androi", SocialType.Kik); //Kik
            map.put("com.immomo.momo", SocialType.Momo); //Momo
            map.put("com.qzone", SocialType.QQZone); //qq 空间
            map.put("com.rbo", SocialType.RedBook); //小红书
            map.put("in.mohalla.sharechat", SocialType.ShareChat); //ShareChat 印度语言的类似微信
            map.put("com.p1.mobile.putong", SocialType.TanTan); //探探
            map.put("com.truecaller", SocialType.TrueCaller); //Caller ID & Spam Blocking
            map.put("com.UCMobile.intl", SocialType.UC); //UC Browser
            map.put("me.zepeto.main", SocialType.Zepeto); //Zepeto

            map.put("de.rki.coronawarnapp", SocialType.CoronaWarnApp); //CoronaWarnApp
            map.put("com.flickr.android", SocialType.FlickR); // FlickR
            map.put("com.google.android.talk", SocialType.Hangouts);
            map.put("com.zing.zalo", SocialType.Zalo);//zalo

            // Calendar apps from many device makers and third parties all collapse to
            // SocialType.Calendar.
            map.put("com.google.android.calendar", SocialType.Calendar);
            map.put("com.android.calendar", SocialType.Calendar);
            map.put("com.htc.calendar", SocialType.Calendar);
            map.put("com.bbk.calendar", SocialType.Calendar);
            map.put("com.huawei.calendar", SocialType.Calendar);
            map.put("com.coloros.calendar", SocialType.Calendar);
            map.put("cn.nubia.calendar.preset", SocialType.Calendar);
            map.put("com.samsung.android.calendar", SocialType.Calendar);
            map.put("netgenius.bizcal", SocialType.Calendar);  // bCal pro
            map.put("mikado.bizcalpro", SocialType.Calendar);  // bPro
            map.put("com.oneplus.calendar", SocialType.Calendar);

            // Many different mail clients collapse to the generic SocialType.Email. Gmail and the
            // Outlook packages were given their own types above.
            map.put("cn.cj.pe", SocialType.Email);
            map.put("com.android.email", SocialType.Email);
            map.put("com.google.android.apps.inbox", SocialType.Email);
            map.put("com.tencent.androidqqmail", SocialType.Email);
            map.put("com.kingsoft.email", SocialType.Email);
            map.put("com.netease.mobimail", SocialType.Email);
            map.put("com.sina.mail", SocialType.Email);
            map.put("com.yahoo.mobile.client.android.mail", SocialType.Email);
            map.put("com.vivo.email", SocialType.Email);
            map.put("com.samsung.android.email.provider", SocialType.Email);
            map.put("com.fsck.k9", SocialType.Email);
            map.put("org.kman.AquaMail", SocialType.Email);
            map.put("com.aol.mobile.aolapp", SocialType.Email);
            map.put("org.kman.AquaMail.UnlockerMarket", SocialType.Email);
        }
        // The shared map itself is returned, so any change a caller makes through it is seen by
        // every later lookup.
        return map;
    }


    /**
     * Resolves through getMap, so the first call also builds the table. For example,
     * "com.whatsapp" gives Whatsapp, while "com.example.app" is not a key, so get returns null and
     * Unknown is returned. A null pkg also gives Unknown, because HashMap accepts a null key in
     * get and finds no entry.
     */
    public static SocialType getTypeWithPackageName(String pkg)
    {
        Map<String, SocialType> map = getMap();
        if(map == null) return SocialType.Unknown;
        SocialType r = map.get(pkg);
        // Converts a missing key into SocialType.Unknown so callers never receive null from this
        // method.
        return  r == null ? SocialType.Unknown : r;
    }

    /**
     * Every value put here is true, and only key presence is ever checked, so the Boolean carries
     * no information.
     */
    private static Map<String, Boolean> filterMap;

    /**
     * Built lazily on the first isFilterOut call and reused afterwards, in the same way as getMap.
     */
    private static Map<String, Boolean> getFilterMap()
    {
        if(filterMap == null)
        {
            filterMap = new HashMap<String, Boolean>();
            // Dialer, contacts, telecom, SMS and system UI packages.
            filterMap.put("com.android.contacts", true);
            filterMap.put("com.samsung.android.dialer", true);
            filterMap.put("com.android.server.telecom", true);
            filterMap.put("com.android.phone", true);
            filterMap.put("com.android.mms", true);
            filterMap.put("com.android.systemui", true);
            filterMap.put("com.miui.smsextra", true);
            filterMap.put("com.miui.player", true);

            // Music player packages. A repeated put of the same key leaves one entry with the same
            // value.
            filterMap.put("deezer.android.app", true);
            filterMap.put("com.oppo.music", true);
            filterMap.put("com.tencent.qqmusic", true);
            filterMap.put("com.kugou.android", true);
            filterMap.put("com.android.mediacenter", true);
            filterMap.put("com.soundcloud.android", true);
            filterMap.put("deezer.android.app", true);
            filterMap.put("cn.kuwo.kwplayerhd", true);
            filterMap.put("com.apple.android.music", true);
            filterMap.put("com.sec.android.app.music", true);
            filterMap.put("com.jio.media.jiobeats", true);
            filterMap.put("fm.xiami.main", true);
            filterMap.put("cn.kuwo.player", true);
            filterMap.put("com.gaana", true);
            filterMap.put("com.amazon.mp3", true);
            filterMap.put("mp3.player.freemusic", true);
            filterMap.put("com.google.android.apps.youtube.music", true);

            // For samsung work around
            filterMap.put("com.samsung.android.incallui",true);
            // work around
            filterMap.put("com.prisavan.hawofit",true);
            // Listed next to "com.prisavan.hawofit", so both of these packages are filtered out.
            filterMap.put("com.prisavan.ufit",true);

            // More messaging packages, plus a Huawei music controller.
            filterMap.put("com.google.android.apps.messaging",true);
            filterMap.put("com.oneplus.mms",true);
            filterMap.put("com.huawei.mediacontroller",true); //Huawei Music

            // netease cloudmusic 网易云音乐
            filterMap.put("com.netease.cloudmusic",true);
        }


        // Returns the shared instance, not a copy.
        return filterMap;
    }

    /**
     * True only for an exact key match. For example, "com.android.mms" gives true, "com.whatsapp"
     * gives false, and null gives false because containsKey finds no null key.
     */
    public static boolean isFilterOut(String pkg){
        return getFilterMap().containsKey(pkg);
    }
}
