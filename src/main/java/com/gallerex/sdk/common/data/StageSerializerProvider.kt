package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the whole Stage hierarchy
@OptIn(InternalSerializationApi::class)
internal object StageSerializerProvider :
    Function0<KSerializer<Stage>> by (function@{ SealedClassSerializer(
        serialName = "com.gallerex.sdk.common.data.Stage",
        baseClass = Stage::class,
        subclasses = arrayOf(
            Stage.CustomStage.AddressCapture::class,
            Stage.CustomStage.Document::class,
            Stage.CustomStage.NFC::class,
            Stage.CustomStage.ProofOfAddress::class,
            Stage.CustomStage.SelfiePhoto::class,
            Stage.CustomStage.SelfieVideo::class,
            Stage.DefaultStage.Complete::class,
            Stage.DefaultStage.UserConsent::class,
            Stage.DefaultStage.Welcome::class
        ),
        subclassSerializers = arrayOf(
            Stage.CustomStage.AddressCapture.serializer(),
            Stage.CustomStage.Document.serializer(),
            Stage.CustomStage.NFC.serializer(),
            Stage.CustomStage.ProofOfAddress.serializer(),
            Stage.CustomStage.SelfiePhoto.serializer(),
            Stage.CustomStage.SelfieVideo.serializer(),
            Stage.DefaultStage.Complete.serializer(),
            Stage.DefaultStage.UserConsent.serializer(),
            Stage.DefaultStage.Welcome.serializer()
        )
    ) }
    )
