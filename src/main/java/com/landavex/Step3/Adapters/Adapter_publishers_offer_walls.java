/*
 * Shows offer-wall entries as tappable image tiles in a RecyclerView and reports a tap by the
 * entry's name. Each row is inflated from one layout and its views are bound through ButterKnife.
 * onBindViewHolder then fills the row from the model at that position: a background drawable, an
 * image drawable and a click listener. For one entry, picked by name, it also resets the image
 * margins. The constructor keeps the caller's list and callback by reference, so getItemCount and
 * every bind read that same list.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Step3.Models.Model_adapter_offer_walls;
import com.landavex.Support.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class Adapter_publishers_offer_walls extends RecyclerView.Adapter<Adapter_publishers_offer_walls.ViewHolder> {
    /**
     * Overwritten by the constructor's list, which must not be null because getItemCount calls
     * size on it.
     */
    private List<Model_adapter_offer_walls> list = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the name of the tapped entry.
     */
    private OnItemClick onItemClick;

//*******************   Constructor   ********************
    public Adapter_publishers_offer_walls(Context mContext, List<Model_adapter_offer_walls> list, OnItemClick onItemClick) {
        this.list = list;
        this.mContext = mContext;
        this.onItemClick=onItemClick;
    }

//*************   ViewHolder  ***********************
    public static class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.img_head)
        ImageView imgItem;
        @BindView(R.id.fr_item)
        FrameLayout frItem;

//---------------   Constructor   ---------------------
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}

    @Override
    public Adapter_publishers_offer_walls.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_publishers_offer_walls, parent, false);
        Adapter_publishers_offer_walls.ViewHolder vh = new Adapter_publishers_offer_walls.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
             // getBackground and getImage are used as drawable resource ids, resolved through the
             // context's resources with no theme.
             holder.frItem.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), list.get(position).getBackground(), null));
            holder.imgItem.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), list.get(position).getImage(), null));
            // The lambda captures the position from bind time and reads the entry's name only when
            // the tile is tapped.
            holder.frItem.setOnClickListener(v -> onItemClick.onItemClick(list.get(position).getName()));

            //-------- Mychips IMAGE ---------
            if(list.get(position).getName().equalsIgnoreCase("Mychips")){
                // Copies the image's current layout params, zeroes all four margins and installs
                // the copy as FrameLayout params. The match on the name ignores case.
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(holder.imgItem.getLayoutParams());
                marginParams.setMargins(0, 0, 0, 0);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginParams);
                holder.imgItem.setLayoutParams(layoutParams);
            }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. At 480 dpi, 10 dp gives 10 × 3.0 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Returning the position makes every row its own view type. A recycled holder is therefore
     * reused only for the same position, and onCreateViewHolder does not read the type.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

}
