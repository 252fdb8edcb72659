/*
 * Builds each use case group on demand from ServiceLocator dependencies and keeps one instance per
 * group. Each group is a lazy property whose initializer is a private object implementing the
 * function type, and most groups also have an accessor function that reads the lazy value.
 * ServiceLocator is therefore only touched when a group is first requested, not when AppComponent
 * loads. Within one initializer, every holder given primaryService receives the single value
 * fetched at its start, while separate initializers each fetch their own. sdkInitUseCasesLazy and
 * uploadServiceLazy have no accessor, so callers read their value directly.
 */
package com.gallerex.sdk

/**
 * Container for the SDK's use case groups.
 *
 * Every group is created lazily on first access and then shared.
 */
internal object AppComponent {

    fun selfiePhotoStageUseCases() = welcomeServiceLazy.value
    /**
     * lazy without a mode is synchronized, so concurrent first calls run WelcomeStageInitializer
     * only once. If the initializer throws, nothing is cached and the next access tries again.
     */
    val welcomeServiceLazy = lazy(WelcomeStageInitializer)

    /**
     * AddressCaptureViewModel.loadDefaultCountry invokes this group's getCurrentCountryUseCase, a
     * NetworkCountryProvider, when no stored country exists.
     */
    fun countrySelectorUseCases() = documentServiceLazy.value
    val documentServiceLazy = lazy(DocumentServiceInitializer)

    /**
     * AddressCaptureViewModel uses this group's updateResult.sdkResultRepository both to read a
     * stored country and to add the address result. Each group builds its own
     * SdkResultRepositoryHolder.
     */
    fun addressCaptureStageUseCases() = captureServiceLazy.value
    val captureServiceLazy = lazy(CaptureServiceInitializer)

    /**
     * Nothing in AppComponent reads this value; it has no accessor function.
     */
    val sdkInitUseCasesLazy = lazy(WelcomeServiceInitializer)

    /**
     * Reads lazyApiSettingsStore.value, the same source that DocumentRepositoryInitializer shares
     * among three of its members.
     */
    private object WelcomeServiceInitializer : () -> SdkInitUseCases {
        override fun invoke(): SdkInitUseCases {
            return SdkInitUseCases(
                updateCredentials = AuthorizationServiceHolder(HttpClients.stringProvider),
                updateApiSettings = ApiSettingsHolder(ServiceLocator.lazyApiSettingsStore.value)
            )
        }
    }

    /**
     * Both services are fetched once, and primaryService is shared by the result, preview and
     * error holders. The third argument of pushSelfiePhoto is taken from
     * secondaryService.getHeight() at build time. checkGreyScaledImageGlare receives the
     * BitmapBrightness object itself, while the other analysis members get new holders created
     * without arguments.
     */
    private object WelcomeStageInitializer : () -> SelfiePhotoStageUseCases {
        override fun invoke(): SelfiePhotoStageUseCases {
            val secondaryService = ServiceLocator.getSecondaryService()
            val primaryService = ServiceLocator.getPrimaryService()

            return SelfiePhotoStageUseCases(
                setSelfieResultBitmap = SdkResultStore2(primaryService),
                getSelfieResultPreviewBitmap = PreviewBitmapProvider(primaryService),
                pushSelfiePhoto = UploadRetryPolicy(
                    ServiceLocator.lazySelfiePhotoSubmitter.value,
                    ServiceLocator.lazyLocalStore.value,
                    secondaryService.getHeight()
                ),
                updateResult = SdkResultRepositoryHolder(primaryService),
                setResultError = SetResultError(primaryService),
                grayScaleBitmap = EmptyHolder(),
                blurBitmap = SdkPlaceholder(),
                checkGreyScaledImageGlare = BitmapBrightness,
                provideSelfiePhotoAnalyzer = PlaceholderHolder(),
                analyzeSelfieBitmap = ReservedHolder()
            )
        }
    }

