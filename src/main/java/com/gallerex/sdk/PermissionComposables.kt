/*
 * Shows a dialog asking the user to grant permissions that are still missing.
 * PermissionNotGrantedContent checks the camera, microphone and media permissions and picks a
 * matching title and description. It passes them to PermissionRequestDialog, along with a
 * remembered callback that launches the permission request. PermissionRequestDialog draws a themed
 * AlertDialog. Its confirm button runs that callback, and its dismiss button runs the caller's
 * negative handler.
 */
package com.gallerex.sdk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
internal object PermissionComposables {
    @OptIn(ExperimentalPermissionsApi::class)
    @JvmStatic
    @Composable
    internal fun PermissionNotGrantedContent(
        multiplePermissionsState: MultiplePermissionsState,
        onNegativeButtonClick: Function0<Unit>
    ): Unit {
        val permissionCamera: Boolean = multiplePermissionsState.isPermissionMissing("android.permission.CAMERA")
        val permissionAudio: Boolean = multiplePermissionsState.isPermissionMissing("android.permission.RECORD_AUDIO")
        val permissionDisk: Boolean = multiplePermissionsState.isPermissionMissing(mediaPermission)
        // Camera and microphone take priority over media. For example, if camera and media are
        // both missing, the camera-only text is shown. The disk text appears only when camera and
        // microphone are both granted.
        val alertStrings: Pair<String, String> = when {
            permissionCamera && permissionAudio ->
                Pair(
                    stringResource(R.string.permission_camera_and_microphone_dialog_title),
                    stringResource(R.string.permission_camera_and_microphone_dialog_description)
                )
            permissionCamera ->
                Pair(
                    stringResource(R.string.permission_camera_dialog_title),
                    stringResource(R.string.permission_camera_dialog_description)
                )
            permissionAudio ->
                Pair(
                    stringResource(R.string.permission_microphone_dialog_title),
                    stringResource(R.string.permission_microphone_dialog_description)
                )
            else ->
                if (permissionDisk)
                    // Reached only when camera and microphone are granted. If the media permission
                    // is granted too, the branch throws, so this composable must be shown only
                    // while at least one of the three is missing.
                    Pair(
                        /* first = */ stringResource(id = R.string.permission_disk_dialog_title),
                        /* second = */ stringResource(id = R.string.permission_disk_dialog_description)
                    )
                else
                    throw Exception("case should not be reachable")
        }
        // Keyed on the permission state, so recompositions reuse the same lambda, and a new one is
        // built only when a different state object arrives.
        val requestPermissions: () -> Unit = remember(multiplePermissionsState) {
            { multiplePermissionsState.launchMultiplePermissionRequest() }
        }
        PermissionRequestDialog(
            alertStrings.component1(),
            alertStrings.component2(),
            requestPermissions,
            onNegativeButtonClick
        )
    }

    @JvmStatic
    @Composable
    internal fun PermissionRequestDialog(
        dialogTitle: String,
        dialogDescription: String,
        onPositiveButtonClick: Function0<Unit>,
        onNegativeButtonClick: Function0<Unit>
    ): Unit {
        val themeColors = MaterialTheme.themeColors
        val dialogBackground = themeColors.backgroundColor
        val alertShape: Shape = RoundedCornerShape(16.dp)
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                val buttonBackground = themeColors.secondaryButtonColor
                val colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = buttonBackground,
                    contentColor = MaterialTheme.themeColors.backgroundContentColor
                )
                val stroke = BorderStroke(0.dp, buttonBackground)
                OutlinedButton(
                    onClick = onPositiveButtonClick,
                    border = stroke,
                    colors = colors
                ) {
                    Text(stringResource(R.string.permission_dialog_main_action_button_text))
                }
            },
            dismissButton = {
                val buttonBackground = themeColors.secondaryButtonColor
                val colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = buttonBackground,
                    contentColor = MaterialTheme.themeColors.subheadingTextColor
                )
                val stroke = BorderStroke(0.dp, buttonBackground)
                OutlinedButton(
                    onClick = onNegativeButtonClick,
                    border = stroke,
                    colors = colors
                ) {
                    // This button has the same background and stroke as the confirm button. Only
                    // its text color differs, so the two actions are told apart by text color
                    // alone.
                    Text(stringResource(R.string.permission_dialog_secondary_action_button_text))
                }
            },
            title = {
                val titleStyle = MaterialTheme.localSdkTypography.header
                val titleColor = MaterialTheme.themeColors.headingTextColor
                Text(dialogTitle, color = titleColor, style = titleStyle)
            },
            text = {
                val descriptionStyle = MaterialTheme.localSdkTypography.body
                val descriptionColor = MaterialTheme.themeColors.bodyTextColor
                Text(dialogDescription, color = descriptionColor, style = descriptionStyle)
            },
            shape = alertShape,
            backgroundColor = dialogBackground
        )
    }
}
