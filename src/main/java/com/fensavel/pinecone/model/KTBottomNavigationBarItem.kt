/*
 * Holds a bottom bar entry's index, name, link and two icon strings.
 */
package com.fensavel.pinecone.model

data class KTBottomNavigationBarItem(
    var index: Int = 0,
    var name: String? = null,
    var link: String? = null,
    var iconSelect: String? = null,
    var iconUnselect: String? = null,
)
