// Stand-in for Criteo's ProductListViewEvent (com.criteo.events): a product list was viewed.
package com.criteo.events;

import com.criteo.events.product.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductListViewEvent extends Event {

    private final List<Product> products;

    public ProductListViewEvent(List<Product> products) {
        this.products = new ArrayList<>(products);
    }

    @Override
    public String toString() {
        return "ProductListViewEvent " + products + " " + getCurrency();
    }
}
