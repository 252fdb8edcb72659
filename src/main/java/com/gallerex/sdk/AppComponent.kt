package com.gallerex.sdk

/**
 * Container for the SDK's use case groups.
 *
 * Every group is created lazily on first access and then shared.
 */
internal object AppComponent {

    /**
     * Kotlin's default lazy is synchronized, so the first call from any thread builds the group
     * once and later calls return the same instance.
     */
    fun selfiePhotoStageUseCases() = welcomeServiceLazy.value
    val welcomeServiceLazy = lazy(WelcomeStageInitializer)

    fun countrySelectorUseCases() = documentServiceLazy.value
    val documentServiceLazy = lazy(DocumentServiceInitializer)

    fun addressCaptureStageUseCases() = captureServiceLazy.value
    val captureServiceLazy = lazy(CaptureServiceInitializer)

    /**
     * No accessor function wraps this group, so callers read sdkInitUseCasesLazy.value directly.
     */
    val sdkInitUseCasesLazy = lazy(WelcomeServiceInitializer)

    /**
     * Initializers are objects that implement the function type, so each can be passed straight to
     * lazy().
     */
    private object WelcomeServiceInitializer : () -> SdkInitUseCases {
        override fun invoke(): SdkInitUseCases {
            return SdkInitUseCases(
                authorizationService = AuthorizationServiceHolder(HttpClients.client),
                apiSettingsService = ApiSettingsHolder(ServiceLocator.apiSettingsClient.value)
            )
        }
    }

    /**
     * Holders in this group share the single primaryService fetched here; another group calls
     * getPrimaryService() again for its own holders.
     */
    private object WelcomeStageInitializer : () -> SelfiePhotoStageUseCases {
        override fun invoke(): SelfiePhotoStageUseCases {
            // secondaryService is used only to supply the selfie-photo retry policy.
            val secondaryService = ServiceLocator.getSecondaryService()
            val primaryService = ServiceLocator.getPrimaryService()
            // These two instances are used only by this group; the document stage group builds its
            // own ImageEnhancer and BitmapBrightness.
            val imageEnhancer = ImageEnhancer()
            val bitmapBrightness = BitmapBrightness()

            return SelfiePhotoStageUseCases(
                sdkResultStore = SdkResultStore2(primaryService),
                resultHandler = SdkResultHandler(primaryService),
                uploadRetryPolicy = UploadRetryPolicy(
                    resultRepository = ServiceLocator.selfiePhotoApi.value,
                    checkIsSessionExpired = ServiceLocator.componentTree.value,
                    retryPolicy = secondaryService.selfiePhotoRetryPolicy()
                ),
                repository = SdkResultRepositoryHolder(primaryService),
                sdkResultStore3 = SetResultError(primaryService),
                contentPreparer = EmptyHolder(),
                imageDownscaler = imageEnhancer,
                brightnessAdjuster = bitmapBrightness,
                lensFacingStrategy = PlaceholderHolder(),
                sessionResultHolder = ReservedHolder()
            )
        }
    }

    private object DocumentServiceInitializer : () -> CountrySelectorUseCases {
        override fun invoke(): CountrySelectorUseCases {
            // Built once per process, because the whole group is created inside lazy.
            val supportedDocumentsRepository = SupportedDocumentsRepositoryImpl(
                ServiceLocator.apiClient.value
            )
            val networkCountryProvider = NetworkCountryProvider()

            return CountrySelectorUseCases(
                supportedDocumentsRepository = supportedDocumentsRepository,
                networkCountryProvider = networkCountryProvider
            )
        }
    }

    private object CaptureServiceInitializer : () -> AddressCaptureStageUseCases {
        override fun invoke(): AddressCaptureStageUseCases {
            // The errorHandler and the uploader both read ServiceLocator.addressService.value,
            // while the other three holders share this primaryService.
            val primaryService = ServiceLocator.getPrimaryService()

            return AddressCaptureStageUseCases(
                errorHandler = UploadErrorHandler(
                    checkIfIsSessionExpired = ServiceLocator.addressService.value
                ),
                uploader = AddressUploader(
                    apiService = ServiceLocator.addressService.value
                ),
                update = RepositoryHolder(
                    primaryService = primaryService
                ),
                getCountry = SdkResultHolder(
                    primaryService = primaryService
                ),
                updateResult = SdkResultRepositoryHolder(
                    primaryService = primaryService
                )
            )
        }
    }

