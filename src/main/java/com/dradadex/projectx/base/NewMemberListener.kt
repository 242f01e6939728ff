/*
 * Receives whether the new-member dialog should be shown.
 */
package com.dradadex.projectx.base

interface NewMemberListener {
    fun shouldShowNewMemberDialog(isShowNewMember: Boolean)
}
