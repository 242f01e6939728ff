// Stand-in for Criteo's Product (com.criteo.events.product): a product id and price.
package com.criteo.events.product;

public class Product {

    private final String productId;
    private final double price;

    public Product(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    @Override
    public String toString() {
        return productId + "@" + price;
    }
}