    /**
     * Neither member takes primaryService. The supported-documents source is read through
     * ServiceLocator.lazySupportedDocuments.value, as in the document and proof-of-address groups.
     */
    private object DocumentServiceInitializer : () -> CountrySelectorUseCases {
        override fun invoke(): CountrySelectorUseCases {
            return CountrySelectorUseCases(
                getCountriesListForDocumentUseCase = SupportedDocumentsRepositoryImpl(
                    ServiceLocator.lazySupportedDocuments.value
                ),
                getCurrentCountryUseCase = NetworkCountryProvider()
            )
        }
    }

    private object CaptureServiceInitializer : () -> AddressCaptureStageUseCases {
        override fun invoke(): AddressCaptureStageUseCases {
            // submitAddress and updateAddress both use the address repository, while the other
            // three holders share this primaryService.
            val primaryService = ServiceLocator.getPrimaryService()

            return AddressCaptureStageUseCases(
                submitAddress = UploadErrorHandler(ServiceLocator.lazyAddressRepository.value),
                updateAddress = AddressUploader(ServiceLocator.lazyAddressRepository.value),
                saveCountry = RepositoryHolder(primaryService),
                getCountry = SdkResultHolder2(primaryService),
                updateResult = SdkResultRepositoryHolder(primaryService)
            )
        }
    }

    /**
     * The global group, built from the API settings store together with both ServiceLocator
     * services.
     */
    fun globalUseCases() = documentRepositoryLazy.value
    val documentRepositoryLazy = lazy(DocumentRepositoryInitializer)

    fun documentStageUseCases() = stageRepositoryLazy.value
    val stageRepositoryLazy = lazy(StageRepositoryInitializer)

    fun nfcUseCases() = flowServiceLazy.value
    val flowServiceLazy = lazy(FlowServiceInitializer)

    private object DocumentRepositoryInitializer : () -> GlobalUseCases {
        override fun invoke(): GlobalUseCases {
            // The settings store is read once into sharedApiClient and passed to three members.
            // getSecondaryService() is called separately for SettingsCombiner and for
            // SdkRepositories.
            val sharedApiClient = ServiceLocator.lazyApiSettingsStore.value

            return GlobalUseCases(
                getCustomImageSource = SettingsCombiner(sharedApiClient, ServiceLocator.getSecondaryService()),
                sdkRepositories = SdkRepositories(sharedApiClient, ServiceLocator.getSecondaryService()),
                isNfcEnabled = IsNfcEnabledUseCase(sharedApiClient),
                resultStore = SdkResultStore(ServiceLocator.getPrimaryService())
            )
        }
    }

    /**
     * Creates a separate DocumentUploadRetrier with the document retry limit; StageServiceInitializer
     * builds another one with the proof-of-address limit, so the two never share retry state.
     */
    private object StageRepositoryInitializer : () -> DocumentStageUseCases {
        override fun invoke(): DocumentStageUseCases {
            // primaryService is shared by the result, error and capture-method holders. The third
            // argument of pushImageToBackend comes from secondaryService.getWidth() when the group
            // is built.
            val primaryService = ServiceLocator.getPrimaryService()
            val secondaryService = ServiceLocator.getSecondaryService()

            return DocumentStageUseCases(
                getScannerSupportedDocumentScheme = SupportedDocumentsUseCase(ServiceLocator.lazySupportedDocuments.value),
                setDocumentResultBitmap = SdkResultStore2(primaryService),
                getDocumentResultPreviewBitmap = PreviewBitmapProvider(primaryService),
                pushImageToBackend = DocumentUploadRetrier(
                    ServiceLocator.lazyDocumentRepository.value,
                    ServiceLocator.lazyLocalStore.value,
                    secondaryService.getWidth()
                ),
                updateResult = SdkResultRepositoryHolder(primaryService),
                grayScaleBitmap = EmptyHolder(),
                blurBitmap = SdkPlaceholder(),
                checkGreyScaledImageGlare = BitmapBrightness,
                provideDocumentAnalyzer = DocumentSchemeFactory,
                analyzeDocumentBitmap = ReservedHolder(),
                setResultError = SetResultError(primaryService),
                getDocumentCaptureMethod = SdkResultHolder7(primaryService),
                setDocumentCaptureMethod = SdkResultHolder3(primaryService)
            )
        }
    }

