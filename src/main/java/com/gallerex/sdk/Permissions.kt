/*
 * Checks camera and media-image permissions. hasCameraPermission and hasMediaPermission ask the OS
 * directly using SdkInitializer.appContext, while isPermissionMissing reads an Accompanist
 * multiple-permissions state.
 */
package com.gallerex.sdk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted

/**
 * Returns false when the permission is absent from the state altogether, so only a listed but
 * ungranted permission counts as missing.
 */
@ExperimentalPermissionsApi
internal fun MultiplePermissionsState.isPermissionMissing(permission: String): Boolean =
    permissions
        .firstOrNull { perm -> perm.permission == permission }
        ?.status?.isGranted?.not() == true

/**
 * Checked against SdkInitializer.appContext, so that context must be set before calling.
 */
internal fun hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        SdkInitializer.appContext,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

internal fun hasMediaPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        SdkInitializer.appContext,
        mediaPermission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * READ_MEDIA_IMAGES exists from API 33 (Tiramisu) onward; older releases fall back to
 * READ_EXTERNAL_STORAGE.
 */
internal val mediaPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
