package com.dradadex.projectx.model

/**
 * Response data that can carry a redirect: on errType "redirect" the view model shows warningText
 * and offers redirectUrl.
 */
abstract class BaseDataClass {
    abstract var warningText: String
    abstract var redirectUrl: String
}
