/*
 * Declares an empty internal class that has no members.
 */
package com.gallerex.sdk

internal class EmptyPlaceholder {
}
