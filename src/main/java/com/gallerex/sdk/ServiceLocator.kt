/*
 * Process-wide holder of the SDK's repositories and network-backed services. Each one is built
 * only on first access through Kotlin lazy, whose default mode synchronises initialisation so each
 * property yields one instance. Network-backed entries read their client from HttpClients at that
 * first access. The two getters expose the result and settings repositories under interface types.
 */
package com.gallerex.sdk

object ServiceLocator {
  /**
   * getPrimaryService reads this value, so every caller shares one result repository.
   */
  internal val lazySdkResultRepository: Lazy<SdkResultRepositoryImpl> = lazy { SdkResultRepositoryImpl() }

  internal val lazySdkSettingsRepository: Lazy<SdkSettingsRepository> = lazy { SdkSettingsRepository() }

  internal val lazyLocalStore: Lazy<InMemoryDocumentMetaInfoStore> = lazy { InMemoryDocumentMetaInfoStore() }

  internal val lazyApiSettingsStore: Lazy<ApiSettingsStore> = lazy { ApiSettingsStore() }

  /**
   * HttpClients is read only when this value is first used, not when ServiceLocator loads.
   */
  internal val lazySupportedDocuments: Lazy<SupportedDocumentsImpl> = lazy {
    SupportedDocumentsImpl(
      HttpClients.supportedDocumentsApi
    )
  }
  internal val lazySelfiePhotoSubmitter: Lazy<SelfiePhotoSubmitter> = lazy {
    SelfiePhotoSubmitter(
      HttpClients.uploadSelfiePhotoService
    )
  }
  internal val lazyAddressRepository: Lazy<AddressRepositoryImpl> = lazy {
    AddressRepositoryImpl(
      HttpClients.addressApi
    )
  }
  internal val lazyDocumentRepository: Lazy<DocumentRepository> = lazy {
    DocumentRepository(
      HttpClients.documentApiClient
    )
  }
  internal val lazySelfieVideoRepository: Lazy<SelfieVideoRepository> = lazy {
    SelfieVideoRepository(
      HttpClients.selfieVideoApi
    )
  }
  internal val lazyUserConsentRepository: Lazy<UserConsentRepositoryImpl> = lazy {
    UserConsentRepositoryImpl(
      HttpClients.consentFetcher
    )
  }

  /**
   * Returns the single SdkResultRepositoryImpl instance, typed as SdkResultRepository.
   */
  fun getPrimaryService(): SdkResultRepository = lazySdkResultRepository.value

  /**
   * Returns the shared settings repository typed as ScannerState.
   */
  internal fun getSecondaryService(): ScannerState = lazySdkSettingsRepository.value
}
