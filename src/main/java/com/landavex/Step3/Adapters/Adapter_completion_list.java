/*
 * Shows completion tickers in a RecyclerView, one row per Model_Completion_Ticker, with a header
 * panel that can be tapped to reveal a second panel for two seconds. onCreateViewHolder inflates
 * the row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder then fills the
 * texts from the list entry at that position and attaches the tap handler. The constructor keeps
 * the given list reference, so getItemCount and binding read that same list. The animation helpers
 * keep the counters delayAnimate and lastPosition across calls.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Step3.Model_Completion_Ticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Adapter_completion_list extends RecyclerView.Adapter<Adapter_completion_list.ViewHolder> {

    private List<Model_Completion_Ticker> list = new ArrayList<>();
    private Context mContext;
    /**
     * Delay in milliseconds before the next fade-in started by setAnimation(View); each call adds
     * 300, so each later call starts later.
     */
    int delayAnimate=600;

    public Adapter_completion_list(Context context, List<Model_Completion_Ticker> list) {
        this.list = list;
        mContext = context;
    }

    @Override
    public Adapter_completion_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_completion_list, parent, false);
        Adapter_completion_list.ViewHolder vh = new Adapter_completion_list.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final Adapter_completion_list.ViewHolder holder, final int position) {

        holder.tvType.setText(list.get(position).getDescription());
        // Keeps the points text before the first dot, e.g. "250.00" shows "250"; the amount must
        // contain a dot, because indexOf returns -1 without one and substring then throws.
        holder.tvValue.setText(list.get(position).getPointsAmount().substring(0,list.get(position).getPointsAmount().indexOf(".")));

        holder.tvOffer.setText(list.get(position).getDescription());
        holder.tvUser.setText(list.get(position).getUserName());
        holder.tvPoints.setText(list.get(position).getPointsAmount().substring(0,list.get(position).getPointsAmount().indexOf(".")));

        String name = list.get(position).getUserName();

        // An empty user name hides tvName with GONE so it takes no space; a non-empty one sets
        // VISIBLE again, which matters when an earlier bind of this holder hid it.
        if (!name.equalsIgnoreCase("")) {
            holder.tvName.setText(name);
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        holder.tvLevelTicker.setText("LVL. "+list.get(position).getLevel());
        // Tapping the header swaps it for the click-info panel; while the header is GONE it
        // receives no taps, so this path starts no second timer until the first finishes.
        holder.linHeadInfo.setOnClickListener(v -> {
            holder.linHeadInfo.setVisibility(View.GONE);
            holder.linClickInfo.setVisibility(View.VISIBLE);
            // Runs for 2000 ms with 1000 ms ticks; only onFinish acts, showing the header again
            // and hiding the click panel.
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    holder.linHeadInfo.setVisibility(View.VISIBLE);
                    holder.linClickInfo.setVisibility(View.GONE);
                }
            }.start();

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills every annotated field, so
     * each id must exist in item_adapter_completion_list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.tv_is_animate)
        TextView isAnimate;
        @BindView(R.id.lin_root)
        LinearLayout linRoot;
        @BindView(R.id.lin_head_info)
        LinearLayout linHeadInfo;
        @BindView(R.id.lin_click_info)
        LinearLayout linClickInfo;
        @BindView(R.id.tv_offer)
        TextView tvOffer;
        @BindView(R.id.tv_user)
        TextView tvUser;

        @BindView(R.id.tv_points)
        TextView tvPoints;

        @BindView(R.id.tv_level_ticker)
        TextView tvLevelTicker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Highest position already scale-animated by setAnimation(View, int); starting at -1 lets
     * position 0 animate.
     */
    private int lastPosition = -1;
    private void setAnimation(final View view) {

        // Posts the fade-in after the current delay, so successive calls fade in 600, 900 and 1200
        // ms later; the null check only guards a null view argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
                if(view!=null)
                    view.startAnimation(animation);
            }
        }, delayAnimate);

        delayAnimate=delayAnimate+300;
        Log.i("UpdateCompletionTicker", String.valueOf(delayAnimate));
    }

    private void setAnimation(final View view, int Position) {
        // Only a position past lastPosition animates, so scrolling back does not replay it; the
        // view grows from its centre (0.5, 0.5) over a random 0 to 500 ms.
        if (Position > lastPosition) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            anim.setDuration(new Random().nextInt(501));
            view.startAnimation(anim);
            lastPosition = Position;
        }
    }

    private static final int FADE_DURATION = 1000; // in milliseconds
    /**
     * Fades the view from fully transparent to opaque over FADE_DURATION.
     */
    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only for the same position and creates one for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
