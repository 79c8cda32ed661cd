/*
 * A string constant whose value matches its own name, used as a key.
 */
package com.cybero.app.utils

const val SELECTED_CATEGORY_CHANGE = "SELECTED_CATEGORY_CHANGE"
