/*
 * Declares an empty class with no members or behaviour.
 */
package com.cybero.app.data.models

class UserModelExternalSyntheticBackport0
