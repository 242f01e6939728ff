package com.dradadex.projectx.api

import com.dradadex.projectx.home.ConverterFactory

/**
 * Picks the Gson converter RetrofitManager uses for one endpoint's response. Endpoints without it
 * use ConverterFactory.Default.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseConverterFactory(val value: ConverterFactory)
