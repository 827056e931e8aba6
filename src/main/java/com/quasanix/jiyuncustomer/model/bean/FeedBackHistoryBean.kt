/*
 * Immutable holder for one page of feedback history, pairing paging counters with Feedback entries
 * that each carry their own Img list.
 */
package com.quasanix.jiyuncustomer.model.bean

data class FeedBackHistoryBean(
        val feedbackList: List<Feedback>,
        val pageCount: Int,
        val pageNo: Int,
        val pageSize: Int,
        val totalCount: Int
) {
    data class Feedback(
            val content: String,
            val createTime: String,
            val evaluate: Int,
            val handleContent: String,
            val id: Int,
            val imgs: List<Img>,
            val status: Int,
            val type: Int
    ) {
        /**
         * Wraps each image as an object holding a single string.
         */
        data class Img(
                val img: String
        )
    }
}
