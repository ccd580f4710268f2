/*
 * Video tab: a pager holds three TypeFragment pages, and a tap in any page calls back
 * onVideoSelected here. That method stores the video and calls requestAction. onLazyLoad later
 * opens VideoPlayer with the stored title and url and then clears the stored video. The child
 * pages reach this fragment through getParentFragment, so it must stay their parent and keep
 * implementing VideoSelectListener.
 */
package com.valnolix.camera.xuning.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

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

public class TabFrament extends BaseFragment
        implements VideoSelectListener {
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Set by onVideoSelected and read and cleared in onLazyLoad; null means there is nothing to
     * play.
     */
    private VideoModel pendingVideo;

    @Override
    public void onVideoSelected(VideoModel item) {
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
        // One TypeFragment per video list (types 1..3); each hands taps back through getParentFragment().
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Positions 0 to 2 become types 1 to 3, which TypeFragment maps to its three video
                // lists.
                args.putInt("type", position + 1);
                // The adapter calls getItem only when it has no fragment for that position yet, so
                // a new instance is built each time.
                Fragment fragment = new TypeFragment();
                fragment.setArguments(args);
                return fragment;
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        btnList.post(new Runnable() {
            @Override
            public void run() {
                // Cleared whether or not a video was played, so each selection opens the player at
                // most once.
                if (pendingVideo != null) {
                    VideoPlayer.start(context, pendingVideo.title, pendingVideo.url);
                }
                pendingVideo = null;
            }
        });
    }

}
