/*
 * Shows a banner of three slides, a four-column grid of eight tool icons and one extra button, and
 * maps each of them to an integer code. Banner slides 0 and 1 open the camera and jigsaw screens
 * directly. Every other code is sent to the media picker as its request code, and the picked path
 * then comes back and is routed by that code to a matching editor, or for code 12 is decoded into
 * MattingHolder. selectedIndex is the only state shared by the tap handlers, onLazyLoad and the
 * picker callback.
 */
package com.valnolix.camera.xuning.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.valnolix.camera.xuning.activity.CameraActivity;
import com.valnolix.camera.xuning.activity.FrameActivity;
import com.valnolix.camera.xuning.activity.JigsawModelActivity;
import com.valnolix.camera.xuning.activity.MaskActivity;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.activity.PsActivity;
import com.valnolix.camera.xuning.activity.PsCropActivity;
import com.valnolix.camera.xuning.activity.PsFilterActivity;
import com.valnolix.camera.xuning.activity.PsGraffitiActivity;
import com.valnolix.camera.xuning.activity.PsMosaicActivity;
import com.valnolix.camera.xuning.activity.PsStickerActivity;
import com.valnolix.camera.xuning.activity.PsTxtActivity;
import com.valnolix.camera.xuning.activity.PsVignetteActivity;
import com.valnolix.camera.xuning.adapter.ImageAdapter;
import com.valnolix.camera.xuning.adapter.ImageBannerAdapter;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.decoration.GridSpacingItemDecoration;
import com.valnolix.camera.xuning.image.BitmapUtil;
import com.valnolix.camera.xuning.image.MattingHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

/**
 * Each tap stores a code in selectedIndex and calls requestAction. onLazyLoad then opens a screen
 * directly or launches the picker with that code.
 */
public class EditFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;


    @BindView(R.id.indicator)
    DrawableIndicator indicator;

    @BindView(R.id.funList)
    RecyclerView funList;

    @BindView(R.id.qib1)
    ImageView qib1;


    private ImageAdapter adapter;


    /**
     * -1 means no action is pending; any other value is a code from the tap handlers, waiting for
     * onLazyLoad or the picker result.
     */
    private int selectedIndex = -1;


    /**
     * Created in onAttach and reused for every picker launch.
     */
    private ActivityResultLauncher<MediaPickerParameter> launcher;


    /**
     * Grid positions 0 to 7 become codes 3 to 10 through onFunItemClick.
     */
    private Integer[] funImages = {R.mipmap.zd1_1, R.mipmap.zd1_2, R.mipmap.zd1_3, R.mipmap.zd1_4, R.mipmap.zd1_5,
            R.mipmap.zd1_6, R.mipmap.zd1_7, R.mipmap.zd1_8,};

    /**
     * The banner position is used as the code unchanged, so these three slides map to 0, 1 and 2.
     */
    private Integer[] bannerImages = {R.mipmap.img2,
            R.mipmap.img4, R.mipmap.img3
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initViews() {


        loadFeedAd(flFeed);
        banner.setAdapter(new ImageBannerAdapter(Arrays.asList(bannerImages)));
        banner.setLoopTime(4000);
        banner.setIndicator(indicator, false);
        banner.setBannerGalleryEffect(40, 16);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                selectedIndex = position;
                requestAction();
            }
        });

        funList.setLayoutManager(new GridLayoutManager(context, 4));
        // The arguments are the span count, then a top gap of 29 dp, then column spacing of 36 dp,
        // in the constructor's order; the span count must equal the layout manager's 4.
        funList.addItemDecoration(new GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 29), QMUIDisplayHelper.dp2px(getContext(), 36)));
        adapter = new ImageAdapter(Arrays.asList(funImages));
        funList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onFunItemClick(quickAdapter, view, position));


        qib1.setOnClickListener((View view) -> onQibClick(view));


    }

    private void onFunItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Adding 3 keeps grid codes clear of the banner's 0 to 2; grid position 0 becomes code 3
        // and opens PsStickerActivity after a pick, and position 7 becomes 10 and opens
        // MaskActivity.
        selectedIndex = position + 3;
        requestAction();
    }


    private void onQibClick(View view) {
        // Code 12 selects the matting branch in handlePickerResult.
        selectedIndex = 12;
        requestAction();
    }


    @Override
    protected void onLazyLoad() {
        // Posting to flFeed moves the work to a later turn of the main thread message queue
        // instead of running it inside onLazyLoad.
        flFeed.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {

                    // Codes 0 and 1 need no image; any other code, including banner slide 2,
                    // becomes the picker's request code and comes back in the result.
                    switch (selectedIndex) {
                        case 0: {
                            startActivity(new Intent(context, CameraActivity.class));
                        }
                        break;
                        case 1: {
                            startActivity(new Intent(context, JigsawModelActivity.class));
                        }
                        break;
                        default: {
                            launcher.launch(new MediaPickerParameter().requestCode(selectedIndex));
                        }
                        // the index is cleared once the picker returns a picked result
                        return;
                    }

                    // Only the cases that open a screen directly reach this reset.
                    selectedIndex = -1;
                }

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here, before the fragment is created, meets the Activity Result API rule
        // that registration must happen before the STARTED state.
        launcher = registerForActivityResult(new MediaPickerContract(), (MediaPickerResult output) -> handlePickerResult(output));
    }

    private void handlePickerResult(MediaPickerResult output) {

        // When the result is not a pick, nothing opens and selectedIndex keeps its code.
        if (output.isPicker()) {
            // Each code from 2 to 11 passes the first picked path to the start method of one
            // editor.
            switch (output.getRequestCode()) {
                case 2: {
                    PsFilterActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 3: {
                    PsStickerActivity.Companion.start(activity, output.getFirstPath());
                }
                break;
                case 4: {
                    PsTxtActivity.Companion.start(activity, output.getFirstPath());
                }
                break;
                case 5: {
                    PsCropActivity.Companion.start(activity, output.getFirstPath());
                }
                break;
                case 6: {
                    PsVignetteActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 7: {
                    PsMosaicActivity.Companion.start(activity, output.getFirstPath());
                }
                break;
                case 8: {
                    PsGraffitiActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 9: {
                    FrameActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 10: {
                    MaskActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 11: {
                    PsActivity.Companion.start(activity, output.getFirstPath());

                }
                break;
                case 12: {
                    // MattingHolder.mattingBitmap hands the image to MattingActivity, so it must be
                    // set before startActivity. The decode size is half of the screen width and height.
                    MattingHolder.mattingBitmap = BitmapUtil.decodeSampled(output.getFirstPath(),
                            QMUIDisplayHelper.getScreenWidth(activity) / 2,
                            QMUIDisplayHelper.getScreenHeight(activity) / 2);
                    startActivity(new Intent(context, MattingActivity.class));

                }
                break;
            }

            // Cleared after every pick, whether or not a case matched.
            selectedIndex = -1;
        }
    }

}
