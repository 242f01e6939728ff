/*
 * Wraps an activity as a function object that hands back that activity's default view model
 * factory each time it is invoked.
 */
package com.dradadex.projectx.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * => activity.defaultViewModelProviderFactory
 */
class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
