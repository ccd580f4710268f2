/*
 * Runs a camera screen. It reads the saved size, countdown, filter and front/back choices from
 * spUtils and waits for camera and storage permission. It then builds a MagicCameraView2 inside
 * fl_camera once the container has been laid out. Toolbar clicks change the aspect ratio, flash,
 * countdown, grid and filter, and the persistent choices are written back so the next visit
 * restores them. The photo listener saves the bitmap, opens PsActivity with the saved path, posts
 * RefreshMainEvent and finishes; an album pick also leaves for PsActivity.
 */
package com.valnolix.camera.xuning.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import arg.nsia.ibrzhaoz.R
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.valnolix.camera.xuning.App
import com.valnolix.camera.xuning.adapter.CameraFilterAdapter
import com.valnolix.camera.xuning.base.BaseActivity
import com.valnolix.camera.xuning.entity.RefreshMainEvent
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.util.SpUtils
import com.zero.magicshow.core.widget.CameraFocusView
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.widget.CountdownView
import f.d.a.i0
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.greenrobot.eventbus.EventBus

@SuppressLint("all")
class CameraActivity : BaseActivity() {

    /**
     * Preference name and keys: sizeKey holds sizeMode (0, 2 or 3), backKey a boolean read with
     * default true, filterKey an adapter position where -1 means the original image, and
     * countdownKey 0 or 3.
     */
    private val spName = "sp_camear"
    private val sizeKey = "camera_size"
    private val backKey = "camera_is_back"
    private val filterKey = "camera_filter"
    private val countdownKey = "camera_count_down"

    // 0：全面屏 2:4:3 3:方块
    private var sizeMode = 0
    // 倒计时时间
    private var countdownSecond = 0


    /**
     * Null until the block posted by startCamera runs, so every camera call goes through a safe
     * call and is skipped before then.
     */
    private var cameraView: MagicCameraView2? = null
    /**
     * Assigned in initFilterList; the init-filter listener in startCamera reads it, so it must
     * exist before the camera view is built.
     */
    private lateinit var filterAdapter: CameraFilterAdapter

