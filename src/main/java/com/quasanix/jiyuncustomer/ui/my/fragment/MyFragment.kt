/*
 * Shows the signed-in user's profile page and sends its rows to other screens. loadData sets the
 * version label, registers with EventBus and routes every clickable row to onClick. lazyLoad then
 * observes the view model's user info once the view is loaded and visible, fills the labels, and
 * caches userInfo and customerId for later clicks. A "refreshUserInfo" event repeats that load,
 * and onDestroy unregisters from EventBus. Tapping the head photo opens an image picker whose
 * result reaches onActivityResult, which uploads each pick and shows the returned image URL in the
 * same view.
 */
package com.quasanix.jiyuncustomer.ui.my.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.ui.dialog.ShareDialog
import app.util.CommonUtils
import app.util.ImageEngineProvider
import app.util.ShareUtils
import app.util.AppUtils
import app.util.FileViewUtils.setClickListener
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.FragmentMyMainBinding
import com.quasanix.jiyuncustomer.model.bean.UpLoadFileBean
import com.quasanix.jiyuncustomer.model.bean.UserInfoBean
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.main.activity.PreviewFileActivity
import com.quasanix.jiyuncustomer.ui.my.activity.AboutJiyunActivity
import com.quasanix.jiyuncustomer.ui.my.activity.CompanyInformationActivity
import com.quasanix.jiyuncustomer.ui.my.activity.ConsultationFeedBackActivity
import com.quasanix.jiyuncustomer.ui.my.activity.SettingActivity
import com.quasanix.jiyuncustomer.ui.my.viewmolel.MyViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.fragment_my_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment<MyViewModel, FragmentMyMainBinding>(), View.OnClickListener {
    /**
     * Cached from the latest user info and read by the agreement, phone and company-info clicks;
     * it is null until the first observed value arrives.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Stays empty until user info arrives, so a company-info tap before then passes an empty id.
     */
    private var customerId: String = ""

    override fun loadData() {
        tv_version.text =
            "v" + AppUtils.getVersionName(requireActivity())
        // This registration is paired with the unregister in onDestroy, and onMessage only
        // receives events while the fragment is registered.
        EventBus.getDefault().register(this)

        setClickListener(
            this, ll_company_info,
            ll_consultation_feed_back,
            ll_annual_agreement,
            ll_call_customer_phone,
            ll_share,
            ll_about_jiyun,
            tv_setting,
            iv_head_photo,
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Loads only when both flags from BaseFragment are set, so nothing is observed before the
        // views exist or while the page is hidden.
        if (isLoaded && isUserVisible) {
            observeUserInfo()
        }
    }

    override fun getVariableId(): Int {
        //数据绑定变量id
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_main
    }

    private fun observeUserInfo() {
        viewModel?.loadUserInfo()?.observe(this, object : Observer<UserInfoBean> {
            override fun onChanged(userInfoBean: UserInfoBean) {
                userInfo = userInfoBean
                customerId = userInfoBean.customerId
                tv_name.text = userInfoBean.name
                tv_phone.text = userInfoBean.userName
                // A customerId of "0" shows the improve-info prompt, and any other id clears the
                // label.
                tv_perfect_info.text =
                    if (userInfoBean.customerId == "0") getString(R.string.improve_info) else ""
                ll_annual_agreement.apply {
                    // The row is hidden when there is no agreement or customerStatus is 0, so it
                    // can only be tapped when an agreement exists and the status is non-zero.
                    visibility =
                        if (TextUtils.isEmpty(userInfoBean.agreement) || userInfoBean.customerStatus == 0) View.GONE else View.VISIBLE
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //图片选择返回
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                for (media in selectList) {
                    // Uses the picker's compressed file when there is one and the original path
                    // otherwise.
                    var compressPath =
                        if (media.isCompressed) media.compressPath else media.path
                    val dealPath =
                        if (compressPath.startsWith("content://") && !media.isCompressed) {
                            Uri.parse(compressPath)
                        } else {
                            compressPath
                        }
                    // Each selected image is uploaded on its own, and every successful upload
                    // reloads the head photo, so the last upload to finish decides what is shown.
                    viewModel?.uploadFile(dealPath.toString())?.observe(
                        this,
                        object : Observer<UpLoadFileBean?> {
                            override fun onChanged(upLoadFileBean: UpLoadFileBean?) {
                                if (upLoadFileBean != null) {
                                    ImageEngineProvider.getInstance()?.loadImage(
                                        attachedContext,
                                        upLoadFileBean.fileUrl,
                                        iv_head_photo
                                    )

                                }
                            }
                        })
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(eventBusEvent: EventBusEvent) {

        // Only this event name triggers a reload, and lazyLoad still checks the loaded and visible
        // flags before observing again.
        if (eventBusEvent.eventName == "refreshUserInfo") {
            lazyLoad()
        }
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_company_info -> {
                //认证企业信息

                val bundle = Bundle()
                bundle.putString("customerId", customerId)
                CompanyInformationActivity.launch(requireActivity(), bundle)
            }
            R.id.ll_consultation_feed_back -> {
                startActivity(Intent(activity, ConsultationFeedBackActivity::class.java))
            }
            R.id.ll_annual_agreement -> {
                PreviewFileActivity.Launcher.start(
                    requireActivity(),
                    "年协合同",
                    userInfo!!.agreement,
                    "示例年协合同",
                    true
                );
            }
            R.id.ll_call_customer_phone -> {
                //联系客服
                if (!userInfo?.serviceTel.isNullOrEmpty()) {
                    CommonUtils.callPhone(
                        activity,
                        userInfo?.serviceTel,
                        getString(R.string.customer_service_number)
                    )
                }
            }
            R.id.ll_share -> {
                // If context is null, `?: return` leaves onClick without building or showing the
                // dialog.
                ShareDialog(
                    context ?: return,
                    object : ShareDialog.ShareListener {
                        override fun onShare(type: SHARE_MEDIA) {
                            ShareUtils.shareWeb(
                                activity,
                                "https://a.app.qq.com/o/simple.jsp?pkgname=com.quasanix.jiyuncustomer",
                                type
                            )
                        }
                    }
                )?.show()
            }
            R.id.ll_about_jiyun -> {
                startActivity(Intent(activity, AboutJiyunActivity::class.java))
            }
            R.id.tv_setting -> {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
            // Opens a single-image gallery pick; CHOOSE_REQUEST is the code that onActivityResult
            // checks before handling the result.
            R.id.iv_head_photo -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineProvider.getInstance()).selectionMode(1).forResult(PictureConfig.CHOOSE_REQUEST)
        }

    }

    companion object Factory {
        /**
         * Attaches the given bundle as the new fragment's arguments.
         */
        fun newInstance(bundle: Bundle): MyFragment {
            val fragment = MyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
