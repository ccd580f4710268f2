/*
 * Runs a photo collage screen. It reads a layout type, piece size, theme id and picked media from
 * the intent, loads each image with Glide into a SquarePuzzleView, and lets the user replace,
 * rotate or flip the selected piece. One DegreeSeekBar sets either line width or corner radius,
 * and color views set the background. Which of the mode buttons (qtv_puzzle5, 6 and 7) is selected
 * decides what a slider scroll changes and which panel shows. Saving draws the view into a bitmap,
 * writes it on a worker thread, then opens PsSaveActivity; all views are reached through the
 * findViewCached map.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.App;
import com.valnolix.camera.xuning.image.ImageUtils;
import com.valnolix.camera.xuning.view.ColorPickerView;
import com.valnolix.spell.puzzleplug.DegreeSeekBar;
import com.valnolix.spell.puzzleplug.PuzzleLayout;
import com.valnolix.spell.puzzleplug.PuzzleUtils;
import com.valnolix.spell.puzzleplug.SquarePuzzleView;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;

import arg.nsia.ibrzhaoz.R;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Acts as the single click listener for all seven toolbar buttons; onClick tells them apart by
 * comparing against the cached views.
 */
public final class JigsawActivity extends BasePictureActivity implements View.OnClickListener {

    /**
     * 拼图默认背景色
     */
    private final int initialColor = Color.CYAN;

    /**
     * Built in initViews from the three intent ints; its area count is the number of loaded
     * bitmaps loadMediaModels waits for before handing them to the view.
     */
    private PuzzleLayout puzzleLayout;

