package com.gallerex.sdk

object SharedInstances {

    /**
     * One Config built with 0, created on first access and shared.
     */
    val sharedInstance: Config = Config(0)
}
