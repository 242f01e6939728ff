package com.dradadex.projectx.model

/**
 * The homepage's "additional_link" object. Nothing reads its fields, so none are mapped.
 */
class AdditionalLink