    fun globalUseCases() = documentRepositoryLazy.value
    val documentRepositoryLazy = lazy(DocumentRepositoryInitializer)

    fun documentStageUseCases() = stageRepositoryLazy.value
    val stageRepositoryLazy = lazy(StageRepositoryInitializer)

    fun nfcUseCases() = flowServiceLazy.value
    val flowServiceLazy = lazy(FlowServiceInitializer)

    private object DocumentRepositoryInitializer : () -> GlobalUseCases {
        override fun invoke(): GlobalUseCases {
            // Read once here and passed to SettingsCombiner, SdkRepositories and
            // IsNfcEnabledUseCase.
            val sharedApiClient = ServiceLocator.apiSettingsClient.value
            val primaryService = ServiceLocator.getPrimaryService()

            return GlobalUseCases(
                email = SettingsCombiner(
                    apiSettingsClient = sharedApiClient,
                    preferencesManager = ServiceLocator.getSecondaryService()
                ),
                source = ResultHandler(
                    primaryService = primaryService
                ),
                setSdkResult = SdkResultHolder4(
                    primaryService = primaryService
                ),
                repository = ResultRepositoryHolder2(
                    primaryService = primaryService
                ),
                apiService = SdkRepositories(
                    apiSettingsClient = sharedApiClient,
                    preferencesManager = ServiceLocator.getSecondaryService()
                ),
                secondaryService = IsNfcEnabledUseCase(
                    apiSettingsClient = sharedApiClient
                ),
                verificationStateSource = SdkResultStore(
                    primaryService = primaryService
                )
            )
        }
    }

    /**
     * Creates a separate DocumentUploadRetrier with documentRetryPolicy(); StageServiceInitializer
     * builds another one with stageRetryPolicy(), so the two never share retry state.
     */
    private object StageRepositoryInitializer : () -> DocumentStageUseCases {
        override fun invoke(): DocumentStageUseCases {
            val primaryService = ServiceLocator.getPrimaryService()
            val secondaryService = ServiceLocator.getSecondaryService()

            return DocumentStageUseCases(
                supportedDocumentsUseCase = SupportedDocumentsUseCase(
                    supportedDocumentsRepository = ServiceLocator.apiClient.value
                ),
                navHostController = SdkResultHolder7(
                    primaryService = primaryService
                ),
                lastError = PreviewBitmapProvider(
                    primaryService = primaryService
                ),
                errorHandler = DocumentUploadRetrier(
                    stateFlow = ServiceLocator.checkIfIsSessionExpired.value,
                    callProvider = ServiceLocator.componentTree.value,
                    retryPolicy = secondaryService.documentRetryPolicy()
                ),
                retryCall = SdkResultRepositoryHolder(
                    primaryService = primaryService
                ),
                setSdkResult = EmptyHolder(),
                closeAfterCancel = ImageEnhancer(),
                closeAfterError = BitmapBrightness(),
                closeOnError = DocumentSchemeFactory(),
                closeWithResult = SdkMarker(),
                uploadFrontSideButton = SetResultError(
                    primaryService = primaryService
                ),
                finishCurrentStep = SdkResultHolder3(
                    primaryService = primaryService
                ),
                setCurrentSdkResult = SdkResultHolder5(
                    primaryService = primaryService
                )
            )
        }
    }

    private object FlowServiceInitializer : () -> NFCUseCases {
        override fun invoke(): NFCUseCases {
            val primaryService = ServiceLocator.getPrimaryService()
            val setCurrentNavHostController = SdkResultHolder6(primaryService)
            val setRetryCall = SdkResultRepositoryHolder3(primaryService)
            val setFinishCurrentStep = SdkResultRepositoryHolder5(primaryService)
            // The only member of this group that does not wrap primaryService.
            val uploadFile = DocumentSubmitter(ServiceLocator.checkIfIsSessionExpired.value)
            val finishScanning = ResultRepositoryHolder(primaryService)
            val setCloseAfterError = SdkResultRepositoryHolder2(primaryService)
            val setUploadFrontSideButton = SdkResultProvider(primaryService)
            val setUploadBackSideButton = SdkResultRepositoryHolder4(primaryService)

            // Arguments are named, so their order here does not need to match the constructor.
            return NFCUseCases(
                setCurrentNavHostController = setCurrentNavHostController,
                setRetryCall = setRetryCall,
                setFinishCurrentStep = setFinishCurrentStep,
                finishScanning = finishScanning,
                setCloseAfterError = setCloseAfterError,
                setUploadFrontSideButton = setUploadFrontSideButton,
                setUploadBackSideButton = setUploadBackSideButton,
                uploadFile = uploadFile,
            )
        }
    }

