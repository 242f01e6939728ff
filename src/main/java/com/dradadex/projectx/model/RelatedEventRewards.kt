/*
 * Pairs optional event and reward lists; either may be null.
 */
package com.dradadex.projectx.model

data class RelatedEventRewards(val events: List<Event>?, val rewards: List<Reward>?)
