/*
 * Full-screen image viewer: it reads a LocalMedia list and a starting index from the intent,
 * reduces each item to one displayable path, and pages through the paths in a ViewPager with a
 * page counter. PhotoPagerAdapter builds one PhotoView per path up front, starts a Glide load into
 * each, and hands those same views to the pager. The counter is set once for the starting page and
 * again on each page selection.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quasanix.jiyuncustomer.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.blankj.utilcode.util.LogUtils
import kotlinx.android.synthetic.main.activity_photo.*
import android.content.Context

class PhotoActivity : AppCompatActivity() {

    private var mediaList: List<LocalMedia> = mutableListOf()
    private var pathList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView, so the layout is set only
        // after the window is configured.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_photo)

        initViews()
    }

    private fun initViews() {
        // Defaults to the first page when no index is passed.
        var currentIndex = intent.getIntExtra("currentIndex", 0)
        // The "media" extra is the Parcelable list of LocalMedia that the callers put.
        mediaList = intent.getParcelableArrayListExtra<LocalMedia>("media")!!
        for (i in 0 until mediaList.size) {
            val media = mediaList[i]
            var path = ""
            // Example: a cut but uncompressed item uses cutPath; any compressed item, cut or not,
            // uses compressPath; an item that is neither uses its original path.
            if (media.isCut && !media.isCompressed) { // 裁剪过
                path = media.cutPath
            } else if (media.isCompressed || (media.isCut && media.isCompressed)) { // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.compressPath
            } else { // 原图
                path = media.path
            }

            // pathList keeps the order and size of mediaList, so pager position i shows
            // mediaList[i].
            pathList.add(path)
        }

        vp_photo.adapter = PhotoPagerAdapter(this@PhotoActivity, pathList)
        if (currentIndex <= mediaList.size) {
            vp_photo.currentItem = currentIndex
            // The counter is 1-based: index 0 of 3 items shows "1/3".
            tv_page_num.text = (currentIndex + 1).toString() + "/" + mediaList.size
        }

        vp_photo.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tv_page_num.text = (position+1).toString() + "/" + mediaList.size
            }

        })

        // The back button closes the viewer.
        btn_back.setOnClickListener {
            finish()
        }
    }

    /**
     * Every PhotoView is created and its image load started in the constructor, so all images
     * start loading when the adapter is built, not when their pages come into view.
     */
    class PhotoPagerAdapter(context: Context, mList: ArrayList<String>) : PagerAdapter() {
        private val photoViews = arrayListOf<PhotoView>()
        init {
            for (i in 0 until mList.size) {
                var photoView = PhotoView(context)
                val url = mList[i]
                LogUtils.d("url:" + url)
                Glide.with(context)
                        .load(url)
                        .into(photoView)
                photoViews.add(photoView)
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The page objects are the views themselves, so an identity check matches a page to
            // its view.
            return view == `object`
        }

        override fun getCount(): Int {
            return photoViews.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = photoViews[position]
            // Adds the prebuilt view for this position; destroyItem removes it and a later call
            // adds the same object again.
            container.addView(photoView)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view only if the page object is a View, which every object returned by
            // instantiateItem is.
            if (`object` is View) {
                container.removeView(`object`)
            }
        }

    }
}
