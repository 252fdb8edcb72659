/*
 * Defines two private composable ColumnScope lambdas that each render only SelectorHeader; the
 * second differs only by its explicit @Composable annotation.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private val documentSelectorLambda1: @Composable ColumnScope.() -> Unit =
    { SelectorHeader() }

private val documentSelectorLambda2: @Composable ColumnScope.() -> Unit =
    @Composable {
        SelectorHeader()
    }
