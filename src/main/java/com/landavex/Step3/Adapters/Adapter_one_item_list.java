/*
 * Shows one category's offers as rows and, on a tap, either opens an outside web page or moves to
 * Offer_requirements_fragment with the offer's details. The categoryName given to the constructor
 * sets each row's look. The watch-video category shows the large image with a camera badge, and
 * any other category shows a small rounded image. A row whose offer id is 555555 takes a separate
 * path in both binding and tapping. Dialogs and navigation go through
 * Container_after_login_acivity, so mContext must be that activity.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Step3.Models.Offer;
import com.landavex.Step3.Offer_requirements_fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Adapter_one_item_list extends RecyclerView.Adapter<Adapter_one_item_list.ViewHolder> {

    private Context mContext;
    private List<Offer> list = new ArrayList<>();
    private String categoryName;

    private Drawable image;
    private String text = "";
    private String color = "";
    private String textColor = "";

    public Adapter_one_item_list(Context mContext, List<Offer> list, String categoryName) {
        this.list = list;
        this.mContext = mContext;
        this.categoryName = categoryName;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so each holder is created for, and reused at, only its own
        // position.
        return position;
    }

    @Override
    public Adapter_one_item_list.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iten_list_survey, parent, false);
        return new Adapter_one_item_list.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Adapter_one_item_list.ViewHolder holder, final int position) {

        if (!list.get(position).getHighlightedText().equalsIgnoreCase("")) {
            holder.tvDiscountTeen.setText(list.get(position).getHighlightedText());
            holder.tvDiscountTeen.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscountTeen.setVisibility(View.GONE);
        }

        // For offer id 555555, only the cashback icon is shown. Title, points, images and chest
        // are left as the layout has them.
        if (list.get(position).getOfferId() == 555555) {
            holder.imgCashBackOpenSite.setVisibility(View.VISIBLE);
        } else {
            holder.imgCashBackOpenSite.setVisibility(View.GONE);
            holder.tvPoints.setText(list.get(position).getCurrencyCount());
            holder.tvItem.setText(list.get(position).getTitle());

            // Compares categoryName, ignoring case, with the watch_video_string resource. The
            // chest listener below uses the same test to pick its dialog text.
            if (categoryName.equalsIgnoreCase(mContext.getResources().getString(R.string.watch_video_string))) {
                Glide.with(mContext).load(list.get(position).getImageUrl()).into(holder.imgItem);
                holder.imgSmallCamera.setVisibility(View.VISIBLE);
                holder.imgSmall.setVisibility(View.GONE);
            } else {
                // Glide takes the corner radius of 14 in pixels, not dp.
                Glide.with(mContext).load(list.get(position).getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(holder.imgSmall);
                holder.imgSmallCamera.setVisibility(View.GONE);
                holder.imgSmall.setVisibility(View.VISIBLE);
            }

            boolean isOfferHasImpactOnLootChest = list.get(position).isOfferHasImpactOnLootChest();
            if (isOfferHasImpactOnLootChest) {
                // Reads the camera badge visibility set just above in this same bind, so this
                // check must stay after it. Camera rows get 5 dp of top padding, and the others
                // get 12 dp. At density 2.625 these come to 13 and 31 px.
                if (holder.imgSmallCamera.getVisibility() == View.VISIBLE) {
                    holder.imgSmallChest.setPadding(dpToPx(11), dpToPx(5), 0, 0);
                } else {
                    holder.imgSmallChest.setPadding(dpToPx(11), dpToPx(12), 0, 0);
                }
                holder.imgSmallChest.setVisibility(View.VISIBLE);
            } else {
                holder.imgSmallChest.setVisibility(View.GONE);
            }
        }

        holder.imgSmallChest.setOnClickListener(view -> {
            if (categoryName.equalsIgnoreCase(mContext.getResources().getString(R.string.watch_video_string))) {
                ((Container_after_login_acivity) mContext).InfoDialog(mContext.getResources().getString(R.string.watch_video_string));
            } else {
                ((Container_after_login_acivity) mContext).InfoDialog(mContext.getResources().getString(R.string.chest_string));
            }
        });

        holder.linItem.setOnClickListener(v -> {
            // Same id test as in binding. That row opens a fixed link in a viewer app instead of
            // the fragment.
            if (list.get(position).getOfferId() == 555555) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://rewards.example/cashbackinfo.php"));
                mContext.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                // Every value goes in as a string, the numbers and the isNeedToReload flag
                // included. The fragment gets, for example, the text true rather than a boolean.
                bundle.putString("name", list.get(position).getTitle());
                bundle.putString("desc", list.get(position).getDescription());
                bundle.putString("imgUrl", list.get(position).getImageUrl());
                bundle.putString("creditDelay", list.get(position).getCreditDelay());
                bundle.putString("leadCount", String.valueOf(list.get(position).getLeadCount()));
                bundle.putString("currencyCount", list.get(position).getCurrencyCount());
                bundle.putString("categoryName", categoryName);
                bundle.putString("clickUrl", list.get(position).getClickUrl());
                bundle.putString("offerId", String.valueOf(list.get(position).getOfferId()));
                bundle.putString("eventId", String.valueOf(list.get(position).getEventId()));
                bundle.putString("isNeedToReload",String.valueOf(list.get(position).isNeedToReload()));
                bundle.putString("userWarnTextInPopup",String.valueOf(list.get(position).getUserWarnTextInPopup()));

                try {
                    // The events list is stored under listEvents through a Serializable cast. Any
                    // exception in this block is caught, and the fragment still opens.
                    List<Event> listEvents = list.get(position).getEvents();
                    bundle.putSerializable("listEvents", (Serializable) listEvents);
                    int size = listEvents.size();
                } catch (Exception e) {
                }
                Offer_requirements_fragment newFragment = new Offer_requirements_fragment();
                newFragment.setArguments(bundle);
                ((Container_after_login_acivity) mContext).replaceFragment(newFragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.img_cashback_open_browser)
        ImageView imgCashBackOpenSite;
        @BindView(R.id.tv_discount_teen)
        TextView tvDiscountTeen;
        @BindView(R.id.img_small_chest)
        ImageView imgSmallChest;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the system display density instead of mContext's, and truncates the result. At density
     * 2.625, 11 dp is 28.875 and gives 28 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The product is cut to an int after multiplying. At 420 dpi, the ratio is 2.625, so
     * 10 dp gives 26 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / 160f));
    }

}
