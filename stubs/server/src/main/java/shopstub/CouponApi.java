package shopstub;

// Stand-in for the shop's API servers: the member's own coupons (my coupons, the login-coupon
// overlay, vouchers), the daily check-in with its streak, gifts and rules page, subscribed stores
// and the favourites list of the collections page. Per member, in memory; the check-in rules and
// gifts come from the "checkin" part of catalog.json.

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CouponApi {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final int STREAK_CYCLE = 7;

    /** The "checkin" and "coupon_hints" parts of catalog.json. */
    static final class CheckInCatalog {
        static final class Gift {
            int day;
            String title;
            String gift_info;
            int points;
            Catalog.Coupon coupon;
        }

        static final class CheckIn {
            String title;
            int daily_points;
            String detail_url;
            List<String> rules;
            List<Gift> gifts;
        }

        CheckIn checkin;
        List<String> coupon_hints;
    }

    /** A coupon a member holds: from the catalog, taken on a day. */
    static final class Held {
        final Catalog.Coupon coupon;
        final LocalDate taken;
        boolean used;

        Held(Catalog.Coupon coupon, LocalDate taken) {
            this.coupon = coupon;
            this.taken = taken;
        }

        LocalDate lastDay() {
            return taken.plusDays(coupon.valid_days - 1L);
        }

        /** "new" while it can be used, else "used" or "expired". */
        String status(LocalDate today) {
            if (used) return "used";
            return today.isAfter(lastDay()) ? "expired" : "new";
        }
    }

    /** A gift taken on a check-in day. */
    static final class Received {
        final CheckInCatalog.Gift gift;
        final LocalDate day;

        Received(CheckInCatalog.Gift gift, LocalDate day) {
            this.gift = gift;
            this.day = day;
        }
    }

    static final class Member {
        final List<Held> coupons = new ArrayList<>();
        final List<Received> gifts = new ArrayList<>();
        LocalDate lastCheckIn;
        int streak;
        /** store id to the day it was subscribed, most recent last. */
        final Map<Integer, LocalDate> stores = new LinkedHashMap<>();
    }

    private final ShopStubServer server;
    private final Catalog catalog;
    private final CheckInCatalog.CheckIn checkIn;
    private final List<String> couponHints;
    private final Map<String, Member> members = new HashMap<>();

    CouponApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        CheckInCatalog extra = load();
        this.checkIn = extra.checkin;
        this.couponHints = extra.coupon_hints == null ? List.of() : extra.coupon_hints;
    }

    void register(Router router) {
        router.add("POST", "/api/userCoupons/{type}", this::userCoupons);
        router.add("GET", "/coupon/overlay/{user}", this::couponOverlay);
        // The app appends "?codes=..." to the path itself, so it arrives escaped inside the last
        // segment ("applyLoginCoupon%3Fcodes=..."), or as a plain query.
        router.add("GET", "/coupon/{apply}", this::applyLoginCoupon);
        router.add("GET", "/user/vouchers", this::vouchers);
        router.add("GET", "/api/checkIn/dailyRule", this::checkInRule);
        router.add("POST", "/api/checkIn/status", this::checkInStatus);
        router.add("POST", "/api/checkIn/daily", this::dailyCheckIn);
        router.add("POST", "/api/checkIn/giftCouponLists", this::giftCouponLists);
        router.add("GET", "/event/checkin-rules", this::checkInRulesPage);
        router.add("POST", "/api/user/storeSubscribe", req -> subscribe(req, true));
        router.add("POST", "/api/user/storeUnsubscribe", req -> subscribe(req, false));
        router.add("POST", "/api/user/storeSubscribed", this::storeSubscribed);
        router.add("POST", "/api/user/storeSubscribes", this::storeSubscribes);
        router.add("POST", "/api/collection/list", this::collectionList);
        router.add("POST", "/api/collection/add", req -> collect(req, true));
        router.add("POST", "/api/collection/delete", req -> collect(req, false));
    }

    private static CheckInCatalog load() {
        try (InputStream in = CouponApi.class.getResourceAsStream("/catalog.json")) {
            if (in == null) throw new IllegalStateException("catalog.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return Json.GSON.fromJson(reader, CheckInCatalog.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    private synchronized Member member(State.User user) {
        return members.computeIfAbsent(user.id, k -> new Member());
    }

    private LocalDate today() {
        return server.today();
    }

    // ---- my coupons ----

    /** Product coupons are the ones bound to a store's products; the rest apply to the cart. */
    private static String couponType(Catalog.Coupon coupon) {
        return coupon.store_id != null ? "product" : "cart";
    }

    /** CouponV2{coupons, hints}: the member's coupons of the type, usable ones first (no envelope). */
    private Reply userCoupons(Request req) {
        String type = req.pathParam("type");
        List<Object> coupons = Json.list();
        if (req.user != null) {
            LocalDate today = today();
            List<Held> held;
            synchronized (this) {
                held = new ArrayList<>(member(req.user).coupons);
            }
            Collections.reverse(held);
            held.sort((a, b) -> Boolean.compare(!"new".equals(a.status(today)), !"new".equals(b.status(today))));
            for (Held h : held) {
                if (type.equals(couponType(h.coupon))) coupons.add(couponData(h, today));
            }
        }
        return Reply.json(200, Json.obj("coupons", coupons, "hints", couponHints));
    }

    private Map<String, Object> couponData(Held h, LocalDate today) {
        Catalog.Coupon c = h.coupon;
        String appLink = c.store_id != null ? Views.storeLink(catalog.store(c.store_id)) : "pcone://product/0";
        return Json.obj(
                "title", c.title,
                "description", c.description,
                "code", c.code,
                "discount", Views.price(c.discount),
                "status", h.status(today),
                "type", c.type,
                "thumbnail", Views.image("coupon", c.code, 120, 120),
                "validity_date", h.lastDay().format(DAY),
                "validity_time", h.lastDay().format(DAY) + " 23:59 前有效",
                "app_link", appLink,
                "web_link", Views.link(appLink).get("web"),
                "action_text", "去逛逛",
                "device", "all",
                "coupon", c.discount,
                "tracking_type", c.type);
    }

    private List<Catalog.Coupon> loginCoupons() {
        List<Catalog.Coupon> coupons = new ArrayList<>();
        for (Catalog.Coupon coupon : catalog.coupons) {
            if ("login".equals(coupon.type)) coupons.add(coupon);
        }
        return coupons;
    }

    private static Map<String, Object> overlayItem(Catalog.Coupon c, String ctaText) {
        return Json.obj(
                "code", c.code,
                "coupon_discount", Views.price(c.discount),
                "coupon_value", String.valueOf(c.discount),
                "desc", c.description,
                "duration", "領取後 " + c.valid_days + " 天內有效",
                "title", c.title,
                "style", "login",
                "coupon_cta", Json.obj("action", "link", "app_link", "pcone://product/0"),
                "coupon_cta_text", ctaText);
    }

    /**
     * CouponOverlayModel of the login coupons. A guest gets them with "get_coupon" buttons (the
     * overlay sends a guest to sign in, then asks again); a member asking gets them (once) and
     * sees them taken, with links to my coupons.
     */
    private Reply couponOverlay(Request req) {
        if (req.user != null) {
            synchronized (this) {
                take(member(req.user), req.user, loginCoupons());
            }
        }
        return Reply.x(overlay(req.user));
    }

    private Map<String, Object> overlay(State.User user) {
        List<Catalog.Coupon> loginCoupons = loginCoupons();
        boolean applied = user != null && user.loginCouponApplied;
        Map<String, Object> cta = applied
                ? Json.obj("action", "link", "app_link", "pcone://coupons")
                : Json.obj("action", "get_coupon", "api_param", "?codes=" + codes(loginCoupons));
        List<Object> items = Json.list();
        int total = 0;
        for (Catalog.Coupon c : loginCoupons) {
            total += c.discount;
            Map<String, Object> item = overlayItem(c, applied ? "去使用" : "立即領取");
            item.put("coupon_cta", cta);
            items.add(item);
        }
        return Json.obj(
                "coupons", items,
                "heading", Json.obj("title", applied ? "新會員優惠券已領取" : "新會員優惠券",
                        "desc", "共折 " + Views.price(total), "icon", Views.image("coupon", "overlay", 48, 48)),
                "footer_text", applied ? "已放入我的折價券" : "登入即可領取",
                "footer_cta_text", applied ? "查看我的折價券" : "立即登入",
                "footer_cta", cta);
    }

    /** Gives the member those coupons not yet held; the login coupons only while not yet taken. */
    private int take(Member m, State.User user, List<Catalog.Coupon> coupons) {
        int taken = 0;
        boolean loginTaken = user.loginCouponApplied;
        for (Catalog.Coupon c : coupons) {
            boolean login = "login".equals(c.type);
            if (login && loginTaken) continue;
            boolean held = false;
            for (Held h : m.coupons) held |= h.coupon.code.equals(c.code);
            if (held) continue;
            m.coupons.add(new Held(c, today()));
            taken++;
            if (login) user.loginCouponApplied = true;
        }
        return taken;
    }

    /**
     * Gives the member the catalog coupons named by codes (the login coupons of the overlay and
     * gray bar, a store's coupons): each coupon once, the login coupons only while not yet taken.
     */
    private Reply applyLoginCoupon(Request req) {
        String segment = req.pathParam("apply");
        if (!segment.startsWith("applyLoginCoupon")) return Reply.xError("4004", "找不到此 API");
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        String codesParam = req.param("codes", "");
        int query = segment.indexOf("?codes=");
        if (query >= 0) codesParam = segment.substring(query + "?codes=".length());
        // The item page's coupon sheet names its product ("&display_id=...") and reads ItemCouponList.
        String displayId = req.param("display_id");
        int item = codesParam.indexOf("&display_id=");
        if (item >= 0) {
            displayId = codesParam.substring(item + "&display_id=".length());
            codesParam = codesParam.substring(0, item);
        }
        List<String> codes = List.of(codesParam.split(","));
        List<Catalog.Coupon> named = new ArrayList<>();
        for (Catalog.Coupon c : catalog.coupons) {
            if (codes.contains(c.code)) named.add(c);
        }
        int taken;
        synchronized (this) {
            taken = take(member(req.user), req.user, named);
        }
        if (displayId != null) return new ItemApi(server).coupons(req, displayId);
        Map<String, Object> reply = overlay(req.user);
        reply.put("toast", taken == 0 ? "沒有可領取的優惠券" : "已領取 " + taken + " 張優惠券");
        return Reply.x(reply);
    }

    private static String codes(List<Catalog.Coupon> coupons) {
        List<String> codes = new ArrayList<>();
        for (Catalog.Coupon coupon : coupons) codes.add(coupon.code);
        return String.join(",", codes);
    }

    // ---- vouchers ----

    private static final int VOUCHERS_PER_PAGE = 10;

    /**
     * Vouchers{vouchers, next}: the member's coupons as vouchers; type "available" those still
     * usable, otherwise the used and expired ones; next (absent on the last page) is the index of the following page.
     */
    private Reply vouchers(Request req) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        boolean available = "available".equals(req.param("type", "available"));
        int start;
        try {
            start = Integer.parseInt(req.param("next", "0"));
        } catch (NumberFormatException e) {
            start = 0;
        }
        LocalDate today = today();
        List<Held> matching = new ArrayList<>();
        synchronized (this) {
            for (Held h : member(req.user).coupons) {
                if ("new".equals(h.status(today)) == available) matching.add(h);
            }
        }
        Collections.reverse(matching);
        List<Object> vouchers = Json.list();
        for (int i = start; i < matching.size() && i < start + VOUCHERS_PER_PAGE; i++) {
            Held h = matching.get(i);
            String status = h.status(today);
            vouchers.add(Json.obj(
                    "item_name", h.coupon.title,
                    "item_info", h.coupon.description,
                    "item_image", Views.image("coupon", h.coupon.code, 120, 120),
                    "purchased_at", h.taken.format(DAY),
                    "start_at", h.taken.format(DAY),
                    "expired_at", h.lastDay().format(DAY),
                    "status", "new".equals(status) ? "available" : status,
                    "link", "pcone://coupons",
                    "button_text", "new".equals(status) ? "去使用" : "used".equals(status) ? "已使用" : "已過期",
                    "order_id", ""));
        }
        int next = start + VOUCHERS_PER_PAGE;
        return Reply.x(Json.obj("vouchers", vouchers, "next", next < matching.size() ? String.valueOf(next) : null));
    }

    // ---- daily check-in ----

    /** The streak as it stands today: broken when the last check-in was before yesterday. */
    private int currentStreak(Member m, LocalDate today) {
        if (m.lastCheckIn == null) return 0;
        if (m.lastCheckIn.equals(today) || m.lastCheckIn.equals(today.minusDays(1))) return m.streak;
        return 0;
    }

    private CheckInCatalog.Gift giftOfDay(int day) {
        for (CheckInCatalog.Gift gift : checkIn.gifts) {
            if (gift.day == day) return gift;
        }
        return null;
    }

    /** CheckInStatus: the seven days of the running cycle, which are checked, which give a gift. */
    private Map<String, Object> status(Member m, LocalDate today) {
        int streak = currentStreak(m, today);
        boolean checkedToday = today.equals(m.lastCheckIn);
        // days already checked in the running seven-day cycle
        int done = streak % STREAK_CYCLE;
        if (checkedToday && done == 0 && streak > 0) done = STREAK_CYCLE;
        List<Object> days = Json.list();
        for (int day = 1; day <= STREAK_CYCLE; day++) {
            days.add(Json.obj(
                    "label", "第 " + day + " 天",
                    "check_in", day <= done,
                    "gift", giftOfDay(day) != null));
        }
        return Json.obj(
                "title", checkedToday ? "今天已簽到，明天再來" : checkIn.title,
                "consecutive_days", streak,
                "is_today_check", checkedToday,
                "daily_items", days);
    }

    private Reply checkInRule(Request req) {
        return Reply.volley(Json.obj("detail_url", checkIn.detail_url, "results", checkIn.rules));
    }

    private Reply checkInStatus(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        synchronized (this) {
            return Reply.volley(status(member(req.user), today()));
        }
    }

    /**
     * Records today's check-in once: the streak grows when yesterday was checked, else starts
     * again at 1; each check-in adds the daily points, a gift day adds its gift (a coupon joins
     * my coupons, points join the member's points).
     */
    private Reply dailyCheckIn(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        LocalDate today = today();
        synchronized (this) {
            Member m = member(req.user);
            if (today.equals(m.lastCheckIn)) return Reply.volleyError(1, "今天已經簽到過了，明天再來喔");
            m.streak = currentStreak(m, today) + 1;
            m.lastCheckIn = today;
            req.user.points += checkIn.daily_points;
            int cycleDay = (m.streak - 1) % STREAK_CYCLE + 1;
            CheckInCatalog.Gift gift = giftOfDay(cycleDay);
            Map<String, Object> reply = Json.obj("status", status(m, today),
                    "button", Json.obj("action", "dismiss", "text", "好的"));
            if (gift == null) {
                reply.put("gift", Json.obj("title", "簽到成功",
                        "gift_info", "獲得 " + checkIn.daily_points + " 點",
                        "notes", "已連續簽到 " + m.streak + " 天"));
            } else {
                m.gifts.add(new Received(gift, today));
                req.user.points += gift.points;
                if (gift.coupon != null) {
                    Held held = new Held(gift.coupon, today);
                    m.coupons.add(held);
                    reply.put("coupon", Json.obj(
                            "title", gift.coupon.title,
                            "code", gift.coupon.code,
                            "status", "new",
                            "type", gift.coupon.type,
                            "validity_date", held.lastDay().format(DAY) + " 前有效",
                            "coupon_info", gift.coupon.description,
                            "cash", String.valueOf(gift.coupon.discount),
                            "text1", gift.title,
                            "text2", "已放入我的折價券"));
                } else {
                    reply.put("gift", Json.obj("title", gift.title, "gift_info", gift.gift_info,
                            "notes", "已連續簽到 " + m.streak + " 天"));
                }
            }
            return Reply.volley(reply);
        }
    }

    /** The page of the check-in rule's detail_url (看更多): the check-in's title and its rules. */
    private Reply checkInRulesPage(Request req) {
        StringBuilder body = new StringBuilder("<ol>");
        for (String rule : checkIn.rules) body.append("<li>").append(WebApi.escape(rule)).append("</li>");
        return WebApi.html(checkIn.title, body.append("</ol>").toString());
    }

    /** CheckInGiftCouponList: the gifts the member got by checking in, and their coupons. */
    private Reply giftCouponLists(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        LocalDate today = today();
        List<Object> gifts = Json.list();
        List<Object> coupons = Json.list();
        synchronized (this) {
            Member m = member(req.user);
            for (int i = m.gifts.size() - 1; i >= 0; i--) {
                Received r = m.gifts.get(i);
                if (r.gift.coupon != null) continue;
                gifts.add(Json.obj("title", r.gift.title, "subtitle", r.day.format(DAY) + " 簽到獲得",
                        "thumbnail", Views.image("checkin", "gift", 120, 120)));
            }
            for (int i = m.coupons.size() - 1; i >= 0; i--) {
                Held h = m.coupons.get(i);
                if (!"checkin".equals(h.coupon.type)) continue;
                coupons.add(Json.obj("title", h.coupon.title, "app_link", "pcone://coupons/cart",
                        "code", h.coupon.code, "status", h.status(today), "type", h.coupon.type,
                        "thumbnail", Views.image("coupon", h.coupon.code, 120, 120),
                        "validity_date", h.lastDay().format(DAY)));
            }
        }
        return Reply.volley(Json.obj("gifts", gifts, "coupons", coupons));
    }

    // ---- subscribed stores ----

    private Catalog.Store storeParam(Request req) {
        try {
            return catalog.store(Integer.parseInt(req.param("store_id", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Reply subscribe(Request req, boolean subscribe) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        Catalog.Store store = storeParam(req);
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        synchronized (this) {
            Map<Integer, LocalDate> stores = member(req.user).stores;
            if (subscribe) {
                stores.putIfAbsent(store.id, today());
            } else {
                stores.remove(store.id);
            }
            return Reply.volley(Json.obj("store_id", String.valueOf(store.id), "subscribed", stores.containsKey(store.id) ? 1 : 0));
        }
    }

    private Reply storeSubscribed(Request req) {
        Catalog.Store store = storeParam(req);
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        boolean subscribed;
        synchronized (this) {
            subscribed = req.user != null && member(req.user).stores.containsKey(store.id);
        }
        return Reply.volley(Json.obj("store_id", String.valueOf(store.id), "subscribed", subscribed ? 1 : 0));
    }

    /** stores[]{info{store_id, store_name, logo, subscribed_at}, products[]}, latest first, by page. */
    private Reply storeSubscribes(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        int page = Math.max(1, req.intParam("page", 1));
        int perPage = Math.max(1, req.intParam("items_per_page", 10));
        List<Map.Entry<Integer, LocalDate>> entries;
        synchronized (this) {
            entries = new ArrayList<>(member(req.user).stores.entrySet());
        }
        Collections.reverse(entries);
        List<Object> stores = Json.list();
        for (int i = (page - 1) * perPage; i < entries.size() && i < page * perPage; i++) {
            Catalog.Store store = catalog.store(entries.get(i).getKey());
            List<Object> products = Json.list();
            for (Catalog.Product p : catalog.products) {
                if (p.store_id == store.id && products.size() < 3) products.add(productItem(p));
            }
            stores.add(Json.obj(
                    "info", Json.obj("store_id", String.valueOf(store.id), "store_name", store.name,
                            "logo", Views.image("store", String.valueOf(store.id), 120, 120),
                            "subscribed_at", entries.get(i).getValue().format(DAY)),
                    "products", products));
        }
        return Reply.volley(Json.obj("stores", stores, "info", pageInfo(entries.size(), perPage)));
    }

    private static Map<String, Object> pageInfo(int total, int perPage) {
        return Json.obj("total_items", total, "total_pages", (total + perPage - 1) / perPage);
    }

    /** The product row of the www (Volley) lists (JsonParserUtil.parseProductListItem / parseFavorites). */
    private Map<String, Object> productItem(Catalog.Product p) {
        Catalog.Store store = catalog.store(p.store_id);
        Catalog.Category category = catalog.category(p.category_id);
        return Json.obj(
                "display_id", p.display_id,
                "contract_id", p.id,
                "name", p.name,
                "image", Views.productImage(p),
                "msrp", p.original_price,
                "lowest_price", p.price,
                "discount", Views.discount(p),
                "total_bought", p.sold_count,
                "is_buyable", p.stock > 0 ? 1 : 0,
                "collect_count", String.valueOf(server.state.likeCount(p.display_id)),
                "category", category == null ? "" : category.name,
                "store_name", store == null ? "" : store.name,
                "rating_avg", String.valueOf(p.rating),
                "rating_count", String.valueOf(p.review_count),
                "is_adult", false);
    }

    // ---- favourites (the same likes as /commodity/{id}/like) ----

    /** products[] of the member's favourites, latest first, with info{total_items, total_pages}. */
    private Reply collectionList(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        int page = Math.max(1, req.intParam("page", 1));
        int perPage = Math.max(1, req.intParam("items_per_page", 20));
        List<String> ids = server.state.favourites(req.user.id);
        Collections.reverse(ids);
        List<Object> products = Json.list();
        for (int i = (page - 1) * perPage; i < ids.size() && i < page * perPage; i++) {
            Catalog.Product p = catalog.product(ids.get(i));
            if (p != null) products.add(productItem(p));
        }
        return Reply.volley(Json.obj("products", products, "info", pageInfo(ids.size(), perPage)));
    }

    /** products[i][product_id] (display ids) added to or removed from the favourites. */
    private Reply collect(Request req, boolean add) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        int changed = 0;
        for (int i = 0; ; i++) {
            String id = req.param("products[" + i + "][product_id]");
            if (id == null) break;
            Catalog.Product p = catalog.product(id);
            if (p == null) continue;
            boolean done = add ? server.state.like(req.user.id, p.display_id) : server.state.unlike(req.user.id, p.display_id);
            if (done) changed++;
        }
        return Reply.volley(Json.obj("changed", changed));
    }
}
