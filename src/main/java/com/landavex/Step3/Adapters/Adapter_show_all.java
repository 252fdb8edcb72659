/*
 * Lists the offers of one category in a RecyclerView. Each row shows a title, a currency count, an
 * image, an optional highlighted label and an optional chest icon. onBindViewHolder fills a row
 * from the Offer at its position and compares categoryName with the watch-video string: video
 * offers load their image into the large view with a camera badge, and all others load into a
 * small view with rounded corners. Tapping the chest opens an info dialog. Tapping the row packs
 * the offer's fields into a Bundle and replaces the current fragment with
 * Offer_requirements_fragment. Both taps cast mContext to Container_after_login_acivity, so the
 * adapter needs that activity as its context.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Model_show_all.Offer;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Step3.Offer_requirements_fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Adapter_show_all extends RecyclerView.Adapter<Adapter_show_all.ViewHolder> {
    private List<Offer> list = new ArrayList<>();
    private Context mContext;
    private int maxValue;
    private String text="",color="",textColor="";
    private Drawable image;
    /**
     * Compared ignoring case with string resources to pick both the row layout and the dialog
     * text. It must not be null, since equalsIgnoreCase is called on it.
     */
    private String categoryName;


//*******************   Constructor   ********************
    public Adapter_show_all(Context mContext, List<Offer> list, String categoryName) {
        this.list = list;
        this.mContext = mContext;
        this.maxValue = 0;
        this.categoryName = categoryName;
    }

//*************   ViewHolder  ***********************
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.img_small)
        ImageView imgSmall;

        @BindView(R.id.img_small_camera)
        ImageView imgSmallCamera;

        @BindView(R.id.tv_discount_teen)
        TextView tvDiscountTeen;

        @BindView(R.id.img_small_chest)
        ImageView imgSmallChest;

//---------------   Constructor   ---------------------
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}

    @Override
    public Adapter_show_all.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_show_all, parent, false);
        Adapter_show_all.ViewHolder vh = new Adapter_show_all.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(Adapter_show_all.ViewHolder holder, final int position) {
        //highlighted text label
        if(!list.get(position).getHighlightedText().equalsIgnoreCase("")){
            holder.tvDiscountTeen.setText(list.get(position).getHighlightedText());
            holder.tvDiscountTeen.setVisibility(View.VISIBLE);
        }else{
            holder.tvDiscountTeen.setVisibility(View.GONE);
        }

        holder.tvPoints.setText(list.get(position).getCurrencyCount());
        holder.tvItem.setText(list.get(position).getTitle());
        // Each branch shows one of the two image views and hides the other, so a rebound row never
        // keeps both visible.
        if(categoryName.equalsIgnoreCase(mContext.getResources().getString(R.string.watch_video_string))){
            Glide.with(mContext).load(list.get(position).getImageUrl()).into(holder.imgItem);
            holder.imgSmallCamera.setVisibility(View.VISIBLE);
            holder.imgSmall.setVisibility(View.GONE);
        }else{
             // RoundedCorners takes its radius in pixels, so 14 is not scaled by screen density.
             Glide.with(mContext).load(list.get(position).getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(holder.imgSmall);
            holder.imgSmallCamera.setVisibility(View.GONE);
            holder.imgSmall.setVisibility(View.VISIBLE);
        }

        if(list.get(position).isOfferHasImpactOnLootChest()){  //position the chest icon, or hide it
            // This reads the visibility set by the image branch above, so it must stay after it.
            // Camera rows get 5 dp of top padding and small-image rows get 12 dp, both with 11 dp
            // on the left.
            if(holder.imgSmallCamera.getVisibility() == View.VISIBLE){
                holder.imgSmallChest.setPadding(dpToPx(11), dpToPx(5),0,0);
            }else{
                holder.imgSmallChest.setPadding(dpToPx(11), dpToPx(12),0,0);
            }
            holder.imgSmallChest.setVisibility(View.VISIBLE);

        }else{
            holder.imgSmallChest.setVisibility(View.GONE);
        }

        // The listener is attached even when the chest is hidden. The dialog gets the watch-video
        // string for that category and the chest string otherwise.
        holder.imgSmallChest.setOnClickListener(v -> {
            if(categoryName.equalsIgnoreCase(mContext.getResources().getString(R.string.watch_video_string))){
                ((Container_after_login_acivity)mContext).InfoDialog(mContext.getResources().getString(R.string.watch_video_string));
            }else{
                ((Container_after_login_acivity)mContext).InfoDialog(mContext.getResources().getString(R.string.chest_string));
            }
        });

        //send to next screen
        holder.linItem.setOnClickListener(v -> {
            // Every value goes in as a string, with ids, the lead count and the reload flag passed
            // through String.valueOf. A true flag, for example, is stored as "true".
            Bundle bundle = new Bundle();
            bundle.putString("name",list.get(position).getTitle());
            bundle.putString("desc",list.get(position).getDescription());
            bundle.putString("imgUrl",list.get(position).getImageUrl());
            bundle.putString("creditDelay",list.get(position).getCreditDelay());
            bundle.putString("leadCount",String.valueOf(list.get(position).getLeadCount()));
            bundle.putString("currencyCount",list.get(position).getCurrencyCount());
            bundle.putString("categoryName",categoryName);
            bundle.putString("clickUrl",list.get(position).getClickUrl());
            bundle.putString("offerId",String.valueOf(list.get(position).getOfferId()));
            bundle.putString("eventId",String.valueOf(list.get(position).getEventId()));
            bundle.putString("isNeedToReload",String.valueOf(list.get(position).isNeedToReload()));

            // The list is put into the bundle before size() runs, and any exception is swallowed,
            // so navigation goes on either way. A failed Serializable cast leaves listEvents out
            // of the bundle.
            try{
                List<Event> en = list.get(position).getEvents();
                bundle.putSerializable("listEvents", (Serializable) en);
                en.size();  //throws if the event list is null
            }catch (Exception e){
            }
            // Arguments are attached before the fragment is handed to replaceFragment.
            Offer_requirements_fragment offer_requirements_fragment = new Offer_requirements_fragment();
            offer_requirements_fragment.setArguments(bundle);
            ((Container_after_login_acivity)mContext).replaceFragment(offer_requirements_fragment);

        });

    }




    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Scales by densityDpi / 160 and truncates the result. At 420 dpi, 5 dp gives 5 × 2.625 =
     * 13.125, returned as 13.
     */
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int)px;
    }

    /**
     * Uses the system display density rather than a context and truncates the product. With
     * density 2.75, 11 dp gives 30.25 and returns 30.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * One view type per position, so holders are reused only for the same row.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

}