    private object FlowServiceInitializer : () -> NFCUseCases {
        override fun invoke(): NFCUseCases {
            // Every NFC image and result holder shares this one primaryService. Only
            // uploadNFCDetails uses the document repository instead.
            val primaryService = ServiceLocator.getPrimaryService()
            return NFCUseCases(
                getNFCImageFront = SdkResultHolder6(primaryService),
                getFullNFCImageFront = SdkResultRepositoryHolder(primaryService),
                setThirdPartyNFCResultFront = SdkResultRepositoryHolder5(primaryService),
                getNFCImageBack = ResultRepositoryHolder(primaryService),
                getFullNFCImageBack = SdkResultRepositoryHolder2(primaryService),
                setThirdPartyNFCResultBack = SdkResultProvider(primaryService),
                getNFCLocation = SdkResultRepositoryHolder4(primaryService),
                uploadNFCDetails = DocumentSubmitter(ServiceLocator.lazyDocumentRepository.value)
            )
        }
    }

    /**
     * Returns the ProofOfAddressStageUseCases built by StageServiceInitializer.
     */
    fun stageUseCases() = stageServiceLazy.value
    val stageServiceLazy = lazy(StageServiceInitializer)

    private object StageServiceInitializer : () -> ProofOfAddressStageUseCases {
        override fun invoke(): ProofOfAddressStageUseCases {
            // Compared with StageRepositoryInitializer, the bitmap and capture-method members here
            // are different holder types, and pushImageToBackend takes getFrameCount() where that
            // group uses getWidth().
            val primaryService = ServiceLocator.getPrimaryService()
            // The retry limit is read once, when the group is first built, not on each retry.
            return ProofOfAddressStageUseCases(
                getScannerSupportedDocumentScheme = SupportedDocumentsUseCase(ServiceLocator.lazySupportedDocuments.value),
                setProofOfAddressResultBitmap = SdkResultViewModelFactory(primaryService),
                getProofOfAddressResultPreviewBitmap = SdkResultHolder10(primaryService),
                pushImageToBackend = DocumentUploadRetrier(
                    ServiceLocator.lazyDocumentRepository.value,
                    ServiceLocator.lazyLocalStore.value,
                    ServiceLocator.getSecondaryService().getFrameCount()
                ),
                updateResult = SdkResultRepositoryHolder(primaryService),
                setResultError = SetResultError(primaryService),
                getProofOfAddressCaptureMethod = SdkResultHolder9(primaryService),
                setProofOfAddressCaptureMethod = SdkResultHolder5(primaryService)
            )
        }
    }

    /**
     * Despite the property's name, its initializer builds SelfieVideoStageUseCases.
     */
    fun selfieVideoStageUseCases() = defaultCountryServiceLazy.value
    val defaultCountryServiceLazy = lazy(DefaultCountryServiceInitializer)

    private object DefaultCountryServiceInitializer : () -> SelfieVideoStageUseCases {
        override fun invoke(): SelfieVideoStageUseCases {
            val primaryService = ServiceLocator.getPrimaryService()
            // SelfieVideoHolder and UploadErrorEmitter share the selfie-video repository.
            val selfieVideoRepository = ServiceLocator.lazySelfieVideoRepository

            return SelfieVideoStageUseCases(
                getSelfieVideoInstructions = SelfieVideoHolder(selfieVideoRepository.value),
                setSelfieVideoResult = SdkResultHolder11(primaryService),
                getSelfieVideoResult = SelfieVideoResultProvider(primaryService),
                pushSelfieVideo = UploadErrorEmitter(selfieVideoRepository.value),
                updateResult = SdkResultRepositoryHolder(primaryService),
                setResultError = SetResultError(primaryService),
                provideSelfieVideoAnalyzer = EmptyPlaceholder()
            )
        }
    }

    /**
     * Callers read uploadServiceLazy.value to get the UserConsentUseCases, which hold only the
     * consent loader.
     */
    val uploadServiceLazy = lazy(SessionServiceInitializer)

    private object SessionServiceInitializer : () -> UserConsentUseCases {
        override fun invoke(): UserConsentUseCases {
            return UserConsentUseCases(
                getUserConsent = UserConsentLoader(ServiceLocator.lazyUserConsentRepository.value)
            )
        }
    }
}
