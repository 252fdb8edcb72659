/*
 * Maps each settings value into a bottom-image settings model, copying its four logo and text
 * fields.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateMappingFlow(private val source: MutableStateFlow<SdkSettingModel>): Flow<BottomImageSettingModel> {
    override suspend fun collect(collector: FlowCollector<BottomImageSettingModel>) {
        // The source is a state flow, so collection starts with the current value and never
        // completes.
        source.collect {
            collector.emit(
                BottomImageSettingModel(
                    customLogoImageResourceId = it.customLogoImageResourceId,
                    customImageTextResourceId = it.customImageTextResourceId,
                    customImageTextString = it.customImageTextString,
                    isDefaultLogoHidden = it.isDefaultLogoHidden
                ))
        }
    }
}
