/*
 * Shows a confirmation dialog with an optional title, an optional centred description, a
 * full-width confirm button and a secondary dismiss button beneath it. A null or blank title
 * leaves out the title slot entirely. A blank description still fills the text slot, with a 1 dp
 * spacer. Outside taps and back presses go to NoOpAction, not onDismiss, so the caller's dismiss
 * callback runs only from the secondary button.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun CommonAlertDialog(
    title: String? = null,
    description: String? = null,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The theme colour is read in composable scope here and then passed to AlertDialog as its
    // background.
    val dialogBackgroundColor = MaterialTheme.themeColors.backgroundColor
    AlertDialog(
        title = generateTitle(title),
        text = {
            if (description.isNullOrBlank()) {
                // The text slot stays filled even without a description, so the dialog's text area
                // is never empty.
                Spacer()
            } else {
                Description(description)
            }
        },
        onDismissRequest = NoOpAction,
        buttons = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Both buttons share the 32 dp side inset. Only the lower button adds bottom
                // padding, which leaves 24 dp between the buttons and the dialog edge.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 32.dp,
                            top = 0.dp,
                            end = 32.dp,
                            bottom = 0.dp
                        ),
                    buttonName = confirmButtonText,
                    onClick = onConfirm
                )
                // Adds an 8 dp gap between the confirm and dismiss buttons.
                SpacerVertical8Dp()
                SecondaryActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 32.dp,
                            top = 0.dp,
                            end = 32.dp,
                            bottom = 24.dp
                        ),
                    buttonName = dismissButtonText,
                    onClick = onDismiss
                )
            }
        },
        shape = dialogShape,
        backgroundColor = dialogBackgroundColor
    )
}

// A title slot is only provided when there is a non-blank title.
@Composable
private fun generateTitle(title: String?): (@Composable () -> Unit)? =
    if (!title.isNullOrBlank()) getTitle(title) else null

// Called from a lambda: the compiler gives a class that implements a composable function type no
// bridge for the slot's Function2.invoke.
@Composable
private fun getTitle(title: String): @Composable () -> Unit = { TitleTextComposable(title)() }

/**
 * The inner call passes a modifier, so it resolves to the foundation Spacer, not to this
 * no-argument overload.
 */
@Composable
fun Spacer(){
    Spacer(modifier = Modifier.height(1.dp).padding(0.dp))
}

@Composable
fun Description(text: String){
    SmallBodyText(text = text, textAlign = TextAlign.Center)
}

/**
 * A 24 dp corner radius on every corner of the dialog.
 */
val dialogShape = RoundedCornerShape(size = 24.dp)
