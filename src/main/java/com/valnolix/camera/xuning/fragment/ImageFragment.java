/*
 * Shows a three-column grid of images for the chosen category, a horizontal strip of categories
 * and a search box. A category tap reloads the grid through requestData, fetchData and
 * refreshImageList, and each of these steps is posted on flFeed. Search and image taps only record
 * keyword, pendingAction or imageUrl and then call requestAction; handleAction later acts on
 * whichever was set and resets both.
 */
package com.valnolix.camera.xuning.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.valnolix.camera.xuning.activity.JigsawModelActivity;
import com.valnolix.camera.xuning.activity.SearchActivity;
import com.valnolix.camera.xuning.adapter.DataImageAdapter;
import com.valnolix.camera.xuning.adapter.StringCheckAdapter;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.decoration.GridSpacingItemDecoration;
import com.valnolix.camera.xuning.entity.DataModel;
import com.valnolix.camera.xuning.image.ImageRepository;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageFragment extends BaseFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.checkList)
    RecyclerView checkList;

    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    /**
     * Starts as the first entry of categories, so the first load uses that category.
     */
    private String category = "美女";


    /**
     * -1 means nothing is pending; 1 opens search with keyword, and 0 opens the jigsaw screen.
     */
    private int pendingAction = -1;


    private List<DataModel> dataList = new ArrayList<>();

    private DataImageAdapter imageAdapter;


    private StringCheckAdapter categoryAdapter;

    private String keyword; //关键字
    private String imageUrl; //点击的图片


    /**
     * Labels in the strip; the tapped label also becomes the category passed to ImageRepository.
     */
    private String[] categories = {"美女", "游戏", "可爱", "动漫", "科幻"};


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        qibSearch.setOnClickListener(v -> onSearchClick(v));
        search.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));

        checkList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new StringCheckAdapter(Arrays.asList(categories));
        checkList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));


        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The column gap and the top gap are both 5 dp, and span count 3 matches the grid layout
        // manager.
        rv.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 5), QMUIDisplayHelper.dp2px(activity, 5)));
        imageAdapter = new DataImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(adapter, view, position));
        // The first load runs before any category tap and uses the default category.
        requestData();

        loadFeedAd(flFeed);
    }


    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN keeps one Enter press from searching twice, because Enter
        // also sends an ACTION_UP.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyword = search.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                showMessage("未输入关键词");
            } else {
                pendingAction = 1;
                requestAction();
                QMUIKeyboardHelper.hideKeyboard(search);
            }
        }

        // Returning false leaves the key event unconsumed, so the EditText still applies its
        // default handling.
        return false;
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight moves before the reload, and the label text becomes the new category.
        categoryAdapter.selectPosition(position);
        category = categoryAdapter.getItem(position);
        requestData();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item is cast to DataModel, and its content field is kept as the URL to
        // preview.
        DataModel model = (DataModel) imageAdapter.getItem(position);
        imageUrl = model.content;
        requestAction();
    }


    /**
     * Uses the same checks as onSearchKey: an empty box shows a message and starts nothing.
     */
    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            showMessage("未输入关键词");
        } else {
            pendingAction = 1;
            requestAction();
            QMUIKeyboardHelper.hideKeyboard(search);
        }
    }


    @Override
    protected void onLazyLoad() {
        // Posting defers the check to the message queue, so it runs after onLazyLoad returns.
        flFeed.post(() -> handleAction());
    }

    private void handleAction() {
        // A tapped image takes precedence, and pendingAction is then skipped.
        if (imageUrl != null) {
            e.a.a.a preview = e.a.a.a.m();
            preview.K(requireContext());
            preview.L(imageUrl);
            preview.N(true);
            preview.O(true);
            preview.P();
        } else if (pendingAction != -1)
            switch (pendingAction) {
                case 0: {
                    startActivity(new Intent(context, JigsawModelActivity.class));
                }
                break;

                case 1: {
                    SearchActivity.start(context, keyword);
                }
                break;
            }


        // Clearing both values stops the next onLazyLoad from repeating the same action.
        imageUrl = null;
        pendingAction = -1;

    }

    private void requestData() {
        flFeed.post(() -> fetchData());

    }

    private void fetchData() {
        // dataList is replaced rather than filled, so the adapter gets a new list object on each
        // load.
        dataList = ImageRepository.loadImages(category);
        // The grid updates 500 ms after the load call returns.
        flFeed.postDelayed(() -> refreshImageList(), 500);
    }

    private void refreshImageList() {
        imageAdapter.setNewInstance(dataList);
    }

}
