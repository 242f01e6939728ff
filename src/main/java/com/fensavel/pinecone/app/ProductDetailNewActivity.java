/*
 * Declares a product detail activity with no behavior beyond BaseActivity.
 */
package com.fensavel.pinecone.app;

public class ProductDetailNewActivity extends BaseActivity {
}
