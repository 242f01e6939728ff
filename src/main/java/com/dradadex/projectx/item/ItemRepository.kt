/*
 * Declares an empty singleton object with no members.
 */
package com.dradadex.projectx.item

object ItemRepository {
}
