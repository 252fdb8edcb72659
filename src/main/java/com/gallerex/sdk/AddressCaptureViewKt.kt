/*
 * Builds the address capture screen inside ScreenView using a CountryViewModel taken from the
 * composition's view model store. The view state supplies the bottom logo, and the country
 * StateFlow drives the tappable country label at the top. Below the label come an underline, a
 * search field with a search icon, a divider with an "or" label, and an outlined button. Tapping
 * the label invokes NavigateToAddressCaptureAction, and tapping the button invokes
 * AddressCaptureRouteRegistration; both are built with the same view model.
 */
package com.gallerex.sdk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun AddressCaptureView() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse one CountryViewModel.
    val countryViewModel = viewModel<CountryViewModel>()
    // Read once per composition of this function; only bottomBarLogo is used, and it is handed to
    // ScreenView.
    val screenState = countryViewModel.viewState.value
    // This is called in the composable body, so it runs on the first composition and again on
    // every recomposition of this function.
    countryViewModel.initCountry()
    // The back button delegates to the companion's navigateBack, and the trailing lambda is the
    // screen content.
    ScreenView(
        screenTitle = stringResource(id = R.string.address_capture_screen_title),
        bottomLogoState = screenState.bottomBarLogo,
        onBackButtonClick = BaseViewModel.Companion::navigateBack
    ) {
        // collectAsState with no initial value subscribes to a StateFlow, so each new country
        // value recomposes this content and updates the label.
        val country = countryViewModel.country.collectAsState().value
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            SubTitleText(
                text = stringResource(id = R.string.address_capture_info_text),
                textAlign = TextAlign.Start
            )
            SpacerVertical24Dp()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the localized name from the country's list item, and wrapContentWidth
                // keeps the text and its tap target only as wide as the name.
                Text(
                    text = country.toListItem().localizedName,
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable {
                            // A new action is built with the shared view model on each tap and is
                            // invoked at once.
                            NavigateToAddressCaptureAction(countryViewModel)()
                        },
                    color = MaterialTheme.themeColors.headingTextColor
                )
                // The chevron is 12 dp and centered vertically, which overrides the row's top
                // alignment; SpaceBetween places it at the far end from the label.
                Image(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = stringResource(
                        id = R.string.country_selector_search_field_leading_icon_content_description
                    ),
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            SpacerVertical4Dp()
            // A full-width 2 dp bar in the heading color underlines the country row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(color = MaterialTheme.themeColors.headingTextColor)
            )
            SpacerVertical8Dp()
            val shape = RoundedCornerShape(8.dp)
            // Copies the ambient text style and changes only the font size, to 18 sp.
            val textSize = LocalTextStyle.current.copy(fontSize = 18.sp)
            // Every border state uses the same color as the background, so the outline blends into
            // the fill whether the field is focused, disabled or in error.
            val colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.themeColors.editTextColor,
                focusedBorderColor = MaterialTheme.themeColors.editTextColor,
                unfocusedBorderColor = MaterialTheme.themeColors.editTextColor,
                disabledBorderColor = MaterialTheme.themeColors.editTextColor,
                errorBorderColor = MaterialTheme.themeColors.editTextColor
            )
            OutlinedTextField(
                value = "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth(),
                textStyle = textSize,
                leadingIcon = {
                    Image(
                        painter = painterResource(id = R.drawable.search_icon),
                        contentDescription = stringResource(
                            id = R.string.country_selector_search_field_leading_icon_content_description
                        )
                    )
                },
                singleLine = true,
                shape = shape,
                colors = colors
            )
            SpacerVertical24Dp()
            // Weights of 2, 1 and 2 split the row's width into fifths: at 250 dp wide, each line
            // gets 100 dp and the "or" label gets 50 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .height(2.dp)
                        .background(color = MaterialTheme.themeColors.headingTextColor)
                )
                SubTitleText(
                    text = stringResource(id = R.string.address_capture_or_label),
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center
                )
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .height(2.dp)
                        .background(
                            color = MaterialTheme.themeColors.headingTextColor
                        )
                )
            }
            SpacerVertical24Dp()
            // The button is clipped to SdkGlobalState.borderRadius in dp, with zero elevation in
            // all states, a transparent fill and a 1 dp border. When disabled, the primary color
            // at 40% alpha is composited over the background color, which gives an opaque tint.
            OutlinedButton(
                onClick = {
                    AddressCaptureRouteRegistration(countryViewModel)()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(SdkGlobalState.borderRadius.dp)),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = MaterialTheme.themeColors.primaryButtonTextColor,
                    disabledBackgroundColor = MaterialTheme.themeColors.primaryButtonColor
                        .copy(alpha = 0.4f)
                        .compositeOver(MaterialTheme.themeColors.backgroundColor),
                    disabledContentColor = MaterialTheme.themeColors.primaryButtonTextColor.copy(alpha = 0.4f)
                ),
                border = BorderStroke(1.dp, MaterialTheme.themeColors.primaryButtonBorderColor)
            ) {
                Text(
                    text = stringResource(id = R.string.address_capture_enter_manually_button_label)
                )
            }
        }
    }
}
