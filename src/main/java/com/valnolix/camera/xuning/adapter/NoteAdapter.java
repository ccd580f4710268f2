/*
 * Lists log entries. Each row loads the entry's image with a placeholder, shows its content, and
 * splits its date into date, time and weekday text. The three formatters are created once per
 * adapter and reused for every row.
 */
package com.valnolix.camera.xuning.adapter;

import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.LogModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LogModel, BaseViewHolder> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Pattern "E" gives the short weekday name in the default locale; the other two give
     * year-month-day and 24-hour time.
     */
    SimpleDateFormat weekFormat;

    public NoteAdapter() {
        super(R.layout.item_note);
        weekFormat = new SimpleDateFormat("E");
    }

    @Override
    protected void convert(BaseViewHolder holder, LogModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.content, item.getContent());
        Date date = item.getDate();
        // The date, time and weekday fields are filled when the entry has a date, else emptied.
        if (date != null) {
            holder.setText(R.id.date, dateFormat.format(date));
            holder.setText(com.youth.banner.R.id.time, timeFormat.format(date));
            holder.setText(R.id.week, weekFormat.format(date));
        } else {
            // Clearing is needed because row views are recycled; without it, an undated entry
            // would keep the previous entry's text.
            holder.setText(R.id.date, "");
            holder.setText(com.youth.banner.R.id.time, "");
            holder.setText(R.id.week, "");
        }
    }
}
