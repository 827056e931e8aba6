/*
 * Shows one feedback record received as JSON in the "data" intent extra, fills its text and image
 * views, and lets the user rate it once it is handled but still unrated. initView must run first:
 * it parses the extra into feedbackData, and the rating dialog's callback later reads
 * feedbackData.id. A rating goes from ScoringDialog.onRate into selectedStars. evaluateFeedback
 * then submits it through the view model and, on a true result, swaps the rate button for the star
 * row.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.dialog.ScoringDialog
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityFeedbackDetailBinding
import com.quasanix.jiyuncustomer.model.bean.FeedBackHistoryBean
import com.quasanix.jiyuncustomer.ui.my.viewmolel.FeedBackDetailViewModel
import com.quasanix.jiyuncustomer.view.photo.ShowPicturesView
import com.google.gson.Gson
import androidx.lifecycle.Observer
import java.util.Locale

class FeedBackDetailActivity: BaseActivty<FeedBackDetailViewModel, ActivityFeedbackDetailBinding>() {

    /**
     * Assigned only in initView; it is lateinit, so reading it before that throws.
     */
    lateinit var feedbackData: FeedBackHistoryBean.Feedback
    /**
     * Keeps the last dialog rating so the submit observer can print it once the server answers;
     * stays 0 until the user rates.
     */
    var selectedStars = 0

    fun evaluateFeedback(feedbackId: Int, stars: Int) {
        showLoading(*emptyArray())
        // Only a true result is handled; on false the loading indicator is not hidden here.
        viewModel?.submitEvaluation(feedbackId, stars)?.observe(this, Observer {
            if (it) {
                hideLoading()
                CommonUtils.showToast("提交成功")
                findViewById<TextView>(R.id.tv_star).text = String.format(Locale.getDefault(), "%s星", selectedStars)
                findViewById<RelativeLayout>(R.id.rl_star).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_edit_evaluate).visibility = View.GONE
            }
        })
    }
    private fun showRatingDialog() {
        val dialog = ScoringDialog(this)
        dialog.setListener(object : ScoringDialog.ScoringListener {
            override fun onRate(rating: Float) {
                // toInt truncates, so a rating of 3.5 is sent as 3 stars.
                val stars = rating.toInt()
                selectedStars = stars
                evaluateFeedback(feedbackData.id , stars)
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }


    override fun getLayoutId(): Int = R.layout.activity_feedback_detail

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        initToolbar("反馈详情",true)
        val data = intent.getStringExtra("data")
        // The extra is the JSON that FeedBackHistoryActivity.onItemClick builds from a list row.
        feedbackData = Gson().fromJson(data, FeedBackHistoryBean.Feedback::class.java)
        // Any status other than 0 is shown as handled.
        findViewById<TextView>(R.id.tv_status).text = if (feedbackData.status == 0) "待处理" else "已处理"
        findViewById<TextView>(R.id.tv_type).text = getTypeName(feedbackData.type)
        findViewById<TextView>(R.id.tv_feed_back_desc).text = feedbackData.content
        findViewById<TextView>(R.id.tv_feed_back_result).text = feedbackData.handleContent
        findViewById<TextView>(R.id.tv_star).text = String.format(Locale.getDefault(), "%s星", feedbackData.evaluate)
        // Collects each image's img string for the picture view; with no images the whole image
        // row is hidden instead.
        if(feedbackData.imgs.isNotEmpty()){
            val lists = arrayListOf<String>()
            feedbackData.imgs.forEach {
                lists.add(it.img)
            }
            findViewById<ShowPicturesView>(R.id.showPicturesView).setData(this,lists)
        }else{
            findViewById<RelativeLayout>(R.id.rl_puf_carCardPath).visibility = View.GONE
        }
        // The handling result is shown only for handled records.
        findViewById<RelativeLayout>(R.id.rl_feed_back_result).visibility = if(feedbackData.status == 0) View.GONE else View.VISIBLE
        // The star row needs both a non-zero evaluate and status exactly 1: evaluate 4 with status
        // 1 shows "4星", but the same rating with status 2 stays hidden.
        findViewById<RelativeLayout>(R.id.rl_star).visibility = if(feedbackData.evaluate != 0 ){
            if(feedbackData.status == 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }else{
            View.GONE
        }
        // For status 1 this is the complement of the star row, shown only while evaluate is 0; for
        // any other status both stay hidden.
        findViewById<TextView>(R.id.tv_edit_evaluate).visibility = if(feedbackData.evaluate == 0 ){
            if(feedbackData.status == 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }else{
            View.GONE
        }
        findViewById<TextView>(R.id.tv_edit_evaluate).setOnClickListener{showRatingDialog()}
    }
    /**
     * Types other than 1, 2 and 3 map to an empty label.
     */
    fun getTypeName(type: Int):String{
        return when(type){
            1-> "咨询"
            2-> "意见反馈"
            3-> "投诉"
            else -> ""
        }
    }
}
