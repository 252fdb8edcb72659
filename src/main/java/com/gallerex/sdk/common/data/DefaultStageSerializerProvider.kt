package com.gallerex.sdk.common.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the DefaultStage hierarchy
@OptIn(InternalSerializationApi::class)
internal object DefaultStageSerializerProvider :
    Function0<KSerializer<Stage.DefaultStage>> by (function@{ SealedClassSerializer(
        serialName = "com.gallerex.sdk.common.data.Stage.DefaultStage",
        baseClass = Stage.DefaultStage::class,
        subclasses = arrayOf(
            Stage.DefaultStage.Complete::class,
            Stage.DefaultStage.UserConsent::class,
            Stage.DefaultStage.Welcome::class
        ),
        subclassSerializers = arrayOf(
            Stage.DefaultStage.Complete.serializer(),
            Stage.DefaultStage.UserConsent.serializer(),
            Stage.DefaultStage.Welcome.serializer()
        )
    ) }
    )
