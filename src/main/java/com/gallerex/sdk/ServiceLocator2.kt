package com.gallerex.sdk

/**
 * Each dependency is built on first access and then reused. Kotlin's default lazy is synchronized,
 * so concurrent first calls still build only one instance.
 */
object ServiceLocator2 {
  private val lazySdkResultRepository: Lazy<SdkResultRepository2> = lazy { SdkResultRepository2() }

  private val lazySdkSettingsRepository: Lazy<SdkSettingsRepository> = lazy { SdkSettingsRepository() }

  private val lazyLocalStore: Lazy<LocalStore> = lazy { LocalStore() }

  private val lazyApiSettingsStore: Lazy<ApiSettingsStore> = lazy { ApiSettingsStore() }

  /**
   * HttpClients is touched only when a network-backed repository is first built.
   */
  private val lazySupportedDocuments: Lazy<SupportedDocumentsImpl> = lazy {
    SupportedDocumentsImpl(
      HttpClients.supportedDocumentsApi
    )
  }
  private val lazySelfiePhotoSubmitter: Lazy<SelfiePhotoSubmitter> = lazy {
    SelfiePhotoSubmitter(
      HttpClients.uploadSelfiePhotoService
    )
  }
  private val lazyAddressRepository: Lazy<AddressRepositoryImpl> = lazy {
    AddressRepositoryImpl(
      HttpClients.addressService
    )
  }
  private val lazyDocumentRepository: Lazy<DocumentRepository> = lazy {
    DocumentRepository(
      HttpClients.documentApiClient
    )
  }
  private val lazySelfieVideoRepository: Lazy<SelfieVideoRepository> = lazy {
    SelfieVideoRepository(
      HttpClients.selfieVideoApiService
    )
  }
  private val lazyUserConsentRepository: Lazy<UserConsentRepositoryImpl> = lazy {
    UserConsentRepositoryImpl(
      HttpClients.consentFetcher
    )
  }

  /**
   * Returns the single SdkResultRepository2 instance, typed as SdkResultRepository.
   */
  fun getPrimaryService(): SdkResultRepository = lazySdkResultRepository.value

  /**
   * Exposes the settings repository only through its ScannerState type.
   */
  fun getSecondaryService(): ScannerState = lazySdkSettingsRepository.value
}