    /**
     * Launched only by the replace button while a piece is selected; its result replaces that
     * selected piece.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigsaw;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).setTitle("拼图");
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).addRightImageButton(R.mipmap.ic_ps_save, R.id.top_bar_right_image).setOnClickListener(v -> showSaveConfirm());

        // A default of -1 marks a missing extra, so any absent int, or a null or empty media list,
        // ends the screen before the picker, layout or listeners are set up.
        int type = getIntent().getIntExtra("Type", -1);
        final int pieceSize = getIntent().getIntExtra("PieceSize", -1);
        final int themeId = getIntent().getIntExtra("ThemeId", -1);
        final ArrayList<MediaModel> mediaModels = getIntent().getParcelableArrayListExtra("MediaModel");
        if (mediaModels == null || mediaModels.isEmpty() || type == -1 || pieceSize == -1 || themeId == -1) {
            finish();
            return;
        }

        showBanner((FrameLayout) findViewCached(R.id.fl_container), (FrameLayout) findViewCached(R.id.fl_adContainer));

        // Registered during initViews because AndroidX requires result launchers to be registered
        // before the activity is started. Only a completed pick is handled: its first path is
        // decoded to a Bitmap and swapped into the selected piece with an empty path string.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            if (result.isPicker()) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(result.getFirstPath());
                requestBuilder.into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).replace(resource, "");
                    }

                });
            }
        });

        // The same three intent values always give the layout, and it must be set on the view
        // before pieces are added.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId);
        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setPuzzleLayout(puzzleLayout);

        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).post(() -> loadMediaModels(mediaModels));

        ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setCurrentDegrees(((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getLineSize());
        ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setDegreeRange(0, 30);
        ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degrees) {
                // Clamping keeps a negative scroll from becoming a negative line width or radius.
                if (degrees < 0) {
                    degrees = 0;
                }
                // 线宽模式：宽度为 0 时不绘制分割线
                if (findViewCached(R.id.qtv_puzzle5).isSelected()) {
                    ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setNeedDrawLine(degrees > 0);
                    ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setNeedDrawOuterLine(degrees > 0);
                    ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setLineSize(degrees);
                }
                // 圆角模式
                if (findViewCached(R.id.qtv_puzzle6).isSelected()) {
                    ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setPieceRadian(degrees);
                }
            }

            @Override
            public void onScrollEnd() {

            }
        });

        // Registered in initViews alongside pickerLauncher, since capturePuzzle later launches the
        // save screen through getSaveLauncher.
        registerSaveLauncher();

        setupListeners();
    }

    @Override
    protected void onSaveConfirmed() {
        // The capture is posted rather than run directly, so it happens on a later main-thread
        // message after the base class has finished its confirmation handling.
        super.onSaveConfirmed();
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).post(() -> capturePuzzle());
    }

    private void setupListeners() {
        // Every button here routes to onClick.
        findViewCached(R.id.qtv_replace).setOnClickListener(this);
        findViewCached(R.id.qtv_rotate).setOnClickListener(this);
        findViewCached(R.id.qtv_flip_horizontal).setOnClickListener(this);
        findViewCached(R.id.qtv_flip_vertical).setOnClickListener(this);
        findViewCached(R.id.qtv_puzzle5).setOnClickListener(this);
        findViewCached(R.id.qtv_puzzle6).setOnClickListener(this);
        findViewCached(R.id.qtv_puzzle7).setOnClickListener(this);

        ((ColorPickerView) findViewCached(R.id.color_picker)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            // Rebuilds color_list as black, the picked color and white, then applies whatever
            // color_list reports as its color, rather than the picked color itself.
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                ((ColorPickerView) findViewCached(R.id.color_list)).setColors(Color.BLACK, color, Color.WHITE);
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setBackgroundColor(((ColorPickerView) findViewCached(R.id.color_list)).getColor());
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });
        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setBackgroundColor(initialColor);
        ((ColorPickerView) findViewCached(R.id.color_list)).setColors(Color.BLACK, initialColor, Color.WHITE);
        ((ColorPickerView) findViewCached(R.id.color_list)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            // Picking from the three-color list sets the background directly.
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        });
    }

    /**
     * Starts one Glide request per model. Each success or failure appends to the shared list, and
     * once its size equals the layout's area count the list goes to addPieces. Bitmaps therefore
     * sit in completion order, not model order. With fewer models than areas the count never
     * matches, so addPieces is not called from here and the loading indicator stays up.
     */
    private void loadMediaModels(final ArrayList<MediaModel> models) {
        showLoading("正在加载图片...");
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (final MediaModel model : models) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(model.getPath());
            requestBuilder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load adds the error placeholder, so the count still advances and
                    // the collage still fills.
                    bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_picture_error));
                    // An equality test fires once, when the last needed slot is filled.
                    if (bitmaps.size() == puzzleLayout.getAreaCount()) {
                        hideLoading();
                        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).addPieces(bitmaps);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Glide delivers these callbacks on the main thread, so the unsynchronized
                    // list is only touched from one thread.
                    bitmaps.add(resource);
                    if (bitmaps.size() == puzzleLayout.getAreaCount()) {
                        hideLoading();
                        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).addPieces(bitmaps);
                    }
                }

            });
        }
    }

    /**
     * Clearing the selection first keeps the selection highlight out of the saved image. The
     * bitmap matches the view's current size; a 1080×1080 view needs 1080×1080×4 = 4,665,600 bytes
     * in ARGB_8888.
     */
    private void capturePuzzle() {
        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).clearHandling();
        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).invalidate();
        final Bitmap puzzleBitmap = Bitmap.createBitmap(((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getWidth(),
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getHeight(),
                Bitmap.Config.ARGB_8888);
        // draw() paints straight onto this canvas, so the capture is taken synchronously here
        // rather than at the next frame.
        Canvas bitmapCanvas = new Canvas(puzzleBitmap);
        ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).draw(bitmapCanvas);

        showLoading();
        // The save runs off the main thread, and the UI work returns to it through runOnUiThread.
        new Thread(() -> {
            // The collage is written into the app's temp cache directory, and the returned path is
            // what the save screen receives.
            String picturePath = ImageUtils.saveBitmap(context, puzzleBitmap, App.getInstance().getCacheTempPath());

            // The loading indicator is hidden and the save screen is launched back on the main
            // thread, because both touch the UI.
            runOnUiThread(() -> {
                hideLoading();
                getSaveLauncher().launch(PsSaveActivity.createIntent(context, picturePath));
            });
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Replace, rotate and both flips all need a selected piece; otherwise an error tip
        // anchored at the top bar tells the user to pick one first.
        if (v.equals(findViewCached(R.id.qtv_replace))) {
            if (((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getHandlingPiece() != null) {
                pickerLauncher.launch(new MediaPickerParameter());
            } else {
                showErrorTip(findViewCached(R.id.top_bar), "请先选中要替换的图片");
            }
        } else if (v.equals(findViewCached(R.id.qtv_rotate))) {
            // Each tap rotates the selected piece a further 90 degrees, so four taps return it to
            // its start.
            if (((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getHandlingPiece() != null) {
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).rotate(90);
            } else {
                showErrorTip(findViewCached(R.id.top_bar), "请先选中要旋转的图片");
            }
        } else if (v.equals(findViewCached(R.id.qtv_flip_horizontal))) {
            if (((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getHandlingPiece() != null) {
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).flipHorizontally();
            } else {
                showErrorTip(findViewCached(R.id.top_bar), "请先选中要镜像的图片");
            }
        } else if (v.equals(findViewCached(R.id.qtv_flip_vertical))) {
            if (((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getHandlingPiece() != null) {
                ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).flipVertically();
            } else {
                showErrorTip(findViewCached(R.id.top_bar), "请先选中要翻转的图片");
            }
        } else if (v.equals(findViewCached(R.id.qtv_puzzle6))) {
            // Radius mode: deselect line mode and close the color panel so at most one of the
            // three modes is active.
            findViewCached(R.id.qtv_puzzle5).setSelected(false);
            if (findViewCached(R.id.qtv_puzzle7).isSelected()) {
                findViewCached(R.id.cl_jigsaw).setVisibility(View.GONE);
                findViewCached(R.id.qtv_puzzle7).setSelected(false);
            }
            // Tapping the active radius mode again hides the slider as INVISIBLE, which keeps its
            // space, and leaves no slider mode selected.
            if (findViewCached(R.id.qtv_puzzle6).isSelected() && findViewCached(R.id.degree_seek_bar).getVisibility() == View.VISIBLE) {
                findViewCached(R.id.degree_seek_bar).setVisibility(View.INVISIBLE);
                findViewCached(R.id.qtv_puzzle6).setSelected(false);
            } else {
                ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setCurrentDegrees((int) ((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getPieceRadian());
                // The slider is re-seeded from the current radius, cast to int, and given the
                // wider 0–100 range before radius mode is marked selected.
                findViewCached(R.id.degree_seek_bar).setVisibility(View.VISIBLE);
                ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setDegreeRange(0, 100);
                findViewCached(R.id.qtv_puzzle6).setSelected(true);
            }
        } else if (v.equals(findViewCached(R.id.qtv_puzzle7))) {
            // Entering color mode removes the slider with GONE and clears both slider modes, so a
            // stray scroll changes nothing.
            if (findViewCached(R.id.degree_seek_bar).getVisibility() == View.VISIBLE) {
                findViewCached(R.id.degree_seek_bar).setVisibility(View.GONE);
                findViewCached(R.id.qtv_puzzle5).setSelected(false);
                findViewCached(R.id.qtv_puzzle6).setSelected(false);
            }
            // Toggles color mode and shows or hides the color panel to match.
            findViewCached(R.id.qtv_puzzle7).setSelected(!findViewCached(R.id.qtv_puzzle7).isSelected());
            findViewCached(R.id.cl_jigsaw).setVisibility(findViewCached(R.id.qtv_puzzle7).isSelected() ? View.VISIBLE : View.GONE);
        } else if (v.equals(findViewCached(R.id.qtv_puzzle5))) {
            // Line-width mode mirrors the radius branch, but with the 0–30 range and the view's
            // current line size.
            findViewCached(R.id.qtv_puzzle6).setSelected(false);
            if (findViewCached(R.id.qtv_puzzle7).isSelected()) {
                findViewCached(R.id.cl_jigsaw).setVisibility(View.GONE);
                findViewCached(R.id.qtv_puzzle7).setSelected(false);
            }
            // A second tap while the slider is visible hides it and leaves line-width mode.
            if (findViewCached(R.id.qtv_puzzle5).isSelected() && findViewCached(R.id.degree_seek_bar).getVisibility() == View.VISIBLE) {
                findViewCached(R.id.degree_seek_bar).setVisibility(View.INVISIBLE);
                findViewCached(R.id.qtv_puzzle5).setSelected(false);
            } else {
                findViewCached(R.id.degree_seek_bar).setVisibility(View.VISIBLE);
                ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setCurrentDegrees(((SquarePuzzleView) findViewCached(R.id.puzzle_view)).getLineSize());
                ((DegreeSeekBar) findViewCached(R.id.degree_seek_bar)).setDegreeRange(0, 30);
                findViewCached(R.id.qtv_puzzle5).setSelected(true);
            }
        }
    }

    /**
     * A null context returns without starting anything; the extra keys must match the names
     * initViews reads.
     */
    public static void start(Context context, int type, int pieceSize, int themeId, ArrayList<MediaModel> model) {
        if (context == null) {
            return;
        }
        AnkoInternals.internalStartActivity(context, JigsawActivity.class, new Pair[]{
                TuplesKt.to("Type", type),
                TuplesKt.to("PieceSize", pieceSize),
                TuplesKt.to("ThemeId", themeId),
                TuplesKt.to("MediaModel", model),
        });
    }

    /**
     * 按 id 查找并缓存视图
     */
    public View findViewCached(final int id) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A lookup that found nothing stores null, and the next call misses again, so it retries
        // findViewById.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Maps a view id to its view and is never cleared, so cached views live as long as the
     * activity.
     */
    private HashMap<Integer, View> viewCache;

}
