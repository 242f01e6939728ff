/*
 * Contract for checking new-member status, answering through a NewMemberListener.
 */
package com.dradadex.projectx.base

interface CheckNewMemberListener {
    fun checkNewMember(newMemberListener: NewMemberListener)
}
