/*
 * Holds a qualification flag, true by default, and expired starting at 24.
 */
package com.fensavel.pinecone.model

class KTGiftQualify {

    var has_qualification = true
    var expired = 24

}
