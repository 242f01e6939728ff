package shopstub;

// Stand-in for the shop's API servers: the catalog (products, categories, stores, coupons,
// banners, events, hot keywords, themes, flash sales, bottom tabs), read once from catalog.json.

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final ZoneId ZONE = ZoneId.of("Asia/Taipei");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Config {
        int city_district_ver;
        int faq_ver;
        int payment_ver;
        boolean happygo_enable;
    }

    static final class Category {
        int id;
        String name;
        String icon;
    }

    /** A category below a top category (parent_id); a leaf lists its products' display ids. */
    static final class Subcategory {
        int id;
        int parent_id;
        String name;
        List<String> products;
    }

    /** A brand: the products of its store. */
    static final class Brand {
        int id;
        String name;
        int store_id;
    }

    static final class Store {
        int id;
        String name;
        String subtitle;
        /** The average of its products' reviews (rateFromReviews). */
        double rating;
        boolean premium;
        /** Store home page: the YouTube id of its video module, that module's title. */
        String video_id;
        String video_title;
        /** Store home page: the display ids of the products its simple board shows as tiles. */
        List<String> board;
    }

    static final class Product {
        String id;
        String display_id;
        String name;
        int category_id;
        int store_id;
        int price;
        int original_price;
        int sold_count;
        /** The average and the number of its reviews (rateFromReviews). */
        double rating;
        int review_count;
        String added;
        List<String> keywords;
        List<String> tags;
        boolean premium;
        int stock;
        /** Item page: an adult product shows the adult warning first. */
        boolean adult;
        /** Item page: the choosable options (colour, volume ...) with their stock; none gives one standard option. */
        List<Option> options;
        /** Item page: the packages sold, each needing a number of options per option group; none gives one single package. */
        List<Pack> packages;
        /** Item page: the product's written reviews. */
        List<Review> reviews;
        /** Item page: its options also come as SKUs, each with its image (the page's row of option images). */
        boolean skus;
        /** Order reviews: a review of this product must come with a photo. */
        boolean review_photo_required;
        /** Item page: a cross-border product, chosen by its attributes (the oversea preselect sheet). */
        boolean oversea;
        /** Item page (oversea): the properties (colour, size ...) whose values its options combine. */
        List<Attribute> attributes;
    }

    static final class Option {
        String id;
        String name;
        int stock;
        /** Oversea: the attribute value ids this option is. */
        List<Integer> values;
    }

    /** A property and its values; each value is an id and a name. */
    static final class Attribute {
        int id;
        String name;
        List<Attribute> values;
    }

    static final class Pack {
        String id;
        String name;
        int price;
        List<OptionGroup> option_groups;
    }

    static final class OptionGroup {
        String id;
        String name;
        int quantity;
        List<String> option_ids;
    }

    static final class Review {
        String id;
        String user;
        int rating;
        String comment;
        String option;
        String date;
        int images;
    }

    static final class Coupon {
        String code;
        String title;
        String description;
        int discount;
        int min_spend;
        String type;
        Integer store_id;
        int valid_days;
    }

    static final class Banner {
        String id;
        String slot;
        /** The short label of a promotion line (slots service_ask, coupon_checkin, product_info_event_message). */
        String tag;
        String title;
        String link;
        int width;
        int height;
        String start;
        String end;
    }

    static final class Event {
        int id;
        String name;
        String link;
        String start;
        String end;
        boolean floating;
    }

    static final class HotKeyword {
        int id;
        String text;
        int weight;
    }

    /** A product line (the products' business): its name as the app's badges and lists show it. */
    static final class Business {
        String id;
        String title;
        String full_title;
        String description;
    }

    static final class Theme {
        String type;
        String title;
        String background_color;
        String link;
        List<String> products;
    }

    static final class FlashSale {
        String display_id;
        String tab_type;
        String title;
        String subtitle;
        int start_offset_hours;
        int duration_hours;
        List<FlashItem> items;
    }

    static final class FlashItem {
        String display_id;
        int price;
        int limit;
    }

    static final class BottomTab {
        int index;
        String name;
        String link;
        String icon;
    }

    /**
     * Checkout: delivery and payment methods, the banks of card payments by instalments and of bonus
     * points, receipt types, the address areas (cities and districts).
     */
    static final class Checkout {
        int free_shipping_over;
        List<ShipmentType> shipments;
        List<PaymentType> payment_methods;
        /** The banks of card payments by instalments, by number of instalments ("three", "six"). */
        Map<String, List<String>> installment_banks;
        List<BonusBank> bonus_point_banks;
        List<Map<String, String>> receipt_types;
        List<Map<String, String>> love_codes;
        List<City> areas;
        List<String> offshore_seven_stores;

        PaymentType paymentMethod(String method) {
            for (PaymentType m : payment_methods) {
                if (m.method.equals(method)) return m;
            }
            return null;
        }
    }

    static final class ShipmentType {
        String type;
        String title;
        int ship_fee;
    }

    static final class PaymentType {
        String method;
        String title;
        int extra_fee;
        List<String> shipment_types;
        /** Paid online through the payment gateway (else on pickup). */
        boolean online;
    }

    /** A bank whose bonus points the card payment takes: points for each amount off. */
    static final class BonusBank {
        String bank;
        int points;
        int amount;
    }

    static final class City {
        String id;
        String city;
        List<District> districts;
    }

    static final class District {
        String id;
        String area;
        String code;
    }

    Config config;
    List<Category> categories;
    List<Subcategory> subcategories;
    List<Brand> brands;
    List<Store> stores;
    List<Product> products;
    List<Coupon> coupons;
    List<Banner> banners;
    List<Event> events;
    List<HotKeyword> hot_keywords;
    List<Business> businesses;
    List<Theme> themes;
    List<FlashSale> flash_sales;
    List<BottomTab> bottom_tabs;
    Checkout checkout;

    static Catalog load() {
        try (InputStream in = Catalog.class.getResourceAsStream("/catalog.json")) {
            if (in == null) throw new IllegalStateException("catalog.json is not on the class path");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Catalog catalog = Json.GSON.fromJson(reader, Catalog.class);
                catalog.rateFromReviews();
                return catalog;
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    /** Each product's and each store's review count and average rating, from the reviews held. */
    private void rateFromReviews() {
        for (Store store : stores) {
            int storeSum = 0;
            int storeCount = 0;
            for (Product p : products) {
                if (p.store_id != store.id) continue;
                int sum = 0;
                List<Review> held = p.reviews == null ? List.of() : p.reviews;
                for (Review r : held) sum += r.rating;
                p.review_count = held.size();
                p.rating = average(sum, held.size());
                storeSum += sum;
                storeCount += held.size();
            }
            store.rating = average(storeSum, storeCount);
        }
    }

    /** To one decimal, 0 without reviews. */
    private static double average(int sum, int count) {
        return count == 0 ? 0 : Math.round(10.0 * sum / count) / 10.0;
    }

    /** By display id (PX10001) or commodity id (10001). */
    Product product(String id) {
        for (Product p : products) {
            if (p.display_id.equals(id) || p.id.equals(id)) return p;
        }
        return null;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) return c;
        }
        return null;
    }

    Store store(int id) {
        for (Store s : stores) {
            if (s.id == id) return s;
        }
        return null;
    }

    /** True while now lies between start and end ("yyyy-MM-dd HH:mm:ss", Taipei time). */
    static boolean isActive(String start, String end) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        return !now.isBefore(LocalDateTime.parse(start, TIME)) && now.isBefore(LocalDateTime.parse(end, TIME));
    }
}
