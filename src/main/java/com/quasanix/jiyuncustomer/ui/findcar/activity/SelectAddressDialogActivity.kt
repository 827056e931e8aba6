/*
 * Shows SelectCityFragment in a dialog-styled screen with a transparent status bar, without
 * history or search. It registers on EventBus in initView and unregisters in onDestroy. It closes
 * when an EventBusEvent arrives whose name equals the "from" value of its launch bundle, or when
 * the close icon is tapped.
 */
package com.quasanix.jiyuncustomer.ui.findcar.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivitySelectAddressDialogBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.findcar.fragment.SelectCityFragment
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectAddressDialogViewModel

import app.util.FileViewUtils
import app.util.StatusBarUtils

import kotlinx.android.synthetic.main.activity_select_address_dialog.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class SelectAddressDialogActivity :
	BaseActivty<SelectAddressDialogViewModel, ActivitySelectAddressDialogBinding>(),
	View.OnClickListener {
	private var sourceFrom = ""
	override fun getLayoutId(): Int = R.layout.activity_select_address_dialog
	override fun getVariableId(): Int = BR.viewModel
	override fun getToolbarLayoutId(): Int = 0
	override fun initView() {
		EventBus.getDefault().register(this)
		StatusBarUtils.setStatusBarTransparent(this)
		// The same bundle is handed to the fragment below, so both use one "from" value.
		sourceFrom = intent.getBundleExtra("bundle").getString("from", "")
		val fragment = SelectCityFragment.newInstance(intent.getBundleExtra("bundle"))
		supportFragmentManager.beginTransaction()
			.replace(R.id.fl_content, fragment)
			.commit()
		FileViewUtils.setClickListener(this, iv_finish)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: EventBusEvent) {
		// Events posted for other callers are ignored, so this screen stays open until its own
		// pick arrives.
		if (sourceFrom == event.eventName) {
			finish()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.iv_finish -> finish()
		}
	}

	companion object Launcher {
		/**
		 * The bundle must hold "from", and it is wrapped under the "bundle" extra that initView
		 * reads.
		 */
		fun start(context: Context, bundle: Bundle) {
			val intent = Intent(context, SelectAddressDialogActivity::class.java)
			intent.putExtra("bundle", bundle)
			context.startActivity(intent)
		}
	}
}
