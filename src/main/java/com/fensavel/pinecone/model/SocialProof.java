package com.fensavel.pinecone.model;

/**
 * The social proof of a product page, as its view model holds it. Nothing reads its fields, so
 * it has none.
 */
public class SocialProof {
}
