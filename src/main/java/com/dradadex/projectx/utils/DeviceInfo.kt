package com.dradadex.projectx.utils

/**
 * The "device" part of a MarcoProduct tracking body. Nothing in the app fills it in, so it is
 * sent as an empty object.
 */
class DeviceInfo
