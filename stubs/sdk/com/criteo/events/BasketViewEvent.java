// Stand-in for Criteo's BasketViewEvent (com.criteo.events): the basket was viewed.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.Arrays;
import java.util.List;

public class BasketViewEvent extends Event {

    private final List<BasketProduct> basketProducts;

    public BasketViewEvent(BasketProduct... basketProducts) {
        this.basketProducts = Arrays.asList(basketProducts);
    }

    @Override
    public String toString() {
        return "BasketViewEvent " + basketProducts + " " + getCurrency();
    }
}
