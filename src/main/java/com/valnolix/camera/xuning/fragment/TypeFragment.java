/*
 * One page of the video grid: it reads its type argument, fills a three-column grid with the
 * matching video list, and reports taps to the parent fragment through VideoSelectListener.
 * TabFrament supplies the argument and is the expected parent.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnolix.camera.xuning.adapter.VideoAdapter;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.entity.VideoModel;
import com.valnolix.camera.xuning.decoration.GridSpacingItemDecoration;
import com.valnolix.camera.xuning.image.VideoSelectListener;

import lib.common.ui.util.DensityUtils;

import java.util.List;

public class TypeFragment extends BaseFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    private VideoAdapter adapter;
    private VideoSelectListener videoListener;
    private VideoModel selectedVideo;

    /**
     * Index 2 picks getVideos1() and 3 picks getVideos2(); every other value, including 1, falls
     * to default and returns getVideos().
     */
    public List<VideoModel> getVideosByType(int index) {
        List<VideoModel> videos;
        switch (index) {
            default:
                videos = VideoModel.getVideos();
                break;
            case 2:
                videos = VideoModel.getVideos1();
                break;
            case 3:
                videos = VideoModel.getVideos2();
                break;
        }
        return videos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViews() {
        // getArguments() must not be null; a TypeFragment created without a Bundle throws here.
        int index = getArguments().getInt("type");
        // The cast throws ClassCastException if the parent does not implement VideoSelectListener;
        // a null parent casts to null, and taps are then ignored below.
        videoListener = (VideoSelectListener) getParentFragment();
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns, with spacings of 19 dp and 10 dp converted to pixels for the screen's
        // density.
        list1.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(getContext(), 19), DensityUtils.dpToPx(getContext(), 10)));
        // The adapter starts empty and the chosen list is appended through addData.
        adapter = new VideoAdapter(null);
        adapter.addData(getVideosByType(index));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Reads the item from the adapter field rather than the baseAdapter parameter.
                selectedVideo = (VideoModel) adapter.getItem(position);
                if (videoListener != null) {
                    videoListener.onVideoSelected(selectedVideo);
                }
            }
        });
    }
}
