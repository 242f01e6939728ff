package shopstub;

// Stand-in for the shop's API servers: app adverts by slot, the promotion lines (product page,
// coupons, customer service), and the new-member gift check.

import java.util.List;
import java.util.Map;

final class AdvertApi {
    /** Hours before the app asks about the new-member gift again (the "expired" field). */
    static final int GIFT_RECHECK_HOURS = 24;

    private final ShopStubServer server;

    AdvertApi(ShopStubServer server) {
        this.server = server;
    }

    void register(Router router) {
        router.add("GET", "/api/getAdverts", this::getAdverts);
        router.add("POST", "/api/event/AppNewMember/checkGiftQualification", this::checkGiftQualification);
        router.add("GET", "/api/advert/promotions", this::promotions);
    }

    /** The promotion lines that run now, by slot: on the product page, with the coupons, in customer service. */
    private Reply promotions(Request req) {
        Map<String, Object> data = Json.obj();
        for (String slot : new String[]{"product_info_event_message", "coupon_checkin", "service_ask"}) {
            List<Object> lines = Json.list();
            for (Catalog.Banner banner : server.catalog.banners) {
                if (!banner.slot.equals(slot) || !Catalog.isActive(banner.start, banner.end)) continue;
                lines.add(Json.obj(
                        "display_id", banner.id,
                        "action", "link",
                        "action_value", banner.link,
                        "tag", banner.tag,
                        "title", banner.title,
                        "starttime", banner.start,
                        "endtime", banner.end,
                        "style", Json.obj("tag_color", "#FFFFFF", "text_color", "#FFFFFF", "text_size", 14,
                                "background_image", Views.image("banner", banner.id, banner.width, banner.height),
                                "font_style", "normal")));
            }
            data.put(slot, lines);
        }
        return Reply.volley(Json.obj("data", data));
    }

    /** adverts.{slot}: the catalog banners of the app_* slots that run now. */
    private Reply getAdverts(Request req) {
        Map<String, Object> adverts = Json.obj();
        for (Catalog.Banner banner : server.catalog.banners) {
            if (!banner.slot.startsWith("app_") || !Catalog.isActive(banner.start, banner.end)) continue;
            @SuppressWarnings("unchecked")
            List<Object> slot = (List<Object>) adverts.computeIfAbsent(banner.slot, k -> Json.list());
            slot.add(Json.obj(
                    "display_id", banner.id,
                    "title", banner.title,
                    "image_url", Views.image("banner", banner.id, banner.width, banner.height),
                    "action", "link",
                    "action_value", banner.link,
                    "starttime", banner.start,
                    "endtime", banner.end));
        }
        return Reply.volley(Json.obj("adverts", adverts));
    }

    /** A member qualifies for the new-member gift until the first order or login coupon use. */
    private Reply checkGiftQualification(Request req) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        boolean qualifies = server.state.orders(req.user.id).isEmpty() && !req.user.loginCouponApplied;
        return Reply.volley(Json.obj("has_qualification", qualifies, "expired", GIFT_RECHECK_HOURS));
    }
}
