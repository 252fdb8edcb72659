/*
 * Wraps the DocumentUploader that serves as the selfie video repository.
 */
package com.gallerex.sdk

internal class SelfieVideoHolder internal constructor(val selfieVideoRepository: DocumentUploader)
