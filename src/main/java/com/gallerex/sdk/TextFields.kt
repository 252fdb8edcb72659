/*
 * Provides a Material text field with a transparent background and an underline indicator; it
 * keeps its own text and reports each edit to the caller, capitalizing words and moving to the
 * next field by default.
 */
package com.gallerex.sdk

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

@Composable
fun UnderlineTextField(
    modifier: Modifier,
    hint: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next
    ),
    valueChanged: (String) -> Unit
) {
    // rememberSaveable keeps the text across recomposition and configuration changes; it always
    // starts empty and is never seeded by the caller.
    val text = rememberSaveable { mutableStateOf("") }
    // When focused, the cursor, indicator and label all use the content color; when unfocused,
    // they fall back to the divider and body colors.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.themeColors.headingTextColor,
        backgroundColor = Color.Transparent,
        cursorColor = MaterialTheme.themeColors.backgroundContentColor,
        focusedIndicatorColor = MaterialTheme.themeColors.backgroundContentColor,
        unfocusedIndicatorColor = MaterialTheme.themeColors.backgroundDividerColor,
        focusedLabelColor = MaterialTheme.themeColors.backgroundContentColor,
        unfocusedLabelColor = MaterialTheme.themeColors.bodyTextColor
    )
    // Each edit updates the local state first so the field shows it, then forwards the same text
    // to valueChanged.
    TextField(
        value = text.value,
        onValueChange = {
            text.value = it
            valueChanged.invoke(it)
        },
        modifier = modifier,
        label = { Text(hint) },
        colors = colors,
        keyboardOptions = keyboardOptions
    )
}
