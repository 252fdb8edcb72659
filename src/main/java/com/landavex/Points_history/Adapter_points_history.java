/*
 * Lists point-history entries in a RecyclerView, using the same row layout and ButterKnife binding
 * as the pending adapter. onBindViewHolder fills the description and creation date. It then picks
 * the amount's sign, colour and icon visibility from the amount and the click activity's event id.
 * A visible icon opens Support_class.QuestionDialog when tapped. The list is held by reference and
 * is never changed here.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Points_history.Models.Item__1;
import com.landavex.R;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

public class Adapter_points_history extends RecyclerView.Adapter<Adapter_points_history.ViewHolder> {
    private List<Item__1> list = new ArrayList<>();
    private Context mContext;
    private String text = "", color = "", textColor = "";
    private Drawable image;

    public Adapter_points_history(Context context, List<Item__1> list) {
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
        holder.tvCreateAt.setText(list.get(position).getCreatedAt());
        // getClickActivity is called only once the amount text holds a minus sign, because &&
        // stops at the first false test, so rows with non-negative amounts never read it.
        if (String.valueOf(list.get(position).getPointsAmount()).contains("-") &&
                list.get(position).getClickActivity().getEventId() != 100  &&
                list.get(position).getClickActivity().getEventId() != 101 &&
                list.get(position).getClickActivity().getEventId() != 12 &&
                list.get(position).getClickActivity().getEventId() != 102) {
            holder.tvBalance.setText(list.get(position).getPointsAmount() + mContext.getResources().getString(R.string.pts));
            holder.tvBalance.setTextColor(Color.parseColor("#E72727"));
            holder.imgQuestion.setVisibility(View.VISIBLE);
        }
        else {
            // Non-negative amounts get a "+ " prefix, so 20 shows as "+ 20" followed by the pts
            // string in green.
            holder.tvBalance.setText(("+ ") + list.get(position).getPointsAmount() + mContext.getResources().getString(R.string.pts));
            holder.tvBalance.setTextColor(Color.parseColor("#4BB227"));
            holder.imgQuestion.setVisibility(View.INVISIBLE);
        }

        // A negative amount with event id 100, 101, 12 or 102 overrides the branch above with red
        // text and a hidden icon.
        if ((String.valueOf(list.get(position).getPointsAmount()).contains("-")) &&
                (list.get(position).getClickActivity().getEventId() == 100  ||
                list.get(position).getClickActivity().getEventId() == 101 ||
                list.get(position).getClickActivity().getEventId() == 12 ||
                list.get(position).getClickActivity().getEventId() == 102)) {
            // Negative amounts with these ids skip the red branch and first get the green "+"
            // text. For -30 with event id 12, this step replaces "+ -30" with "-30" plus pts in
            // red, and the icon stays hidden.
            holder.tvBalance.setText(list.get(position).getPointsAmount() + mContext.getResources().getString(R.string.pts));
            holder.tvBalance.setTextColor(Color.parseColor("#E72727"));
            holder.imgQuestion.setVisibility(View.INVISIBLE);
        }
        // The same question icon is set on every row, but the listener acts only while the icon is
        // visible, which happens only in the first branch.
        holder.imgQuestion.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_red_question));
        holder.imgQuestion.setOnClickListener(v -> {
            if (holder.imgQuestion.getVisibility() == View.VISIBLE) {
                Support_class.QuestionDialog(mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static float convertDpToPixel(float dp, Context context) {
        // For example, 8 dp at 240 dpi gives 8 × (240 / 160) = 12 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_offer)
        TextView tvNameOffer;
        @BindView(R.id.img_question)
        ImageView imgQuestion;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_create_at)
        TextView tvCreateAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so a holder is recycled
        // only into the position it was created for.
        return position;
    }
}
