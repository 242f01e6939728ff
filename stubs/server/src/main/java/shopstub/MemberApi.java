package shopstub;

// Stand-in for the shop's API servers: the visitor's own data on the ProjectX API that the home
// and its base view model read (points, liked items, recently viewed, page events,
// login-coupon gray bar, incentive popup; the items waiting for a review are OrdersApi's).

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MemberApi {
    private final ShopStubServer server;
    private final Catalog catalog;

    MemberApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/user/points", this::points);
        router.add("POST", "/commodity/{display_id}/like", req -> like(req, true));
        router.add("POST", "/commodity/{display_id}/unlike", req -> like(req, false));
        router.add("GET", "/recently-viewed-items", this::recentlyViewed);
        router.add("GET", "/initialization/page", this::initializationPage);
        router.add("GET", "/coupon/graybar/{user}", this::grayBar);
        router.add("GET", "/incentive/popup", this::incentivePopup);
    }

    /** UserPoints{points}: a guest has none. */
    private Reply points(Request req) {
        return Reply.x(Json.obj("points", String.valueOf(req.user == null ? 0 : req.user.points)));
    }

    private Reply like(Request req, boolean like) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        Catalog.Product p = catalog.product(req.pathParam("display_id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        if (like) {
            server.state.like(req.user.id, p.display_id);
        } else {
            server.state.unlike(req.user.id, p.display_id);
        }
        return Reply.x(Json.obj("success", "1", "display_id", p.display_id, "status", like ? "liked" : "unliked",
                "like_count", String.valueOf(server.state.likeCount(p.display_id))));
    }

    /** RecentlyViewed{recently_viewed{title, commodities}}; no section when nothing was viewed. */
    private Reply recentlyViewed(Request req) {
        List<Object> cards = Json.list();
        for (String id : server.state.recentlyViewed(req.visitorKey())) {
            Catalog.Product p = catalog.product(id);
            if (p != null) cards.add(Views.card(catalog, p));
        }
        return Reply.x(cards.isEmpty() ? Json.obj()
                : Json.obj("recently_viewed", Json.obj("title", "最近瀏覽", "commodities", cards)));
    }

    /**
     * InitializationPageData: floating buttons of the running events, and the login-coupon UI per
     * gray bar status (the status itself comes from /coupon/graybar).
     */
    private Reply initializationPage(Request req) {
        List<Object> buttons = Json.list();
        for (Catalog.Event event : catalog.events) {
            if (event.floating && Catalog.isActive(event.start, event.end)) {
                buttons.add(Json.obj("title", event.name, "start_time", event.start, "end_time", event.end));
            }
        }
        List<Catalog.Coupon> loginCoupons = loginCoupons();
        int total = 0;
        for (Catalog.Coupon coupon : loginCoupons) total += coupon.discount;
        Map<String, Object> ui = Json.obj();
        if (!loginCoupons.isEmpty()) {
            String icon = Views.image("coupon", "graybar", 48, 48);
            // The bar counts down to the end of the login coupons taken today (their shortest validity).
            int days = Integer.MAX_VALUE;
            for (Catalog.Coupon coupon : loginCoupons) days = Math.min(days, coupon.valid_days);
            String countDownTs = String.valueOf(
                    server.today().plusDays(days).atStartOfDay(Catalog.ZONE).toInstant().toEpochMilli());
            ui.put("not_login", Json.obj("graybar", Json.obj(
                    "heading_text", "登入領取新會員優惠券，共折 " + Views.price(total),
                    "heading_icon_mobile", icon,
                    "count_down_text", "領取後效期倒數",
                    "count_down_ts", countDownTs,
                    "cta_text", "立即登入",
                    "cta", Json.obj("action", "link", "app_link", "pcone://account"))));
            ui.put("can_apply", Json.obj("graybar", Json.obj(
                    "heading_text", "你有 " + loginCoupons.size() + " 張新會員優惠券可領取",
                    "heading_icon_mobile", icon,
                    "count_down_text", "領取後效期倒數",
                    "count_down_ts", countDownTs,
                    "cta_text", "立即領取",
                    "cta", Json.obj("action", "get_coupon", "api_param", "?codes=" + codes(loginCoupons)))));
        }
        return Reply.x(Json.obj("floating_buttons", buttons, "login_coupon", Json.obj("ui", ui)));
    }

    /** graybar.status: not_login (guest), can_apply (member, login coupons not taken), applied. */
    private Reply grayBar(Request req) {
        String status;
        if (req.user == null) {
            status = "not_login";
        } else if (!req.user.loginCouponApplied && !loginCoupons().isEmpty()) {
            status = "can_apply";
        } else {
            status = "applied";
        }
        return Reply.x(Json.obj("graybar", Json.obj("status", status)));
    }

    /** Shown to guests: signing up gives the login coupons. */
    private Reply incentivePopup(Request req) {
        List<Catalog.Coupon> loginCoupons = loginCoupons();
        boolean show = req.user == null && !loginCoupons.isEmpty();
        if (!show) return Reply.x(Json.obj("show", false));
        int total = 0;
        for (Catalog.Coupon coupon : loginCoupons) total += coupon.discount;
        return Reply.x(Json.obj(
                "show", true,
                "title", "加入會員領 " + Views.price(total) + " 優惠券",
                "subtitle", loginCoupons.get(0).description,
                "image_url", Views.image("coupon", "incentive", 600, 400),
                "button", Json.obj("text", "立即加入", "action", "link", "link", "pcone://account"),
                "detail", Json.obj("text", "優惠券說明", "action", "link", "link", "pcone://coupons")));
    }

    private List<Catalog.Coupon> loginCoupons() {
        List<Catalog.Coupon> coupons = new ArrayList<>();
        for (Catalog.Coupon coupon : catalog.coupons) {
            if ("login".equals(coupon.type)) coupons.add(coupon);
        }
        return coupons;
    }

    private static String codes(List<Catalog.Coupon> coupons) {
        List<String> codes = new ArrayList<>();
        for (Catalog.Coupon coupon : coupons) codes.add(coupon.code);
        return String.join(",", codes);
    }
}
