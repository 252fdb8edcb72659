package com.gallerex.sdk

class MainImageClickReference2(private val receiver: ScanPipeline) : Function0<Unit> {
    /**
     * Each call reports a DOCUMENT category event for the current session.
     */
    public override fun invoke() {
        EventReporter.report(sdkSession(), ReportedEvent.Category.DOCUMENT)
    }
}
