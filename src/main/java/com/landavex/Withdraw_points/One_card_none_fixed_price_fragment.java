/*
 * Shows one gift card whose value is either fixed or picked by the user within a range, converts
 * that value to points, saves the choice and returns to the previous screen. onCreateView reads
 * the card details from the arguments as strings, fills the views and picks a mode. When minValue
 * and maxValue are both "0", the entry row is hidden and the fixed point cost is shown. Otherwise
 * the hint, seek bar range and step come from the range and exchange rate. The amount watcher and
 * seek bar listener both write a comma-formatted point count into tvPointsPerUSD, which the
 * continue button reads back and passes to SafeData.
 */
package com.landavex.Withdraw_points;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.text.DecimalFormat;

public class One_card_none_fixed_price_fragment extends Fragment {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.tv_amount_description)
    TextView tvAmountDescription;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.tv_points_per_usd)
    TextView tvPointsPerUSD;
    @BindView(R.id.lin_above_seekbar)
    LinearLayout linAboveSeekBar;
    @BindView(R.id.edt_amount_value)
    EditText edtAmountValue;
    @BindView(R.id.lin_enter_amount)
    LinearLayout linEnterAmount;
    @BindView(R.id.tv_value_money)
    TextView tvValueMoney;
    /**
     * Kept across onCreateView calls so a returning fragment reuses the same view tree instead of
     * inflating a new one.
     */
    private View fragView;
    protected Context mContext;
    /**
     * All card details stay as strings, empty by default, and are parsed to numbers only where a
     * calculation needs them.
     */
    private String amountDescription = "";
    private String brandName = "";
    private String imageUrl = "";
    private String shortDescription = "";
    private String faceCostInPoints = "";
    private String facePureCostInPoints = "";
    private String utid = "";
    private String faceValue = "";
    private String valueType = "";
    private String minValue = "";
    private String maxValue = "";
    private String currencySymbol = "";
    private String pointsPerUsd = "";
    private String exchangeRate = "";
    private String wallet = "";
    /**
     * Points per currency unit, 1000 divided by the exchange rate; it stays 0.0 for fixed-value
     * cards and is saved that way.
     */
    private double stepValue=0.0;
    private int globalProgress=1;
    private double seekMax=0.0;
    private double seekMin=0.0;
    /**
     * Kept so a reused view does not collect another watcher each time onCreateView runs.
     */
    private TextWatcher amountWatcher;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragView == null){
            fragView = inflater.inflate(R.layout.one_card_none_fixed_price_fragment, container, false);
        }
        // Binding runs on every call, even with a reused view, so the fields always point at the
        // current views.
        ButterKnife.bind(this, fragView);
        mContext=fragView.getContext();
        // The cast requires the host activity to be Container_after_login_acivity; the arrow only
        // triggers its back navigation.
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        // If reading the arguments throws, every field not yet read keeps its empty default.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                amountDescription = bundle.getString("amountDescription", "");
                brandName = bundle.getString("brandName", "");
                imageUrl = bundle.getString("imageUrl", "");
                shortDescription = bundle.getString("shortDescription", "");
                faceCostInPoints = bundle.getString("faceCostInPoints", "");
                facePureCostInPoints = bundle.getString("facePureCostInPoints", "");
                utid = bundle.getString("utid", "");
                faceValue = bundle.getString("faceValue", "");
                valueType = bundle.getString("valueType", "");
                minValue = bundle.getString("minValue", "");
                maxValue = bundle.getString("maxValue", "");
                currencySymbol = bundle.getString("currencySymbol", "");
                pointsPerUsd = bundle.getString("pointsPerUsd", "");
                exchangeRate = bundle.getString("exchangeRate", "");
                wallet = bundle.getString("wallet", "");
            }
        } catch (Exception e) {
        }
        // INVISIBLE hides the value label but keeps its space in the layout.
        if (currencySymbol.equalsIgnoreCase("")){
            tvValueMoney.setVisibility(View.INVISIBLE);
        }
        tvWallet.setText(wallet);
        //loading image
        Glide.with(mContext)
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(imgItem);
        tvAmountDescription.setText(amountDescription);
        tvDescription.setText(Html.fromHtml(shortDescription));
        // Clearing the transformation method shows typed characters as they are, without any
        // masking.
        edtAmountValue.setTransformationMethod(null);
        // Both bounds "0" mark a fixed-value card: the amount row is hidden, so continue later
        // takes the fixed branch and saves faceValue.
        if (minValue.equalsIgnoreCase("0") && maxValue.equalsIgnoreCase("0")){
            linEnterAmount.setVisibility(View.GONE);
            tvPointsPerUSD.setText(String.valueOf(faceCostInPoints));
        }else {
            // Bounds are scaled by 1000 for the seek bar range; with minValue "10", maxValue "50"
            // and currencySymbol "$", seekMax is 50000 and the hint reads "Enter from $10.0 -
            // $50.0", since doubles print with a decimal.
            double seesProgress = Integer.parseInt(maxValue.toString())*1000;
            seekMax=seesProgress;
            seekMin=Integer.parseInt(minValue.toString())*1000;
            double mx=seesProgress/1000;
            double mn=seekMin/1000;
            String amount = "Enter from "+currencySymbol+String.valueOf(mn)+" - "+currencySymbol+String.valueOf(mx);
            edtAmountValue.setHint(amount);
            // exchangeRate must parse as a number here; with "1.25" the step below becomes 1000 /
            // 1.25 = 800 points.
            double exg = Double.parseDouble(exchangeRate);
            DecimalFormat df = new DecimalFormat("#.##");
            // The seek bar moves in points, one step per currency unit of the card.
            stepValue = 1000/exg;
            seekBar.setMax((int) seekMax);
        }

        btnContinue.setOnClickListener(view -> {

            // Commas added by the watcher or seek bar are stripped, so "20,000" is saved as
            // "20000".
            String points_value = tvPointsPerUSD.getText().toString().replace(",","");
                // The row's visibility decides the mode, matching the fixed-value branch taken in
                // onCreateView.
                if (linEnterAmount.getVisibility()!=View.VISIBLE){
                    String amountValue = amountDescription+" Gift Card("+brandName+")";
                    SafeData(points_value,faceValue,amountValue);
                }else {
                    String amtValue = edtAmountValue.getText().toString();
                    if (amtValue.length()>0){
                        int amtInInt;
                        try {
                            amtInInt = Integer.parseInt(amtValue);
                        } catch (NumberFormatException e) {
                            // Too long for an int, so out of range.
                            amtInInt = -1;
                        }
                        // Both bounds are inclusive and compared as whole numbers.
                        if ( amtInInt>= Integer.parseInt(minValue) && amtInInt<= Integer.parseInt(maxValue)){
                            //send value
                            String amountValue = currencySymbol+amtValue+" "+"Gift Card("+brandName+")";
                            SafeData(points_value,amtValue,amountValue);
                        }else {
                            Toast.makeText(mContext, "Please enter value in range "+minValue+" - " +maxValue, Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "Please enter value in range "+minValue+" - "+maxValue, Toast.LENGTH_SHORT).show();
                    }
                }
        });
        // The old watcher is removed because a reused view keeps the same EditText, which would
        // otherwise run each earlier watcher too.
        if (amountWatcher != null) {
            edtAmountValue.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field resets the points to "0"; text that does not parse as an int
                // leaves the last value shown.
                if (edtAmountValue.getText().toString().length()>0){
                    int amount;
                    try {
                        amount = Integer.parseInt(edtAmountValue.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Zero or negative amounts leave the display unchanged.
                    if (amount>0){
                        // Example: amount 25 with exchangeRate "1.25" gives 25000 / 1.25 = 20000
                        // points, and the cast drops any fraction.
                        int amountInPoints = (int) (amount*1000/Double.parseDouble(exchangeRate));
                        // A single comma is placed before the last three digits, so 20000 shows as
                        // "20,000".
                        if (String.valueOf(amountInPoints).toString().length()>3){
                            StringBuilder sb = new StringBuilder(String.valueOf(amountInPoints));
                            sb.insert(sb.length()-3, ",");
                            tvPointsPerUSD.setText(String.valueOf(sb));
                        }else {
                            tvPointsPerUSD.setText(String.valueOf(amountInPoints));
                        }
                    }
                }else {
                    tvPointsPerUSD.setText(String.valueOf("0"));
                }
            }
        };
        edtAmountValue.addTextChangedListener(amountWatcher);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                globalProgress = progress;
                // An exchange rate above 1000 rounds the step to 0, and returning here avoids
                // dividing by zero.
                if ((int) stepValue == 0) {
                    return;
                }
                // Progress snaps down to a whole step: with step 800, progress 2450 gives 3 steps,
                // so tvMin shows "3" and 2400 points show as "2,400" in tvMax and tvPointsPerUSD.
                int even_progress = progress/(int)stepValue;
                tvMin.setText(String.valueOf(even_progress));
                int seekBarValue = even_progress*(int)stepValue;
                DecimalFormat df = new DecimalFormat("#.##");
                if (seekBarValue>=1000){
                    StringBuilder sb = new StringBuilder(String.valueOf(seekBarValue));
                    sb.insert(sb.length()-3, ",");
                    tvMax.setText(String.valueOf(sb));
                    tvPointsPerUSD.setText(String.valueOf(sb));
                }else {
                    tvMax.setText(String.valueOf(seekBarValue));
                    tvPointsPerUSD.setText(String.valueOf(seekBarValue));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        return fragView;
    }

    /**
     * Stores the chosen card in the "loot_up" preferences and goes back. amt is the point count,
     * faceValue is saved as "amountGiftCard", and the display label is saved under "brandName".
     * apply writes asynchronously after all five puts on the shared editor.
     */
    private void SafeData(String amt,String faceValue,String amountValue){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        SharedPreferences.Editor sp_edit = sharedPreferences.edit();
        sp_edit.putString("utid",utid);
        sp_edit.putString("amount",String.valueOf(amt));
        sp_edit.putString("stepValue",String.valueOf(stepValue));
        sp_edit.putString("amountGiftCard",String.valueOf(faceValue));
        sp_edit.putString("brandName",amountValue).apply();
        ((Container_after_login_acivity)mContext).onBackPressed();
    }
}