    fun stageUseCases() = stageServiceLazy.value
    val stageServiceLazy = lazy(StageServiceInitializer)

    private object StageServiceInitializer : () -> StageUseCases {
        override fun invoke(): StageUseCases {
            val primaryService = ServiceLocator.getPrimaryService()
            // The retry policy is read once, when the group is first built, not on each retry.
            val retryPolicy = ServiceLocator.getSecondaryService().stageRetryPolicy()

            val getNavigationControllerCallback =
                SdkResultHolder10(
                    stateFlow = primaryService,
                )
            val getNavRouteCallback =
                SdkResultViewModelFactory(
                    service = primaryService,
                )
            val errorHandler = DocumentUploadRetrier(
                stateFlow = ServiceLocator.checkIfIsSessionExpired.value,
                callProvider = ServiceLocator.componentTree.value,
                retryPolicy = retryPolicy
            )
            val retryCall =
                SdkResultRepositoryHolder(
                    primaryService = primaryService,
                )
            val sessionErrorProvider =
                SetResultError(
                    primaryService = primaryService,
                )
            val setShowCameraError = SdkResultHolder9(
                sdkResultHolder = primaryService,
            )
            val getErrorCall =
                SdkResultHolder8(
                    sdkResultProvider = primaryService,
                )
            val supportedDocumentsUseCase =
                SupportedDocumentsUseCase(
                    supportedDocumentsRepository = ServiceLocator.apiClient.value
                )

            return StageUseCases(
                supportedDocumentsUseCase = supportedDocumentsUseCase,
                getNavigationControllerCallback = getNavigationControllerCallback,
                getNavRouteCallback = getNavRouteCallback,
                errorHandler = errorHandler,
                retryCall = retryCall,
                sessionErrorProvider = sessionErrorProvider,
                setShowCameraError = setShowCameraError,
                getErrorCall = getErrorCall,
            )
        }
    }

    fun selfieVideoStageUseCases() = defaultCountryServiceLazy.value
    val defaultCountryServiceLazy = lazy(DefaultCountryServiceInitializer)

    private object DefaultCountryServiceInitializer : () -> SelfieVideoStageUseCases {
        override fun invoke(): SelfieVideoStageUseCases {
            val primaryService = ServiceLocator.getPrimaryService()
            // SelfieVideoHolder and UploadErrorEmitter each receive delayedFlag.value.
            val delayedFlag = ServiceLocator.delayedFlagCoroutine

            return SelfieVideoStageUseCases(
                navigationControllerCallback = SelfieVideoHolder(delayedFlag.value),
                navigator = SdkResultHolder11(
                    stateFlow = primaryService,
                ),
                navRouteCallback = SdkResultProvider2(
                    sdkResultProvider = primaryService,
                ),
                errorEmitter = UploadErrorEmitter(delayedFlag.value),
                repository = SdkResultRepositoryHolder(
                    primaryService = primaryService,
                ),
                sdkResultProvider = SetResultError(
                    primaryService = primaryService,
                ),
                setupWebSocket = EmptyPlaceholder()
            )
        }
    }

    /**
     * Like sdkInitUseCasesLazy, this group has no accessor function and is read through .value.
     */
    val uploadServiceLazy = lazy(SessionServiceInitializer)

    private object SessionServiceInitializer : () -> UserConsentUseCases {
        override fun invoke(): UserConsentUseCases {
            val sessionLoader = UserConsentLoader(
                sessionService = ServiceLocator.sessionService.value
            )

            return UserConsentUseCases(
                sessionLoader = sessionLoader
            )
        }
    }
}
