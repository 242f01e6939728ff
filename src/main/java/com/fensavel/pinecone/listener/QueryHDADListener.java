/*
 * Single-method callback taking no arguments and returning nothing, named doQueryHDAD.
 */
package com.fensavel.pinecone.listener;

public interface QueryHDADListener {
    void doQueryHDAD();
}
