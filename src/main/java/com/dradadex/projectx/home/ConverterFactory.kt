/*
 * Declares two plain choices, Default and Advanced, with no data or behaviour.
 */
package com.dradadex.projectx.home

enum class ConverterFactory {
    Default,
    Advanced
}
