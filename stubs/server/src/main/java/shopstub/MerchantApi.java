package shopstub;

// Stand-in for the shop's API servers: the store pages (MerchantActivity and its pages, the store
// info and the store reviews). A store's header, its laid-out home page, its categories, its
// product list and its reviews are all drawn from the catalog's stores and their products; review
// likes are the same per-member likes the item page's review list keeps (State).

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MerchantApi {
    static final int SHIPPING_DAYS = 2;

    private final ShopStubServer server;
    private final Catalog catalog;

    MerchantApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/api/merchant/info", this::info);
        router.add("GET", "/api/merchant/layout", this::layout);
        router.add("GET", "/api/merchant/customizedCategories", this::categories);
        router.add("GET", "/api/merchant/reviews", this::reviews);
        router.add("POST", "/api/review/like", req -> like(req, true));
        router.add("POST", "/api/review/unlike", req -> like(req, false));
        router.add("GET", "/api/filterSearchTP", this::products);
    }

    private Catalog.Store store(Request req, String param) {
        try {
            return catalog.store(Integer.parseInt(req.param(param, "").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<Catalog.Product> productsOf(Catalog.Store store) {
        List<Catalog.Product> list = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (p.store_id == store.id) list.add(p);
        }
        return list;
    }

    /** The reviews of a store's products, newest first, each with its product. */
    private List<Map.Entry<Catalog.Product, Catalog.Review>> reviewsOf(Catalog.Store store) {
        List<Map.Entry<Catalog.Product, Catalog.Review>> list = new ArrayList<>();
        for (Catalog.Product p : productsOf(store)) {
            if (p.reviews == null) continue;
            for (Catalog.Review r : p.reviews) list.add(Map.entry(p, r));
        }
        list.sort(Comparator.comparing((Map.Entry<Catalog.Product, Catalog.Review> e) -> e.getValue().date).reversed());
        return list;
    }

    // ---- the store's header and about page ----

    /** Merchant{store_id, store_name, logo, cover_image, rating, reviews_count, products_count, ...}. */
    private Reply info(Request req) {
        Catalog.Store store = store(req, "merchant_id");
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        List<Catalog.Product> products = productsOf(store);
        int sold = 0;
        int reviews = 0;
        for (Catalog.Product p : products) {
            sold += p.sold_count;
            reviews += p.review_count;
        }
        return Reply.volley(Json.obj(
                "store_id", String.valueOf(store.id),
                "store_name", store.name,
                "joined_at_str", "2019/03/01",
                "enabled_date", "2019-03-01",
                "products_sale_count", sold,
                "logo", Views.image("store", String.valueOf(store.id), 120, 120),
                "cover_image", Views.image("store", store.id + "-cover", 720, 240),
                "rating", String.valueOf(store.rating),
                "rating_count", reviews,
                "reviews_count", reviews,
                "products_count", products.size(),
                "shipping_days", String.valueOf(SHIPPING_DAYS),
                "ticket_reply_rate", "0.98",
                "ticket_reply_speed", "1 天內",
                "is_show_subscribe_button", true));
    }

    // ---- the store's home page, laid out in modules ----

    private Map<String, Object> component(int index, String name, String title, Map<String, Object> data) {
        return Json.obj("id", "m" + index, "name", name, "title", title, "remove_header", false,
                "remove_margin", false, "data", data);
    }

    private static Map<String, Object> imageJson(String id, String url) {
        return Json.obj("id", id, "width", "720", "height", "360", "url", Json.obj("large", url, "small", url));
    }

    /**
     * layout.components[]: the store's intro, a carousel of its best sellers, its own coupons (if
     * any), its hot and new products, its video and simple board (if its catalog entry has them),
     * its categories as a text list, and all its products.
     */
    private Reply layout(Request req) {
        Catalog.Store store = store(req, "store_id");
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        List<Catalog.Product> products = productsOf(store);
        List<Catalog.Product> bySales = new ArrayList<>(products);
        bySales.sort(Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed());
        List<Catalog.Product> byDate = new ArrayList<>(products);
        byDate.sort(Comparator.comparing((Catalog.Product p) -> p.added == null ? "" : p.added).reversed());

        List<Object> components = Json.list();
        components.add(component(components.size(), "store_intro", "商店介紹",
                Json.obj("introduction", store.name + "：" + store.subtitle)));
        List<Object> slides = Json.list();
        for (Catalog.Product p : bySales.subList(0, Math.min(3, bySales.size()))) {
            slides.add(Json.obj("type", "image",
                    "image", imageJson(p.display_id, Views.image("banner", p.display_id, 720, 360)),
                    "action", Json.obj("type", "product", "path", Views.productLink(p))));
        }
        components.add(component(components.size(), "carousel", "",
                Json.obj("title", "", "custom_title", "", "slides", slides)));
        List<Object> coupons = Json.list();
        Map<String, Object> usageRules = new LinkedHashMap<>();
        for (Catalog.Coupon c : catalog.coupons) {
            if (c.store_id == null || c.store_id != store.id) continue;
            String duration = "領取後 " + c.valid_days + " 天內有效";
            coupons.add(Json.obj("type", c.code, "title", "折 " + Views.price(c.discount), "subtitle", c.description,
                    "expired_date", duration, "cta_text", "去逛逛", "cta_link", "pcone://search?store_id=" + store.id));
            usageRules.put(c.code, List.of("訂單滿 " + Views.price(c.min_spend) + " 可使用", c.description, duration));
        }
        if (!coupons.isEmpty()) {
            components.add(component(components.size(), "coupons", "店家優惠券", Json.obj("coupon_info",
                    Json.obj("usage_rules", usageRules, "hint_text", "結帳時輸入折價券代碼即可折抵", "coupons", coupons))));
        }
        components.add(component(components.size(), "hot_product", "熱銷商品",
                Json.obj("title", "熱銷商品", "custom_title", "", "products", items(bySales.subList(0, Math.min(6, bySales.size()))))));
        components.add(component(components.size(), "new_product", "新品上架",
                Json.obj("title", "新品上架", "custom_title", "", "products", items(byDate.subList(0, Math.min(6, byDate.size()))))));
        if (store.video_id != null) {
            components.add(component(components.size(), "video", store.video_title, Json.obj("title", store.video_title,
                    "custom_title", "", "video_id", store.video_id, "video_url", "https://www.youtube.com/watch?v=" + store.video_id)));
        }
        if (store.board != null) {
            List<Object> objects = Json.list();
            for (String id : store.board) {
                Catalog.Product p = catalog.product(id);
                if (p == null) continue;
                objects.add(Json.obj("type", "image",
                        "image", imageJson(p.display_id, Views.image("board", p.display_id, 360, 360)),
                        "action", Json.obj("type", "go-product", "path", Views.productLink(p))));
            }
            components.add(component(components.size(), "simple_board", "", Json.obj("title", "", "custom_title", "", "objects", objects)));
        }
        List<Object> categories = Json.list();
        for (Map.Entry<Catalog.Category, Integer> e : categoryCounts(products).entrySet()) {
            Catalog.Category c = e.getKey();
            categories.add(Json.obj("id", String.valueOf(c.id), "type", "system", "name", c.name, "custom_name", c.name,
                    "action", Json.obj("type", "search", "path", "pcone://search?store_id=" + store.id + "&category_ids=" + c.id)));
        }
        components.add(component(components.size(), "text_category_list", "商品分類",
                Json.obj("title", "商品分類", "custom_title", "", "categories", categories)));
        components.add(component(components.size(), "main_product", "全部商品",
                Json.obj("title", "全部商品", "custom_title", "", "sort", "sale", "type", "all", "products", items(bySales))));
        return Reply.volley(Json.obj("layout", Json.obj("store_id", String.valueOf(store.id), "components", components)));
    }

    private Map<Catalog.Category, Integer> categoryCounts(List<Catalog.Product> products) {
        Map<Catalog.Category, Integer> counts = new LinkedHashMap<>();
        for (Catalog.Product p : products) {
            Catalog.Category c = catalog.category(p.category_id);
            if (c != null) counts.merge(c, 1, Integer::sum);
        }
        return counts;
    }

    /** categories[]{id, type, name, products_count}: all products first, then the store's categories. */
    private Reply categories(Request req) {
        Catalog.Store store = store(req, "store_id");
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        List<Catalog.Product> products = productsOf(store);
        List<Object> categories = Json.list();
        categories.add(Json.obj("id", "", "type", "all", "name", "全部商品", "products_count", products.size()));
        for (Map.Entry<Catalog.Category, Integer> e : categoryCounts(products).entrySet()) {
            categories.add(Json.obj("id", String.valueOf(e.getKey().id), "type", "system", "name", e.getKey().name,
                    "products_count", e.getValue()));
        }
        return Reply.volley(Json.obj("categories", categories));
    }

    // ---- the store's product list (the products page) ----

    private List<Object> items(List<Catalog.Product> products) {
        List<Object> items = Json.list();
        for (Catalog.Product p : products) items.add(item(p));
        return items;
    }

    /** The product row of the www (Volley) lists (JsonParserUtil.parseProductListItem). */
    private Map<String, Object> item(Catalog.Product p) {
        Catalog.Store store = catalog.store(p.store_id);
        Catalog.Category category = catalog.category(p.category_id);
        int discount = p.original_price > p.price ? 100 - p.price * 100 / p.original_price : 0;
        return Json.obj(
                "display_id", p.display_id,
                "contract_id", p.id,
                "name", p.name,
                "image", Views.productImage(p),
                "msrp", p.original_price,
                "lowest_price", p.price,
                "discount", String.valueOf(discount),
                "total_bought", p.sold_count,
                "is_buyable", p.stock > 0 ? 1 : 0,
                "collect_count", String.valueOf(server.state.likeCount(p.display_id)),
                "category", category == null ? "" : category.name,
                "store_name", store == null ? "" : store.name,
                "rating_avg", String.valueOf(p.rating),
                "rating_count", String.valueOf(p.review_count),
                "is_adult", p.adult);
    }

    /**
     * filterSearchTP: the products of store_id (and of q when given, in categories when given),
     * sortBy default | sale | rating | price (sortDir asc | desc) | new, items_per_page a page.
     */
    private Reply products(Request req) {
        String storeId = req.param("store_id", "");
        String q = req.param("q", "").trim();
        String categories = req.param("categories", "");
        List<Catalog.Product> found = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (!storeId.isEmpty() && !String.valueOf(p.store_id).equals(storeId)) continue;
            if (!q.isEmpty() && !p.name.contains(q) && (p.keywords == null || !p.keywords.contains(q))) continue;
            if (!categories.isEmpty() && !List.of(categories.split(",")).contains(String.valueOf(p.category_id))) continue;
            found.add(p);
        }
        String sortBy = req.param("sortBy", "default");
        Comparator<Catalog.Product> order;
        switch (sortBy) {
            case "sale":
                order = Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed();
                break;
            case "rating":
                order = Comparator.comparingDouble((Catalog.Product p) -> p.rating).reversed();
                break;
            case "price":
                order = Comparator.comparingInt((Catalog.Product p) -> p.price);
                if ("desc".equals(req.param("sortDir", "desc"))) order = order.reversed();
                break;
            case "new":
                order = Comparator.comparing((Catalog.Product p) -> p.added == null ? "" : p.added).reversed();
                break;
            default:
                order = null;
        }
        if (order != null) found.sort(order);
        int perPage = Math.max(1, req.intParam("items_per_page", 20));
        int page = Math.max(1, req.intParam("page", 1));
        List<Object> products = Json.list();
        for (int i = (page - 1) * perPage; i < found.size() && i < page * perPage; i++) products.add(item(found.get(i)));
        return Reply.volley(Json.obj("products", products,
                "info", Json.obj("total_items", found.size(), "total_pages", (found.size() + perPage - 1) / perPage)));
    }

    // ---- the store's reviews ----

    private Reply reviews(Request req) {
        Catalog.Store store = store(req, "merchant_id");
        if (store == null) return Reply.volleyError(1, "找不到此商店");
        int perPage = Math.max(1, req.intParam("items_per_page", 20));
        int page = Math.max(1, req.intParam("page", 1));
        List<Map.Entry<Catalog.Product, Catalog.Review>> all = reviewsOf(store);
        List<Object> reviews = Json.list();
        for (int i = (page - 1) * perPage; i < all.size() && i < page * perPage; i++) {
            Catalog.Product p = all.get(i).getKey();
            Catalog.Review r = all.get(i).getValue();
            List<Object> images = Json.list();
            for (int n = 1; n <= r.images; n++) {
                String name = p.display_id + "-r" + r.id + "-" + n;
                images.add(Json.obj("id", Integer.parseInt(r.id) * 10 + n, "image_small", Views.image("review", name, 200, 200),
                        "image_large", Views.image("review", name, 800, 800)));
            }
            reviews.add(Json.obj(
                    "id", Long.parseLong(r.id),
                    "user", Json.obj("username", r.user, "user_img", Views.image("user", r.id, 80, 80)),
                    "rating", String.valueOf(r.rating),
                    "comment", r.comment,
                    "time", r.date,
                    "volume_name", r.option,
                    "likes_count", othersLikes(req, r.id),
                    "product", Json.obj("id", p.display_id, "image", Views.productImage(p), "name", p.name, "is_adult", p.adult),
                    "images", images));
        }
        return Reply.volley(Json.obj("reviews", reviews,
                "info", Json.obj("total_items", all.size(), "total_pages", (all.size() + perPage - 1) / perPage)));
    }

    /** The likes of the other members (the app adds the member's own like to what it shows). */
    private int othersLikes(Request req, String reviewId) {
        int count = server.state.reviewLikeCount(reviewId);
        return req.user != null && server.state.likesReview(req.user.id, reviewId) ? count - 1 : count;
    }

    /** review_id: a review of the catalog's products; likes are per member. */
    private Reply like(Request req, boolean like) {
        if (req.user == null) return Reply.volleyError(1, "請先登入會員");
        String reviewId = req.param("review_id", "");
        boolean known = false;
        for (Catalog.Product p : catalog.products) {
            if (p.reviews == null) continue;
            for (Catalog.Review r : p.reviews) known |= r.id.equals(reviewId);
        }
        if (!known) return Reply.volleyError(1, "找不到此評價");
        server.state.likeReview(req.user.id, reviewId, like);
        return Reply.volley(Json.obj("review_id", reviewId, "likes_count", server.state.reviewLikeCount(reviewId)));
    }
}
