/*
 * Lets the user pick goods types from a comma-separated string resource, with at most three chosen
 * at once, and returns the choice through EventBus. initView must run before any click: it fills
 * allGoods, seeds selectedGoods from the launching bundle, and hands both lists to
 * SelectGoodsAdapter. The adapter keeps a reference to the same selectedGoods list, so every
 * toggle here is followed by setSelectedGoods to redraw the highlights. Confirm posts the list and
 * closes; cancel closes without posting.
 */
package com.quasanix.jiyuncustomer.ui.findcar.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.util.FileViewUtils
import app.util.StatusBarUtils
import app.util.CommonUtils

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivitySelectGoodsBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.SelectGoodsAdapter
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectGoodsViewModel

import kotlinx.android.synthetic.main.activity_select_goods.*

import org.greenrobot.eventbus.EventBus

/**
 * 选择货品
 */
class SelectGoodsActivity : BaseActivty<SelectGoodsViewModel,ActivitySelectGoodsBinding>(),View.OnClickListener {

    //所有的货品
    private val allGoods = ArrayList<String>()
    //选中的货品
    private val selectedGoods = ArrayList<String>()




    /**
     * The bundle's extras become the intent's extras, so a "selectedGoodsList" string list placed
     * in it preselects those goods in initView.
     */
    companion object Launcher{
        fun start(context: Context,bundle: Bundle) {
            val intent = Intent(context, SelectGoodsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_confirm ->{
                // Posts the live selectedGoods list, not a copy, tagged "SelectGoodsActivity" so
                // receivers can tell the event apart.
                EventBus.getDefault().post(EventBusEvent("SelectGoodsActivity",selectedGoods))
                finish()
            }
        }
    }

    override fun initView() {
        allGoods.addAll(getString(R.string.goods_type).split(","))

        // A missing or empty list leaves nothing selected. A preset list is not checked against
        // allGoods or capped at three.
        val strings = intent?.extras?.getStringArrayList("selectedGoodsList")
        if (strings!=null&&strings.isNotEmpty()){
            selectedGoods.addAll(strings)
        }
        FileViewUtils.setClickListener(this, tv_confirm)
        StatusBarUtils.setStatusBarTransparent(this)
        itbn_cancel.setOnClickListener {
            finish()
        }
        val adapter = SelectGoodsAdapter(R.layout.item_select_goods, this)
        recyclerview.adapter = adapter
        adapter.setNewData(allGoods)
        adapter.setSelectedGoods(selectedGoods)

        // 最多选择3个货品
        adapter.setOnItemChildClickListener { _, _, position ->
            if (selectedGoods.contains(allGoods[position])) {
                selectedGoods.remove(allGoods[position])
            } else {
                if (selectedGoods.size < 3) {
                    selectedGoods.add(allGoods[position])
                } else {
                    CommonUtils.showToast(getString(R.string.toast_limit_select))
                }
            }
            // Re-sending the list makes the adapter call notifyDataSetChanged so the colours match
            // the new selection.
            adapter.setSelectedGoods(selectedGoods)
        }

    }

    override fun getVariableId() = BR.viewModel

    override fun getLayoutId()=R.layout.activity_select_goods

    override fun getToolbarLayoutId()=0

}
