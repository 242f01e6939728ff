package com.dradadex.projectx.deeplink

import android.content.Context
import android.net.Uri

/**
 * One deep link resolved in three steps: handleDeeplink picks the NavigationPage with deeplinkParse,
 * getIntent builds its NavigationIntent with handleIntent, and navigationTo opens it through
 * navigationConverter.
 */
abstract class BaseDeeplinkModel<P : BaseDeeplinkParseImp, H : BaseHandleIntentImp, N : BaseNavigationConverter>(
    val uri: Uri
) {
    abstract val deeplinkParse: P
    abstract val handleIntent: H
    abstract val navigationConverter: N

    abstract fun handleDeeplink(): NavigationPage

    abstract fun getIntent(page: NavigationPage): NavigationIntent

    abstract fun navigationTo(context: Context, navigationIntent: NavigationIntent, ref: String?)
}
