// Stand-in for magicshow's matting tool list: one text item per MattingModel, single selection.
package com.zero.magicshow.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.magicshow.model.MattingModel;

import java.util.List;

public class MattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MattingModel> models = MattingModel.getModels();
    private int selected = -1, selectedColor = Color.WHITE, normalColor = Color.GRAY;
    private OnItemSelectListener listener;

    public void setSelectedColor(int color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener l) {
        listener = l;
    }

    /** Highlights an item (-1 none) without calling the listener. */
    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        MattingModel model = models.get(position);
        tv.setText(model.getName());
        tv.setTextColor(position == selected ? selectedColor : normalColor);
        tv.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            setSelectedPosition(pos);
            if (listener != null) listener.onItemSelect(models.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnItemSelectListener {
        void onItemSelect(MattingModel model);
    }
}
