/*
 * Feeds a fixed list of strings to an AdapterView. The constructor copies the strings, and
 * getCount and getItem read that copy. getView shows each string in an item_compress_format row,
 * inflating one only when no recycled view is passed in.
 */
package com.valnolix.camera.xuning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import java.util.ArrayList;
import java.util.List;

public class CompressFormatAdapter extends BaseAdapter {
    private final ArrayList<String> items = new ArrayList<>();
    private final Context context;

    public CompressFormatAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items.clear();
        // The strings are copied, so later changes to the caller's list do not reach this adapter.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the copied list is not changed after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_compress_format, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_item);
        tvName.setText(getItem(position));
        return convertView;
    }
}
