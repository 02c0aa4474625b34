/*
 * Shows a sticker pack preview screen whose back, favorite and add buttons each run a
 * PackPreviewAction, and fills a RecyclerView through StickerAdapter. The three activity-result
 * launchers are fields, so they are registered while the activity is being constructed, before it
 * starts, as the Activity Result API requires. onCreate starts three collectors in lifecycleScope.
 * onResume reads two view-model flags to show at most one ad. setupPreview opens a dialog for a
 * single sticker file, loaded animated or static from the first settings value, with close, share
 * and download buttons.
 */
package com.lanberia.app.wasticker.ui.preview.activity

import adapter.StickerAdapter
import ads.AdsRepository
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.preview.FavoriteStateCollector
import app.preview.PackPreviewCallback
import app.preview.PackPreviewDismissListener
import base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.common.data.findFile
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import databinding.ActivityPackPreviewBinding
import databinding.PreviewViews
import decoration.StickerItemDecoration
import host.ActivityHost
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LoggerHolder
import preview.PackPreviewAction
import preview.StickerAction
import preview.collectEvents
import preview.collectPackAndSticker
import sticker.pack.DefaultStickerId
import util.onClick

/**
 * 贴纸包预览界面
 */
class PackPreviewActivity : BaseActivity(), ActivityHost {
    /* UI 绑定 */
    val binding by lazy { PackPreviewAction(this, 4).invoke() as ActivityPackPreviewBinding }

    /* 适配器 */
    val adapter: StickerAdapter by lazy { StickerAdapter(this) }

    /* Ads 接口 */
    @Inject
    lateinit var adsRepository: AdsRepository

    /* ViewModel */
    val viewModel by viewModels<PackPreviewViewModel>()

    @JvmField var selectedPosition = View.NO_ID

    /* 添加贴纸到 WhatsApp */
    @JvmField val addPackLauncher = registerForActivityResult(DefaultStickerId()) { name ->
        if (name == null || name == "") {
            // The contract yields "" when WhatsApp did not add the pack.
            Toast.makeText(this, R.string.title_stickers_status_failed, Toast.LENGTH_SHORT).show()
        } else PackPreviewCallback(this, 0).onActivityResult(name)
    }
    /* 存储权限 (below API 29) */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The Boolean grant result goes to PackPreviewCallback with mode 1, while the add-pack
        // launcher above uses mode 0.
        PackPreviewCallback(this, 1).onActivityResult(it)
    }
    /**
     * The returned value is ignored, so every result shows the same enable-service toast.
     */
    val enableLauncher = registerForActivityResult(DefaultStickerId()) {
        Toast.makeText(this, R.string.plz_enable_service, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy binding, so the binding is created here.
        setContentView(binding.root)

        /* 点击关闭界面按钮 */
        binding.back.onClick { PackPreviewAction(this, 1).perform() }
        /* 点击添加到收藏按钮 */
        binding.favoriteButton.onClick { PackPreviewAction(this, 2).perform() }
        /* 点击添加到 WhatsApp 按钮 */
        binding.addButton.onClick { PackPreviewAction(this, 3).perform() }

        /* 列表适配器 */
        binding.recyclerView.apply {
            addItemDecoration(StickerItemDecoration(this@PackPreviewActivity))
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's adapter needs the qualified this.
            adapter = this@PackPreviewActivity.adapter
        }

        /* 监听贴纸包 */
        // Each collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = collectPackAndSticker(this))
        /* 监听添加状态 */
        lifecycleScope.launch(block = collectEvents(this))
        /* 监听动画设置 */
        lifecycleScope.launch {
            // collectLatest cancels a running collector call when a newer settings value arrives;
            // the cast supplies the collector as the Boolean lambda that collectLatest expects.
            viewModel.settings.collectLatest(FavoriteStateCollector(this@PackPreviewActivity, null) as suspend (Boolean) -> Unit)
        }
    }
    override fun onResume() {
        super.onResume()
        /* 显示广告，每个标记只消费一次 */
        viewModel.apply {
            when {
                // getAndSet(false) reads and clears a flag in one step, and the when runs only the
                // first true branch; if both flags are true, one resume shows the ad with false
                // and the next shows it with true.
                loadingFlag.getAndSet(false) -> adsRepository.showAd(this@PackPreviewActivity, false)
                readyFlag.getAndSet(false) -> adsRepository.showAd(this@PackPreviewActivity, true)
            }
        }
    }

    /* 初始化预览 */
    suspend fun setupPreview(sticker: Sticker) {
        /* UI 绑定 */
        val views = PreviewViews.inflate(layoutInflater)

        /* 查找贴纸文件 */
        val file = sticker.findFile(this)
        // Logs "true" or "false" before the check below acts on it.
        LoggerHolder.logger.log(file.exists().toString())
        if (!file.exists()) {
            // Returning here means no image is loaded and no dialog is shown for a missing file.
            return Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show()
        }

        /* 加载预览图 */
        when (viewModel.settings.first()) {
            // A true setting plays an animated file (asGif would show nothing for the saved WebP); false loads a static bitmap.
            true -> Glide.with(views.stickerImage).asDrawable()
            else -> Glide.with(views.stickerImage).asBitmap()
        }.load(file).fitCenter().into(views.stickerImage)

        /* dialog 弹出内容 */
        val dialog = MaterialAlertDialogBuilder(this).apply {
            setView(views.root)
            // The listener also runs when the close button dismisses the dialog.
            setOnDismissListener(PackPreviewDismissListener(this@PackPreviewActivity))
        }.show()

        views.close.onClick {
            /* 点击关闭按钮 */
            dialog.dismiss()
        }
        // Share uses StickerAction code 0 and download uses code 1, and each click builds a new
        // action for this sticker.
        views.share.onClick {
            /* 点击分享按钮 */
            StickerAction(this, sticker, 0).perform()
        }
        views.download.onClick {
            /* 点击下载按钮 */
            StickerAction(this, sticker, 1).perform()
        }
    }
}
