/*
 * Lists task cards in a RecyclerView and sends a tap on a card to the matching action. Each row
 * takes its card color, text, text color and image from the model at its position. The click
 * listener tests, in order, whether the card text contains one of several strings, and the first
 * match wins. The actions are an SDK call on the Step3_start_activity passed to the constructor, a
 * web page opened with an ACTION_VIEW intent, or a fragment swap through the context cast to
 * Container_after_login_acivity.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landavex.All_CoReg_giveaway.All_CoReg_giveaway_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Offers_contest.Offers_contest_fragment;
import com.landavex.R;
import com.landavex.Step3.Models.Model_adapter_tasks;
import com.landavex.Step3.Step3_start_activity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class Adapter_tasks extends RecyclerView.Adapter<Adapter_tasks.ViewHolder> {
    private List<Model_adapter_tasks> list = new ArrayList<>();
    private Context mContext;
    /**
     * Target of the SDK activation call made by the first click branch.
     */
    private Step3_start_activity step3StartActivity;
    private String text="",color="",textColor="";
    private Drawable image;


//*******************   Constructor   ********************
    public Adapter_tasks(Context mContext, List<Model_adapter_tasks> list, Step3_start_activity step3StartActivity) {
        this.list = list;
        this.mContext = mContext;
        this.step3StartActivity = step3StartActivity;
    }

//*************   ViewHolder  ***********************
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.card_view)
        CardView cardView;

//---------------   Constructor   ---------------------
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_tasks, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so both model colors must use one of them.
        holder.cardView.setCardBackgroundColor(Color.parseColor(list.get(position).getColor()));
        holder.tvItem.setText(list.get(position).getText());
        holder.tvItem.setTextColor(Color.parseColor(list.get(position).getTxtColor()));
        // Both listener methods return false, which lets Glide go on and put the loaded image, or
        // handle the failure, on imgItem as usual.
        Glide.with(mContext).load(list.get(position).getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(holder.imgItem);

        holder.cardView.setOnClickListener(v -> {
            // Matching uses case-sensitive contains, and the checks run top to bottom. A text that
            // holds two of these strings therefore takes the earlier branch.
            if(list.get(position).getText().contains("Kindred")){
                step3StartActivity.ActivateKindredSDK(mContext);
            }
            else if(list.get(position).getText().contains(mContext.getResources().getString(R.string.review_landavex))){  //open the app's Play Store page
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.landavex"));
                startActivityLogged(mContext,intent);
            }
            else if(list.get(position).getText().contains(mContext.getResources().getString(R.string.refer_a_friend))){
                // The two contest branches build the same fragment and differ only in the "key"
                // argument: "referral" here and "month" further down.
                Bundle bundle = new Bundle();
                bundle.putString("key", "referral");
                Offers_contest_fragment offers_contest_fragment = new Offers_contest_fragment();
                offers_contest_fragment.setArguments(bundle);
                ((Container_after_login_acivity)mContext).replaceFragment(offers_contest_fragment);
            }
            else if(list.get(position).getText().contains(mContext.getResources().getString(R.string.giveaways_string))){
                // This branch passes no arguments to its fragment.
                All_CoReg_giveaway_fragment reg_giveaway_fragment = new All_CoReg_giveaway_fragment();
                ((Container_after_login_acivity)mContext).replaceFragment(reg_giveaway_fragment);
            }
            else if(list.get(position).getText().contains(mContext.getResources().getString(R.string.landavex_contest))){
                Bundle bundle = new Bundle();
                bundle.putString("key", "month");
                Offers_contest_fragment offers_contest_fragment = new Offers_contest_fragment();
                offers_contest_fragment.setArguments(bundle);
                ((Container_after_login_acivity)mContext).replaceFragment(offers_contest_fragment);
            }
            else if(list.get(position).getText().contains(mContext.getResources().getString(R.string.start_up_guide))){  //open the getting started guide
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://support.example/hc/en-us/articles/getting-started-guide"));
                startActivityLogged(mContext,intent);
            }
        });
    }




    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Scales by densityDpi / 160 without rounding. At 320 dpi, 8 dp gives 8 × 2.0 = 16.0 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    // logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // If no app handles the intent, startActivity throws ActivityNotFoundException back to the
        // click listener.
        context.startActivity(intent);
    }

    /**
     * One view type per position, so a holder is reused only for the same row.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

}
