/*
 * Shows the return-order pictures of one car in a four-column grid, along with the returned
 * weight. It reads orderCarId from the launch bundle and fetches the detail through the view
 * model. The URL objects go to the adapter, and a LocalMedia copy of each goes into mediaList in
 * the same order, so a tapped grid position opens PhotoActivity at the matching picture.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityLookRuturnOrderBinding
import com.quasanix.jiyuncustomer.ui.my.activity.PhotoActivity
import com.quasanix.jiyuncustomer.ui.waybill.adapter.ReturnOrderAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.LookReturnOrderViewModel
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_look_ruturn_order.*

class LookReturnOrderActivity : BaseActivty<LookReturnOrderViewModel, ActivityLookRuturnOrderBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_look_ruturn_order
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    lateinit var returnOrderAdapter: ReturnOrderAdapter
    // Built in the same order as the adapter's URL list, so a grid position indexes the same
    // picture in the preview.
    val mediaList=ArrayList<LocalMedia>()

    override fun initView() {
        initToolbar("查看返单", true)
        returnOrderAdapter = ReturnOrderAdapter(R.layout.item_return_order_picture)
        val layoutManager=GridLayoutManager(this@LookReturnOrderActivity,4)
        rv_content.layoutManager=layoutManager
        rv_content.adapter=returnOrderAdapter

        // The clicked adapter position is used directly as the preview's start index into
        // mediaList.
        returnOrderAdapter.setOnItemClickListener{ _, _, position ->
            startPreview(mediaList,position)
        }

        val bundle=intent.getBundleExtra("bundle")
        // Falls back to -1 if the key is absent, and that value is passed to the view model
        // unchanged.
        val orderCarId=bundle.getLong("orderCarId",-1)
        viewModel?.getReturnOrderDetail(orderCarId)?.observe(this, Observer {
            it?.let {
                // The weight label is updated only for non-empty text, with the ton unit appended,
                // so a missing weight leaves the layout's default text.
                if(!TextUtils.isEmpty(it.returnWeight)){
                    tv_return_order_weight.text = it.returnWeight +"吨"
                }
                // With null or empty URLs both the grid and mediaList stay empty, so there is
                // nothing to tap.
                if(!it.urls.isNullOrEmpty()){
                    returnOrderAdapter.setNewData(it.urls)
                    for(picture in it.urls){
                        val localMedia=LocalMedia()
                        // Only the path is filled in, taken from each picture's url.
                        localMedia.path = picture.url
                        mediaList.add(localMedia)
                    }
                }
            }
        })
    }

    private fun startPreview(list: List<LocalMedia>?, position: Int) {
        val intent = Intent(this@LookReturnOrderActivity, PhotoActivity::class.java)
        intent.putExtra("currentIndex", position)

        // The cast holds because mediaList is an ArrayList. PhotoActivity receives the list under
        // "media" and the start index under "currentIndex".
        intent.putParcelableArrayListExtra("media", list as java.util.ArrayList<out Parcelable?>)
        startActivity(intent)
    }

    companion object {
        /**
         * Wraps the caller's bundle under the "bundle" extra that initView reads back.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, LookReturnOrderActivity::class.java)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
