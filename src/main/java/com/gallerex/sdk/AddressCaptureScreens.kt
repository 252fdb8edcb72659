/*
 * Compose UI for typing an address by hand. AddressCaptureManualEntryView gets an
 * AddressCaptureViewModel, loads its default country and passes UserActionScreenView a body built
 * by AddressCaptureEntryInformation, which shows a subtitle and then EnterAddress. EnterAddress
 * draws a tappable country row that opens the country selector, followed by text fields that each
 * write what is typed into a matching view model state. Only the address line and city fields also
 * call updateCanContinue, whose result comes back through canContinue to enable the submit button;
 * that button launches AddressSubmitCoroutine in the view model's scope.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * The screen where users can type in their address.
 */
@Composable
fun AddressCaptureManualEntryView() {
    // viewModel() returns the same instance for this screen's ViewModelStoreOwner across
    // recompositions, so the field values written below survive redraws.
    val viewModel: AddressCaptureViewModel = viewModel()
    // Read through a delegate, so a change to viewState recomposes this view; only its
    // bottomBarLogo is used here.
    val viewState by viewModel.viewState
    // Collected as Compose state, so each change made by updateCanContinue updates the enabled
    // flag of the primary button.
    val canContinue by viewModel.canContinue.collectAsState()
    // Called directly in the composable body, so it runs on every recomposition rather than once,
    // and loadDefaultCountry has to tolerate repeated calls.
    viewModel.loadDefaultCountry()
    // The back button uses a function reference to BaseViewModel's navigateBack, no secondary
    // button is shown, and the submit click runs AddressSubmitCoroutine in viewModelScope, which
    // is tied to the view model rather than to this composition.
    UserActionScreenView(
        title = stringResource(R.string.address_capture_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { AddressCaptureEntryInformation(viewModel = viewModel) },
        headerContent = ManualEntrySingletons.manualEntryScopeLambda,
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.address_capture_submit_address_button_label),
            enabled = canContinue,
            onClick = { viewModel.viewModelScope.launch { AddressSubmitCoroutine(viewModel).run() } }
        ),
        secondaryButton = null,
        viewState = viewState.bottomBarLogo
    )
}

/**
 * Information for entering your address manually.
 *
 * @param viewModel The ViewModel containing all the address capture data.
 */
@Composable
internal fun AddressCaptureEntryInformation(viewModel: AddressCaptureViewModel) {
    SubTitleText(
        text = stringResource(R.string.address_capture_manual_info_text),
        textAlign = TextAlign.Start
    )
    SpacerVertical24Dp()
    EnterAddress(viewModel = viewModel)
}

/**
 * Displays the input fields for entering information about your address.
 *
 * @param viewModel The ViewModel containing all the address capture data.
 */
@Composable
internal fun EnterAddress(viewModel: AddressCaptureViewModel) {
    // Country row: the name sits at the start and SpaceBetween pushes the chevron to the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The whole row is clickable, so a tap anywhere on it opens the country selector,
                // carrying the view model's addressCaptureNavigationData.
                Route.CountrySelectorRoute.navigateWithData(
                    BaseViewModel.navHostController,
                    viewModel.addressCaptureNavigationData
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The label follows selectedCountry, so a country picked on the selector screen appears
        // here once the flow emits it.
        val country by viewModel.selectedCountry.collectAsState()
        Text(
            text = country.toListItem().localizedName,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 16.dp),
            color = MaterialTheme.themeColors.headingTextColor
        )
        // Drawn at 12 dp and centred vertically on its own, although the Row aligns its children
        // to the top.
        Image(
            painter = painterResource(id = R.drawable.chevron_right),
            contentDescription = stringResource(R.string.country_selector_search_field_leading_icon_content_description),
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically)
        )
    }
    SpacerVertical8Dp()
    // A 1 dp box filled with the heading colour draws the divider under the country row, with 8 dp
    // of space above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MaterialTheme.themeColors.headingTextColor)
    )
    SpacerVertical8Dp()
    // Property number only stores its value; typing here does not re-evaluate canContinue by
    // itself.
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_property_number_hint),
        valueChanged = {
            viewModel.addressLine1State.value = it
        }
    )
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_building_name_hint),
        valueChanged = {
            viewModel.addressLine2State.value = it
        }
    )
    // The state is written before updateCanContinue is called, so the check sees the new address
    // line.
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_address_line_hint),
        valueChanged = {
            viewModel.lineState.value = it
            viewModel.updateCanContinue()
        }
    )
    // Same order as the address line: store the city first, then re-evaluate whether submit is
    // enabled.
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_city_hint),
        valueChanged = {
            viewModel.cityState.value = it
            viewModel.updateCanContinue()
        }
    )
    // State or region is stored only, like the property number and building name.
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_state_hint),
        valueChanged = {
            viewModel.stateState.value = it
        }
    )
    // As the last field, the keyboard suggests capitals and offers Done; the text is stored as
    // received, without any case conversion.
    UnderlineTextField(
        modifier = Modifier.fillMaxWidth(),
        hint = stringResource(R.string.address_capture_postal_code_hint),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            imeAction = ImeAction.Done
        ),
        valueChanged = {
            viewModel.postalCodeState.value = it
        }
    )
    SubTitleText(
        text = stringResource(R.string.address_capture_required_fields_hint),
        textAlign = TextAlign.Start
    )
}
