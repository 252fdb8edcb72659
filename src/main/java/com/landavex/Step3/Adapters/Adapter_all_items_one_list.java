/*
 * Shows a list of offer tiles and reports taps on them through OnItemClickAdapterAllItem.
 * onBindViewHolder fills title, category, currency count and credit delay. It styles the tile gray
 * with a tick when the offer needs a reload and also shows the tick, and uses normal colors
 * otherwise. It also toggles the platform icons and the badge, then loads the image with Glide.
 * Each bound holder is recorded by position in boundHolders, so ReloadItem can restyle a tile that
 * is still on screen without a full rebind. Badge colors and labels come from the Offer model:
 * getLandavexBadgeLabel must not return null, and badge colors must parse with Color.parseColor.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.R;
import com.landavex.Step3.AllOffersNewEarnPageModel.Offer;
import com.landavex.Support.OnItemClickAdapterAllItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adapter_all_items_one_list extends RecyclerView.Adapter<Adapter_all_items_one_list.ViewHolder> {

    private Drawable image;
    private String text = "", color = "", textColor = "";
    private List<Offer> list = new ArrayList<>();
    private Context mContext;
    private String categoryName = "";
    private OnItemClickAdapterAllItem onItemClick;
    /**
     * Overwritten on every bind, so it refers to whichever holder was bound last.
     */
    ViewHolder customHolder;
    /**
     * Keyed by adapter position. A rebind of the same position replaces the entry, and entries are
     * never removed, so a stored holder may since have moved to another row; ReloadItem checks for
     * that.
     */
    private final Map<Integer, ViewHolder> boundHolders = new HashMap<>();


    public Adapter_all_items_one_list(Context context, List<Offer> listValues,
                                      OnItemClickAdapterAllItem onItemClick) {
        this.list = listValues;
        this.mContext = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_all_items_one_list, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holds whichever holder was bound most recently. ReloadItem styles the holder bound at
        // its position argument.
        this.customHolder = holder;
        // Because getItemViewType returns the position, a holder is normally only reused for the
        // same position, which keeps this map's entries matched to their rows.
        boundHolders.put(position, holder);
        //set data to item here
        holder.mShimmerViewContainer.setVisibility(View.GONE);

        String currency = list.get(position).getCurrencyCount();
        Log.i("currencyCount", currency);

        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvTypeSurvey.setText(list.get(position).getCategory().getName());
        holder.tvValuePoints.setText(currency);
        holder.tvAward.setText(list.get(position).getCreditDelay());
        // The award text is always green, whichever style the tile gets below.
        holder.tvAward.setTextColor(Color.parseColor("#4BB227"));


        // Both flags must be true for the gray style; if either is false the tile gets the normal
        // colors.
        if (list.get(position).getIsNeedToReload() && list.get(position).getNeedToShowTick()) {


            holder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
            holder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));
            holder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
            holder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);


            holder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));


            holder.imgTick.setVisibility(View.VISIBLE);

            // getLandavexBadgeLabel must not be null. The empty string means there is no badge.
            if (!list.get(position).getLandavexBadgeLabel().equalsIgnoreCase("")) {

                holder.tvHotOffer.setBackgroundColor(Color.parseColor("#A1A1A1"));
                holder.tvHotOffer.setTextColor(Color.parseColor("#FFFFFF"));
            }


        } else {

            // Every gray setting is reset explicitly, because a reused holder may still carry the
            // gray filters and colors from an earlier bind.
            holder.tvValuePoints.setTextColor(Color.parseColor("#4BB227"));
            holder.tvTitle.setTextColor(Color.parseColor("#000000"));
            // A fully transparent color with SRC_IN leaves the small image with no visible color
            // rather than clearing its filter.
            holder.imgSmallCenter.setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_IN);
            holder.imgBig.clearColorFilter();

            if (!list.get(position).getLandavexBadgeLabel().equalsIgnoreCase("")) {

                // Only the second call, white, stays in effect. The first still parses the badge
                // color, so a malformed color string throws IllegalArgumentException here.
                holder.tvHotOffer.setTextColor(Color.parseColor(list.get(position).getLandavexBadgeColor()));

                holder.tvHotOffer.setTextColor(Color.parseColor("#FFFFFF"));
            }

            holder.imgTick.setVisibility(View.GONE);
        }


        // The offer and position are captured at bind time, so a tap reports the row as it was
        // when last bound.
        holder.linItem.setOnClickListener(view -> onItemClick.onItemClick(list.get(position), position));
        List<String> targetSystemList = list.get(position).getTargetSystems();
        // List.contains is case-sensitive: only the exact strings "android" and "desktop" show
        // their icons. The list must not be null.
        if (targetSystemList.contains("android")) {
            holder.imgAndroid.setVisibility(View.VISIBLE);
        } else {
            holder.imgAndroid.setVisibility(View.GONE);
        }

        if (targetSystemList.contains("desktop")) {
            holder.imgTv.setVisibility(View.VISIBLE);
        } else {
            holder.imgTv.setVisibility(View.GONE);
        }

        // For example, targets ["ios"] hide both icons, so the whole container is hidden; a single
        // matching target keeps it visible.
        if (holder.imgAndroid.getVisibility() != View.VISIBLE && holder.imgTv.getVisibility() != View.VISIBLE) {
            holder.linTypeContainer.setVisibility(View.GONE);
        } else {
            holder.linTypeContainer.setVisibility(View.VISIBLE);
        }


        if (!list.get(position).getLandavexBadgeLabel().equalsIgnoreCase("")) {

            holder.tvHotOffer.setVisibility(View.VISIBLE);
            holder.tvHotOffer.setText(list.get(position).getLandavexBadgeLabel());
            // The badge background is gray under the same two-flag rule used above; otherwise it
            // is the offer's own badge color, parsed with Color.parseColor.
            holder.tvHotOffer.setBackgroundColor(Color.parseColor(list.get(position).getIsNeedToReload() && list.get(position).getNeedToShowTick()
                    ? "#A1A1A1" : list.get(position).getLandavexBadgeColor()));
        } else {
            holder.tvHotOffer.setVisibility(View.GONE);
        }


        // from this we hide imageView under time
        holder.frTimeContainer.setVisibility(View.GONE);
        // The small center image is hidden on every bind, so the color filters set on it above
        // have no visible effect here.
        holder.imgSmallCenter.setVisibility(View.GONE);


        // The category name is compared ignoring case; with the initial empty categoryName this
        // always takes the FIT_XY branch, which stretches the image to the view bounds.
        if (categoryName.equalsIgnoreCase("watch video")) {
            holder.imgBig.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.imgBig.setScaleType(ImageView.ScaleType.FIT_XY);
        }


        // The corner radius comes from the teen_dp dimension, already converted to pixels by
        // getDimension and then cut to an int.
        Glide.with(mContext)
                .load(list.get(position).getImageUrl())
                .apply(
                        RequestOptions.bitmapTransform(
                                new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.teen_dp))))
                .into(holder.imgBig);


    }


    /**
     * Restyles one visible tile in place without rebinding it. It returns silently if no holder
     * was recorded for the position, or if the holder's current adapter position differs, for
     * example -1 after removal. Gray is chosen from getIsNeedToReload alone, whereas
     * onBindViewHolder also requires getNeedToShowTick, so the next rebind may restore the normal
     * style. Badge visibility and text are left unchanged.
     */
    public void ReloadItem(int position) {

        ViewHolder customHolder = boundHolders.get(position);
        if (customHolder == null || customHolder.getAdapterPosition() != position) {
            return;
        }

        if (list.get(position).getIsNeedToReload()) {

            customHolder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
            customHolder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));
            customHolder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
            customHolder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
            customHolder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));
            if (!list.get(position).getLandavexBadgeLabel().equalsIgnoreCase("")) {

                customHolder.tvHotOffer.setBackgroundColor(Color.parseColor("#A1A1A1"));
                customHolder.tvHotOffer.setTextColor(Color.parseColor("#FFFFFF"));
            }
            customHolder.imgTick.setVisibility(View.VISIBLE);


        } else {


            customHolder.tvValuePoints.setTextColor(Color.parseColor("#4BB227"));
            customHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
            customHolder.imgSmallCenter.setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_IN);
            customHolder.imgBig.clearColorFilter();

            if (!list.get(position).getLandavexBadgeLabel().equalsIgnoreCase("")) {

                customHolder.tvHotOffer.setTextColor(Color.parseColor(list.get(position).getLandavexBadgeColor()));
                customHolder.tvHotOffer.setTextColor(Color.parseColor("#FFFFFF"));
            }

            customHolder.imgTick.setVisibility(View.GONE);

        }

    }

    /**
     * Applies the gray style, tints a background for the time container with SRC_ATOP and shows
     * that container. The final notifyItemChanged schedules a rebind, and onBindViewHolder then
     * sets the colors again from the offer's flags and hides frTimeContainer.
     */
    private void SetGrayColor(ViewHolder holder, int position) {

        holder.tvValuePoints.setTextColor(Color.parseColor("#A1A1A1"));
        holder.tvTitle.setTextColor(Color.parseColor("#A1A1A1"));
        holder.imgSmallCenter.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);
        holder.imgBig.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_IN);

        Drawable mDrawable = mContext.getResources().getDrawable(R.drawable.round_back_adapter_all_items);
        mDrawable.setColorFilter(Color.parseColor("#A1A1A1"), PorterDuff.Mode.SRC_ATOP);
        holder.frTimeContainer.setBackground(mDrawable);

        holder.frTimeContainer.setVisibility(View.VISIBLE);

        holder.tvHotOffer.setTextColor(Color.parseColor("#A1A1A1"));

        notifyItemChanged(position);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a Context's: at density 2.75, 10 dp gives
        // 27.5, truncated to 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The ratio is divided as floats and the result truncated: 480 dpi gives 3 (10 dp → 30 px),
     * while 420 dpi gives 2.625 (10 dp → 26 px).
     */
    public static int convertDpToPixel(int dp, Context context) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * ButterKnife.bind fills these package-visible fields through
     * Adapter_all_items_one_list$ViewHolder_ViewBinding. The shimmer view starts hidden only after
     * the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout mShimmerViewContainer;


        @BindView(R.id.img_tick)
        ImageView imgTick;

        @BindView(R.id.lin_item)
        LinearLayout linItem;


        @BindView(R.id.lin_type_container)
        LinearLayout linTypeContainer;

        @BindView(R.id.img_android)
        ImageView imgAndroid;

        @BindView(R.id.img_tv)
        ImageView imgTv;



        @BindView(R.id.img_big)
        ImageView imgBig;

        @BindView(R.id.img_small_center)
        ImageView imgSmallCenter;


        @BindView(R.id.tv_hot_offer)
        TextView tvHotOffer;


        @BindView(R.id.tv_title)
        TextView tvTitle;


        @BindView(R.id.tv_type)
        TextView tvTypeSurvey;


        @BindView(R.id.tv_award)
        TextView tvAward;


        @BindView(R.id.tv_value_points_surveys)
        TextView tvValuePoints;


        @BindView(R.id.tv_time)
        TextView tvTime;


        @BindView(R.id.fr_time_container)
        FrameLayout frTimeContainer;


        public ViewHolder(View v) {
            super(v);


            ButterKnife.bind(this, v);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions, at the cost of
        // one pool per row.
        return position;
    }


}
