package com.gallerex.sdk

/** Exposes the current [state]. */
interface StateSource {

    /** Possible states of the component */
    sealed class State {

        companion object {

            /**
             * True only for Dismissed, Cancelled and Skipped; any new subclass also counts as
             * other unless it is added here.
             */
            fun State.isOther(): Boolean = !(this == Idle || this == Loading || this == Success || this == Failure)

        }

        /** The component is idle. */
        object Idle : State()

        /** The component is loading. */
        object Loading : State()

        /** The component has loaded successfully. */
        object Success : State()

        /** The component has loaded unsuccessfully. */
        object Failure : State()

        /** The component has been dismissed. */
        object Dismissed : State()

        /** The component has been cancelled. */
        object Cancelled : State()

        /** The component has been skipped. */
        object Skipped : State()
        object NoErrorOccurred : State()
        object BlurException : State()
        object NoAnalysis : State()
    }

    /** The internal state of the component */
    val state: State
}
