/*
 * Defines the proof of address screens as route objects, along with the logic that picks where the
 * stage starts. Each object's route is a fixed name followed by the shared default argument path.
 * navigateWithData replaces any {nav_data} placeholder in the route with the stage data serialized
 * to JSON, then navigates there. The router checks the guidance setting first, then the image
 * source and granted permissions, so callers pass a complete ProofOfAddressStageNavigationData and
 * let it choose the screen.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import kotlinx.serialization.json.Json

/**
 * Every object below keeps the default list, which holds the single shared navigation argument.
 */
internal sealed class ProofOfAddressNavigator(route: String, navArgs: List<NamedNavArgument> = listOf(SdkNavArgDefaults.defaultArg.namedNavArg)) : NavRoute(route, navArgs) {

  object ProofOfAddressStepGuidance : ProofOfAddressNavigator(
      route = "proof_of_address_step_guidance${SdkNavArgDefaults.defaultArg.path}")

  object ProofOfAddressDocumentSelector : ProofOfAddressNavigator(
      route = "proof_of_address_document_selector${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDocumentCountrySelector : ProofOfAddressNavigator(
      route = "proof_of_address_document_country_selector${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDocumentCaptureGuidance : ProofOfAddressNavigator(
      route = "proof_of_address_document_capture_guidance${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDrivingLicenceGuidanceFront : ProofOfAddressNavigator(
      route = "proof_of_address_document_driving_licence_guidance_front${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDrivingLicenceGuidanceBack : ProofOfAddressNavigator(
      route = "proof_of_address_document_driving_licence_guidance_back${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressCameraPermission : ProofOfAddressNavigator(
      route = "proof_of_address_permission_camera${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDiskPermission : ProofOfAddressNavigator(
      route = "proof_of_address_permission_disk${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressScannerFront : ProofOfAddressNavigator(
      route = "proof_of_address_scanner_front${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDocumentQualityCheckerFront : ProofOfAddressNavigator(
      route = "proof_of_address_document_quality_checker_front${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressScannerBack : ProofOfAddressNavigator(
      route = "proof_of_address_scanner_back${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressDocumentQualityCheckerBack : ProofOfAddressNavigator(
      route = "proof_of_address_document_quality_checker_back${SdkNavArgDefaults.defaultArg.path}"
  )

  object ProofOfAddressRouter {
    /**
     * Navigates to the first screen of the proof of address stage that fits the configuration, skipping screens that aren't needed.
     * For example, if guidance is enabled for this step, the user is sent to the driving licence guidance screen when a driving licence is used as proof of address.
     * @param navHostController Compose navigation host controller
     * @param proofOfAddressArgs set of proof of address stage navigation properties
     */
    fun route(navHostController: NavHostController, proofOfAddressArgs: ProofOfAddressStageNavigationData) {
      // Branches are tried in order, and isGuidanceEnabled is compared with true, so a null or
      // false value falls through to the image source checks.
      when {
        // This must stay before the general guidance branch; otherwise driving licences would get
        // the generic capture guidance screen.
        proofOfAddressArgs.proofOfAddress.isGuidanceEnabled == true && proofOfAddressArgs.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
          ProofOfAddressDrivingLicenceGuidanceFront.navigateWithData(
              navHostController,
              proofOfAddressArgs
          )
        }

        proofOfAddressArgs.proofOfAddress.isGuidanceEnabled == true -> {
          ProofOfAddressDocumentCaptureGuidance.navigateWithData(
              navHostController,
              proofOfAddressArgs
          )
        }

        else -> {
          // Without guidance, the image source decides, and a source that is neither CAMERA nor
          // DISK navigates nowhere.
          when (proofOfAddressArgs.resultImageSource) {
            ResultImageSource.CAMERA -> {
              // With camera permission already granted, the scanner opens directly; otherwise the
              // permission screen comes first.
              if (hasCameraPermission()) {
                ProofOfAddressScannerFront.navigateWithData(
                    navHostController,
                    proofOfAddressArgs
                )
              } else {
                ProofOfAddressCameraPermission.navigateWithData(
                    navHostController,
                    proofOfAddressArgs
                )
              }
            }

            ResultImageSource.DISK -> {
              // Images from disk skip the scanner and go straight to the front quality checker
              // once media permission is granted.
              if (hasMediaPermission()) {
                ProofOfAddressDocumentQualityCheckerFront.navigateWithData(
                    navHostController,
                    proofOfAddressArgs
                )
              } else {
                ProofOfAddressDiskPermission.navigateWithData(
                    navHostController,
                    proofOfAddressArgs
                )
              }
            }

            else -> {}
          }
        }
      }
    }
  }

  /**
   * The route name is kept as a template: String.replace swaps each {nav_data} occurrence for the
   * JSON text and leaves the route unchanged if it has none.
   */
  fun navigateWithData(navHostController: NavHostController, proofOfAddressStageNavigationData: ProofOfAddressStageNavigationData) {
    navHostController.navigate(
        route = routeName.replace(
            "{nav_data}",
            Json.encodeToString(
                ProofOfAddressStageNavigationData.serializer(),
                proofOfAddressStageNavigationData
            )
        )
    )
  }
}
