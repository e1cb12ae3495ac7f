/*
 * Hosts a drawing screen: the user picks a template image, Glide loads it, and a fresh
 * CustomDoodleView is built on that bitmap. The brush and eraser toggles, the colour picker and
 * the two size seekbars then configure whichever view is current. selectedPosition gates the tools
 * and saving. hasDrawn and hasTemplateEdits are set only by the view's state callbacks; they
 * decide whether a template switch needs confirmation and whether saving may go ahead. The call
 * order is loadTemplate, then onResourceReady, then buildDoodleView, then onReady, which applies
 * the default pen and any tool still toggled on.
 */
package anime.aeawi.dongman.activty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import anime.aeawi.dongman.App
import anime.aeawi.dongman.R
import anime.aeawi.dongman.ad.AdActivity
import anime.aeawi.dongman.adapter.ModelAdapter
import anime.aeawi.dongman.util.ImageUtils
import anime.aeawi.dongman.util.ModelData
import anime.aeawi.dongman.util.PermissionUtils
import anime.aeawi.dongman.view.ColorPickerDialog
import anime.aeawi.dongman.view.CustomDoodleView

import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import kotlinx.android.synthetic.main.activity_doodle.*
import kotlinx.android.synthetic.main.dialog_model.*

import org.jetbrains.anko.startActivity

import kotlin.concurrent.thread

/**
 * The text-setting lint check is suppressed because the size labels are filled from string
 * templates such as "${10 + progress}".
 */
@SuppressLint("SetTextI18n")
class DoodleActivity : AdActivity(), CustomDoodleView.OnDoodleStateListener {
    /**
     *记录用户是否进行了编辑
     */
    private var hasTemplateEdits = false
    /**
     *是否已绘制
     */
    private var hasDrawn = false
    /**
     *用于记录选择模型的位置,默认未选择
     */
    private var selectedPosition = -1
    /**
     * Built lazily on the first showModelDialog call and reused after that, so its listeners are
     * wired once.
     */
    private var modelDialog: BottomSheetDialog? = null
    /**
     * Stays null until the dialog is first shown, so loadTemplate's setSelectedPosition call does
     * nothing before then.
     */
    private var modelAdapter: ModelAdapter? = null
    /**
     * Replaced on every template load; until the first load, every ?. call from the tool controls
     * is a no-op.
     */
    private var doodleView: CustomDoodleView? = null
    /**
     * 待应用的模板索引（position），在用户确认切换时使用
     */
    private var pendingPosition: Int = -1
    /**
     * 当前画笔颜色
     */
    private var paintColor = Color.BLACK

    override fun getLayoutId(): Int = R.layout.activity_doodle

    /**
     * Wires all controls, then applies a template index passed in the intent so that the board
     * appears immediately.
     */
    override fun initData() {
        qtb_top.setTitle("绘画")
        qtb_top.addLeftImageButton(R.mipmap.back1_icon, R.id.topbar_right_btn)
            .setOnClickListener { finish() }
        // Saving needs both a chosen template and at least one reported drawing or template edit.
        qib_save.setOnClickListener {
            if (selectedPosition == -1) {
                showInfoTip(qtb_top, "请先选择模板！")
                return@setOnClickListener
            }
            if (hasDrawn || hasTemplateEdits) {

                // Once the permission is granted, save() leads to the onSaved callback, which does
                // the actual file write.
                PermissionUtils.request(this@DoodleActivity, object : PermissionUtils.Callback {
                    override fun onGranted() {
                        doodleView?.save()
                    }
                }, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)

            } else {
                showInfoTip(qtb_top, "您还未开始绘制！")
            }
        }
        // Falls back to -1 when no extra was passed, which leaves every tool blocked until a
        // template is picked.
        selectedPosition = intent.getIntExtra("position", selectedPosition)
        // 如果外部传入的模板位置不是空白模板，则在首次进入时应用
        if (selectedPosition != -1) {
            // Passing false skips the confirmation dialog, since nothing can have been drawn yet.
            confirmSwitchTemplate(false)
        }

        setupPaintControls()

        //模板选择
        qib_shape.setOnClickListener {
            showModelDialog()
        }

        //橡皮擦设置
        setupEraserControls()


        showBanner(fl_container)
    }

