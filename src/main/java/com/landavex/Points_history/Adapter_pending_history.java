/*
 * Shows pending point entries in a RecyclerView and lets the user cancel one. Each row shows the
 * description, release date and amount, and a negative amount is drawn in red with a cancel icon.
 * Tapping a visible icon runs CancelRedeem, which sends the item's id through RX_requests. On an
 * "ok" status it removes the item from the same list the adapter reads and redraws; otherwise the
 * server's messages, or a failure, are shown as toasts.
 */
package com.landavex.Points_history;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Points_history.Models.Item__1;
import com.landavex.R;
import com.landavex.Support.RX_requests;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_pending_history extends RecyclerView.Adapter<Adapter_pending_history.ViewHolder> {
    private List<Item__1> list = new ArrayList<>();
    private Context mContext;
    private String text = "", color = "", textColor = "";
    private Drawable image;

    public Adapter_pending_history(Context context, List<Item__1> list) {
        // The caller's list is stored by reference, so removals in CancelRedeem also change the
        // caller's list.
        this.list = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_points_balance, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvNameOffer.setText((list.get(position).getDescription()));
        holder.tvCreateAt.setText(list.get(position).getReleaseDate());
        // An amount counts as negative when its text holds a minus sign. For -50 the row reads
        // "-50" plus the pts string in red with the icon shown. For 50 it reads "50" in green, and
        // the icon is hidden but still takes its space.
        if (String.valueOf(list.get(position).getPointsAmount()).contains("-")) {
            holder.tvBalance.setText(list.get(position).getPointsAmount() + mContext.getResources().getString(R.string.pts));
            holder.tvBalance.setTextColor(Color.parseColor("#E72727"));
            holder.imgQuestion.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvBalance.setTextColor(Color.parseColor("#4BB227"));
            holder.tvBalance.setText(list.get(position).getPointsAmount() + mContext.getResources().getString(R.string.pts));
            holder.imgQuestion.setVisibility(View.INVISIBLE);
        }

        holder.imgQuestion.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cancel_image));
        // Every row gets this listener, so it checks visibility and acts only for rows whose icon
        // was shown above; position is the one bound here.
        holder.imgQuestion.setOnClickListener(v -> {
            if (holder.imgQuestion.getVisibility() == View.VISIBLE) {
                CancelRedeem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over DENSITY_DEFAULT (160); for example, 10 dp on a 480 dpi screen
        // gives 10 × 3 = 30 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_create_at)
        TextView tvCreateAt;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_name_offer)
        TextView tvNameOffer;
        @BindView(R.id.img_question)
        ImageView imgQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void CancelRedeem(final int position) {
        // The item is fetched once here, so the later removal targets this object even if list
        // indexes shift before the response arrives.
        final Item__1 item = list.get(position);
        String id = String.valueOf(item.getId());
        RX_requests.CancelRedeemRequstRX(mContext, id).subscribe(new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JSONObject response) {
                JSONObject details;
                try {
                    details = response.getJSONObject("details");
                    // Only a case-insensitive "ok" in details.status removes the row;
                    // notifyDataSetChanged redraws all rows because every position after the
                    // removed one moves up.
                    if (details.getString("status").equalsIgnoreCase("ok")) {
                        list.remove(item);
                        notifyDataSetChanged();
                    } else {
                        // Show every error message returned by the server
                        JSONObject messageBag = response.getJSONObject("messageBag");
                        // messageBag maps each key to an array of strings, and one long toast is
                        // shown per string.
                        Iterator<String> keys = messageBag.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONArray jsonArray = messageBag.getJSONArray(key);
                            for (int jsonArrayIndex = 0; jsonArrayIndex < jsonArray.length(); jsonArrayIndex++) {
                                String msg = jsonArray.getString(jsonArrayIndex);
                                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing key or a wrong JSON type ends handling here with only a stack
                    // trace, so nothing changes on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }
}
