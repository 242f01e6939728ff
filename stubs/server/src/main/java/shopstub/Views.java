package shopstub;

// Stand-in for the shop's API servers: how catalog entries are written in the JSON shapes the
// app's model classes read (commodity cards, search-result commodities, home items, links, images).

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {
    static final String SITE = "pcone";
    static final String WEB = "https://www.shop.example";
    static final String MOBILE_WEB = "https://m.shop.example";

    private Views() {}

    /** A placeholder image that ImageApi draws; w x h pixels. */
    static String image(String kind, String name, int w, int h) {
        return WEB + "/static/img/" + kind + "/" + name + ".png?w=" + w + "&h=" + h;
    }

    static String productImage(Catalog.Product p) {
        return image("product", p.display_id, 400, 400);
    }

    static String productLink(Catalog.Product p) {
        return "pcone://product/info/" + p.display_id;
    }

    static String storeLink(Catalog.Store s) {
        return "pcone://store/" + s.id;
    }

    static String categoryLink(Catalog.Category c) {
        return "pcone://product/" + c.id;
    }

    /** Link{app, mweb, web}: the deep link and the same page on the two web hosts. */
    static Map<String, Object> link(String app) {
        String page = app.startsWith("pcone://") ? "/" + app.substring("pcone://".length()) : "";
        return Json.obj("app", app, "mweb", MOBILE_WEB + page, "web", WEB + page);
    }

    /** "$1,290" */
    static String price(int amount) {
        return String.format("$%,d", amount);
    }

    /** "折" of the price against the original one: 6.6 for 590 of 890, "10" when not reduced. */
    static String discount(Catalog.Product p) {
        double tenths = Math.floor(100.0 * p.price / p.original_price) / 10;
        return tenths == Math.floor(tenths) ? String.valueOf((int) tenths) : String.valueOf(tenths);
    }

    static String originalPrice(Catalog.Product p) {
        return p.original_price > p.price ? price(p.original_price) : null;
    }

    static Map<String, Object> images(Catalog.Product p) {
        String small = productImage(p);
        return Json.obj(
                "small", small,
                "bgless", small,
                "details", List.of(image("product", p.display_id + "-1", 800, 800),
                        image("product", p.display_id + "-2", 800, 800)),
                "frames", List.of());
    }

    static Map<String, Object> tracking(Catalog catalog, Catalog.Product p) {
        Catalog.Category category = catalog.category(p.category_id);
        return Json.obj(
                "product_category", category == null ? "" : category.name,
                "default_payment_possibility", 1.0,
                "tracking_id", p.display_id,
                "tracking_payment_amount", String.valueOf(p.price));
    }

    /** The card of the home modules (RecentlyViewedCommodity, LightweightThemeCommodity ...). */
    static Map<String, Object> card(Catalog catalog, Catalog.Product p) {
        return Json.obj(
                "id", p.id,
                "display_id", p.display_id,
                "name", p.name,
                "display_price", price(p.price),
                "display_original_price", originalPrice(p),
                "images", images(p),
                "link", link(productLink(p)),
                "adult", false,
                "business", SITE,
                "source_site", SITE,
                "wordings", Json.obj("display_original_price", originalPrice(p),
                        "primary", Json.obj("display_price", price(p.price))),
                "tracking", tracking(catalog, p));
    }

    /** XProjSearchResultDataCommodity: search results and personalised recommendations. */
    static Map<String, Object> commodity(Catalog catalog, Catalog.Product p) {
        Catalog.Category category = catalog.category(p.category_id);
        List<Object> labels = new ArrayList<>();
        for (String tag : p.tags) {
            labels.add(Json.obj("is_highlight", true, "wording", tag));
        }
        return Json.obj(
                "id", p.id,
                "display_id", p.display_id,
                "name", p.name,
                "adult", false,
                "app_only", false,
                "business", SITE,
                "source_site", SITE,
                "is_pcone_choice", p.premium,
                "images", images(p),
                "labels", labels,
                "tags", p.tags,
                "price", String.valueOf(p.price),
                "price_display_type", "normal",
                "reviews_info", Json.obj("avg", String.valueOf(p.rating), "count", String.valueOf(p.review_count)),
                "sold_count", String.valueOf(p.sold_count),
                "wordings", Json.obj("display_original_price", originalPrice(p),
                        "primary", Json.obj("display_price", price(p.price), "label", p.original_price > p.price ? "特價" : null)),
                "product_line", SITE,
                "categories", Json.obj("text", category == null ? "" : category.name),
                "tracking", tracking(catalog, p),
                "is_oversea", false);
    }

    /** HomepageItem for the product rows of /home/modules. */
    static Map<String, Object> homeItem(Catalog catalog, Catalog.Product p) {
        Catalog.Category category = catalog.category(p.category_id);
        return Json.obj(
                "display_id", p.display_id,
                "name", p.name,
                "title", p.name,
                "image_url", productImage(p),
                "link", link(productLink(p)),
                "tag", p.tags.isEmpty() ? null : p.tags.get(0),
                "price_text", price(p.price),
                "original_price_text", originalPrice(p),
                "product_line", SITE,
                "product_category", category == null ? "" : category.name,
                "wordings", Json.obj("display_original_price", originalPrice(p),
                        "primary", Json.obj("label", p.original_price > p.price ? "特價" : null,
                                "display_price", price(p.price))),
                "tracking", Json.obj("tracking_id", p.display_id,
                        "product_category", category == null ? "" : category.name),
                "frames", List.of());
    }
}
