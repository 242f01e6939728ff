package shopstub;

// Stand-in for the shop's API servers: the home feed of the ProjectX API (XMainViewModel,
// RecommendItemDataPageSource). Everything is drawn from the catalog, ordered by what the visitor
// liked and viewed (State) and by sales.

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeApi {
    static final int RECOMMEND_PAGE_SIZE = 20;

    private final ShopStubServer server;
    private final Catalog catalog;

    HomeApi(ShopStubServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void register(Router router) {
        router.add("GET", "/home/modules", this::modules);
        router.add("GET", "/hot-keywords", req -> Reply.x(hotKeywords(null)));
        router.add("GET", "/hot-keywords/personalization", req -> Reply.x(hotKeywords(req)));
        router.add("GET", "/search/hot", this::searchHot);
        router.add("GET", "hot-category", this::hotCategory);
        router.add("GET", "lightweight-recommend", this::lightweightRecommend);
        router.add("GET", "/themes/lightweight", this::lightweightThemes);
        router.add("GET", "/themes/curation", this::curationThemes);
        router.add("GET", "recommend/advanced", this::recommendAdvanced);
        router.add("GET", "/commodities/new-commodities", this::newCommodities);
        router.add("GET", "/flashsale/groups/current", this::flashSaleGroups);
        router.add("GET", "/flashsale/premium-commodities", this::premiumCommodities);
        router.add("GET", "/home/premium-merchant", this::premiumMerchants);
        router.add("GET", "/initialization", this::initialization);
    }

    /**
     * Initialization (GeneralInfoManager): the product lines with their badges and list logos, the
     * hot keywords, and an icon per product tag. The catalog holds no themes' colours, rewards or
     * reward sheets: those are empty.
     */
    private Reply initialization(Request req) {
        Map<String, Object> businesses = Json.obj();
        Map<String, Object> listLogos = Json.obj();
        int seq = 1;
        for (Catalog.Business b : catalog.businesses) {
            businesses.put(b.id, Json.obj(
                    "url", Views.image("business", b.id, 96, 32), "width", 96, "height", 32,
                    "tag", Json.obj("url", Views.image("business", b.id + "-tag", 64, 20), "width", 64, "height", 20),
                    "title", b.title, "full_title", b.full_title, "description", b.description,
                    "display", true, "seq", seq++));
            listLogos.put(b.id, Json.obj(
                    "left", Json.obj("url", Views.image("business", b.id + "-left", 64, 20), "width", 64, "height", 20),
                    "right", Json.obj("url", Views.image("business", b.id + "-right", 64, 20), "width", 64, "height", 20)));
        }
        List<Catalog.HotKeyword> byWeight = new ArrayList<>(catalog.hot_keywords);
        byWeight.sort(Comparator.comparingInt((Catalog.HotKeyword k) -> k.weight).reversed());
        List<String> keywords = new ArrayList<>();
        for (Catalog.HotKeyword keyword : byWeight) keywords.add(keyword.text);

        Set<String> tags = new LinkedHashSet<>();
        for (Catalog.Product p : catalog.products) tags.addAll(p.tags);
        List<Object> tagIcons = Json.list();
        for (String tag : tags) {
            tagIcons.add(Json.obj("name", tag, "image", Views.image("tag", tag, 48, 20), "width", "48", "height", "20"));
        }
        return Reply.x(Json.obj(
                "businesses", businesses,
                "businesses_for_list", Json.obj(Views.SITE + "_business", listLogos),
                "keywords", Json.obj("hot_keywords", keywords, "place_holder", keywords.isEmpty() ? null : keywords.get(0)),
                "tags_icon", tagIcons,
                "reward_icons", Json.list(),
                "reward_conditions", Json.list(),
                "bottom_sheets", Json.obj()));
    }

    /** Map of section name to HomepageData{items, default}. */
    private Reply modules(Request req) {
        Map<String, Object> sections = Json.obj();
        sections.put("main_banner", Json.obj("items", banners("main_banner", true)));
        sections.put("small_banner", Json.obj("items", banners("small_banner", false)));
        sections.put("banner2", Json.obj("items", banners("banner2", true)));

        List<Catalog.Product> discounted = new ArrayList<>();
        for (Catalog.Product p : catalog.products) {
            if (p.original_price > p.price) discounted.add(p);
        }
        discounted.sort(Comparator.comparingDouble(p -> (double) p.price / p.original_price));
        sections.put("daily_sale", Json.obj("items", homeItems(discounted, 6)));

        List<Catalog.Product> bestSellers = new ArrayList<>(catalog.products);
        bestSellers.sort(Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed());
        sections.put("area_killer", Json.obj("items", homeItems(bestSellers, 8)));

        List<Object> events = Json.list();
        for (Catalog.Event event : catalog.events) {
            if (!Catalog.isActive(event.start, event.end)) continue;
            events.add(Json.obj("title", event.name, "image_url", Views.image("event", "event-" + event.id, 600, 300),
                    "link", Views.link(event.link)));
        }
        sections.put("hot_events", Json.obj("items", events));

        String pointTitle = req.user == null ? "登入即可累積購物金" : "我的購物金 " + req.user.points + " 點";
        sections.put("point", Json.obj("items", Json.list(),
                "default", Json.obj("image_url", Views.image("point", "point", 96, 96), "title", pointTitle)));
        return Reply.x(sections);
    }

    private List<Object> banners(String slot, boolean withImageSize) {
        List<Object> items = Json.list();
        for (Catalog.Banner banner : catalog.banners) {
            if (!banner.slot.equals(slot) || !Catalog.isActive(banner.start, banner.end)) continue;
            String url = Views.image("banner", banner.id, banner.width, banner.height);
            items.add(Json.obj(
                    "title", banner.title,
                    "image_url", url,
                    "image", withImageSize ? Json.obj("url", url, "width", banner.width, "height", banner.height) : null,
                    "link", Views.link(banner.link),
                    "action", "link",
                    "tracking", Json.obj("tracking_id", banner.id)));
        }
        return items;
    }

    private List<Object> homeItems(List<Catalog.Product> products, int limit) {
        List<Object> items = Json.list();
        for (Catalog.Product p : products.subList(0, Math.min(limit, products.size()))) {
            items.add(Views.homeItem(catalog, p));
        }
        return items;
    }

    /**
     * HotKeywordData{hot_keywords[{id, text, image_url}], placeholder[]} by weight; for a member
     * (personalisation) the keywords of the products they liked or viewed come first.
     */
    private Map<String, Object> hotKeywords(Request personalFor) {
        Set<String> texts = new LinkedHashSet<>();
        if (personalFor != null && personalFor.user != null) {
            for (Catalog.Product p : affinityProducts(personalFor)) {
                if (!p.keywords.isEmpty()) texts.add(p.keywords.get(0));
            }
        }
        List<Catalog.HotKeyword> byWeight = new ArrayList<>(catalog.hot_keywords);
        byWeight.sort(Comparator.comparingInt((Catalog.HotKeyword k) -> k.weight).reversed());
        for (Catalog.HotKeyword keyword : byWeight) texts.add(keyword.text);

        List<Object> keywords = Json.list();
        List<String> placeholder = new ArrayList<>();
        int id = 1;
        for (String text : texts) {
            keywords.add(Json.obj("id", id++, "text", text));
            if (placeholder.size() < 3) placeholder.add(text);
        }
        return Json.obj("hot_keywords", keywords, "placeholder", placeholder);
    }

    /** HotSearch{hot_searches[{title, keyword}]}: the hot keywords by weight. */
    private Reply searchHot(Request req) {
        List<Catalog.HotKeyword> byWeight = new ArrayList<>(catalog.hot_keywords);
        byWeight.sort(Comparator.comparingInt((Catalog.HotKeyword k) -> k.weight).reversed());
        List<Object> items = Json.list();
        for (Catalog.HotKeyword keyword : byWeight) {
            items.add(Json.obj("title", keyword.text, "keyword", keyword.text));
        }
        return Reply.x(Json.obj("hot_searches", items));
    }

    /** Categories ordered by the units their products sold. */
    private Reply hotCategory(Request req) {
        Map<Integer, Integer> sold = new HashMap<>();
        for (Catalog.Product p : catalog.products) sold.merge(p.category_id, p.sold_count, Integer::sum);
        List<Catalog.Category> categories = new ArrayList<>(catalog.categories);
        categories.sort(Comparator.comparingInt((Catalog.Category c) -> sold.getOrDefault(c.id, 0)).reversed());
        List<Object> items = Json.list();
        for (Catalog.Category c : categories) {
            items.add(Json.obj("id", String.valueOf(c.id), "name", c.name,
                    "image_url", Views.image("category", c.icon, 160, 160), "link", Views.categoryLink(c)));
        }
        return Reply.x(Json.obj("hot_categories", items,
                "show_more", Json.obj("link", "pcone://product/categories", "text", "全部分類")));
    }

    /** Ranked products the visitor has not viewed yet. */
    private Reply lightweightRecommend(Request req) {
        List<String> viewed = server.state.recentlyViewed(req.visitorKey());
        List<Object> cards = Json.list();
        for (Catalog.Product p : ranked(req)) {
            if (viewed.contains(p.display_id)) continue;
            if (cards.size() == 6) break;
            cards.add(Views.card(catalog, p));
        }
        return Reply.x(Json.obj("lightweight_recommend", Json.obj("title", "猜你喜歡", "commodities", cards)));
    }

    private Reply lightweightThemes(Request req) {
        List<Object> themes = Json.list();
        for (Catalog.Theme theme : catalog.themes) {
            if (!theme.type.equals("lightweight")) continue;
            themes.add(Json.obj("title", theme.title, "commodities", cards(theme.products)));
        }
        return Reply.x(Json.obj("lightweight_themes", themes));
    }

    private Reply curationThemes(Request req) {
        List<Object> themes = Json.list();
        for (int i = 0; i < catalog.themes.size(); i++) {
            Catalog.Theme theme = catalog.themes.get(i);
            if (!theme.type.equals("curation")) continue;
            themes.add(Json.obj(
                    "background_color", theme.background_color,
                    "banner", Json.obj("image_url", Views.image("theme", "theme-" + i, 1080, 360),
                            "link", Views.link(theme.link)),
                    "commodities", cards(theme.products)));
        }
        return Reply.x(Json.obj("curation_themes", themes));
    }

    private List<Object> cards(List<String> displayIds) {
        List<Object> cards = Json.list();
        for (String id : displayIds) {
            Catalog.Product p = catalog.product(id);
            if (p != null) cards.add(Views.card(catalog, p));
        }
        return cards;
    }

    /** HomeRecommendItem{items[{type, data, tracking}], paging}: the ranked catalog, 20 a page. */
    private Reply recommendAdvanced(Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        List<Catalog.Product> ranked = ranked(req);
        int total = ranked.size();
        int totalPages = (total + RECOMMEND_PAGE_SIZE - 1) / RECOMMEND_PAGE_SIZE;
        List<Object> items = Json.list();
        for (int i = (page - 1) * RECOMMEND_PAGE_SIZE; i < Math.min(total, page * RECOMMEND_PAGE_SIZE); i++) {
            Catalog.Product p = ranked.get(i);
            items.add(Json.obj("type", "commodity", "data", Views.commodity(catalog, p),
                    "tracking", Json.obj("recommend_advanced_type", "commodity",
                            "recommend_advanced_value", p.display_id)));
        }
        return Reply.x(Json.obj("items", items,
                "paging", Json.obj("current_page", page, "total", total, "total_pages", totalPages)));
    }

    /** The newest products (catalog "added" date). */
    private Reply newCommodities(Request req) {
        List<Catalog.Product> products = new ArrayList<>(catalog.products);
        products.sort(Comparator.comparing((Catalog.Product p) -> LocalDate.parse(p.added)).reversed());
        List<Object> items = Json.list();
        for (Catalog.Product p : products.subList(0, Math.min(8, products.size()))) {
            items.add(Json.obj("name", p.name, "image_url", Views.productImage(p), "link", Views.productLink(p),
                    "price_text", Views.price(p.price), "display_original_price", Views.originalPrice(p),
                    "frames", List.of()));
        }
        return Reply.x(Json.obj("new_commodities", items));
    }

    /**
     * FlashSaleGroupsModel of the normal tab, or of the limited tab with limited=1: the catalog's
     * groups not yet ended; times counted from the hour the server started.
     */
    private Reply flashSaleGroups(Request req) {
        return flashSaleGroups("1".equals(req.param("limited")) ? "limited" : "normal");
    }

    /** FlashSaleGroupsModel of one tab ("normal" or "limited"); also /flashsale/tab/{tab}/groups. */
    Reply flashSaleGroups(String tabType) {
        long base = server.startMillis / 3_600_000L * 3600L;
        long now = System.currentTimeMillis() / 1000;
        List<Object> groups = Json.list();
        for (Catalog.FlashSale sale : catalog.flash_sales) {
            if (!sale.tab_type.equals(tabType)) continue;
            long start = base + sale.start_offset_hours * 3600L;
            long end = start + sale.duration_hours * 3600L;
            if (now >= end) continue;
            List<Object> commodities = Json.list();
            for (Catalog.FlashItem item : sale.items) {
                Catalog.Product p = catalog.product(item.display_id);
                if (p == null) continue;
                commodities.add(Json.obj(
                        "display_id", p.display_id,
                        "commodity_id", p.id,
                        "contract_id", p.id,
                        "item_id", p.id,
                        "name", p.name,
                        "images", Views.images(p),
                        "labels", List.of(Json.obj("wording", "限購 " + item.limit + " 件")),
                        "limit_count", item.limit,
                        "soldout", p.stock == 0,
                        "source_site", Views.SITE,
                        "product_line", Views.SITE,
                        "tracking", Views.tracking(catalog, p),
                        "wordings", Json.obj(
                                "display_original_price", Views.price(p.price),
                                "primary", Json.obj("display_price", Views.price(item.price), "label", "限時價"),
                                "limited_label", "限量 " + p.stock + " 件")));
            }
            groups.add(Json.obj("display_id", sale.display_id, "title", sale.title, "subtitle", sale.subtitle,
                    "starttime", String.valueOf(start), "endtime", String.valueOf(end), "tab_type", sale.tab_type,
                    "commodities", commodities));
        }
        return Reply.x(Json.obj("groups", groups, "tab_type", tabType, "tab_display_id", tabType,
                "tab_title", tabType.equals("limited") ? "限量搶購" : "限時特賣"));
    }

    /** The catalog's premium products, their offer ending tonight. */
    private Reply premiumCommodities(Request req) {
        long endOfDay = LocalDate.now(Catalog.ZONE).plusDays(1).atStartOfDay(Catalog.ZONE).toEpochSecond();
        List<Object> items = Json.list();
        for (Catalog.Product p : catalog.products) {
            if (!p.premium) continue;
            Catalog.Store store = catalog.store(p.store_id);
            items.add(Json.obj("display_id", p.display_id, "name", p.name, "image", Views.productImage(p),
                    "link", Views.productLink(p), "display_price", Views.price(p.price), "end_ts", (int) endOfDay,
                    "merchant_name", store == null ? "" : store.name,
                    "merchant_reviews_avg", store == null ? "" : String.valueOf(store.rating),
                    "prefix_text", "精選"));
        }
        return Reply.x(Json.obj("premium_commodities", items,
                "show_more", Json.obj("link", "pcone://product/popular", "text", "看更多")));
    }

    /** Premium stores with their three best sellers. */
    private Reply premiumMerchants(Request req) {
        List<Object> merchants = Json.list();
        for (Catalog.Store store : catalog.stores) {
            if (!store.premium) continue;
            List<Catalog.Product> products = new ArrayList<>();
            for (Catalog.Product p : catalog.products) {
                if (p.store_id == store.id) products.add(p);
            }
            products.sort(Comparator.comparingInt((Catalog.Product p) -> p.sold_count).reversed());
            List<Object> productItems = Json.list();
            for (Catalog.Product p : products.subList(0, Math.min(3, products.size()))) {
                productItems.add(Json.obj("image_url", Views.productImage(p), "link", Views.productLink(p)));
            }
            merchants.add(Json.obj("name", store.name, "subtitle", store.subtitle,
                    "merchant_image_url", Views.image("store", "store-" + store.id, 200, 200),
                    "merchant_page_link", Views.storeLink(store), "products", productItems));
        }
        return Reply.x(Json.obj("premium_merchants", merchants));
    }

    /** Products the visitor liked (members) or viewed, most recent first. */
    private List<Catalog.Product> affinityProducts(Request req) {
        Set<String> ids = new LinkedHashSet<>();
        if (req.user != null) ids.addAll(server.state.favourites(req.user.id));
        ids.addAll(server.state.recentlyViewed(req.visitorKey()));
        List<Catalog.Product> products = new ArrayList<>();
        for (String id : ids) {
            Catalog.Product p = catalog.product(id);
            if (p != null) products.add(p);
        }
        return products;
    }

    /** The catalog ordered by the visitor's interest in each category, then by sales. */
    private List<Catalog.Product> ranked(Request req) {
        Map<Integer, Integer> interest = new HashMap<>();
        for (Catalog.Product p : affinityProducts(req)) interest.merge(p.category_id, 1, Integer::sum);
        List<Catalog.Product> products = new ArrayList<>(catalog.products);
        products.sort(Comparator.comparingInt((Catalog.Product p) -> interest.getOrDefault(p.category_id, 0))
                .thenComparingInt(p -> p.sold_count).reversed());
        return products;
    }
}
