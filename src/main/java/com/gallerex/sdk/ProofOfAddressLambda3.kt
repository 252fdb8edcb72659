/*
 * Renders the proof-of-address card selector with its title string resource, a header built
 * through ProofOfAddressLambda2, and four document options in the listed order.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ProofOfAddressLambda3 {
    @Composable
    operator fun invoke() {
        CardSelectorScreenView(stringResource(R.string.proof_of_address_document_selector_screen_title),
            { ProofOfAddressLambda2(this) },
            arrayOf(UTILITY_BILL, BANK_STATEMENT, DRIVING_LICENCE, COUNCIL_TAX_BILL),
            noCustomImage,
            NoOpLambda1,
            noCustomBody)
    }
}
