/*
 * Pairs a date string with displasyId and History lists, both starting empty.
 */
package com.fensavel.pinecone.model

import java.util.ArrayList

class KTHistoryMap {


    var date = ""
    var displasyId:ArrayList<String> = arrayListOf()
    var history :ArrayList<History> = arrayListOf()


}
