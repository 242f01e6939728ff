/*
 * Answers the item-page HTTP routes registered on a Router by building JSON from the shared
 * Catalog and from the server's State. Most handlers begin by looking up the product from a path
 * parameter, and an unknown product gives an error reply with code 4004. A product with no options
 * or packages of its own gets one generated option holding the product's stock and one single-unit
 * package, and its stock, sold-out and price fields are worked out from those lists. Fetching a
 * product records the visitor's view, which the customization route later reads back as recently
 * viewed products; review likes are stored per user in State, and their counts feed both the
 * review list and its default order. The coupon sheet and each package's best price depend on
 * whether the requesting user has already taken the login coupons.
 */
package shopstub;

// Stand-in for the shop's API servers: the item page of the ProjectX API (PconeItemFragment and its
// view models, bottom sheets, the review list and the gallery). Every answer is drawn from the
// catalog (products, their options, packages and reviews, stores, coupons, events, flash sales)
// and from what the visitor did (State: views, review likes, login coupons taken).

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ItemApi {
    static final int SHIPPING_FEE = 60;
    static final int FREE_SHIPPING_FROM = 299;
    static final int COD_LIMIT = 5;

    private final ShopStubServer server;
    private final Catalog catalog;

    ItemApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/commodity/{display_id}/{commodity_id}", this::commodity);
        router.add("GET", "/commodity/url/{url}", req -> commodityReply(req, req.pathParam("url")));
        router.add("GET", "/commodity/{display_id}/recommends", this::recommends);
        router.add("GET", "/commodity/{display_id}/recommendations/customization", this::customization);
        router.add("GET", "/promotions/commodities/{display_id}", this::promotions);
        router.add("GET", "/commodity/{id}/coupons", this::coupons);
        router.add("GET", "/commodity/{id}/coupons/user", this::coupons);
        router.add("GET", "/commodity/{id}/loginCouponStatus", this::loginCouponStatus);
        router.add("GET", "/commodity/{id}/discountPackages", this::discountPackages);
        router.add("GET", "/commodity/{id}/guarantee", this::guarantee);
        router.add("GET", "/commodity/{id}/shipping", this::shipping);
        router.add("GET", "/commodity/{id}/payment", this::payment);
        router.add("GET", "/commodity/{id}/rewards", this::rewards);
        router.add("GET", "/commodity/{id}/extra-banner", this::extraBanner);
        router.add("GET", "/commodity/{display_id}/reviews", this::reviews);
        router.add("POST", "/review/{review_id}/like", req -> likeReview(req, true));
        router.add("POST", "/review/{review_id}/unlike", req -> likeReview(req, false));
    }

    // ---- the product and its choices ----

    /** The options of a product: its own, else one standard option holding the whole stock. */
    static List<Catalog.Option> options(Catalog.Product p) {
        if (p.options != null && !p.options.isEmpty()) return p.options;
        Catalog.Option standard = new Catalog.Option();
        standard.id = p.id + "1";
        standard.name = "標準";
        standard.stock = p.stock;
        return List.of(standard);
    }

    /** The packages of a product: its own, else one single package of the standard option. */
    static List<Catalog.Pack> packages(Catalog.Product p) {
        if (p.packages != null && !p.packages.isEmpty()) return p.packages;
        Catalog.OptionGroup group = new Catalog.OptionGroup();
        group.id = p.id + "1";
        group.name = "規格";
        group.quantity = 1;
        group.option_ids = new ArrayList<>();
        for (Catalog.Option option : options(p)) group.option_ids.add(option.id);
        Catalog.Pack single = new Catalog.Pack();
        single.id = p.id + "01";
        single.name = "單入";
        single.price = p.price;
        single.option_groups = List.of(group);
        return List.of(single);
    }

    static Catalog.Option option(Catalog.Product p, String optionId) {
        for (Catalog.Option option : options(p)) {
            if (option.id.equals(optionId)) return option;
        }
        return null;
    }

    static Catalog.Pack pack(Catalog.Product p, String packageId) {
        for (Catalog.Pack pack : packages(p)) {
            if (pack.id.equals(packageId)) return pack;
        }
        return null;
    }

    /** For count packages: each option group's first option with enough stock, as a cart line's options. */
    static Map<String, Map<String, Integer>> firstOptionsInStock(Catalog.Product p, Catalog.Pack pack, int count) {
        Map<String, Map<String, Integer>> options = new LinkedHashMap<>();
        for (Catalog.OptionGroup group : pack.option_groups) {
            for (String id : group.option_ids) {
                if (option(p, id).stock >= group.quantity * count && !options.containsKey(group.id)) {
                    options.put(group.id, new LinkedHashMap<>(Map.of(id, group.quantity * count)));
                }
            }
        }
        return options;
    }

    /** A package is sold out when one of its option groups cannot fill one package from stock. */
    static boolean soldOut(Catalog.Product p, Catalog.Pack pack) {
        for (Catalog.OptionGroup group : pack.option_groups) {
            int stock = 0;
            for (String id : group.option_ids) {
                Catalog.Option option = option(p, id);
                if (option != null) stock += option.stock;
            }
            if (stock < group.quantity) return true;
        }
        return false;
    }

    static boolean soldOut(Catalog.Product p) {
        for (Catalog.Pack pack : packages(p)) {
            if (!soldOut(p, pack)) return false;
        }
        return true;
    }

    /** Units in one package: the options its first group takes. */
    private static int units(Catalog.Pack pack) {
        return pack.option_groups.isEmpty() ? 1 : Math.max(1, pack.option_groups.get(0).quantity);
    }

    private Map<String, Object> packageJson(Catalog.Product p, Catalog.Pack pack, int discount) {
        List<Object> groups = Json.list();
        for (Catalog.OptionGroup group : pack.option_groups) {
            groups.add(Json.obj("id", group.id, "name", group.name, "quantity", group.quantity,
                    "option_ids", group.option_ids));
        }
        int best = Math.max(0, pack.price - discount);
        int fullPrice = p.original_price * units(pack);
        return Json.obj(
                "id", pack.id,
                "name", pack.name,
                "price", pack.price,
                "quantity", units(pack),
                "display_price", Views.price(pack.price),
                "display_best_price", Views.price(best),
                "display_original_price", fullPrice > pack.price ? Views.price(fullPrice) : null,
                "display_unit_price", Views.price(pack.price / units(pack)),
                "display_unit_best_price", Views.price(best / units(pack)),
                "display_unit_original_price", Views.price(p.original_price),
                "cod_limit", COD_LIMIT,
                "shipping_method_icons", List.of(Views.image("shipping", "home", 30, 30)),
                "soldout", soldOut(p, pack),
                "option_groups", groups);
    }

    /** Commodity: what the item page shows of a product. */
    Map<String, Object> commodity(Catalog.Product p, int discount) {
        Catalog.Category category = catalog.category(p.category_id);
        Catalog.Store store = catalog.store(p.store_id);
        Map<String, Object> options = new LinkedHashMap<>();
        for (Catalog.Option option : options(p)) {
            options.put(option.id, Json.obj("id", option.id, "name", option.name, "remaining", option.stock,
                    "soldout", option.stock <= 0, "image", Views.image("option", p.display_id + "-" + option.id, 200, 200)));
        }
        List<Object> packages = Json.list();
        for (Catalog.Pack pack : packages(p)) packages.add(packageJson(p, pack, discount));
        List<Object> reviews = Json.list();
        for (Catalog.Review review : reviews(p)) {
            if (reviews.size() < 2) reviews.add(reviewJson(p, review));
        }
        String link = Views.productLink(p);
        String categoryText = category == null ? "" : category.name;
        List<Object> breadcrumb = Json.list();
        if (category != null) breadcrumb.add(Json.obj("id", String.valueOf(category.id), "name", category.name));
        Map<String, Object> commodity = Json.obj(
                "id", p.id,
                "display_id", p.display_id,
                "contract_id", contractId(p),
                "name", p.name,
                "adult", p.adult,
                "app_only", false,
                "business", Views.SITE,
                "source_site", Views.SITE,
                "product_line", Views.SITE,
                "price", p.price,
                "quantity", p.stock,
                "soldout", soldOut(p),
                "sold_count", String.valueOf(p.sold_count),
                "unit", "件",
                "tags", p.tags,
                "images", Json.obj(
                        "details", List.of(Views.image("product", p.display_id + "-1", 800, 800),
                                Views.image("product", p.display_id + "-2", 800, 800),
                                Views.image("product", p.display_id + "-3", 800, 800)),
                        "frames", List.of()),
                "description", "<p>" + p.name + "</p>",
                "specification", "<p>商品編號：" + p.display_id + "</p>",
                "categories", Json.obj("text", categoryText, "breadcrumbs", List.of(breadcrumb)),
                "merchant", store == null ? null : Json.obj(
                        "id", String.valueOf(store.id),
                        "display_id", String.valueOf(store.id),
                        "store_name", store.name,
                        "logo", Views.image("store", String.valueOf(store.id), 100, 100),
                        "reviews_avg", String.valueOf(store.rating),
                        "reviews_count", String.valueOf(storeReviewCount(store.id)),
                        "commodities_count", String.valueOf(storeProductCount(store.id)),
                        "avg_days", "2"),
                "options", options,
                "packages", packages,
                "reviews_info", Json.obj("avg", String.valueOf(p.rating), "count", String.valueOf(p.review_count),
                        "reviews", reviews),
                "shipping", Json.obj(
                        "title", "運費",
                        "fee", Views.price(SHIPPING_FEE) + "，滿 " + Views.price(FREE_SHIPPING_FROM) + " 免運",
                        "method_title", "宅配到府",
                        "method_icons", List.of(Views.image("shipping", "home", 30, 30)),
                        "avg_days", "2",
                        "estimate_days", "1-3",
                        "type", "normal"),
                "guarantee", String.join("・", guaranteeTerms(p).keySet()),
                "payments", paymentTitles(p),
                "share", Json.obj("app_link", link, "message", p.name, "mweb_link", Views.MOBILE_WEB + "/product/info/" + p.display_id,
                        "web_link", Views.WEB + "/product/info/" + p.display_id),
                "wordings", Json.obj(
                        "display_original_price", Views.originalPrice(p),
                        "pre_select_price_prefix", "優惠價",
                        "packages_price_prefix", "方案價",
                        "unit", "件",
                        "primary", Json.obj("display_price", Views.price(p.price),
                                "label", p.original_price > p.price ? "特價" : null)),
                "reviews_count", String.valueOf(p.review_count),
                "tracking", Views.tracking(catalog, p),
                "is_oversea", p.oversea,
                "extra_banner", extraBannerTitle(p) == null ? null : Views.image("banner", p.display_id + "-extra", 720, 120),
                "discount_info", Json.obj("discounts", couponTitles(p)),
                "events", activeEvents(false),
                "rewards", Json.list());
        if (p.skus) commodity.put("skus", skus(p));
        if (p.oversea) {
            commodity.put("preselect_mode", "attribute_first");
            List<Object> attributes = Json.list();
            for (Catalog.Attribute a : p.attributes) {
                List<Object> values = Json.list();
                for (Catalog.Attribute v : a.values) values.add(Json.obj("id", v.id, "name", v.name));
                attributes.add(Json.obj("property", Json.obj("id", a.id, "name", a.name), "values", values));
            }
            commodity.put("attributes", attributes);
        }
        return commodity;
    }

    /** An oversea option's attributes: for each of its values, the property that holds it. */
    private static List<Object> skuAttributes(Catalog.Product p, Catalog.Option option) {
        List<Object> list = Json.list();
        if (option.values == null) return list;
        for (Integer valueId : option.values) {
            for (Catalog.Attribute a : p.attributes) {
                if (a.values.stream().anyMatch(v -> v.id == valueId)) list.add(Json.obj("property_id", a.id, "value_id", valueId));
            }
        }
        return list;
    }

    /** One SKU per option: its image and name, its option group and the packages that take it, its stock, its attribute values (oversea). */
    private static List<Object> skus(Catalog.Product p) {
        List<Object> skus = Json.list();
        for (Catalog.Option option : options(p)) {
            String groupId = null;
            List<Object> packageIds = Json.list();
            for (Catalog.Pack pack : packages(p)) {
                for (Catalog.OptionGroup group : pack.option_groups) {
                    if (!group.option_ids.contains(option.id)) continue;
                    if (groupId == null) groupId = group.id;
                    packageIds.add(Integer.valueOf(pack.id));
                }
            }
            skus.add(Json.obj("name", option.name, "image", Views.image("option", p.display_id + "-" + option.id, 200, 200),
                    "option_group_id", groupId == null ? null : Integer.valueOf(groupId), "option_id", Integer.valueOf(option.id),
                    "package_ids", packageIds, "remaining", option.stock, "attributes", skuAttributes(p, option)));
        }
        return skus;
    }

    static String contractId(Catalog.Product p) {
        return "C" + p.id;
    }

    private Reply commodity(Request req) {
        return commodityReply(req, req.pathParam("display_id"));
    }

    private Reply commodityReply(Request req, String id) {
        Catalog.Product p = catalog.product(id);
        if (p == null) return Reply.xError("4004", "找不到此商品");
        String visitor = req.visitorKey();
        if (visitor != null) server.state.recordView(visitor, p.display_id);
        return Reply.x(Json.obj("announcement_message", null, "commodity", commodity(p, 0)));
    }

    // ---- recommendations ----

    private List<Catalog.Product> others(Catalog.Product p, java.util.function.Predicate<Catalog.Product> keep) {
        List<Catalog.Product> list = new ArrayList<>();
        for (Catalog.Product other : catalog.products) {
            if (!other.display_id.equals(p.display_id) && !other.adult && keep.test(other)) list.add(other);
        }
        list.sort(Comparator.comparingInt((Catalog.Product o) -> o.sold_count).reversed());
        return list;
    }

    private Map<String, Object> recommendCard(Catalog.Product p) {
        return Json.obj(
                "id", p.id,
                "display_id", p.display_id,
                "name", p.name,
                "adult", p.adult,
                "business", Views.SITE,
                "source_site", Views.SITE,
                "images", Json.obj("original", Views.productImage(p), "small", Views.productImage(p), "frames", List.of()),
                "wordings", Json.obj("display_original_price", Views.originalPrice(p),
                        "primary", Json.obj("display_price", Views.price(p.price))),
                "tracking", Views.tracking(catalog, p));
    }

    /** Same store, same category, the category's best sellers, and a grid of the rest. */
    private Reply recommends(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("display_id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        List<Object> merchant = Json.list();
        for (Catalog.Product o : others(p, o -> o.store_id == p.store_id)) merchant.add(recommendCard(o));
        List<Object> similar = Json.list();
        for (Catalog.Product o : others(p, o -> o.category_id == p.category_id)) similar.add(recommendCard(o));
        List<Object> ranks = Json.list();
        for (Catalog.Product o : others(p, o -> o.category_id == p.category_id)) {
            Map<String, Object> card = recommendCard(o);
            card.put("sold_count", String.valueOf(o.sold_count));
            ranks.add(card);
        }
        List<Object> grid = Json.list();
        for (Catalog.Product o : others(p, o -> o.category_id != p.category_id)) grid.add(Views.commodity(catalog, o));
        return Reply.x(Json.obj("merchant_recommends", merchant, "recommends", similar,
                "best_sellers_rank", ranks, "grid_recommends", grid));
    }

    /** For the visitor: the products they viewed before (other than this one), most recent first. */
    private Reply customization(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("display_id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        List<Object> viewed = Json.list();
        for (String id : server.state.recentlyViewed(req.visitorKey())) {
            Catalog.Product o = catalog.product(id);
            if (o != null && !o.display_id.equals(p.display_id) && !o.adult) viewed.add(recommendCard(o));
        }
        return Reply.x(Json.obj("merchant_recommends", Json.list(), "recommends", viewed,
                "best_sellers_rank", Json.list(), "grid_recommends", Json.list()));
    }

    // ---- promotions and coupons ----

    /** A countdown while the product is in a flash sale that runs now or starts later. */
    private Reply promotions(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("display_id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        List<Object> promotions = Json.list();
        long hourStart = server.startMillis / 3_600_000L * 3_600_000L;
        long now = System.currentTimeMillis();
        if (catalog.flash_sales != null) {
            for (Catalog.FlashSale sale : catalog.flash_sales) {
                if (sale.items == null) continue;
                long start = hourStart + sale.start_offset_hours * 3_600_000L;
                long end = start + sale.duration_hours * 3_600_000L;
                for (Catalog.FlashItem item : sale.items) {
                    if (item.display_id.equals(p.display_id) && now < end) {
                        promotions.add(Json.obj("type", "flashsale", "countdown", Json.obj(
                                "text", now < start ? "限時搶購即將開始" : "限時搶購 " + Views.price(item.price),
                                "start_ts", String.valueOf(start / 1000), "end_ts", String.valueOf(end / 1000))));
                    }
                }
            }
        }
        return Reply.x(Json.obj("promotions", promotions));
    }

    /** The catalog coupons that apply to the product: site-wide, its store's, and the login coupons. */
    private List<Catalog.Coupon> couponsFor(Catalog.Product p) {
        List<Catalog.Coupon> list = new ArrayList<>();
        for (Catalog.Coupon coupon : catalog.coupons) {
            if (coupon.store_id == null || coupon.store_id == p.store_id) list.add(coupon);
        }
        return list;
    }

    private List<String> couponTitles(Catalog.Product p) {
        List<String> titles = new ArrayList<>();
        for (Catalog.Coupon coupon : couponsFor(p)) titles.add(coupon.title);
        return titles;
    }

    private static boolean taken(Request req, Catalog.Coupon coupon) {
        return "login".equals(coupon.type) && req.user != null && req.user.loginCouponApplied;
    }

    /** ItemCouponList{title, groups[type, title, coupons], banner}: one group per coupon type. */
    private Reply coupons(Request req) {
        return coupons(req, req.pathParam("id"));
    }

    /** Also the answer to the sheet's 領取 (applyLoginCoupon with the product's display_id). */
    Reply coupons(Request req, String displayId) {
        Catalog.Product p = catalog.product(displayId);
        if (p == null) return Reply.xError("4004", "找不到此商品");
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (Catalog.Coupon coupon : couponsFor(p)) {
            boolean login = "login".equals(coupon.type);
            Map<String, Object> cta = null;
            String ctaText = null;
            // get_coupon for a guest too: the app asks a guest to log in (登入領取) and a member's tap claims it
            if (login && !taken(req, coupon)) {
                cta = Json.obj("action", "get_coupon", "api_param", "?codes=" + coupon.code + "&display_id=" + p.display_id);
                ctaText = req.user == null ? "登入領取" : "領取";
            } else if (!login) {
                // a code the cart takes: the sheet copies it
                cta = Json.obj("action", "copy");
                ctaText = "複製";
            }
            byType.computeIfAbsent(coupon.type, k -> Json.list()).add(Json.obj(
                    "code", coupon.code,
                    "style", taken(req, coupon) ? "normal-applied" : "normal",
                    "title", coupon.title,
                    "desc", coupon.description,
                    "coupon_discount", Views.price(coupon.discount),
                    "coupon_value", String.valueOf(coupon.discount),
                    "duration", "領取後 " + coupon.valid_days + " 天內有效",
                    "coupon_cta", cta,
                    "coupon_cta_text", ctaText));
        }
        List<Object> groups = Json.list();
        for (Map.Entry<String, List<Object>> entry : byType.entrySet()) {
            groups.add(Json.obj("type", entry.getKey(), "title", couponGroupTitle(entry.getKey()), "coupons", entry.getValue()));
        }
        return Reply.x(Json.obj("title", "優惠券", "groups", groups,
                "banner", Json.obj("title", "可用優惠券", "wording", "結帳時自動套用最划算的優惠券")));
    }

    private static String couponGroupTitle(String type) {
        switch (type) {
            case "login": return "新會員優惠";
            case "shipping": return "運費優惠";
            case "store": return "店家優惠";
            default: return "優惠券";
        }
    }

    /** The best coupon this visitor can use on one package of the product (by its minimum spend). */
    private int bestDiscount(Request req, Catalog.Product p, int amount) {
        int best = 0;
        for (Catalog.Coupon coupon : couponsFor(p)) {
            if ("shipping".equals(coupon.type) || amount < coupon.min_spend) continue;
            if ("login".equals(coupon.type) && (req.user == null || !req.user.loginCouponApplied)) continue;
            best = Math.max(best, coupon.discount);
        }
        return best;
    }

    /** highlight: the login coupons still to take (guest or member who has not taken them). */
    private Reply loginCouponStatus(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        int total = 0;
        for (Catalog.Coupon coupon : couponsFor(p)) {
            if ("login".equals(coupon.type) && !taken(req, coupon)) total += coupon.discount;
        }
        if (total == 0) return Reply.x(Json.obj());
        String status = req.user == null ? "not_login" : "can_apply";
        return Reply.x(Json.obj("highlight", Json.obj("status", status,
                "primary_text", String.valueOf(total), "secondary_text", req.user == null ? "登入領新會員優惠券" : "領取新會員優惠券")));
    }

    /** The commodity with each package's best price after the visitor's best coupon. */
    private Reply discountPackages(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        Map<String, Object> commodity = commodity(p, 0);
        List<Object> packages = Json.list();
        for (Catalog.Pack pack : packages(p)) packages.add(packageJson(p, pack, bestDiscount(req, p, pack.price)));
        commodity.put("packages", packages);
        return Reply.x(commodity);
    }

    // ---- the sheets ----

    private static Map<String, String> guaranteeTerms(Catalog.Product p) {
        Map<String, String> terms = new LinkedHashMap<>();
        terms.put("正品保證", "<p>" + p.name + " 為原廠正品，假一賠十。</p>");
        terms.put(p.adult ? "不適用鑑賞期" : "7天鑑賞期",
                p.adult ? "<p>本商品依法不適用七天鑑賞期。</p>" : "<p>到貨後七天內可申請退貨。</p>");
        return terms;
    }

    /** Guarantee{guarantee{app}}: the sheet shows the "app" entry, HTML of every term. */
    private Reply guarantee(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        StringBuilder html = new StringBuilder();
        for (Map.Entry<String, String> term : guaranteeTerms(p).entrySet()) {
            html.append("<h3>").append(term.getKey()).append("</h3>").append(term.getValue());
        }
        return Reply.x(Json.obj("guarantee", Json.obj("app", html.toString())));
    }

    private Reply shipping(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        String fee = Views.price(SHIPPING_FEE) + "，滿 " + Views.price(FREE_SHIPPING_FROM) + " 免運";
        LocalDateTime last = LocalDateTime.now(ZoneId.of("Asia/Taipei")).plusDays(3);
        return Reply.x(Json.obj(
                "title", "配送資訊",
                "type", "normal",
                "avg_days", "2",
                "estimate_days", "1-3",
                "last_date", last.toLocalDate().toString(),
                "information", p.name + " 由 " + storeName(p) + " 出貨",
                "note", "下單後 1-3 個工作天內出貨",
                "adult_pack", p.adult ? "本商品以不透明包裝寄送" : null,
                "methods", List.of(
                        Json.obj("method", "home", "title", "宅配到府", "fee", fee),
                        Json.obj("method", "cvs", "title", "超商取貨", "fee", fee))));
    }

    private String storeName(Catalog.Product p) {
        Catalog.Store store = catalog.store(p.store_id);
        return store == null ? "" : store.name;
    }

    private static String paymentTitles(Catalog.Product p) {
        return p.adult ? "信用卡、ATM 轉帳" : "信用卡、ATM 轉帳、貨到付款";
    }

    private Reply payment(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        List<Object> payments = Json.list();
        payments.add(Json.obj("method", "credit", "title", "信用卡", "icons", List.of(Views.image("payment", "credit", 40, 24)),
                "notice", "可分 3 期 0 利率（滿 " + Views.price(3000) + "）"));
        payments.add(Json.obj("method", "atm", "title", "ATM 轉帳", "icons", List.of(Views.image("payment", "atm", 40, 24))));
        if (!p.adult) {
            payments.add(Json.obj("method", "cod", "title", "貨到付款", "icons", List.of(Views.image("payment", "cod", 40, 24)),
                    "fee_notice", "每筆訂單最多 " + COD_LIMIT + " 件"));
        }
        return Reply.x(Json.obj("invoice", "電子發票將寄至您的電子信箱", "payments", payments));
    }

    /** The catalog events running now; with their contents for the events sheet. */
    private List<Object> activeEvents(boolean withContent) {
        List<Object> events = Json.list();
        if (catalog.events != null) {
            for (Catalog.Event event : catalog.events) {
                if (Catalog.isActive(event.start, event.end)) {
                    Map<String, Object> json = Json.obj("id", String.valueOf(event.id), "subject", event.name, "tag", "活動");
                    if (withContent) {
                        json.put("content", "<p><a href=\"" + event.link + "\">" + event.name + "</a></p>");
                        json.put("start_ts", event.start);
                        json.put("end_ts", event.end);
                    }
                    events.add(json);
                }
            }
        }
        return events;
    }

    private Reply rewards(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        return Reply.x(Json.obj("events", activeEvents(true), "rewards", Json.list()));
    }

    private String extraBannerTitle(Catalog.Product p) {
        return p.original_price > p.price ? "限時特價，省 " + Views.price(p.original_price - p.price) : null;
    }

    private Reply extraBanner(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        String title = extraBannerTitle(p);
        if (title == null) return Reply.x(Json.obj());
        return Reply.x(Json.obj("title", title, "content",
                "<p>原價 " + Views.price(p.original_price) + "，現在只要 " + Views.price(p.price) + "。</p>"));
    }

    // ---- reviews ----

    private static List<Catalog.Review> reviews(Catalog.Product p) {
        return p.reviews == null ? List.of() : p.reviews;
    }

    private Map<String, Object> reviewJson(Catalog.Product p, Catalog.Review review) {
        List<Object> images = Json.list();
        for (int i = 1; i <= review.images; i++) {
            String name = p.display_id + "-r" + review.id + "-" + i;
            images.add(Json.obj("id", review.id + "-" + i, "large", Views.image("review", name, 800, 800),
                    "small", Views.image("review", name, 200, 200)));
        }
        return Json.obj(
                "id", review.id,
                "user_name", review.user,
                "user_image", Views.image("user", review.id, 80, 80),
                "rating", review.rating,
                "comment", review.comment,
                "options_name", review.option,
                "create_time", review.date,
                "likes_count", server.state.reviewLikeCount(review.id),
                "user_avg_rating", String.format("%.1f", reviewerAverage(review.user)),
                "user_rating_count", String.valueOf(reviewerCount(review.user)),
                "images", images);
    }

    /** The reviews a reviewer (by name) wrote over the catalog's products. */
    private int reviewerCount(String user) {
        int n = 0;
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Review r : reviews(p)) if (r.user.equals(user)) n++;
        }
        return n;
    }

    private double reviewerAverage(String user) {
        int sum = 0;
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Review r : reviews(p)) if (r.user.equals(user)) sum += r.rating;
        }
        return (double) sum / Math.max(1, reviewerCount(user));
    }

    /**
     * CommodityReview{filters, info, paging, reviews}: filter all | with_image | star_N, sorting
     * default (most liked) | time | rating, direction asc | desc, pages of page_size.
     */
    private Reply reviews(Request req) {
        Catalog.Product p = catalog.product(req.pathParam("display_id"));
        if (p == null) return Reply.xError("4004", "找不到此商品");
        String filter = req.param("filter", "all");
        String sorting = req.param("sorting", "default");
        String direction = req.param("direction", "desc");
        int pageSize = Math.max(1, req.intParam("page_size", 10));
        int page = Math.max(1, req.intParam("page", 1));
        List<Catalog.Review> kept = new ArrayList<>();
        for (Catalog.Review review : reviews(p)) {
            if (matches(review, filter)) kept.add(review);
        }
        Comparator<Catalog.Review> order = "rating".equals(sorting)
                ? Comparator.comparingInt((Catalog.Review r) -> r.rating).thenComparing(r -> r.date)
                : "default".equals(sorting)
                ? Comparator.comparingInt((Catalog.Review r) -> server.state.reviewLikeCount(r.id)).thenComparing(r -> r.date)
                : Comparator.comparing((Catalog.Review r) -> r.date);
        kept.sort("asc".equals(direction) ? order : order.reversed());
        List<Object> reviews = Json.list();
        for (int i = (page - 1) * pageSize; i < Math.min(kept.size(), page * pageSize); i++) {
            reviews.add(reviewJson(p, kept.get(i)));
        }
        int imagesCount = 0;
        for (Catalog.Review review : reviews(p)) imagesCount += review.images;
        List<Object> options = Json.list();
        options.add(Json.obj("type", "all", "name", "全部", "count", String.valueOf(reviews(p).size())));
        options.add(Json.obj("type", "with_image", "name", "有照片", "count", String.valueOf(count(p, "with_image"))));
        for (int star = 5; star >= 1; star--) {
            options.add(Json.obj("type", "star_" + star, "name", String.valueOf(star), "star_icon", true,
                    "count", String.valueOf(count(p, "star_" + star))));
        }
        int total = kept.size();
        return Reply.x(Json.obj(
                "filters", Json.obj("options", options),
                "info", Json.obj("avg", String.valueOf(p.rating), "count", String.valueOf(p.review_count),
                        "count_with_separator", String.format("%,d", p.review_count), "images_count", String.valueOf(imagesCount)),
                "paging", Json.obj("current_page", page, "direction", direction, "filter", filter, "sorting", sorting,
                        "total_pages", (total + pageSize - 1) / pageSize, "total_reviews", total),
                "reviews", reviews));
    }

    private static boolean matches(Catalog.Review review, String filter) {
        if ("with_image".equals(filter)) return review.images > 0;
        if (filter.startsWith("star_")) return String.valueOf(review.rating).equals(filter.substring(5));
        return true;
    }

    private static int count(Catalog.Product p, String filter) {
        int n = 0;
        for (Catalog.Review review : reviews(p)) {
            if (matches(review, filter)) n++;
        }
        return n;
    }

    private Reply likeReview(Request req, boolean like) {
        if (req.user == null) return Reply.xError("4001", "請先登入會員");
        String reviewId = req.pathParam("review_id");
        boolean known = false;
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Review review : reviews(p)) known |= review.id.equals(reviewId);
        }
        if (!known) return Reply.xError("4004", "找不到此評價");
        server.state.likeReview(req.user.id, reviewId, like);
        return Reply.x(Json.obj("count", server.state.reviewLikeCount(reviewId)));
    }

    private int storeReviewCount(int storeId) {
        int n = 0;
        for (Catalog.Product p : catalog.products) {
            if (p.store_id == storeId) n += p.review_count;
        }
        return n;
    }

    private int storeProductCount(int storeId) {
        int n = 0;
        for (Catalog.Product p : catalog.products) {
            if (p.store_id == storeId) n++;
        }
        return n;
    }
}
