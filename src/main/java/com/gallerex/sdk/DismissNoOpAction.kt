/*
 * A shared dismiss callback that does nothing when invoked.
 */
package com.gallerex.sdk

internal val DismissNoOpAction: () -> Unit = {
    //noop
}
