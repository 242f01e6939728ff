// Stand-in for Criteo's TransactionConfirmationEvent (com.criteo.events): an order was placed.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.Arrays;
import java.util.List;

public class TransactionConfirmationEvent extends Event {

    private final String transactionId;
    private final List<BasketProduct> basketProducts;
    private boolean deduplication;

    public TransactionConfirmationEvent(String transactionId, BasketProduct... basketProducts) {
        this.transactionId = transactionId;
        this.basketProducts = Arrays.asList(basketProducts);
    }

    public void setDeduplication(boolean deduplication) {
        this.deduplication = deduplication;
    }

    @Override
    public String toString() {
        return "TransactionConfirmationEvent " + transactionId + " " + basketProducts + " " + getCurrency()
                + " deduplication=" + deduplication;
    }
}
