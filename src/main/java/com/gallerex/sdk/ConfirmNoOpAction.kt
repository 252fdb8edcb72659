/*
 * A shared confirm callback that does nothing when invoked.
 */
package com.gallerex.sdk

internal val ConfirmNoOpAction: () -> Unit = {
    //noop
}
