package com.dradadex.projectx.checkout

/**
 * Travels with a refreshed address list, so its observer knows which request caused it.
 */
enum class UserAddressAction {
    ADD,
    EDIT,
    DELETE
}