    /**
     * 构建 DoodleView 并添加到画板
     */
    private fun buildDoodleView(bitmap: Bitmap) {
        // Clears the old board so only one doodle view exists; strokes on the previous board are
        // discarded.
        fl_drawing_board.removeAllViews()
        doodleView = CustomDoodleView(this, bitmap, object : IDoodleListener {
            // The loading tip is shown first, and the write runs on a background thread.
            // runCatching turns a failed write into a result instead of a crash. The outer catch
            // only covers failures while showing the tip or starting the thread.
            override fun onSaved(doodle: IDoodle?, result: Bitmap, savedRunnable: Runnable?) {
                println("onSaved")
                try {
                    showLoadingTip("正在保存...")
                    thread {
                        // A failed write is caught here too and reported on the UI thread.
                        val saved = runCatching { ImageUtils.saveBitmap(context, result, App.getContext().getImgPath()) }
                        runOnUiThread {
                            dismissLoadingDialog()
                            saved.exceptionOrNull()?.let {
                                it.printStackTrace()
                                showFailTip(qtb_top, "保存失败！")
                                return@runOnUiThread
                            }
                            showToast("保存成功~")
                            // Leaves the screen only after a successful save; on failure the user
                            // stays on the board.
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismissLoadingDialog()
                    showFailTip(qtb_top, "保存失败！")
                }
            }

            // Resets the new view to defaults: brush pen, hand-written shape, size 10, the last
            // chosen colour and edit mode on, which is the state used when no tool is active.
            override fun onReady(doodle: IDoodle?) {
                println("onReady")
                doodleView?.pen = DoodlePen.BRUSH
                doodleView?.setEditMode(true)
                doodleView?.shape = DoodleShape.HAND_WRITE
                doodleView?.setSize(10F)
                doodleView?.color = DoodleColor(paintColor)
                // A tool still on from the previous board is applied to this one, as its button
                // and seekbar show.
                if (qib_tab1.isSelected) {
                    doodleView?.setEditMode(false)
                    // The size follows the seekbar; for example, progress 5 gives 10 + 5 = 15.
                    doodleView?.setSize(10F + sb_paint.progress)
                } else if (qib_tab3.isSelected) {
                    doodleView?.pen = DoodlePen.ERASER
                    doodleView?.setEditMode(false)
                    doodleView?.setSize(10F + sb_rubber.progress)
                }
            }
        }).also {
            it.listener = this@DoodleActivity
        }
        fl_drawing_board.addView(doodleView)
    }

    /**
     * 配置画笔控制（选择画笔/颜色/粗细）
     */
    private fun setupPaintControls() {
        // The brush and the eraser are mutually exclusive.
        qib_tab1.setOnClickListener {
            if (selectedPosition == -1) {
                showInfoTip(qtb_top, "请先选择模板！")
                return@setOnClickListener
            }
            qib_tab1.isSelected = !qib_tab1.isSelected
            if (qib_tab1.isSelected) {
                // performClick runs the eraser's own listener, which hides its panel and turns
                // edit mode back on. That is why the brush settings are applied after this call
                // and not before.
                if (qib_tab3.isSelected) qib_tab3.performClick()
                // 确保是画笔模式
                doodleView?.pen = DoodlePen.BRUSH
                // 恢复画笔大小
                doodleView?.setSize(10F + sb_paint.progress)
                // Edit mode is off while a tool is active and back on when the tool is turned off.
                doodleView?.setEditMode(false)
                ll_paint.visibility = View.VISIBLE
            } else {
                doodleView?.setEditMode(true)
                ll_paint.visibility = View.GONE
            }
        }

        // The colour is kept in paintColor as well as on the view, so onReady can reapply it to
        // the next template's board.
        qriv_paint_color.setOnClickListener {
            ColorPickerDialog().apply {
                setInitialColor(paintColor)
                setOnColorSelectedListener(object : ColorPickerDialog.OnColorSelectedListener {
                    override fun onColorSelected(color: Int) {
                        paintColor = color
                        qriv_paint_color.setBackgroundColor(paintColor)
                        doodleView?.color = DoodleColor(color)
                    }
                })
            }.show(supportFragmentManager, "pickerColor")
        }

        sb_paint.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Sizes run from 10 upward; progress 0 gives 10, which matches the default set in
                // onReady.
                tv_paint_size.text = "${10 + progress}"
                doodleView?.setSize(10F + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * 配置橡皮擦控制（进入橡皮、切换形状、调节大小）
     */
    private fun setupEraserControls() {
        // Mirrors the brush toggle, but switches the pen to the eraser.
        qib_tab3.setOnClickListener {
            if (selectedPosition == -1) {
                showInfoTip(qtb_top, "请先选择模板！")
                return@setOnClickListener
            }
            qib_tab3.isSelected = !qib_tab3.isSelected

            if (qib_tab3.isSelected) {
                // Turns the brush off through its listener before the eraser settings are applied.
                if (qib_tab1.isSelected) qib_tab1.performClick()
                // 切换到橡皮
                doodleView?.pen = DoodlePen.ERASER
                doodleView?.setEditMode(false)
                doodleView?.shape = DoodleShape.HAND_WRITE
                doodleView?.setSize(10F + sb_rubber.progress)
                // 显示橡皮设置
                ll_rubber.visibility = View.VISIBLE
            } else {
                // 关闭橡皮
                doodleView?.setEditMode(true)
                ll_rubber.visibility = View.GONE
            }
        }

        sb_rubber.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_rubber_size.text = "${10 + progress}"
                doodleView?.setSize(10F + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * 显示模板选择弹窗
     */
    private fun showModelDialog() {
        // All of this setup runs only once; later calls go straight to showing the dialog.
        if (modelDialog == null) {
            modelDialog = BottomSheetDialog(this, R.style.CustomDialog)

            modelDialog!!.setContentView(R.layout.dialog_model)
            modelDialog!!.setDismissWithAnimation(true)
            modelDialog!!.qib_close_dialog.setOnClickListener {
                modelDialog!!.cancel()
            }
            modelAdapter = ModelAdapter(ModelData.modelThumbs())
            //点击事件
            modelAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping the thumbnail that is already highlighted does nothing, and the
                    // dialog stays open.
                    if (modelAdapter?.getSelectedPosition() != position) {
                        modelDialog!!.cancel()
                        // 若当前没有任何绘制/编辑，直接切换；
                        // 已有绘制/编辑时，进入确认流程
                        if (hasDrawn || hasTemplateEdits) {
                            pendingPosition = position
                            confirmSwitchTemplate(true)
                        } else {
                            // With nothing drawn or edited there is nothing to lose, so the switch
                            // happens at once.
                            selectedPosition = position
                            loadTemplate()
                        }


                    }



                }
            })

            modelDialog!!.recycler_model.layoutManager = GridLayoutManager(this, 3)
            modelDialog!!.recycler_model.adapter = modelAdapter
            // Disable change animation
            (modelDialog!!.recycler_model.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)

            // 初始选中标记
            modelAdapter?.setSelectedPosition(selectedPosition)
        }

        if (modelDialog != null && !modelDialog!!.isShowing) {
            modelDialog?.show()
        }
    }

    /**
     * 加载当前选中的模板到画板
     */
    private fun loadTemplate() {
        // selectedPosition indexes modelImages directly; every caller reaches this point only
        // after a non-negative index has been set. The Glide load is asynchronous, and the board
        // is rebuilt only when the bitmap arrives.
        modelAdapter?.setSelectedPosition(selectedPosition)
        Glide.with(this)
            .asBitmap()
            .load(ModelData.modelImages()[selectedPosition])
            .into(object : CustomTarget<Bitmap>() {
                // Nothing needs releasing here because the bitmap is handed straight to the new
                // doodle view.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    buildDoodleView(resource)
                }
            })
    }

    /**
     * 切换模板前的确认：存在绘制/编辑时，提示用户选择继续或取消
     * @param isSwitch 是否为切换流程中的确认
     */
    private fun confirmSwitchTemplate(isSwitch: Boolean) {
        // Cancelling only closes the dialog, so the current board, its flags and selectedPosition
        // stay unchanged.
        if (isSwitch) {
            QMUIDialog.MessageDialogBuilder(this@DoodleActivity)
                .setMessage("当前有正在编辑的模板，是否确定切换？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        dialog.dismiss()
                        // The flags are cleared before loading because the new board starts with
                        // no strokes, so a later switch will not ask again.
                        selectedPosition = pendingPosition
                        hasDrawn = false
                        hasTemplateEdits = false
                        loadTemplate()
                    }
                })
                .show()
        } else {
            // Used on first entry, where no confirmation is needed.
            loadTemplate()
        }
    }

    /**
     * Left empty; the drawn and edited state is tracked through onDrawn and onTemplateEdited
     * instead.
     */
    override fun onDoodleChanged(isChanged: Boolean) {

    }


    /**
     * These flags are the only source for the save check and the switch confirmation.
     */
    override fun onDrawn(isDrawed: Boolean) {
        hasDrawn = isDrawed
    }

    override fun onTemplateEdited(isTemplateEdited: Boolean) {
        hasTemplateEdits = isTemplateEdited
    }

    companion object {
        /**
         * A null context does nothing; the position travels as the "position" extra that initData
         * reads.
         */
        fun start(context: Context?, position: Int) {
            context?.startActivity<DoodleActivity>("position" to position)
        }
    }
}
