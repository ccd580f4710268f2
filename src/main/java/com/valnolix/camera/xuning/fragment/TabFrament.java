package com.valnolix.camera.xuning.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.valnolix.camera.xuning.activity.VideoPlayer;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.entity.VideoModel;
import com.valnolix.camera.xuning.image.VideoSelectListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

/**
 * Receives video selections through VideoSelectListener and plays them from onLazyLoad.
 */
public class TabFrament extends BaseFragment
        implements VideoSelectListener {
    @BindView
    RecyclerView btnList;
    @BindView
    QMUIViewPager pager;
    @BindView
    Banner banner;
    @BindView
    DrawableIndicator indicator;
    @BindView
    FrameLayout flFeed;
    private VideoModel pendingVideo;

    @Override
    public void onVideoSelected(VideoModel item) {
        // Stored here rather than played, because onLazyLoad passes it to VideoPlayer.
        pendingVideo = item;
        requestAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onLazyLoad() {
        btnList.post(new Runnable() {
            @Override
            public void run() {
                if (pendingVideo != null) {
                    VideoPlayer.start(context, pendingVideo.title, pendingVideo.url);
                }
                // Cleared whether or not a video was set, so each selection plays at most once.
                pendingVideo = null;
            }
        });
    }

}
