// Stand-in for Criteo's BasketProduct (com.criteo.events.product): a product id, price and quantity.
package com.criteo.events.product;

public class BasketProduct {

    private final String productId;
    private final double price;
    private final int quantity;

    public BasketProduct(String productId, double price, int quantity) {
        this.productId = productId;
        this.price = price;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return productId + "@" + price + "x" + quantity;
    }
}
