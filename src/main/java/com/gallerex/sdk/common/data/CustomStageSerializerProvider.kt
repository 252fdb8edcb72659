package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the CustomStage hierarchy
@OptIn(InternalSerializationApi::class)
internal object CustomStageSerializerProvider :
    Function0<KSerializer<Stage.CustomStage>> by (function@{ SealedClassSerializer(
        serialName = "com.gallerex.sdk.common.data.Stage.CustomStage",
        baseClass = Stage.CustomStage::class,
        subclasses = arrayOf(
            Stage.CustomStage.AddressCapture::class,
            Stage.CustomStage.Document::class,
            Stage.CustomStage.NFC::class,
            Stage.CustomStage.ProofOfAddress::class,
            Stage.CustomStage.SelfiePhoto::class,
            Stage.CustomStage.SelfieVideo::class
        ),
        subclassSerializers = arrayOf(
            Stage.CustomStage.AddressCapture.serializer(),
            Stage.CustomStage.Document.serializer(),
            Stage.CustomStage.NFC.serializer(),
            Stage.CustomStage.ProofOfAddress.serializer(),
            Stage.CustomStage.SelfiePhoto.serializer(),
            Stage.CustomStage.SelfieVideo.serializer()
        )
    ) }
    )