    /**
     * Created at the start of initCameraSettings, which initViews calls before initFilterList and
     * before any click can reach it.
     */
    private lateinit var spUtils: SpUtils

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initViews() {
        showBanner(
                findViewById<FrameLayout>(R.id.bannerView),
                findViewById<FrameLayout>(R.id.bannerView2)
        )

        // Order matters: initCameraSettings creates spUtils, and initFilterList and
        // bindClickListeners both rely on it.
        initCameraSettings()
        initFilterList()
        bindClickListeners()

        // 初始化相机
        if (
                i0.f(this, Manifest.permission.CAMERA) &&
                i0.f(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            startCamera()
        } else {
            // Without both permissions the empty view shows a message and a button. The button's
            // handler passes the rationale string and both permissions to f.b.a.a.j.h_2.c, and its
            // callback a() starts the camera.
            findViewById<QMUIEmptyView>(R.id.empty_view).show(
                    false,
                    "未授予储存权限及相机权限，无法使用",
                    "",
                    "去授权"
            ) {
                f.b.a.a.j.h_2.c(
                        context,
                        App.getInstance().getString(R.string.permission_camera_storage),
                        object : f.b.a.a.j.h_2.b {
                            override fun a() {
                                startCamera()
                            }
                        },
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun initCameraSettings() {

        spUtils = SpUtils(this, spName)
        // Mode 0 keeps the layout's own full-screen container, so only 2 and 3 call applyRatio.
        // cameraView is still null here, so only the container layout and icon change. For
        // example, mode 2 gives applyRatio(3, 4), and the container becomes "3:4".
        sizeMode = spUtils.getInt(sizeKey, sizeMode)
        when (sizeMode) {
            2 -> applyRatio(3, 4, R.mipmap.ic_camera_size2)
            3 -> applyRatio(1, 1, R.mipmap.ic_camera_size3)
        }
        countdownSecond = spUtils.getInt(countdownKey, countdownSecond)
        // toggleCountdown only ever stores 0 or 3, so only 3 needs a label on the countdown view.
        if (countdownSecond == 3) {
            findViewById<CountdownView>(R.id.countdown_view).setSecond(countdownSecond.toString())
        }

        // Any touch on the preview first hides the filter panel.
        findViewById<FrameLayout>(R.id.fl_camera).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setFilterVisible(false)
                    // ======== 点击聚焦 ========
                    // 实现点击屏幕某个点，相机视图也能对焦
                    if (cameraView != null) {
                        // The touch point goes to the focus view's t, and then with the focus
                        // view's size to the engine's l. The callback calls o on the same focus
                        // view.
                        findViewById<CameraFocusView>(R.id.camera_focus_view).t(event.x, event.y)
                        cameraView?.cameraEngine2?.l(
                                findViewById<CameraFocusView>(R.id.camera_focus_view).width,
                                findViewById<CameraFocusView>(R.id.camera_focus_view).height,
                                event.x,
                                event.y,
                                object : f.g.a.l.a.a.f_2 {
                                    override fun a() {
                                        findViewById<CameraFocusView>(R.id.camera_focus_view).o()
                                    }
                                }
                        )
                    }
                }
                else -> {
                }
            }
            // Returning false leaves the touch unconsumed.
            false
        }
    }

    private fun bindClickListeners() {

        // 切换尺寸
        findViewById<QMUIAlphaImageButton>(R.id.qib_size).setOnClickListener {
            showSizeMenu()
        }

        // 切换倒计时
        findViewById<QMUIAlphaTextView>(R.id.qtv_countdown).setOnClickListener {
            toggleCountdown()
        }

        // 倒计时回调
        findViewById<CountdownView>(R.id.countdown_view).setListener(object : CountdownView.c_2 {
            override fun a() {
                cameraView?.cameraEngine2?.y()
            }
        })

        // 切换闪光灯
        findViewById<QMUIAlphaImageButton>(R.id.qib_flash)
                .setOnClickListener {
                    switchFlash()
                }

        // 前后置切换
        findViewById<QMUIAlphaImageButton>(R.id.qib_switch_camera).setOnClickListener {
            switchCamera()
        }

        // 关闭
        findViewById<QMUIAlphaImageButton>(R.id.qib_back).setOnClickListener {
            doOnBackPressed()
        }

        // Registered once while the views are set up, as the activity-result API expects
        // registration before the activity starts. A result without a pick leaves the camera
        // screen open.
        val launcher =
                registerForActivityResult(MediaPickerContract()) { result: MediaPickerResult ->
                    if (result.isPicker) {
                        PsActivity.start(this@CameraActivity, result.firstPath)
                        finish()
                    }
                }

        // 相册
        findViewById<QMUIAlphaTextView>(R.id.qtv_album).setOnClickListener {
            setFilterVisible(false)
            launcher.launch(
                    MediaPickerParameter()
                            .statusThemeDark()
                            .pageColor(ContextCompat.getColor(context, R.color.topBar))
            )
        }

        // 拍照
        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo)
                .setOnClickListener {
                    takePhoto()
                }

        // 滤镜
        findViewById<QMUIAlphaTextView>(R.id.qtv_filter).setOnClickListener {
            // Works as a toggle: a visible panel is hidden, and a GONE panel is shown.
            setFilterVisible(findViewById<ConstraintLayout>(R.id.cl_filter).visibility != View.VISIBLE)
        }

        // 网格线
        findViewById<QMUIAlphaTextView>(R.id.qtv_grid).setOnClickListener {
            // Any state other than GONE, INVISIBLE included, becomes GONE; GONE becomes VISIBLE.
            findViewById<ImageView>(R.id.iv_wg).visibility= if (findViewById<ImageView>(R.id.iv_wg).visibility != View.GONE) View.GONE else View.VISIBLE
        }
    }

    /**
     * 初始化滤镜列表
     */
    private fun initFilterList() {
        // The saved position, or -1 for the original image, is handed to the adapter so the stored
        // choice is highlighted.
        val currentPosition = spUtils.getInt(filterKey, -1)
        filterAdapter = CameraFilterAdapter(currentPosition)
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.selectPosition(position)) {
                cameraView?.setFilter(filterAdapter.getItem(position))
                findViewById<QMUIRadiusImageView2>(R.id.qiv2_filter_original_check).visibility = View.GONE
                spUtils.putInt(filterKey, position)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_camera_filter).layoutManager =
                LinearLayoutManager(
                        this,
                        RecyclerView.HORIZONTAL,
                        false
                )
        (findViewById<RecyclerView>(R.id.recycler_camera_filter).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(R.id.recycler_camera_filter).adapter = filterAdapter

        // A saved filter means the original tile must not show its check mark.
        if (currentPosition != -1) {
            findViewById<QMUIRadiusImageView2>(R.id.qiv2_filter_original_check).visibility = View.GONE
        }

        // Tapping the original tile shows its check mark, clears the adapter selection with -1,
        // sets the NONE filter and stores -1, so the next start applies no filter.
        findViewById<QMUIRadiusImageView2>(R.id.qiv2_filter_original).setOnClickListener {
            findViewById<QMUIRadiusImageView2>(R.id.qiv2_filter_original_check).visibility = View.VISIBLE
            filterAdapter.selectPosition(-1)
            cameraView?.setFilter(f.g.a.l.b.c.b.NONE)
            spUtils.putInt(filterKey, -1)
        }
    }

    /**
     * The camera ratio is height over width: (3, 4) gives 4/3 ≈ 1.33 and (1, 1) gives 1. The
     * container is pinned to the parent's top and bottom (0 is the parent id) with height 0, so
     * dimensionRatio alone sets its size and it sits centred vertically.
     */
    private fun applyRatio(ratioWidth: Int, ratioHeight: Int, iconRes: Int) {
        cameraView?.setRatio(ratioHeight.toFloat() / ratioWidth)
        val layoutParams = findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams as ConstraintLayout.LayoutParams

        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.dimensionRatio = "$ratioWidth:$ratioHeight"
        layoutParams.height = 0

        findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams = layoutParams
        findViewById<QMUIAlphaImageButton>(R.id.qib_size).setImageResource(iconRes)
    }

    /**
     * Full mode uses 16/9 ≈ 1.78 for the camera. The bottom constraint is set to -1 (unset), so
     * the 9:16 container hangs from the top instead of being centred.
     */
    private fun applyFullRatio() {
        cameraView?.setRatio(16f / 9f)

        val layoutParams = findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = -1
        layoutParams.dimensionRatio = "9:16"
        layoutParams.height = 0
        findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams = layoutParams
        findViewById<QMUIAlphaImageButton>(R.id.qib_size).setImageResource(R.mipmap.ic_camera_size1)
    }

    // 前后置切换
    private fun switchCamera() {
        // With the flash selected, performClick runs switchFlash, which also hides the filter
        // panel; otherwise the panel is hidden directly.
        if (findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected) {
            findViewById<QMUIAlphaImageButton>(R.id.qib_flash).performClick()
        } else {
            setFilterVisible(false)
        }
        // Stores the negation of p(). If cameraView is null, p() yields null, null != true is
        // true, and true is stored.
        spUtils.putBoolean(backKey, cameraView?.p() != true)
    }

    private fun setFilterVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.cl_filter).visibility =
                if (visible) View.VISIBLE else View.GONE

    }

    // 切换闪光灯
    private fun switchFlash() {
        setFilterVisible(false)
        // The engine's x result becomes the button state. A missing view or engine yields false,
        // so the button shows the off icon.
        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected =
                cameraView?.cameraEngine2?.x(
                        !findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected
                ) ?: false

        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).setImageResource(
                if (findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected) {
                    R.mipmap.ic_camera_flash
                } else {
                    R.mipmap.ic_camera_flash_f
                }
        )
    }

    /**
     * 执行拍照
     */
    private fun takePhoto() {
        setFilterVisible(false)
        // Stays unclickable until the photo listener re-enables it after saving, which blocks a
        // second capture while one is pending.
        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo).isClickable = false

        // With a countdown of 3, the countdown view receives 3 and the engine call comes later
        // from its listener. With 0 the engine is called at once.
        if (countdownSecond > 0) {
            findViewById<CountdownView>(R.id.countdown_view).p(countdownSecond)
        } else {
            cameraView?.cameraEngine2?.y()
        }
    }

    /**
     * 切换倒计时
     */
    private fun toggleCountdown() {
        setFilterVisible(false)
        // Only two states exist, 0 and 3: 0 becomes 3 with label "3", and anything else becomes 0
        // with an empty label.
        if (countdownSecond == 0) {
            countdownSecond = 3
            findViewById<CountdownView>(R.id.countdown_view).setSecond("3")
        } else {
            countdownSecond = 0
            findViewById<CountdownView>(R.id.countdown_view).setSecond("")
        }
        spUtils.putInt(countdownKey, countdownSecond)
    }

    /**
     * 显示尺寸弹窗
     */
    private fun showSizeMenu() {
        setFilterVisible(false)
        // The quick-action popup gets 60 dp and 70 dp as its action size, white border and
        // background, a 5 dp radius and no shadow, and is anchored to the size button.
        val builder = com.qmuiteam.qmui.widget.popup.QMUIPopups.quickAction(
                context,
                QMUIDisplayHelper.dp2px(context, 60),
                QMUIDisplayHelper.dp2px(context, 70)
        )
        builder.borderColor(Color.WHITE)
        builder.bgColor(Color.WHITE)
        builder.radius(QMUIDisplayHelper.dp2px(context, 5))
        builder.skinManager(QMUISkinManager.defaultInstance(context))
        builder.shadow(false)

        val s1 = QMUIQuickAction.Action()
        s1.icon(R.mipmap.ic_camera_size1)
        s1.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                    dialog: QMUIQuickAction,
                    action: QMUIQuickAction.Action,
                    position: Int
            ) {
                dialog.dismiss()
                // Choosing the mode already active only dismisses the popup. Otherwise each action
                // sets sizeMode, persists it and re-applies the layout.
                if (sizeMode == 0) {
                    return
                }
                sizeMode = 0
                spUtils.putInt(sizeKey, sizeMode)
                applyFullRatio()
            }

        })
        builder.addAction(s1)

        val s2 = QMUIQuickAction.Action()
        s2.icon(R.mipmap.ic_camera_size2)
        s2.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                    dialog: QMUIQuickAction,
                    action: QMUIQuickAction.Action,
                    position: Int
            ) {
                dialog.dismiss()
                if (sizeMode == 2) {
                    return
                }
                sizeMode = 2
                spUtils.putInt(sizeKey, sizeMode)
                applyRatio(3, 4, R.mipmap.ic_camera_size2)
            }

        })
        builder.addAction(s2)

        val s3 = QMUIQuickAction.Action()
        s3.icon(R.mipmap.ic_camera_size3)
        s3.onClick(object : QMUIQuickAction.OnClickListener {
            override fun onClick(
                    dialog: QMUIQuickAction,
                    action: QMUIQuickAction.Action,
                    position: Int
            ) {
                dialog.dismiss()
                if (sizeMode == 3) {
                    return
                }
                sizeMode = 3
                spUtils.putInt(sizeKey, sizeMode)
                applyRatio(1, 1, R.mipmap.ic_camera_size3)
            }

        })
        builder.addAction(s3)
        builder.show(findViewById<QMUIAlphaImageButton>(R.id.qib_size))
    }

    /**
     * Camera creation is posted to the container so that fl_camera has a measured size when its
     * height/width ratio is read.
     */
    override fun startCamera() {
        super.startCamera()
        findViewById<QMUIEmptyView>(R.id.empty_view).hide()
        findViewById<FrameLayout>(R.id.fl_camera_container).post {
            // 重复进入页面可能会多次执行
            findViewById<FrameLayout>(R.id.fl_camera).removeAllViews()

            cameraView = MagicCameraView2(this@CameraActivity)
            cameraView?.setZOrderOnTop(false)
            // Ratio taken from the laid-out frame: for example, 2000 px by 1080 px gives about
            // 1.85.
            cameraView?.setRatio(
                    findViewById<FrameLayout>(R.id.fl_camera).height.toFloat() /
                            findViewById<FrameLayout>(R.id.fl_camera).width
            )// 填充全屏比例
            cameraView?.setIsBackCamera(spUtils.getBoolean(backKey, true))
            // Once the filter callback fires, the stored position is read again and its adapter
            // item applied; -1 leaves the preview unfiltered.
            cameraView?.setInitFilterListener(object : f.g.a.k.a.a {
                override fun a() {
                    val currentPosition = spUtils.getInt(filterKey, -1)
                    if (currentPosition != -1) {
                        cameraView?.setFilter(filterAdapter.getItem(currentPosition))
                    }
                }
            })
            cameraView?.setTakePhotoListener(object : f.g.a.k.a.c_2 {
                // Only the UI changes are wrapped in runOnUiThread. saveBitmap runs on whichever
                // thread calls a(), and the second block waits for its returned path.
                override fun a(bitmap: Bitmap) {
                    runOnUiThread {
                        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected = false
                        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).setImageResource(R.mipmap.ic_camera_flash_off)
                    }
                    val s = ImageUtils.saveBitmap(this@CameraActivity, bitmap)
                    runOnUiThread {
                        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo).isClickable = true
                        // The countdown label is restored because a countdown run may have changed
                        // it.
                        if (countdownSecond > 0) {
                            findViewById<CountdownView>(R.id.countdown_view).setSecond((countdownSecond).toString())
                        }

                        PsActivity.start(this@CameraActivity, s)
                        EventBus.getDefault().post(RefreshMainEvent())
                        finish()
                    }
                }
            })
            findViewById<FrameLayout>(R.id.fl_camera).addView(cameraView)
        }
    }

    /**
     * Restarts the camera on reload only when both permissions pass the check.
     */
    override fun onReload() {
        super.onReload()
        if (i0.f(
                        this@CameraActivity,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ) {
            startCamera()
        }
    }

    /**
     * Back first closes an open filter panel and only reaches the base handler when the panel is
     * not visible.
     */
    override fun doOnBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.cl_filter).visibility == View.VISIBLE) {
            return setFilterVisible(false)
        }
        super.doOnBackPressed()
    }
}
