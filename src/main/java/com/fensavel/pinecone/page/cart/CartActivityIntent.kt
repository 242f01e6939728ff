package com.fensavel.pinecone.page.cart

import android.content.Context
import android.content.Intent

/**
 * The explicit intent that opens the cart screen; callers add source_site and ref as extras.
 */
fun CartActivityIntent(context: Context): Intent = Intent(context, CartActivity::class.java)
