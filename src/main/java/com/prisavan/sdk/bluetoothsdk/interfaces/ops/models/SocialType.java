/*
 * Maps each message kind to its int code and back. Codes 0-91 run without gaps, and Unknown sits
 * apart at 255. getValue gives the code for sending, and valueOf(int) turns a received code into a
 * constant.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Kinds of message pushed to the watch (calls, SMS, calendar, e-mail and the apps it has an icon
 * for); Other for any other app, Unknown when the kind is not known.
 */
public enum SocialType {
    IncomingCall(0),
    SMS(1),
    MissedCall(2),
    Calendar(3),
    Email(4),
    Wechat(5),
    QQ(6),
    QQZone(7),
    Facebook(8),
    Twitter(9),
    Whatsapp(10),
    Messenger(11),
    Instagram(12),
    Skype(13),
    LinkedIn(14),
    Line(15),
    Viber(16),
    Snapchat(17),
    Telegram(18),
    Gmail(19),
    Outlook(20),
    Hangouts(21),
    KakaoTalk(22),
    Youtube(23),
    Tiktok(24),
    Pinterest(25),
    Tumblr(26),
    FlickR(27),
    FlipBoard(28),
    Zalo(29),
    TrueCaller(30),
    ShareChat(31),
    Hago(32),
    Weibo(33),
    Yelp(34),
    Yolo(35),
    Waze(36),
    Zepeto(37),
    UbsFinancial(38),
    Airbnb(39),
    Airfrance(40),
    AmericanAirlines(41),
    Azar(42),
    Badoo(43),
    Bfmtv(44),
    BigOlive(45),
    Booking(46),
    BusinessInsider(47),
    Cnn(48),
    CoronaWarnApp(49),
    Deliveroo(50),
    Delta(51),
    DiagralConnect(52),
    Didi(53),
    DingDing(54),
    Discord(55),
    Dropnox(56),
    EasyJet(57),
    GoogleDrive(58),
    Helo(59),
    IndieGogo(60),
    KicksStarter(61),
    Kik(62),
    Klm(63),
    LeFigaro(64),
    Lemonde(65),
    Letgo(66),
    LuftHansa(67),
    Mention(68),
    Momo(69),
    N26MobileBank(70),
    Nest(71),
    NetatmoSecurity(72),
    Netflix(73),
    OfferUp(74),
    OpenTable(75),
    RedBook(76),
    Shazam(77),
    Slack(78),
    Smarter(79),
    StarBucks(80),
    StripeDashboard(81),
    Swiss(82),
    SwissQuote(83),
    TanTan(84),
    UC(85),
    Uber(86),
    UberEats(87),
    OffCall(88),
    NEW_INCOMINGCALL(89),
    NEW_OUTCALL(90),
    Other(91),
    /**
     * 255 stands outside the 0-91 run, so it does not clash with codes placed right after Other.
     */
    Unknown(255);

    private final int value;

    SocialType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no constant gives Unknown.
     */
    public static SocialType valueOf(int value) {
        // Scans all 93 constants in declaration order and returns the first with that code, e.g.
        // valueOf(10) gives Whatsapp and valueOf(255) finds Unknown directly.
        for (SocialType item : values()) {
            if (item.value == value) return item;
        }
        return Unknown;
    }
}
