/*
 * Maps each data-binding layout of this module to the binding class built over an inflated view of
 * it, and maps root tag strings back to layout resource ids. A lookup by layout id first turns the
 * resource id into a code from 1 to 45 through layoutCodes. The switch in getDataBinder then
 * checks the root view's tag against the one string expected for that code and constructs the
 * matching binding. getLayoutId runs the reverse way through LayoutIdLookup, and
 * convertBrIdToString names variables through BrIdLookup. The tables and the switch share one set
 * of layouts and tag strings, so they must change together.
 */
package com.quasanix.jiyuncustomer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.databinding.ActivityAboutJiyunActivityBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityBaseBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityBillVerifiedBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityCompanyInformationBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityConsultationFeedBackBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityFeedbackDetailBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityFeedbackHistoryBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityFindCarRecordBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityForgetPwdBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityHistoryAddressBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityLoadingBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityLoginBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityLookAllGoodsBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityLookAllcarsBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityLookRuturnOrderBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityMainBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityModifyPwdBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityModifyUserNameBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityOrderDetailBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityOrderTraceBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityPdfViewBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityPhotoBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityPreviewFileBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityPublicWebBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityReconciledWaybillBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityRegisterBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivitySelectAddressBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivitySelectAddressDialogBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivitySelectGoodsBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivitySettingBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivitySettlementWaybillBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityUserInfoBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityWaybillDetailBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ActivityWaybillSearchBindingImpl;
import com.quasanix.jiyuncustomer.databinding.BasePdfViewFragmentBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentBaseBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentFindcarMainBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentJiesuanMainBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentMyMainBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentWaybillListBindingImpl;
import com.quasanix.jiyuncustomer.databinding.FragmentWaybillMainBindingImpl;
import com.quasanix.jiyuncustomer.databinding.QuotingPriceFragmentBindingImpl;
import com.quasanix.jiyuncustomer.databinding.SearchCarFragmentBindingImpl;
import com.quasanix.jiyuncustomer.databinding.SelectCityFragmentBindingImpl;
import com.quasanix.jiyuncustomer.databinding.ViewToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overrides below implement the DataBinderMapper contract that DataBindingUtil consults when
 * it binds an inflated layout. All state is static and filled once in static initializers, so
 * instances hold nothing of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are codes 1 to 45 used as switch labels. A missing
   * key reads back as 0 from SparseIntArray.get, and since no code here is 0, that value marks a
   * layout this mapper does not know. The initial capacity of 45 equals the entry count, so
   * filling it needs no growth.
   */
  public static final SparseIntArray layoutCodes=new SparseIntArray(45);

  static {
    // Each put pairs a layout with the code of the switch case that builds its binding, in the
    // same order as the cases. For example, activity_login gets 12, and case 12 checks the tag
    // "layout/activity_login_0". Reusing or skipping a code would send a layout to the wrong case
    // or to none.
    layoutCodes.put(R.layout.activity_about_jiyun_activity,1);
    layoutCodes.put(R.layout.activity_base,2);
    layoutCodes.put(R.layout.activity_bill_verified,3);
    layoutCodes.put(R.layout.activity_company_information,4);
    layoutCodes.put(R.layout.activity_consultation_feed_back,5);
    layoutCodes.put(R.layout.activity_feedback_detail,6);
    layoutCodes.put(R.layout.activity_feedback_history,7);
    layoutCodes.put(R.layout.activity_find_car_record,8);
    layoutCodes.put(R.layout.activity_forget_pwd,9);
    layoutCodes.put(R.layout.activity_history_address,10);
    layoutCodes.put(R.layout.activity_loading,11);
    layoutCodes.put(R.layout.activity_login,12);
    layoutCodes.put(R.layout.activity_look_all_goods,13);
    layoutCodes.put(R.layout.activity_look_allcars,14);
    layoutCodes.put(R.layout.activity_look_ruturn_order,15);
    layoutCodes.put(R.layout.activity_main,16);
    layoutCodes.put(R.layout.activity_modify_pwd,17);
    layoutCodes.put(R.layout.activity_modify_user_name,18);
    layoutCodes.put(R.layout.activity_order_detail,19);
    layoutCodes.put(R.layout.activity_order_trace,20);
    layoutCodes.put(R.layout.activity_pdf_view,21);
    layoutCodes.put(R.layout.activity_photo,22);
    layoutCodes.put(R.layout.activity_preview_file,23);
    layoutCodes.put(R.layout.activity_public_web,24);
    layoutCodes.put(R.layout.activity_reconciled_waybill,25);
    layoutCodes.put(R.layout.activity_register,26);
    layoutCodes.put(R.layout.activity_select_address,27);
    layoutCodes.put(R.layout.activity_select_address_dialog,28);
    layoutCodes.put(R.layout.activity_select_goods,29);
    layoutCodes.put(R.layout.activity_setting,30);
    layoutCodes.put(R.layout.activity_settlement_waybill,31);
    layoutCodes.put(R.layout.activity_user_info,32);
    layoutCodes.put(R.layout.activity_waybill_detail,33);
    layoutCodes.put(R.layout.activity_waybill_search,34);
    // From code 35 on the entries are fragment and view layouts rather than activity layouts, but
    // they go through the same switch with no special handling.
    layoutCodes.put(R.layout.base_pdf_view_fragment,35);
    layoutCodes.put(R.layout.fragment_base,36);
    layoutCodes.put(R.layout.fragment_findcar_main,37);
    layoutCodes.put(R.layout.fragment_jiesuan_main,38);
    layoutCodes.put(R.layout.fragment_my_main,39);
    layoutCodes.put(R.layout.fragment_waybill_list,40);
    layoutCodes.put(R.layout.fragment_waybill_main,41);
    layoutCodes.put(R.layout.quoting_price_fragment,42);
    layoutCodes.put(R.layout.search_car_fragment,43);
    layoutCodes.put(R.layout.select_city_fragment,44);
    // Code 45 is the highest. A new layout needs a new code here, a new case in the single-view
    // getDataBinder and a new tag entry in LayoutIdLookup.
    layoutCodes.put(R.layout.view_toolbar,45);
  }

  /**
   * Returns the mappers this one depends on; here there is exactly one, the mapper from the data
   * binding library's baseAdapters package. A new list and a new mapper are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result=new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. The layout id is mapped to
   * its code, and the view must carry a tag that equals the exact string paired with that code. A
   * match yields a new binding constructed on bindingComponent and view. A mismatch throws
   * IllegalArgumentException naming the layout and the tag received. A layout absent from
   * layoutCodes gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id comes back as 0 rather than throwing.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views from unknown
      // layouts need not carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here with a RuntimeException before any case
        // runs. This is distinct from the IllegalArgumentException thrown for a tag that is
        // present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 45 has a case, and each case either returns a binding or throws, so
      // control never falls out of the switch for a known layout.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is the receiver of equals, so a tag that is not a String, such as
          // an Integer, simply fails the comparison and reaches the throw below instead of causing
          // a ClassCastException.
          if ("layout/activity_about_jiyun_activity_0".equals(tag)) {
            return new ActivityAboutJiyunActivityBindingImpl(bindingComponent, view);
          }
          // The tag is joined into the message by string concatenation, so any object shows by its
          // toString. For example, a root from activity_base passed with the about layout id
          // reports "The tag for activity_about_jiyun_activity is invalid. Received:
          // layout/activity_base_0".
          throw new IllegalArgumentException("The tag for activity_about_jiyun_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_bill_verified_0".equals(tag)) {
            return new ActivityBillVerifiedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_verified is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_company_information_0".equals(tag)) {
            return new ActivityCompanyInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_information is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_consultation_feed_back_0".equals(tag)) {
            return new ActivityConsultationFeedBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_consultation_feed_back is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedbackDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_feedback_history_0".equals(tag)) {
            return new ActivityFeedbackHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_find_car_record_0".equals(tag)) {
            return new ActivityFindCarRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_car_record is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_history_address_0".equals(tag)) {
            return new ActivityHistoryAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_address is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_look_all_goods_0".equals(tag)) {
            return new ActivityLookAllGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_all_goods is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_look_allcars_0".equals(tag)) {
            return new ActivityLookAllcarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_allcars is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_look_ruturn_order_0".equals(tag)) {
            return new ActivityLookRuturnOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_ruturn_order is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(component, root, R.layout.activity_main) looks up code 16,
        // finds the tag "layout/activity_main_0" and returns an ActivityMainBindingImpl built
        // around root. The same root passed with R.layout.activity_login reaches case 12 and
        // throws, because its tag names activity_main.
        case  16: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_modify_user_name_0".equals(tag)) {
            return new ActivityModifyUserNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_user_name is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_order_trace_0".equals(tag)) {
            return new ActivityOrderTraceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_trace is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_preview_file_0".equals(tag)) {
            return new ActivityPreviewFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_file is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_public_web_0".equals(tag)) {
            return new ActivityPublicWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_web is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_reconciled_waybill_0".equals(tag)) {
            return new ActivityReconciledWaybillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reconciled_waybill is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ActivitySelectAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_select_address_dialog_0".equals(tag)) {
            return new ActivitySelectAddressDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_address_dialog is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_select_goods_0".equals(tag)) {
            return new ActivitySelectGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_goods is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_settlement_waybill_0".equals(tag)) {
            return new ActivitySettlementWaybillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settlement_waybill is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_waybill_detail_0".equals(tag)) {
            return new ActivityWaybillDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_waybill_detail is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_waybill_search_0".equals(tag)) {
            return new ActivityWaybillSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_waybill_search is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/base_pdf_view_fragment_0".equals(tag)) {
            return new BasePdfViewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_pdf_view_fragment is invalid. Received: " + tag);
        }
        // Fragment roots follow the same rule as activity roots: a root inflated from
        // fragment_base must be tagged exactly "layout/fragment_base_0".
        case  36: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_findcar_main_0".equals(tag)) {
            return new FragmentFindcarMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_findcar_main is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_jiesuan_main_0".equals(tag)) {
            return new FragmentJiesuanMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jiesuan_main is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_my_main_0".equals(tag)) {
            return new FragmentMyMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_main is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_waybill_list_0".equals(tag)) {
            return new FragmentWaybillListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_list is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_waybill_main_0".equals(tag)) {
            return new FragmentWaybillMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_main is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/quoting_price_fragment_0".equals(tag)) {
            return new QuotingPriceFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quoting_price_fragment is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/search_car_fragment_0".equals(tag)) {
            return new SearchCarFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_car_fragment is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/select_city_fragment_0".equals(tag)) {
            return new SelectCityFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_city_fragment is invalid. Received: " + tag);
        }
        // This is the last case. Its tag string must stay identical to the key put for
        // view_toolbar in LayoutIdLookup, or getLayoutId and this method would disagree about the
        // same root.
        case  45: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0, that is, when layoutId is not one of the 45 layouts in
    // layoutCodes.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for an
   * unknown layout. For a known layout it checks only that the first view is tagged and then still
   * returns null, since no layout here has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array is checked before views[0] is read, which keeps an empty array from raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; for example, "layout/view_toolbar_0"
   * gives R.layout.view_toolbar. A null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referencing LayoutIdLookup here is what first initializes that nested class, so its map is
    // built on the first call to getLayoutId rather than when this class loads.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The null check must come before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its BR id: 1 gives "viewModel" and 0 gives "_all".
   * Any other id returns null, since SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the BR ids this module knows. Id 0 is the "_all" entry and id 1 is the only
   * named variable, "viewModel". Capacity 2 matches the two entries.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. It is the inverse of the tag checks in the
   * single-view getDataBinder, so each key must match the literal compared in the case for the
   * same layout.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // HashMap rounds the requested capacity 45 up to a 64-slot table whose resize threshold at
      // the default load factor 0.75 is 48, so the 45 puts below fit without rehashing.
      layoutIdsByTag = new HashMap<String, Integer>(45);
      layoutIdsByTag.put("layout/activity_about_jiyun_activity_0", R.layout.activity_about_jiyun_activity);
      layoutIdsByTag.put("layout/activity_base_0", R.layout.activity_base);
      layoutIdsByTag.put("layout/activity_bill_verified_0", R.layout.activity_bill_verified);
      layoutIdsByTag.put("layout/activity_company_information_0", R.layout.activity_company_information);
      layoutIdsByTag.put("layout/activity_consultation_feed_back_0", R.layout.activity_consultation_feed_back);
      layoutIdsByTag.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      layoutIdsByTag.put("layout/activity_feedback_history_0", R.layout.activity_feedback_history);
      layoutIdsByTag.put("layout/activity_find_car_record_0", R.layout.activity_find_car_record);
      layoutIdsByTag.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      layoutIdsByTag.put("layout/activity_history_address_0", R.layout.activity_history_address);
      layoutIdsByTag.put("layout/activity_loading_0", R.layout.activity_loading);
      layoutIdsByTag.put("layout/activity_login_0", R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_look_all_goods_0", R.layout.activity_look_all_goods);
      layoutIdsByTag.put("layout/activity_look_allcars_0", R.layout.activity_look_allcars);
      layoutIdsByTag.put("layout/activity_look_ruturn_order_0", R.layout.activity_look_ruturn_order);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      layoutIdsByTag.put("layout/activity_modify_user_name_0", R.layout.activity_modify_user_name);
      layoutIdsByTag.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      layoutIdsByTag.put("layout/activity_order_trace_0", R.layout.activity_order_trace);
      layoutIdsByTag.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      layoutIdsByTag.put("layout/activity_photo_0", R.layout.activity_photo);
      layoutIdsByTag.put("layout/activity_preview_file_0", R.layout.activity_preview_file);
      layoutIdsByTag.put("layout/activity_public_web_0", R.layout.activity_public_web);
      layoutIdsByTag.put("layout/activity_reconciled_waybill_0", R.layout.activity_reconciled_waybill);
      layoutIdsByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout/activity_select_address_0", R.layout.activity_select_address);
      layoutIdsByTag.put("layout/activity_select_address_dialog_0", R.layout.activity_select_address_dialog);
      layoutIdsByTag.put("layout/activity_select_goods_0", R.layout.activity_select_goods);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_settlement_waybill_0", R.layout.activity_settlement_waybill);
      layoutIdsByTag.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutIdsByTag.put("layout/activity_waybill_detail_0", R.layout.activity_waybill_detail);
      layoutIdsByTag.put("layout/activity_waybill_search_0", R.layout.activity_waybill_search);
      layoutIdsByTag.put("layout/base_pdf_view_fragment_0", R.layout.base_pdf_view_fragment);
      layoutIdsByTag.put("layout/fragment_base_0", R.layout.fragment_base);
      layoutIdsByTag.put("layout/fragment_findcar_main_0", R.layout.fragment_findcar_main);
      layoutIdsByTag.put("layout/fragment_jiesuan_main_0", R.layout.fragment_jiesuan_main);
      layoutIdsByTag.put("layout/fragment_my_main_0", R.layout.fragment_my_main);
      layoutIdsByTag.put("layout/fragment_waybill_list_0", R.layout.fragment_waybill_list);
      layoutIdsByTag.put("layout/fragment_waybill_main_0", R.layout.fragment_waybill_main);
      layoutIdsByTag.put("layout/quoting_price_fragment_0", R.layout.quoting_price_fragment);
      layoutIdsByTag.put("layout/search_car_fragment_0", R.layout.search_car_fragment);
      layoutIdsByTag.put("layout/select_city_fragment_0", R.layout.select_city_fragment);
      // The map ends with 45 keys, one per entry of layoutCodes. A layout present in layoutCodes
      // but missing here would still bind by layout id, yet its tag would resolve to 0.
      layoutIdsByTag.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }
}
