/*
 * Shows a PDF by hosting BasePdfViewFragment in fl_content, driven by a "bundle" extra holding
 * "url" and "title". The title sets the toolbar, with a fixed fallback when it is blank. Only the
 * url is forwarded to the fragment, in a fresh bundle.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.base.SimpleViewModel
import com.quasanix.jiyuncustomer.databinding.ActivityPdfViewBinding
import com.quasanix.jiyuncustomer.ui.my.fragment.BasePdfViewFragment

class PdfViewActivity : BaseActivty<SimpleViewModel, ActivityPdfViewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_pdf_view

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        var bundle = Bundle()
        // Both keys default to empty, so a bundle that lacks them gives empty strings rather than
        // null.
        val url = intent.getBundleExtra("bundle").getString("url", "")
        val title = intent.getBundleExtra("bundle").getString("title", "")


        if (TextUtils.isEmpty(title)) {
            initToolbar("年协合同", true)
        } else {
            initToolbar(title, true)
        }

        // The fragment receives only the url; the title stays with the toolbar.
        bundle.putString("url", url)
        val fragment: BasePdfViewFragment = BasePdfViewFragment.newInstance(bundle)
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_content, fragment)
                .commit()
    }

    companion object {
        /**
         * The bundle goes under the "bundle" key that initView reads with getBundleExtra.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
