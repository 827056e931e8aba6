/*
 * Custom FrameLayout that shows image paths or URLs in a RecyclerView, either as a horizontal row
 * or as a grid. Tapping an image opens PhotoActivity. The XML attributes read in init choose the
 * layout and the item size before initView builds the list. setData must then supply the activity
 * and the strings. The adapter uses that activity to load images, and the click handler uses it to
 * start the viewer. setData also copies each string into a LocalMedia for the viewer. onMeasure
 * shrinks the width to what the visible items need.
 */
package com.quasanix.jiyuncustomer.view.photo

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoaderUtils
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.ui.my.activity.PhotoActivity
import com.quasanix.jiyuncustomer.view.DividerGridItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.blankj.utilcode.util.SizeUtils

class ShowPicturesView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), BaseQuickAdapter.OnItemClickListener {
    private lateinit var mAdapter: ShowPicturesAdapter
    lateinit var recyclerview: RecyclerView
    /**
     * 1 gives a horizontal list. Any other value gives a grid with spanCount columns.
     */
    private var layoutType = 0
    private var spanCount = 0
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Kept in the same order as the adapter data, so a clicked position indexes the same image
     * here.
     */
    private var medias: ArrayList<LocalMedia> = ArrayList()
    private lateinit var fragmentActivity: FragmentActivity

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ShowPicturesView)
        // The defaults are a list layout, 3 columns, and 66dp by 50dp items converted to pixels.
        layoutType = obtainStyledAttributes.getInt(R.styleable.ShowPicturesView_layoutType, 1)
        spanCount = obtainStyledAttributes.getInteger(R.styleable.ShowPicturesView_spanCount, 3)
        itemWidth = obtainStyledAttributes.getDimension(R.styleable.ShowPicturesView_itemWidth, SizeUtils.dp2px(66f).toFloat()).toInt()
        itemHeight = obtainStyledAttributes.getDimension(R.styleable.ShowPicturesView_itemHeight, SizeUtils.dp2px(50f).toFloat()).toInt()
        // Runs after the attributes are read because it branches on layoutType and uses spanCount.
        initView()
        obtainStyledAttributes.recycle()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(fragmentActivity, PhotoActivity::class.java)
        // Sends the tapped index with the whole list, so the viewer gets every image plus the
        // starting one.
        intent.putExtra("currentIndex", position)
        intent.putParcelableArrayListExtra("media", medias)
        fragmentActivity.startActivity(intent)
    }

    // Width needed by the visible items, capped at the size given by the measure spec
    fun calculateWidth(widthMeasureSpec: Int): Int {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var width = 0
        // Each item takes its width plus 10dp of room for the divider.
        val itemWidth = itemWidth + SizeUtils.dp2px(10f)
        // A list counts every item in its single row. A grid counts at most spanCount, for example
        // 3 when there are 5 images and 3 columns. With no images the width stays 0.
        val itemCount = if (layoutType == 1) medias.size else if (medias.size < spanCount) medias.size else spanCount
        for (i in 1..itemCount)
            width += itemWidth
        // Leaves out the last item's 10dp gap when comparing. For three 66dp items, the total is
        // 228dp and the check uses 218dp. If 218dp is below the spec size, 228dp is returned;
        // otherwise the spec size is returned.
        if (width - SizeUtils.dp2px(10f) < measuredWidth)
            return width
        return measuredWidth
    }

    fun initView() {
        // Inflated without a parent, so the root's layout attributes are not applied, and addView
        // gives it FrameLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_picture, null)
        recyclerview = view.findViewById(R.id.recyclerview)
        addView(view)
        if (layoutType == 1) {
            recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val itemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shape_divider)!!)
            recyclerview.addItemDecoration(itemDecoration)
        } else {
            val itemDecoration = DividerGridItemDecoration(context)
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shape_divider)!!)
            recyclerview.addItemDecoration(itemDecoration)
            recyclerview.layoutManager = GridLayoutManager(context, spanCount)
        }
        recyclerview.itemAnimator = DefaultItemAnimator()
        mAdapter = ShowPicturesAdapter(R.layout.item_picture)
        recyclerview.adapter = mAdapter
        // Taps on items come back to this view's onItemClick.
        mAdapter.setOnItemClickListener(this)
    }

    fun setData(fragmentActivity: FragmentActivity, listData: List<String>) {
        this.fragmentActivity = fragmentActivity
        // In the grid, fewer images than columns make the column count the image count, so 2
        // images make 2 columns. An empty list keeps the current manager.
        if (layoutType != 1 && listData.isNotEmpty() && listData.size < spanCount)
            recyclerview.layoutManager = GridLayoutManager(context, listData.size)
        mAdapter.setNewData(listData)
        // A fresh list, so images from an earlier call are not kept.
        medias = ArrayList()
        listData.forEach {
            val localMedia = LocalMedia()
            localMedia.path = it
            medias.add(localMedia)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass measures the height from the children. Only the width is then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(calculateWidth(widthMeasureSpec), measuredHeight)
    }

    inner class ShowPicturesAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        /**
         * Sets every image view to the attribute size before loading, so items look uniform
         * whatever the image dimensions.
         */
        override fun convert(helper: BaseViewHolder?, item: String?) {
            val imageView = helper?.getView<ImageView>(R.id.imageView)
            val layoutParams = imageView?.layoutParams
            layoutParams?.width = itemWidth
            layoutParams?.height = itemHeight
            imageView?.layoutParams = layoutParams
            ImageLoaderUtils.loadImage(fragmentActivity, item, imageView)
        }
    }
}
