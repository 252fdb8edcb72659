/*
 * Calling the instance runs repositoryHolder.createSession with the stored key.
 */
package com.gallerex.sdk

internal class FetchConsentBlock(
    internal val repositoryHolder: UserConsentRepositoryImpl,
    val key: String
) {
    suspend operator fun invoke() = repositoryHolder.createSession(key)
}
