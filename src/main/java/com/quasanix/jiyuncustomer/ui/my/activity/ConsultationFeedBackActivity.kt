/*
 * Collects a consultation, feedback or report entry with three parts: a category chosen from three
 * rows, text whose length is counted live against 180, and images picked through PictureSelector
 * into a PicUploadFlexView. On submit, each image in the view is uploaded on its own through the
 * view model, and the returned URLs collect in uploadedUrls. submitFeedback sends those URLs with
 * content and feedbackType once the URL count matches the image count; with no images it submits
 * at once. The loading indicator shown at submit is hidden when the submit result arrives, and a
 * true result closes the screen.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityConsultationFeedBackBinding
import com.quasanix.jiyuncustomer.ui.my.viewmolel.ConsultationFeedBackViewModel
import com.quasanix.jiyuncustomer.view.CommonEditText
import com.quasanix.jiyuncustomer.view.photo.PicUploadFlexView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import app.util.CommonUtils
import app.util.FileViewUtils
import app.util.ImageEngineProvider
import java.util.Locale

/**
 *
 * 反馈咨询
 *
 */
class ConsultationFeedBackActivity :
    BaseActivty<ConsultationFeedBackViewModel, ActivityConsultationFeedBackBinding>(),
    View.OnClickListener, PicUploadFlexView.UploadListener {

    /**
     * 类型 1、咨询问题 2、意见反馈 3、信息举报
     */
    private var feedbackType = "1"

    /**
     * 图片列表
     */
    private var uploadedUrls: ArrayList<String> = arrayListOf()

    /**
     * 反馈内容
     */
    var content = ""


    override fun getLayoutId(): Int = R.layout.activity_consultation_feed_back

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        val titleStr = getString(R.string.consultation_feedback)
        initToolbar(titleStr, true)
        FileViewUtils.setClickListener(
            this,
            findViewById<LinearLayout>(R.id.ll_consultation_question),
            findViewById<LinearLayout>(R.id.ll_feed_back),
            findViewById<LinearLayout>(R.id.report),
            findViewById<TextView>(R.id.tv_submit)
        )
        findViewById<PicUploadFlexView>(R.id.puf_upload).setUploadListener(this)
        // The limit of 5 matches the 5 used for maxSelectNum in onAddClick.
        findViewById<PicUploadFlexView>(R.id.puf_upload).setMax(5)
        findViewById<CommonEditText>(R.id.cet_suggest).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Both the stored content and the counter text are recomputed from the full field
                // text on each edit; for example, 25 characters shows 25/180.
                content =
                    (findViewById<CommonEditText>(R.id.cet_suggest)).text.toString()
                (findViewById<TextView>(R.id.tv_count)).text =
                    String.format(
                        Locale.getDefault(), "%s/180",
                        (findViewById<CommonEditText>(R.id.cet_suggest)).text.toString().length
                    )
            }
        })
        // The right toolbar text opens the feedback history list.
        setToolbarRightText("反馈记录", View.OnClickListener {
            startActivity(Intent(this, FeedBackHistoryActivity::class.java))
        })
    }

    override fun onAddClick() {
        // 多图
        val pictureParameterStyle = CommonUtils.getPictureStyle(this)
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(ImageEngineProvider.getInstance())
            .isWeChatStyle(true)
            .setPictureStyle(pictureParameterStyle)
            .setPictureCropStyle(CommonUtils.getCropStyle(this, pictureParameterStyle))
            .maxSelectNum(5 - findViewById<PicUploadFlexView>(R.id.puf_upload).childCount + 1)
            .previewImage(true)
            .isCamera(true)
            .compress(true)
            .isGif(false)
            .minimumCompressSize(5120)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, leaving the view as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    //图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // The URL list is emptied here and rebuilt during submit; the picked images
                    // themselves go into the flex view.
                    uploadedUrls.clear()
                    selectList.forEach { localMedia ->
                        // 压缩后使用压缩路径，否则使用原路径
                        val path = if (localMedia.isCompressed) {
                            localMedia.compressPath
                        } else {
                            localMedia.path
                        }
                        var fileUri: Any? = path // Uri 或 String
                        if (path.startsWith("content://") && !localMedia.isCompressed) {
                            // 未压缩的 content:// 路径按 Uri 处理
                            fileUri = Uri.parse(path)
                        }
                        // 回调成功就显示到圈选的view中
                        findViewById<PicUploadFlexView>(R.id.puf_upload)
                            .addMedia(fileUri.toString(), "", localMedia)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each category row highlights its own label with gx, resets the other two to
            // unselected and sets feedbackType.
            R.id.ll_consultation_question -> {
                (findViewById<TextView>(R.id.tv_consultation_question)).setBackgroundResource(R.drawable.gx)
                (findViewById<TextView>(R.id.tv_feed_back)).setBackgroundResource(R.drawable.unselected)
                (findViewById<TextView>(R.id.tv_report)).setBackgroundResource(R.drawable.unselected)
                feedbackType = "1"
            }
            R.id.ll_feed_back -> {
                (findViewById<TextView>(R.id.tv_consultation_question)).setBackgroundResource(R.drawable.unselected)
                (findViewById<TextView>(R.id.tv_feed_back)).setBackgroundResource(R.drawable.gx)
                (findViewById<TextView>(R.id.tv_report)).setBackgroundResource(R.drawable.unselected)
                feedbackType = "2"
            }
            R.id.report -> {
                (findViewById<TextView>(R.id.tv_consultation_question)).setBackgroundResource(R.drawable.unselected)
                (findViewById<TextView>(R.id.tv_feed_back)).setBackgroundResource(R.drawable.unselected)
                (findViewById<TextView>(R.id.tv_report)).setBackgroundResource(R.drawable.gx)
                feedbackType = "3"
            }
            R.id.tv_submit -> {
                // Clearing first keeps a repeated tap from counting URLs left over from a previous
                // submit.
                uploadedUrls.clear()
                val editText = findViewById<CommonEditText>(R.id.cet_suggest)
                // Empty text is rejected before loading starts or any upload runs.
                if (TextUtils.isEmpty(editText.text.toString())) {
                    CommonUtils.showToast(getString(R.string.toast_suggest))
                    return
                }
                showLoading(*emptyArray())
                if (findViewById<PicUploadFlexView>(R.id.puf_upload).data.isEmpty()) {
                    //无图片
                    submitFeedback()
                } else {
                    for (item in findViewById<PicUploadFlexView>(R.id.puf_upload).data) {
                        // Each image gets its own upload and observer. Submit fires from whichever
                        // result brings the URL count up to the image count, for example the third
                        // result of three images.
                        viewModel?.uploadFile(item)?.observe(this,
                            Observer {
                                if (it != null) {
                                    uploadedUrls.add(it.fileUrl)
                                    if (uploadedUrls.size == findViewById<PicUploadFlexView>(R.id.puf_upload).data.size) {
                                        //提交消息
                                        submitFeedback()
                                    }

                                }

                            })
                    }
                }

            }

        }
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback() {
        // hideLoading runs on any result, but only true shows the success toast and finishes;
        // false or null leaves the form open for another try.
        viewModel?.submitFeedback(uploadedUrls, content, feedbackType)?.observe(
            this, Observer {
                hideLoading()
                if (it == true) {
                    CommonUtils.showToast(getString(R.string.feedback_success))
                    finish()
                }

            }
        )
    }


}
