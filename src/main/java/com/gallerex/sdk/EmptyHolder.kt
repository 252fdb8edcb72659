/*
 * Declares a class with no members, state or behaviour.
 */
package com.gallerex.sdk

class EmptyHolder
