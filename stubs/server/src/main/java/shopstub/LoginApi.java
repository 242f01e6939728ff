package shopstub;

// Stand-in for the shop's API servers: member sign-in by phone (an SMS code the server issues per
// phone, shown in this server's log in place of a text message), passwords, email/name completion,
// password reset and change, the member's settings (name, email, gender, birthday, e-mail
// subscription, picture), push categories per device, logout, the HappyGo card link and the
// ProjectX user dashboard. Until a sign-in completes, the phone being signed in is remembered under
// a session cookie (pcone_login_session); a completed sign-in sets the pcone_user_token cookie.

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class LoginApi {
    static final String SESSION_COOKIE = "pcone_login_session";
    private static final Pattern PHONE = Pattern.compile("09\\d{8}");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern PASSWORD = Pattern.compile("[\\p{L}\\p{N}@]{6,}");
    private static final Pattern ROC_ID_TAIL = Pattern.compile("\\d{4}");

    /** What the server keeps of a member beyond State.User. */
    private static final class Account {
        String password;
        String gender = "";
        int[] birth;
        String emailSubscribe = "0";
        String hgRocId;
        String hgPhone;
        String pictureName;
        byte[] picture;
    }

    /** A sign-in in progress: whose phone, and whether its code or password has been checked. */
    private static final class Pending {
        final String phone;
        boolean verified;

        Pending(String phone) {
            this.phone = phone;
        }
    }

    /** An SMS code sent to a phone, and what it was sent for. */
    private static final class Code {
        final String code;
        final String purpose;

        Code(String code, String purpose) {
            this.code = code;
            this.purpose = purpose;
        }
    }

    private final ShopStubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Pending> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Map<String, String>> pushSettings = new HashMap<>();
    private final Map<String, String[]> hgCases = new HashMap<>();

    LoginApi(ShopStubServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.add("POST", "/api/userLoginPhone", this::loginPhone);
        router.add("POST", "/api/resendVerifyCode", this::resendVerifyCode);
        router.add("POST", "/api/userLoginPassword", this::loginPassword);
        router.add("POST", "/api/userLoginEmail", this::loginEmail);
        router.add("POST", "/api/user/changePassword", this::changePassword);
        router.add("POST", "/api/userLogout", this::logout);
        router.add("GET", "/api/user/config", this::getConfig);
        router.add("POST", "/api/user/config", this::setConfig);
        router.add("GET", "/api/user/picture", this::getPicture);
        router.add("POST", "/api/user/picture", this::setPicture);
        router.add("DELETE", "/api/user/picture", this::deletePicture);
        router.add("GET", "/static/avatar/{name}", this::pictureFile);
        router.add("POST", "/api/subscribe/app_push", this::subscribePush);
        router.add("POST", "/api/subscribe/app_push/status", this::pushStatus);
        router.add("POST", "/api/happygo/check", this::hgCheck);
        router.add("GET", "/api/happygo/login_rule", this::hgLoginRule);
        router.add("POST", "/api/happygo/login", this::hgLogin);
        router.add("POST", "/api/happygo/sendOTP", this::hgSendOtp);
        router.add("POST", "/api/happygo/checkOTP", this::hgCheckOtp);
        router.add("POST", "/api/happygo/disconnect", this::hgDisconnect);
        router.add("GET", "/user/dashboard", this::dashboard);
    }

    private synchronized Account account(State.User user) {
        return accounts.computeIfAbsent(user.id, k -> new Account());
    }

    /** A new 6-digit code for the phone; the server's log stands in for the text message. */
    private synchronized void sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, purpose));
        System.err.println("shop stub: SMS to " + phone + ": verification code " + code + " (" + purpose + ")");
    }

    /** True once: the code sent to the phone matches; it is used up then. */
    private synchronized boolean takeCode(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())) return false;
        codes.remove(phone);
        return true;
    }

    private synchronized Pending pending(Request req) {
        String session = req.cookies.get(SESSION_COOKIE);
        return session == null ? null : sessions.get(session);
    }

    /** The member's session: the token in the JSON and as the cookie; the sign-in session ends. */
    private Reply signedIn(Request req, State.User user, Map<String, Object> fields) {
        String token = server.tokens.issue(user);
        synchronized (this) {
            String session = req.cookies.get(SESSION_COOKIE);
            if (session != null) sessions.remove(session);
        }
        fields.put("status", "logged_in");
        fields.put("pcone_user_token", token);
        return Reply.volley(fields).cookie(req, Tokens.COOKIE, token);
    }

    private static Reply notSignedIn() {
        return Reply.volleyError(401, "請先登入會員");
    }

    /**
     * status register: a new number, sent a code; login: a member with a password. The phone is
     * remembered under a new sign-in session.
     */
    private Reply loginPhone(Request req) {
        String phone = req.param("phone", "").trim();
        if (!PHONE.matcher(phone).matches()) return Reply.volleyError(1, "手機號碼格式錯誤，請輸入 09 開頭的 10 碼手機號碼");
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        boolean hasPassword;
        synchronized (this) {
            sessions.put(session, new Pending(phone));
            hasPassword = account(server.state.userByPhone(phone)).password != null;
        }
        String status = hasPassword ? "login" : "register";
        if (!hasPassword) sendCode(phone, APIRequestTypes.PHONE_VERIFY);
        return Reply.volley(Json.obj("status", status, "phone", phone)).cookie(req, SESSION_COOKIE, session);
    }

    /** type phone_verify / password_reset: the phone being signed in; password_change: the member's. */
    private Reply resendVerifyCode(Request req) {
        String type = req.param("type", "");
        String phone;
        if (APIRequestTypes.PASSWORD_CHANGE.equals(type)) {
            if (req.user == null) return notSignedIn();
            phone = req.user.phone;
        } else if (APIRequestTypes.PHONE_VERIFY.equals(type) || APIRequestTypes.PASSWORD_RESET.equals(type)) {
            Pending pending = pending(req);
            if (pending == null) return Reply.volleyError(1, "請重新輸入手機號碼");
            phone = pending.phone;
        } else {
            return Reply.volleyError(1, "不支援的驗證類型");
        }
        sendCode(phone, type);
        return Reply.volley(Json.obj("phone", phone));
    }

    /**
     * With a code (new member or forgotten password): the code sent to the phone, then the new
     * password is set. Without one: the member's password. Signed in, or status email while the
     * member has no email yet.
     */
    private Reply loginPassword(Request req) {
        Pending pending = pending(req);
        if (pending == null) return Reply.volleyError(1, "請重新輸入手機號碼");
        String code = req.param("code");
        String password = req.param("password", "");
        State.User user = server.state.userByPhone(pending.phone);
        Account account = account(user);
        synchronized (this) {
            if (code != null) {
                if (!takeCode(pending.phone, code)) return Reply.volleyError(1, "驗證碼錯誤，請重新輸入");
                if (!PASSWORD.matcher(password).matches()) return Reply.volleyError(1, "密碼需至少 6 碼英文或數字");
                account.password = password;
            } else if (account.password == null || !account.password.equals(password)) {
                return Reply.volleyError(1, "密碼錯誤，請重新輸入");
            }
            pending.verified = true;
        }
        if (user.email.isEmpty()) return Reply.volley(Json.obj("status", "email"));
        return signedIn(req, user, Json.obj());
    }

    /** Completes a verified sign-in with the member's email and name. */
    private Reply loginEmail(Request req) {
        Pending pending = pending(req);
        if (pending == null || !pending.verified) return Reply.volleyError(1, "請重新輸入手機號碼");
        String email = req.param("email", "").trim();
        String username = req.param("username", "").trim();
        if (!EMAIL.matcher(email).matches()) return Reply.volleyError(1, "Email 格式錯誤");
        State.User user = server.state.userByPhone(pending.phone);
        synchronized (this) {
            user.email = email;
            if (!username.isEmpty()) user.username = username;
        }
        return signedIn(req, user, Json.obj());
    }

    /** A signed-in member's new password, with the code sent for password_change. */
    private Reply changePassword(Request req) {
        if (req.user == null) return notSignedIn();
        String password = req.param("password", "");
        synchronized (this) {
            if (!takeCode(req.user.phone, req.param("code"))) return Reply.volleyError(1, "驗證碼錯誤，請重新輸入");
            if (!PASSWORD.matcher(password).matches()) return Reply.volleyError(1, "密碼需至少 6 碼英文或數字");
            account(req.user).password = password;
        }
        return signedIn(req, req.user, Json.obj());
    }

    /** Ends the session: the token cookie is expired; the device's push token is forgotten. */
    private Reply logout(Request req) {
        String fcm = req.param("fcm_token");
        if (fcm != null && req.visitorKey() != null) server.state.setPushToken(req.visitorKey(), null);
        Reply reply = Reply.volley(Json.obj("logout", 1));
        reply.headers.add(new String[]{"Set-Cookie", Tokens.COOKIE + "=; Domain=" + req.cookieDomain()
                + "; Path=/; Max-Age=0; Secure"});
        return reply;
    }

    private Map<String, Object> config(State.User user) {
        Account account = account(user);
        Map<String, Object> fields = Json.obj(
                "username", user.username,
                "email", user.email,
                "phone", user.phone,
                "gender", account.gender,
                "email_subscribe", account.emailSubscribe);
        if (account.birth != null) {
            fields.put("birth", Json.obj("year", account.birth[0], "month", account.birth[1], "day", account.birth[2]));
        }
        return fields;
    }

    private Reply getConfig(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            return Reply.volley(config(req.user));
        }
    }

    /**
     * Changes the fields sent (username, email, email_subscribe, gender, birth[year|month|day]);
     * answers with the settings and a token that carries the new name and email.
     */
    private Reply setConfig(Request req) {
        if (req.user == null) return notSignedIn();
        State.User user = req.user;
        String username = req.param("username");
        String email = req.param("email");
        String subscribe = req.param("email_subscribe");
        String gender = req.param("gender");
        String year = req.param("birth[year]");
        synchronized (this) {
            Account account = account(user);
            if (email != null && !EMAIL.matcher(email.trim()).matches()) return Reply.volleyError(1, "Email 格式錯誤");
            if (username != null && username.trim().isEmpty()) return Reply.volleyError(1, "請輸入姓名");
            if (gender != null && !List.of("male", "female", "unknown").contains(gender)) {
                return Reply.volleyError(1, "性別格式錯誤");
            }
            int[] birth = null;
            if (year != null) {
                try {
                    birth = new int[]{Integer.parseInt(year), Integer.parseInt(req.param("birth[month]", "")),
                            Integer.parseInt(req.param("birth[day]", ""))};
                    LocalDate date = LocalDate.of(birth[0], birth[1], birth[2]);
                    if (date.isAfter(LocalDate.now())) return Reply.volleyError(1, "生日不可晚於今天");
                } catch (RuntimeException e) {
                    return Reply.volleyError(1, "生日格式錯誤");
                }
            }
            if (username != null) user.username = username.trim();
            if (email != null) user.email = email.trim();
            if (subscribe != null) account.emailSubscribe = "1".equals(subscribe) ? "1" : "0";
            if (gender != null) account.gender = gender;
            if (birth != null) account.birth = birth;
        }
        String token = server.tokens.issue(user);
        Map<String, Object> fields;
        synchronized (this) {
            fields = config(user);
        }
        fields.put("pcone_user_token", token);
        fields.put("msg", "已更新");
        return Reply.volley(fields).cookie(req, Tokens.COOKIE, token);
    }

    private String pictureUrl(State.User user) {
        Account account = account(user);
        return account.pictureName == null ? "" : Views.WEB + "/static/avatar/" + account.pictureName + ".jpg";
    }

    /** The uploaded picture of whichever member it belongs to. */
    private synchronized Reply pictureFile(Request req) {
        for (Account account : accounts.values()) {
            if (account.pictureName != null && req.pathParam("name").equals(account.pictureName + ".jpg")) {
                return Reply.bytes("image/jpeg", account.picture);
            }
        }
        return Reply.json(404, Json.obj("error", 404, "msg", "找不到此檔案"));
    }

    private Reply getPicture(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            return Reply.volley(Json.obj("picture", pictureUrl(req.user)));
        }
    }

    /** A multipart upload: its file becomes the member's picture, served by this server. */
    private Reply setPicture(Request req) {
        if (req.user == null) return notSignedIn();
        Multipart form = Multipart.parse(req);
        if (form.files.isEmpty()) return Reply.volleyError(1, "請選擇照片");
        synchronized (this) {
            Account account = account(req.user);
            account.picture = form.files.values().iterator().next();
            account.pictureName = req.user.id + "-" + Long.toHexString(System.currentTimeMillis());
            req.user.image = pictureUrl(req.user);
            return Reply.volley(Json.obj("picture", req.user.image));
        }
    }

    private Reply deletePicture(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            account(req.user).pictureName = null;
            account(req.user).picture = null;
            req.user.image = "";
        }
        return Reply.volley(Json.obj("picture", ""));
    }

    /** Push categories are kept per device (device_hash), else per visitor. */
    private String pushKey(Request req) {
        String device = req.param("device_hash");
        if (device != null && !device.isEmpty()) return "device:" + device;
        return req.visitorKey() == null ? "guest" : req.visitorKey();
    }

    private Reply subscribePush(Request req) {
        Map<String, String> settings;
        synchronized (this) {
            settings = pushSettings.computeIfAbsent(pushKey(req), k -> defaultPush());
            for (String category : new String[]{"order", "system", "promotion"}) {
                String value = req.param(category);
                if (value != null) settings.put(category, "1".equals(value) ? "1" : "0");
            }
            settings = new HashMap<>(settings);
        }
        String fcm = req.param("fcm_token");
        if (fcm != null) server.state.setPushToken(pushKey(req), fcm);
        return Reply.volley(Json.obj("data", pushData(settings)));
    }

    private Reply pushStatus(Request req) {
        Map<String, String> settings;
        synchronized (this) {
            settings = new HashMap<>(pushSettings.getOrDefault(pushKey(req), defaultPush()));
        }
        return Reply.volley(Json.obj("data", pushData(settings)));
    }

    /** Every category is on until the device turns it off. */
    private static Map<String, String> defaultPush() {
        Map<String, String> settings = new HashMap<>();
        settings.put("order", "1");
        settings.put("system", "1");
        settings.put("promotion", "1");
        return settings;
    }

    private static Map<String, Object> pushData(Map<String, String> settings) {
        return Json.obj("order", Integer.parseInt(settings.get("order")),
                "system", Integer.parseInt(settings.get("system")),
                "promotion", Integer.parseInt(settings.get("promotion")));
    }

    /** status connect (with the linked card's id, phone and points) or disconnect. */
    private Reply hgCheck(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            Account account = account(req.user);
            if (account.hgRocId == null) return Reply.volley(Json.obj("status", "disconnect"));
            return Reply.volley(Json.obj("status", "connect", "data", Json.obj(
                    "roc_id", account.hgRocId, "phone", account.hgPhone,
                    "point", String.valueOf(req.user.points), "extra_msg", "")));
        }
    }

    private Reply hgLoginRule(Request req) {
        return Reply.volley(Json.obj("results", List.of(
                "請輸入身分證字號末 4 碼與 HAPPY GO 卡綁定的手機號碼。",
                "驗證通過後，系統將發送簡訊驗證碼至該手機。",
                "完成綁定後，結帳時可使用 HAPPY GO 點數折抵。")));
    }

    /**
     * The reCAPTCHA answer must be verified with Google's service, which this machine cannot reach:
     * no answer verifies, and the app is told to check the box again.
     */
    private Reply hgLogin(Request req) {
        if (req.user == null) return notSignedIn();
        String idNo = req.param("id_no", "");
        String mobile = req.param("mobile", "");
        if (!ROC_ID_TAIL.matcher(idNo).matches() || !PHONE.matcher(mobile).matches()) {
            return Reply.json(200, Json.obj("error", 1, "msg", "身分證字號末 4 碼或手機號碼格式錯誤"));
        }
        return Reply.json(200, Json.obj("error", 1, "recaptcha_fail", 1,
                "msg", "無法完成機器人驗證，請重新勾選「我不是機器人」"));
    }

    private Reply hgSendOtp(Request req) {
        if (req.user == null) return notSignedIn();
        String idNo = req.param("id_no", req.param("roc_id", ""));
        String mobile = req.param("mobile", req.param("phone", ""));
        if (!ROC_ID_TAIL.matcher(idNo).matches() || !PHONE.matcher(mobile).matches()) {
            return Reply.volleyError(1, "身分證字號末 4 碼或手機號碼格式錯誤");
        }
        String caseId = "HG" + Long.toHexString(random.nextLong());
        synchronized (this) {
            hgCases.put(caseId, new String[]{req.user.id, idNo, mobile});
        }
        sendCode(mobile, "happygo");
        return Reply.volley(Json.obj("case_id", caseId));
    }

    private Reply hgCheckOtp(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            String[] hgCase = hgCases.get(req.param("case_id", ""));
            if (hgCase == null || !hgCase[0].equals(req.user.id)) return Reply.volleyError(1, "驗證已逾時，請重新綁定");
            if (!takeCode(hgCase[2], req.param("otp_code"))) return Reply.volleyError(1, "驗證碼錯誤，請重新輸入");
            hgCases.remove(req.param("case_id", ""));
            Account account = account(req.user);
            account.hgRocId = hgCase[1];
            account.hgPhone = hgCase[2];
        }
        return Reply.volley(Json.obj("msg", "HAPPY GO 卡綁定成功"));
    }

    private Reply hgDisconnect(Request req) {
        if (req.user == null) return notSignedIn();
        synchronized (this) {
            Account account = account(req.user);
            if (account.hgRocId == null) return Reply.volleyError(1, "尚未綁定 HAPPY GO 卡");
            account.hgRocId = null;
            account.hgPhone = null;
        }
        return Reply.volley(Json.obj("status", "disconnect"));
    }

    /**
     * UserDashBoardModel: entrances with the member's counts (favourites, orders, recently viewed,
     * login coupons), daily tasks finished from what the visitor has done, the catalog's small
     * banners, and for a guest the sign-up image.
     */
    private Reply dashboard(Request req) {
        State.User user = req.user;
        int favourites = user == null ? 0 : server.state.favourites(user.id).size();
        int orders = user == null ? 0 : server.state.orders(user.id).size();
        int viewed = server.state.recentlyViewed(req.visitorKey()).size();
        int coupons = 0;
        for (Catalog.Coupon coupon : server.catalog.coupons) {
            if ("login".equals(coupon.type) && user != null && !user.loginCouponApplied) coupons++;
        }
        List<Object> main = Json.list();
        main.add(entrance("我的訂單", "orders", "pcone://orders", user == null ? null : String.valueOf(orders)));
        main.add(entrance("優惠券", "coupons", "pcone://coupons", user == null ? null : String.valueOf(coupons)));
        main.add(entrance("我的收藏", "favourites", "pcone://collection", user == null ? null : String.valueOf(favourites)));
        main.add(entrance("瀏覽紀錄", "history", "pcone://history", String.valueOf(viewed)));
        List<Object> entrances = Json.list();
        entrances.add(entrance("每日簽到", "checkin", "pcone://checkin/daily", null));
        entrances.add(entrance("品牌專區", "brands", "pcone://brands", null));
        entrances.add(entrance("客服中心", "service", "pcone://service", null));
        entrances.add(entrance("帳號設定", "settings", "pcone://account/setting", null));

        List<Object> tasks = Json.list();
        boolean signedIn = user != null;
        boolean viewedItem = viewed > 0;
        boolean liked = favourites > 0;
        tasks.add(task("login", "登入會員", "登入即可領取新會員優惠", signedIn, "立即登入", "pcone://account/setting"));
        tasks.add(task("view", "逛逛商品", "瀏覽任一商品", viewedItem, "去逛逛", "pcone://product/0"));
        tasks.add(task("like", "收藏商品", "收藏一件喜歡的商品", liked, "去收藏", "pcone://product/0"));
        int finished = (signedIn ? 1 : 0) + (viewedItem ? 1 : 0) + (liked ? 1 : 0);

        List<Object> banners = Json.list();
        for (Catalog.Banner banner : server.catalog.banners) {
            if ("small_banner".equals(banner.slot) && Catalog.isActive(banner.start, banner.end)) {
                banners.add(Json.obj("image_url", Views.image("banner", banner.id, 1080, 300), "link", banner.link));
            }
        }
        Map<String, Object> data = Json.obj(
                "main_entrances", main,
                "entrances", entrances,
                "tasks", tasks,
                "banners", banners,
                "task_progress", Json.obj("finish_count", String.valueOf(finished), "total_count", String.valueOf(tasks.size())));
        if (user == null) data.put("register_promote_image", Views.image("dashboard", "register", 600, 200));
        return Reply.x(data);
    }

    private static Map<String, Object> entrance(String title, String icon, String link, String amount) {
        Map<String, Object> entrance = Json.obj("title", title, "image_url", Views.image("entrance", icon, 96, 96), "link", link);
        if (amount != null) entrance.put("amount", amount);
        return entrance;
    }

    private static Map<String, Object> task(String id, String title, String desc, boolean finished, String cta, String link) {
        return Json.obj("id", id, "title", title, "image_url", Views.image("task", id, 96, 96),
                "labels", List.of(Json.obj("text", finished ? "已完成" : "未完成")),
                "desc", desc, "cta", Json.obj("wording", cta, "link", link), "is_finished", finished);
    }

    /** The resendVerifyCode types the app sends (APIRequest.TYPE_*). */
    private static final class APIRequestTypes {
        static final String PHONE_VERIFY = "phone_verify";
        static final String PASSWORD_RESET = "password_reset";
        static final String PASSWORD_CHANGE = "password_change";
    }
}
