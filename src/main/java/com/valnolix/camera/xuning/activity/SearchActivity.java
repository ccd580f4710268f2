/*
 * Shows search results for a title passed in the intent as a three-column image grid. initViews
 * sets up the list and adapter, then posts loadData so that the search runs after setup. loadData
 * replaces dataList with the result of DataSearch and hands it to the adapter half a second later.
 * Tapping an item passes that item's content into a chain of calls on an e.a.a.a builder.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.adapter.DataImageAdapter;
import com.valnolix.camera.xuning.entity.DataModel;
import com.valnolix.camera.xuning.decoration.GridSpacingItemDecoration;
import com.valnolix.camera.xuning.util.DataSearch;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private DataImageAdapter adapter;
    private String title;
    /**
     * Replaced, not appended to, by each search; starts empty.
     */
    private List<DataModel> dataList = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reads the item through the adapter field, which is the same adapter this listener is
     * registered on.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        e.a.a.a builder = e.a.a.a.m();
        builder.K(context);
        builder.L(((DataModel) this.adapter.getItem(position)).content);
        builder.M(e.a.a.a.c_2.Default);
        builder.N(true);
        builder.O(true);
        builder.P();

    }

    private void updateAdapter() {
        adapter.setNewInstance(dataList);
    }

    private void loadData() {
        dataList = DataSearch.search(title);
        // The search has already run on the UI thread, and showing its results is delayed by 500
        // ms through topBar's handler.
        topBar.postDelayed(() -> updateAdapter(), 500);
    }

    private void loadDataLater() {
        // Posting defers the search until after initViews has returned.
        topBar.post(() -> loadData());
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 20)));
        title = getIntent().getStringExtra("title");
        // If the "title" extra is missing, the text shows "null" followed by the suffix.
        topBar.setTitle(title + "搜索结果");
        adapter = new DataImageAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The empty layout is shown while the adapter has no items, including before the delayed
        // results arrive.
        adapter.setEmptyView(R.layout.empty_layout);
        loadDataLater();


    }
}
