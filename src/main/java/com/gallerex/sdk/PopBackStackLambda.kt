package com.gallerex.sdk

class PopBackStackLambda(private val viewModel: SelfieVideoCameraViewModel) : () -> Unit {

    override fun invoke() {
        // Uses the shared navController; whether the pop happened is ignored.
        BaseViewModel.navController.popBackStack()
    }
}
