package com.dradadex.projectx.model

/**
 * One installment row of the checkout price info. Nothing reads its fields, so none are mapped.
 */
class RowCheckout
