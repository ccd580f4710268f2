/*
 * Article tab with a banner of five articles above a full list. A tap in either place stores the
 * article in selectedArticle and calls requestAction. onLazyLoad later posts openDetail, which
 * opens DetailActivity for that article and clears the field. Banner and list write the same
 * field, so the last tap wins.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnolix.camera.xuning.activity.DetailActivity;
import com.valnolix.camera.xuning.adapter.ArticleAdapter;
import com.valnolix.camera.xuning.adapter.ArticleBannerAdapter;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.entity.ArticleModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;

public class ZixunFragment extends BaseFragment {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    private ArticleAdapter adapter;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    private ArticleModel selectedArticle;

    /**
     * Reads the tapped item from the adapter field, not from the baseAdapter argument.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedArticle = adapter.getItem(position);
        requestAction();
    }

    /**
     * Clears selectedArticle even when it was already null, so each tap opens at most one detail
     * screen.
     */
    private void openDetail() {
        if (selectedArticle != null) {
            DetailActivity.start(context, selectedArticle);
        }
        selectedArticle = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);

        // subList(0, 5) needs getData2() to hold at least five articles, or it throws
        // IndexOutOfBoundsException; the banner shows the first five.
        ArticleBannerAdapter bannerAdapter = new ArticleBannerAdapter(ArticleModel.getData2().subList(0, 5));
        banner.setAdapter(bannerAdapter);
        // Passing false tells the banner that the indicator already sits in the layout rather than
        // being added by the banner.
        banner.setIndicator(indicator, false);
        banner.setBannerGalleryEffect(23, 10);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner hands back items from bannerAdapter, whose list holds ArticleModel
                // objects, so this cast matches them.
                selectedArticle = (ArticleModel) data;
                requestAction();
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter(ArticleModel.getData());
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
    }

    @Override
    protected void onLazyLoad() {
        // Deferred through flFeed's message queue, so DetailActivity starts on the main thread
        // after the current message.
        flFeed.post(() -> openDetail());
    }
}
