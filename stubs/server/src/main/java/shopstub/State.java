package shopstub;

// Stand-in for the shop's API servers: what the server remembers while it runs (members, their
// favourites, carts, recently viewed items, push tokens). In memory, one per server instance.

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final int RECENTLY_VIEWED_LIMIT = 20;

    static final class User {
        final String id;
        final String phone;
        String email = "";
        String username = "";
        String fbid = "";
        String image = "";
        int points;
        boolean loginCouponApplied;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private int nextUserId = 50001;
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, Deque<String>> recentlyViewed = new HashMap<>();
    private final Map<String, List<CartLine>> carts = new HashMap<>();
    private int nextCartLineId = 70001;
    private final Map<String, Set<String>> reviewLikes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, List<String>> orders = new HashMap<>();
    private final Map<String, Order> ordersByNo = new LinkedHashMap<>();
    private final Map<String, Checkout> checkouts = new HashMap<>();
    private int nextOrderNo = 1;

    synchronized User userById(String id) {
        return usersById.get(id);
    }

    /** The member with this phone number, registered on first use. */
    synchronized User userByPhone(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(String.valueOf(nextUserId++), phone);
            usersByPhone.put(phone, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    synchronized boolean like(String userId, String displayId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(displayId);
    }

    synchronized boolean unlike(String userId, String displayId) {
        Set<String> set = favourites.get(userId);
        return set != null && set.remove(displayId);
    }

    synchronized List<String> favourites(String userId) {
        return new ArrayList<>(favourites.getOrDefault(userId, Set.of()));
    }

    synchronized int likeCount(String displayId) {
        int count = 0;
        for (Set<String> set : favourites.values()) {
            if (set.contains(displayId)) count++;
        }
        return count;
    }

    /** Most recent first, each item once. */
    synchronized void recordView(String visitorKey, String displayId) {
        Deque<String> views = recentlyViewed.computeIfAbsent(visitorKey, k -> new ArrayDeque<>());
        views.remove(displayId);
        views.addFirst(displayId);
        while (views.size() > RECENTLY_VIEWED_LIMIT) views.removeLast();
    }

    synchronized List<String> recentlyViewed(String visitorKey) {
        if (visitorKey == null) return new ArrayList<>();
        return new ArrayList<>(recentlyViewed.getOrDefault(visitorKey, new ArrayDeque<>()));
    }

    /** One line of a cart: a package of a product, its count, and the options chosen per option group. */
    static final class CartLine {
        final String id;
        final String displayId;
        final String packageId;
        int quantity;
        /** Option group id to (option id to count). */
        final Map<String, Map<String, Integer>> options;
        boolean checked;
        /** The coupon applied to this line (cart: apply_coupon), or null. */
        String couponCode;

        CartLine(String id, String displayId, String packageId, int quantity, Map<String, Map<String, Integer>> options) {
            this.id = id;
            this.displayId = displayId;
            this.packageId = packageId;
            this.quantity = quantity;
            this.options = options;
        }
    }

    /** Cart lines of a visitor, in the order they were added (empty for an unknown visitor). */
    synchronized List<CartLine> cart(String visitorKey) {
        if (visitorKey == null) return new ArrayList<>();
        return carts.computeIfAbsent(visitorKey, k -> new ArrayList<>());
    }

    private final Map<String, String> cartCoupons = new HashMap<>();
    private final Map<String, Integer> cartPoints = new HashMap<>();

    /** The coupon applied to the whole cart of a visitor (cart: apply_cart_coupon), or null. */
    synchronized String cartCoupon(String visitorKey) {
        return cartCoupons.get(visitorKey);
    }

    synchronized void setCartCoupon(String visitorKey, String code) {
        if (code == null) cartCoupons.remove(visitorKey);
        else cartCoupons.put(visitorKey, code);
    }

    /** Points a member chose to spend on the cart (cart: use_points). */
    synchronized int cartPoints(String visitorKey) {
        return cartPoints.getOrDefault(visitorKey, 0);
    }

    synchronized void setCartPoints(String visitorKey, int points) {
        cartPoints.put(visitorKey, points);
    }

    synchronized String nextCartLineId() {
        return String.valueOf(nextCartLineId++);
    }

    /** Likes a review (true) or takes the like back; the member's likes of reviews. */
    synchronized boolean likeReview(String userId, String reviewId, boolean like) {
        Set<String> set = reviewLikes.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        return like ? set.add(reviewId) : set.remove(reviewId);
    }

    synchronized boolean likesReview(String userId, String reviewId) {
        Set<String> set = reviewLikes.get(userId);
        return set != null && set.contains(reviewId);
    }

    synchronized int reviewLikeCount(String reviewId) {
        int count = 0;
        for (Set<String> set : reviewLikes.values()) {
            if (set.contains(reviewId)) count++;
        }
        return count;
    }

    synchronized void setPushToken(String key, String token) {
        pushTokens.put(key, token);
    }

    synchronized String pushToken(String key) {
        return pushTokens.get(key);
    }

    /** Order numbers of a member (filled by checkout). */
    synchronized List<String> orders(String userId) {
        return orders.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Cart lines preprocessed for checkout (cart part: /cart/preprocess), kept under their hash. */
    static final class Checkout {
        final String hash;
        final String userId;
        final List<CartLine> lines;
        /** The cart coupon and the points the cart had applied when it was preprocessed. */
        String cartCoupon;
        int points;
        /** The order placed from this checkout (POST /orders/checkout), null until then. */
        String orderNo;

        Checkout(String hash, String userId, List<CartLine> lines) {
            this.hash = hash;
            this.userId = userId;
            this.lines = lines;
        }
    }

    synchronized Checkout putCheckout(String userId, List<CartLine> lines) {
        Checkout checkout = new Checkout(Long.toHexString(System.nanoTime()) + checkouts.size(), userId, new ArrayList<>(lines));
        checkouts.put(checkout.hash, checkout);
        return checkout;
    }

    synchronized Checkout checkout(String hash) {
        return hash == null ? null : checkouts.get(hash);
    }

    /** A placed order (made by checkout: POST /orders/checkout; listed by the orders part). */
    static final class Order {
        final String no;
        final String userId;
        final List<CartLine> lines;
        final long createdAt = System.currentTimeMillis() / 1000;
        /** "unpaid", "paid", "shipped", "completed", "cancelled", "refunded". */
        String status = "unpaid";
        int total;
        int shippingFee;
        String paymentMethod = "";
        /** The delivery type of the checkout (home, seven, fami) and the pickup store's name. */
        String shipType = "";
        String storeName = "";
        String receiverName = "";
        String receiverPhone = "";
        String receiverAddress = "";
        boolean reviewed;
        /** The review of each rated line, by the line's index in lines (orders part: /review/create). */
        final Map<Integer, LineReview> lineReviews = new LinkedHashMap<>();

        Order(String no, String userId, List<CartLine> lines) {
            this.no = no;
            this.userId = userId;
            this.lines = lines;
        }
    }

    /** A member's review of one line of an order. */
    static final class LineReview {
        final int rating;
        final String comment;
        final int images;

        LineReview(int rating, String comment, int images) {
            this.rating = rating;
            this.comment = comment;
            this.images = images;
        }
    }

    /** A new order of the member's lines, numbered in sequence and listed under the member. */
    synchronized Order newOrder(String userId, List<CartLine> lines) {
        Order order = new Order(String.format("PO%08d", nextOrderNo++), userId, new ArrayList<>(lines));
        ordersByNo.put(order.no, order);
        orders(userId).add(order.no);
        return order;
    }

    synchronized Order order(String no) {
        return no == null ? null : ordersByNo.get(no);
    }

    private final Map<String, List<String>> textMessages = new HashMap<>();

    /** Sends a text message (a verification code) to the phone. */
    synchronized void sendText(String phone, String text) {
        textMessages.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
    }

    /** The last text message sent to the phone, or null. */
    synchronized String lastText(String phone) {
        List<String> list = textMessages.get(phone);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
