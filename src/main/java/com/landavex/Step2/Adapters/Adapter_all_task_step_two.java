/*
 * Shows a list of EventsList items as tappable rows. Each row is tinted with the item's hex color
 * and shows its points, title and time, with its image loaded by Glide. A tap chooses an action by
 * checking the title against localized strings. The verification, profile and giveaway titles open
 * Container_after_login_acivity with a "page" extra. The push-subscription title, and any other
 * item that has a link, report the event id through step2Head.MarkEvent, and link items then open
 * the link in a browser. Every action runs only while getIsCompleted() is 0.
 */
package com.landavex.Step2.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step2.Step2_head;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class Adapter_all_task_step_two extends RecyclerView.Adapter<Adapter_all_task_step_two.ViewHolder> {
    private List<EventsList> list = new ArrayList<>();
    private Context mContext;
    private String text = "", color = "", textColor = "", categoryName = "";
    private Drawable image;
    private int backPosition = 0;
    /**
     * Receives MarkEvent calls, each with the event id turned into a string.
     */
    private Step2_head step2Head;

    public Adapter_all_task_step_two(Context mContext, List<EventsList> list, Step2_head step2Head) {
        // The list is stored as the same reference the caller passed in, so changes the caller
        // makes show here after the next notify call.
        this.list = list;
        this.mContext = mContext;
        this.step2Head = step2Head;
    }

    @NonNull
    @Override
    public Adapter_all_task_step_two.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_step2, parent, false);
        return new Adapter_all_task_step_two.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_all_task_step_two.ViewHolder holder, final int position) {
        // The item stores its color without the '#'. For example, "FF8800" becomes "#FF8800".
        // Color.parseColor throws IllegalArgumentException on a value it cannot parse.
        String colorCircle = "#" + list.get(position).getColor();
        // SRC_IN keeps the image's shape and alpha and replaces its color with the tint.
        holder.imgCircle.setColorFilter(Color.parseColor(colorCircle), PorterDuff.Mode.SRC_IN);
        holder.imgCircleTextView.setColorFilter(Color.parseColor(colorCircle), PorterDuff.Mode.SRC_IN);
        // For an amount of 50 this shows "+50 " followed by the points_uppercase string.
        holder.tvCountPoints.setText("+"+list.get(position).getAmount() + " " + mContext.getResources().getString(R.string.points_uppercase));
        Glide.with(mContext).load(list.get(position).getImageUrl()).into(holder.imgCenter);
        holder.tvName.setText(list.get(position).getTitle());
        holder.tvCountTime.setText(list.get(position).getTime());

        // The listener reads list at the position captured when the row was bound, not at the
        // holder's current position.
        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title checks run in this order and use contains, so a title that holds more
                // than one of these strings takes the first branch that matches.
                if(list.get(position).getTitle().contains(mContext.getResources().getString(R.string.verify_your_email))){
                    if(list.get(position).getIsCompleted() == 0){
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                        boolean isVerifEmail = sharedPreferences.getBoolean("isEmailVerified", false);
                        boolean isVerifPhone = sharedPreferences.getBoolean("isPhoneVerified", false);
                        // The page opens if either flag is false. The tap does nothing only when
                        // both email and phone are verified. The phone branch below uses the same
                        // test.
                        if(!isVerifEmail || !isVerifPhone){
                            startActivityLogged(mContext, new Intent(mContext, Container_after_login_acivity.class).putExtra("page", mContext.getResources().getString(R.string.verify_your_email)));
                        }
                    }

                }else if(list.get(position).getTitle().contains(mContext.getResources().getString(R.string.complete_your_profile))){
                    if(list.get(position).getIsCompleted() == 0){
                        startActivityLogged(mContext, new Intent(mContext, Container_after_login_acivity.class).putExtra("page", mContext.getResources().getString(R.string.complete_your_profile)));
                    }

                }else if(list.get(position).getTitle().contains(mContext.getResources().getString(R.string.subs_push))){
                    if(list.get(position).getIsCompleted() == 0){
                        // Push subscription only reports the event to step2Head; no screen is
                        // opened.
                        step2Head.MarkEvent(list.get(position).getEventId()+"");
                    }

                }else if(list.get(position).getTitle().contains(mContext.getResources().getString(R.string.verify_your_phone))){
                    if(list.get(position).getIsCompleted() == 0){
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                        boolean isVerifEmail = sharedPreferences.getBoolean("isEmailVerified", false);
                        boolean isVerifPhone = sharedPreferences.getBoolean("isPhoneVerified", false);
                        if(!isVerifEmail || !isVerifPhone){
                            startActivityLogged(mContext, new Intent(mContext, Container_after_login_acivity.class).putExtra("page", mContext.getResources().getString(R.string.verify_your_phone)));
                        }
                    }

                }else if(list.get(position).getTitle().contains(mContext.getResources().getString(R.string.giveaway_string))){
                    if(list.get(position).getIsCompleted() == 0){
                        startActivityLogged(mContext, new Intent(mContext, Container_after_login_acivity.class).putExtra("page", mContext.getResources().getString(R.string.giveaway_string)));
                    }

                }else{
                    // Items whose openLink is empty do nothing when tapped.
                    if(!list.get(position).getOpenLink().equalsIgnoreCase("")){
                        if(list.get(position).getIsCompleted() == 0){
                            // The event is reported before the browser is started, so it counts
                            // even when no app can open the link.
                            step2Head.MarkEvent(list.get(position).getEventId()+"");
                            OpenBrowser(list.get(position).getOpenLink());
                        }

                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    /**
     * Opens the link with an ACTION_VIEW intent. If no installed activity handles the URI, the
     * ActivityNotFoundException is caught and the tap ends there.
     */
    private void OpenBrowser(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        try {
            startActivityLogged(mContext, intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the tap does nothing further.
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which uses the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_circle)
        ImageView imgCircle;
        @BindView(R.id.img_center)
        ImageView imgCenter;
        @BindView(R.id.tv_count_points)
        TextView tvCountPoints;
        @BindView(R.id.tv_count_time)
        TextView tvCountTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_circle_textview)
        ImageView imgCircleTextView;
        @BindView(R.id.lin_item)
        LinearLayout linItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scales by densityDpi divided by 160, the baseline density. For example, 16 dp at 480 dpi
     * gives 16 × 3 = 48 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }


}
