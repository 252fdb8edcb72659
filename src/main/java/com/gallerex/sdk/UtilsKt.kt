/*
 * Standalone helpers that share no state. They convert document types into DocumentType kinds,
 * keep coroutine cancellation and continuation resumes in order, and build localized country list
 * items.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

internal fun IdentityDocumentType.identityToDocumentKind(): DocumentType {
    return when (this) {
        is IdentityDocumentType.DrivingLicence -> DocumentType.DRIVING_LICENSE
        is IdentityDocumentType.NationalIdentityCard -> DocumentType.NATIONAL_IDENTITY_CARD
        is IdentityDocumentType.Passport -> DocumentType.PASSPORT
        is IdentityDocumentType.ResidencePermit -> DocumentType.RESIDENCE_PERMIT
        else -> DocumentType.OTHER
    }
}

/**
 * A driving licence used as proof of address gets the same DRIVING_LICENSE kind as the identity
 * one, and any unmatched subtype becomes OTHER.
 */
internal fun ProofOfAddressDocumentType.proofOfAddressToDocumentKind(): DocumentType {
    return when (this) {
        is ProofOfAddressDocumentType.BankStatement -> DocumentType.BANK_STATEMENT
        is ProofOfAddressDocumentType.CouncilTaxBill -> DocumentType.TAX_DOCUMENT
        is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> DocumentType.DRIVING_LICENSE
        is ProofOfAddressDocumentType.UtilityBill -> DocumentType.UTILITY_BILL
        else -> DocumentType.OTHER
    }
}

internal inline fun reportException(exception: Exception) {
    IgnoreExceptionAction(exception)
    // Cancellation is rethrown after reporting so a cancelled coroutine stops, while other
    // exceptions return normally.
    if(exception is CancellationException)
        throw exception
}

internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // Resuming a continuation that has already completed throws, so a late or second value is
    // dropped.
    if (isActive) {
        resume(value)
    }
}

/**
 * Must run inside composition because stringResource reads the current resources.
 */
@Composable
internal fun Country.toListItem() =
    CountryListItem(country = this, localizedName = stringResource(id = this.nameResourceId))
