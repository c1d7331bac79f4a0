/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object for 104 layouts, and turns a root tag string back into its layout id. A resource id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id from 1 to 104. The single-view
 * getDataBinding switches on that id, checks that the root's tag names the same layout, and builds
 * the right BindingImpl; ids above 50 go to two helper switches. The View-array overload covers
 * the seven layouts built from several roots. getLayoutId reads the lazily built LayoutTagMap, and
 * getDataBinderMappers names three further mappers. Every table is static and filled once, and
 * instances carry no fields.
 */
package com.zenvetia.xdpark;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityAboutBindingImpl;
import databinding.ActivityAddCarBindingImpl;
import databinding.ActivityAppealcancelLayoutBindingImpl;
import databinding.ActivityBillBindingImpl;
import databinding.ActivityBillDetailBindingImpl;
import databinding.ActivityCaptureBindingImpl;
import databinding.ActivityCarManagerBindingImpl;
import databinding.ActivityCarcardBindingImpl;
import databinding.ActivityChooseticketBindingImpl;
import databinding.ActivityEditMenuBindingImpl;
import databinding.ActivityErrorLayoutBindingImpl;
import databinding.ActivityFeedbackListBindingImpl;
import databinding.ActivityImageCropBindingImpl;
import databinding.ActivityInformationdetailBindingImpl;
import databinding.ActivityInformationlistBindingImpl;
import databinding.ActivityInvoiceWebviewBindingImpl;
import databinding.ActivityLoginBindingImpl;
import databinding.ActivityLoginManagerBindingImpl;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityMonthlyPaypageBindingImpl;
import databinding.ActivityMonthlyhomeLayoutBindingImpl;
import databinding.ActivityMonthlyparkpotsearchLayoutBindingImpl;
import databinding.ActivityMonthlyrecordLayoutBindingImpl;
import databinding.ActivityMyMonthlycardBindingImpl;
import databinding.ActivityMyfeedbackBindingImpl;
import databinding.ActivityNobindparkingRecordBindingImpl;
import databinding.ActivityNoticeBindingImpl;
import databinding.ActivityParkingSearchBindingImpl;
import databinding.ActivityParkingTicketBindingImpl;
import databinding.ActivityParkrecordDetailBindingImpl;
import databinding.ActivityPayBindingImpl;
import databinding.ActivityPayTaxBindingImpl;
import databinding.ActivityPreviewPictureBindingImpl;
import databinding.ActivityRechargeBindingImpl;
import databinding.ActivityRoadMonthlyBindingImpl;
import databinding.ActivityRoadMonthlyPayBindingImpl;
import databinding.ActivityRoadMonthlyRecordBindingImpl;
import databinding.ActivityRoadmonthlyparksearchLayoutBindingImpl;
import databinding.ActivitySearchCarBindingImpl;
import databinding.ActivitySelectDistrictBindingImpl;
import databinding.ActivitySettingBindingImpl;
import databinding.ActivitySplashBindingImpl;
import databinding.ActivityUpdatePasswordBindingImpl;
import databinding.ActivityUserProfileBindingImpl;
import databinding.ActivityVarianttypeLayoutBindingImpl;
import databinding.ActivityVehicleComplaintsBindingImpl;
import databinding.ActivityVoucherCenterBindingImpl;
import databinding.ActivityWebviewBindingImpl;
import databinding.ActivityWelcome1BindingImpl;
import databinding.ActivityWelcome2BindingImpl;
import databinding.ActivityWelcomeBindingImpl;
import databinding.AdapterPhotoBindingImpl;
import databinding.EditPlateIncludeViewBindingImpl;
import databinding.FragmentBaseNewsPagerBindingImpl;
import databinding.FragmentBaseParkrecordPager2BindingImpl;
import databinding.FragmentBaseParkticketPagerBindingImpl;
import databinding.FragmentDrlicenseRzBindingImpl;
import databinding.FragmentHomeContentMainBindingImpl;
import databinding.FragmentHomeLayoutBindingImpl;
import databinding.FragmentMapLayoutBindingImpl;
import databinding.FragmentMonthlyrecordPagerBindingImpl;
import databinding.FragmentMyLayoutBindingImpl;
import databinding.FragmentNewsLayoutBindingImpl;
import databinding.FragmentParkingHistoryrecordBindingImpl;
import databinding.FragmentParkorderLayoutBindingImpl;
import databinding.FragmentRoadmonthlyrecordPagerBindingImpl;
import databinding.FragmentVehicleSdrzBindingImpl;
import databinding.HomeBannerLayoutBindingImpl;
import databinding.HomeBindcarLayoutBindingImpl;
import databinding.IncludeMapBindingImpl;
import databinding.IncludeMapBtGroupBindingImpl;
import databinding.InputFinalCaptureBindingImpl;
import databinding.ItemBillLayoutBindingImpl;
import databinding.ItemCardViewParkingBindingImpl;
import databinding.ItemCarmangerVehicle2BindingImpl;
import databinding.ItemCarmangerVehicleBindingImpl;
import databinding.ItemCarouselLayoutBindingImpl;
import databinding.ItemCarouselayout0BindingImpl;
import databinding.ItemCarouselayout2BindingImpl;
import databinding.ItemCarouselayout3BindingImpl;
import databinding.ItemCarouselayout5BindingImpl;
import databinding.ItemConnectorLayoutBindingImpl;
import databinding.ItemCouponLayoutAddBindingImpl;
import databinding.ItemCouponLayoutBindingImpl;
import databinding.ItemDistrictListBindingImpl;
import databinding.ItemFeedbackLayoutBindingImpl;
import databinding.ItemGridTfsdBindingImpl;
import databinding.ItemLoginviewLayoutBindingImpl;
import databinding.ItemMapPlaygroundListBindingImpl;
import databinding.ItemMonthlyRecordBindingImpl;
import databinding.ItemNoticeListBindingImpl;
import databinding.ItemOftenCarBindingImpl;
import databinding.ItemParkingHistoryBindingImpl;
import databinding.ItemParkpotLayoutBindingImpl;
import databinding.ItemPaymodeBindingImpl;
import databinding.ItemRoadmonthlyProductBindingImpl;
import databinding.ItemRoadmonthlyRecordBindingImpl;
import databinding.PickerviewChooseOnetimeBindingImpl;
import databinding.PickerviewCustomdateTwoOptionsBindingImpl;
import databinding.TagParkdetailTvBindingImpl;
import databinding.TitlebarSearchBindingImpl;
import databinding.ViewToolbarBindingImpl;
import databinding.ViewToolbarBjBindingImpl;
import databinding.ViewToolbarTablayoutBindingImpl;

/**
 * Implements the androidx DataBinderMapper contract with three lookups: layout id to binding for
 * one root view, layout id to binding for an array of root views, and tag string to layout id.
 * Every method returns null or 0 for layouts it does not know, so callers can tell a foreign
 * layout from a known one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinding treats anything not above 0 as "not registered here". A layout given local id 0
   * could never be reached. These fields are compile-time constants, so they can serve as case
   * labels in the switches below.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Ids run 1 to 104 with no gaps, in the same order as the imports and the lookup table. The
   * dispatch arithmetic (id - 1) / 50 depends on that density: ids 1–50 are handled inline, 51–100
   * by createGroupTwoBinding and 101–104 by createGroupThreeBinding.
   */
  private static final int LAYOUT_ACTIVITYADDCAR = 2;

  private static final int LAYOUT_ACTIVITYAPPEALCANCELLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBILL = 4;

  private static final int LAYOUT_ACTIVITYBILLDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCAPTURE = 6;

  private static final int LAYOUT_ACTIVITYCARMANAGER = 7;

  private static final int LAYOUT_ACTIVITYCARCARD = 8;

  private static final int LAYOUT_ACTIVITYCHOOSETICKET = 9;

  private static final int LAYOUT_ACTIVITYEDITMENU = 10;

  private static final int LAYOUT_ACTIVITYERRORLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 12;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 13;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYINFORMATIONLIST = 15;

  private static final int LAYOUT_ACTIVITYINVOICEWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINMANAGER = 18;

  /**
   * Worked trace: R.layout.activity_main reads back from the lookup table as 19. Since 19 is at
   * most 50, the first switch in getDataBinding handles it directly and builds
   * ActivityMainBindingImpl from the single root view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMONTHLYPAYPAGE = 20;

  private static final int LAYOUT_ACTIVITYMONTHLYHOMELAYOUT = 21;

  private static final int LAYOUT_ACTIVITYMONTHLYPARKPOTSEARCHLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYMONTHLYRECORDLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYMYMONTHLYCARD = 24;

  private static final int LAYOUT_ACTIVITYMYFEEDBACK = 25;

  private static final int LAYOUT_ACTIVITYNOBINDPARKINGRECORD = 26;

  private static final int LAYOUT_ACTIVITYNOTICE = 27;

  private static final int LAYOUT_ACTIVITYPARKINGSEARCH = 28;

  private static final int LAYOUT_ACTIVITYPARKINGTICKET = 29;

  private static final int LAYOUT_ACTIVITYPARKRECORDDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPAY = 31;

  /**
   * Local id 32, so it is handled by the inline switch; its tag must read exactly
   * layout/activity_pay_tax_0, which differs from activity_pay's tag only by the _tax part.
   */
  private static final int LAYOUT_ACTIVITYPAYTAX = 32;

  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 33;

  private static final int LAYOUT_ACTIVITYRECHARGE = 34;

  private static final int LAYOUT_ACTIVITYROADMONTHLY = 35;

  private static final int LAYOUT_ACTIVITYROADMONTHLYPAY = 36;

  private static final int LAYOUT_ACTIVITYROADMONTHLYRECORD = 37;

  private static final int LAYOUT_ACTIVITYROADMONTHLYPARKSEARCHLAYOUT = 38;

  private static final int LAYOUT_ACTIVITYSEARCHCAR = 39;

  private static final int LAYOUT_ACTIVITYSELECTDISTRICT = 40;

  private static final int LAYOUT_ACTIVITYSETTING = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 43;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 44;

  private static final int LAYOUT_ACTIVITYVARIANTTYPELAYOUT = 45;

  private static final int LAYOUT_ACTIVITYVEHICLECOMPLAINTS = 46;

  private static final int LAYOUT_ACTIVITYVOUCHERCENTER = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  /**
   * activity_welcome sorts before activity_welcome1 and activity_welcome2, so the three get 49, 50
   * and 51. That splits them between the inline switch (49, 50) and createGroupTwoBinding (51).
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 49;

  /**
   * 50 is the last id handled inline. If it lacked a case in the first switch, (50 - 1) / 50 = 0
   * would match neither helper, and the method would return null for a registered layout.
   */
  private static final int LAYOUT_ACTIVITYWELCOME1 = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1, so getDataBinding passes it to
   * createGroupTwoBinding after the inline switch finds no case for it.
   */
  private static final int LAYOUT_ACTIVITYWELCOME2 = 51;

  /**
   * Local id 52, the first non-activity layout in the ordering. Like every id from 51 to 100, it
   * is only reachable through createGroupTwoBinding.
   */
  private static final int LAYOUT_ADAPTERPHOTO = 52;

  /**
   * First of the seven layouts whose binding class is built from an array of root views. The
   * single-view path wraps the one view in a one-element array, and the array overload of
   * getDataBinding has a case for it too.
   */
  private static final int LAYOUT_EDITPLATEINCLUDEVIEW = 53;

  private static final int LAYOUT_FRAGMENTBASENEWSPAGER = 54;

  private static final int LAYOUT_FRAGMENTBASEPARKRECORDPAGER2 = 55;

  private static final int LAYOUT_FRAGMENTBASEPARKTICKETPAGER = 56;

  private static final int LAYOUT_FRAGMENTDRLICENSERZ = 57;

  /**
   * Also built from a View array. It appears in createGroupTwoBinding, where it is wrapped from a
   * single view, and in the array overload.
   */
  private static final int LAYOUT_FRAGMENTHOMECONTENTMAIN = 58;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 59;

  private static final int LAYOUT_FRAGMENTMAPLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTMONTHLYRECORDPAGER = 61;

  private static final int LAYOUT_FRAGMENTMYLAYOUT = 62;

  private static final int LAYOUT_FRAGMENTNEWSLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTPARKINGHISTORYRECORD = 64;

  private static final int LAYOUT_FRAGMENTPARKORDERLAYOUT = 65;

  private static final int LAYOUT_FRAGMENTROADMONTHLYRECORDPAGER = 66;

  private static final int LAYOUT_FRAGMENTVEHICLESDRZ = 67;

  /**
   * Built from a View array; both getDataBinding overloads can produce its binding.
   */
  private static final int LAYOUT_HOMEBANNERLAYOUT = 68;

  /**
   * Built from a View array, like LAYOUT_HOMEBANNERLAYOUT just before it; both getDataBinding
   * overloads handle it.
   */
  private static final int LAYOUT_HOMEBINDCARLAYOUT = 69;

  private static final int LAYOUT_INCLUDEMAP = 70;

  private static final int LAYOUT_INCLUDEMAPBTGROUP = 71;

  /**
   * Local id 72: (72 - 1) / 50 = 1, so createGroupTwoBinding builds it with the plain single-view
   * constructor.
   */
  private static final int LAYOUT_INPUTFINALCAPTURE = 72;

  private static final int LAYOUT_ITEMBILLLAYOUT = 73;

  private static final int LAYOUT_ITEMCARDVIEWPARKING = 74;

  /**
   * item_carmanger_vehicle sorts before item_carmanger_vehicle2, so they take 75 and 76. Each has
   * its own exact tag, and neither accepts the other's.
   */
  private static final int LAYOUT_ITEMCARMANGERVEHICLE = 75;

  private static final int LAYOUT_ITEMCARMANGERVEHICLE2 = 76;

  /**
   * item_carousel_layout (77) and the item_carouselayout_N family (78 to 81) differ by one letter.
   * They are distinct layouts with distinct tags and binding classes.
   */
  private static final int LAYOUT_ITEMCAROUSELLAYOUT = 77;

  /**
   * The layout name itself ends in _0, so its tag ends in _0_0. See the matching case in
   * createGroupTwoBinding.
   */
  private static final int LAYOUT_ITEMCAROUSELAYOUT0 = 78;

  private static final int LAYOUT_ITEMCAROUSELAYOUT2 = 79;

  private static final int LAYOUT_ITEMCAROUSELAYOUT3 = 80;

  private static final int LAYOUT_ITEMCAROUSELAYOUT5 = 81;

  private static final int LAYOUT_ITEMCONNECTORLAYOUT = 82;

  private static final int LAYOUT_ITEMCOUPONLAYOUT = 83;

  private static final int LAYOUT_ITEMCOUPONLAYOUTADD = 84;

  private static final int LAYOUT_ITEMDISTRICTLIST = 85;

  private static final int LAYOUT_ITEMFEEDBACKLAYOUT = 86;

  private static final int LAYOUT_ITEMGRIDTFSD = 87;

  private static final int LAYOUT_ITEMLOGINVIEWLAYOUT = 88;

  private static final int LAYOUT_ITEMMAPPLAYGROUNDLIST = 89;

  private static final int LAYOUT_ITEMMONTHLYRECORD = 90;

  private static final int LAYOUT_ITEMNOTICELIST = 91;

  private static final int LAYOUT_ITEMOFTENCAR = 92;

  private static final int LAYOUT_ITEMPARKINGHISTORY = 93;

  private static final int LAYOUT_ITEMPARKPOTLAYOUT = 94;

  private static final int LAYOUT_ITEMPAYMODE = 95;

  private static final int LAYOUT_ITEMROADMONTHLYPRODUCT = 96;

  private static final int LAYOUT_ITEMROADMONTHLYRECORD = 97;

  /**
   * Local ids 98 and 99 for the two pickerview layouts are still inside the second group, since
   * (99 - 1) / 50 = 1.
   */
  private static final int LAYOUT_PICKERVIEWCHOOSEONETIME = 98;

  private static final int LAYOUT_PICKERVIEWCUSTOMDATETWOOPTIONS = 99;

  /**
   * 100 is the last id of the second group: (100 - 1) / 50 = 1. Id 101 would already give 2.
   */
  private static final int LAYOUT_TAGPARKDETAILTV = 100;

  /**
   * (101 - 1) / 50 = 2, so this id and the three after it are handled by createGroupThreeBinding.
   */
  private static final int LAYOUT_TITLEBARSEARCH = 101;

  /**
   * Built from a View array. Both overloads of getDataBinding handle it, and
   * createGroupThreeBinding wraps the single view in an array.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 102;

  /**
   * Built from a View array, like LAYOUT_VIEWTOOLBAR.
   */
  private static final int LAYOUT_VIEWTOOLBARBJ = 103;

  /**
   * Highest local id, equal to the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * tagToLayoutId. A new layout needs a new constant, a lookup entry, a tag-map entry and a case.
   * createGroupThreeBinding would cover ids up to 150, beyond which getDataBinding returns null.
   */
  private static final int LAYOUT_VIEWTOOLBARTABLAYOUT = 104;

  /**
   * Maps R.layout resource ids to the dense local ids above. A key that was never put reads back
   * as 0, which getDataBinding takes to mean "not this mapper's layout". The table is only read
   * after the static block finishes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Runs once during class initialization, so every getDataBinding call sees the complete table.
    // Each R.layout id is put exactly once, so no entry overwrites another. Worked example:
    // R.layout.activity_about reads back as 1; a layout id not listed here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_car, LAYOUT_ACTIVITYADDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appealcancel_layout, LAYOUT_ACTIVITYAPPEALCANCELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_manager, LAYOUT_ACTIVITYCARMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carcard, LAYOUT_ACTIVITYCARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chooseticket, LAYOUT_ACTIVITYCHOOSETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_menu, LAYOUT_ACTIVITYEDITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_layout, LAYOUT_ACTIVITYERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informationdetail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informationlist, LAYOUT_ACTIVITYINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_webview, LAYOUT_ACTIVITYINVOICEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_manager, LAYOUT_ACTIVITYLOGINMANAGER);
    // R.layout.activity_main to 19; see LAYOUT_ACTIVITYMAIN for the rest of its path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_paypage, LAYOUT_ACTIVITYMONTHLYPAYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthlyhome_layout, LAYOUT_ACTIVITYMONTHLYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthlyparkpotsearch_layout, LAYOUT_ACTIVITYMONTHLYPARKPOTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthlyrecord_layout, LAYOUT_ACTIVITYMONTHLYRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_monthlycard, LAYOUT_ACTIVITYMYMONTHLYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myfeedback, LAYOUT_ACTIVITYMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nobindparking_record, LAYOUT_ACTIVITYNOBINDPARKINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_search, LAYOUT_ACTIVITYPARKINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_ticket, LAYOUT_ACTIVITYPARKINGTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parkrecord_detail, LAYOUT_ACTIVITYPARKRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_tax, LAYOUT_ACTIVITYPAYTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_picture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_monthly, LAYOUT_ACTIVITYROADMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_monthly_pay, LAYOUT_ACTIVITYROADMONTHLYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_monthly_record, LAYOUT_ACTIVITYROADMONTHLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roadmonthlyparksearch_layout, LAYOUT_ACTIVITYROADMONTHLYPARKSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_car, LAYOUT_ACTIVITYSEARCHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_district, LAYOUT_ACTIVITYSELECTDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_varianttype_layout, LAYOUT_ACTIVITYVARIANTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_complaints, LAYOUT_ACTIVITYVEHICLECOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_center, LAYOUT_ACTIVITYVOUCHERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The three welcome layouts are put as 49, 50 and 51. Swapping the constants would send a
    // layout to the wrong case, and its tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome1, LAYOUT_ACTIVITYWELCOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome2, LAYOUT_ACTIVITYWELCOME2);
    // From here on, every entry maps to an id above 50, so those bindings are built by the helper
    // methods, not by the inline switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_photo, LAYOUT_ADAPTERPHOTO);
    // Maps to 53, one of the seven View-array layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_plate_include_view, LAYOUT_EDITPLATEINCLUDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_news_pager, LAYOUT_FRAGMENTBASENEWSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_parkrecord_pager2, LAYOUT_FRAGMENTBASEPARKRECORDPAGER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_parkticket_pager, LAYOUT_FRAGMENTBASEPARKTICKETPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drlicense_rz, LAYOUT_FRAGMENTDRLICENSERZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content_main, LAYOUT_FRAGMENTHOMECONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_layout, LAYOUT_FRAGMENTMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthlyrecord_pager, LAYOUT_FRAGMENTMONTHLYRECORDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_layout, LAYOUT_FRAGMENTMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_layout, LAYOUT_FRAGMENTNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_historyrecord, LAYOUT_FRAGMENTPARKINGHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parkorder_layout, LAYOUT_FRAGMENTPARKORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roadmonthlyrecord_pager, LAYOUT_FRAGMENTROADMONTHLYRECORDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_sdrz, LAYOUT_FRAGMENTVEHICLESDRZ);
    // home_banner_layout and home_bindcar_layout map to 68 and 69, both View-array layouts in the
    // second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_layout, LAYOUT_HOMEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bindcar_layout, LAYOUT_HOMEBINDCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_map, LAYOUT_INCLUDEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_map_bt_group, LAYOUT_INCLUDEMAPBTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_final_capture, LAYOUT_INPUTFINALCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_layout, LAYOUT_ITEMBILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_view_parking, LAYOUT_ITEMCARDVIEWPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carmanger_vehicle, LAYOUT_ITEMCARMANGERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carmanger_vehicle2, LAYOUT_ITEMCARMANGERVEHICLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel_layout, LAYOUT_ITEMCAROUSELLAYOUT);
    // The resource named item_carouselayout_0 maps to local id 78. The _0 here belongs to the
    // layout name and has nothing to do with the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carouselayout_0, LAYOUT_ITEMCAROUSELAYOUT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carouselayout_2, LAYOUT_ITEMCAROUSELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carouselayout_3, LAYOUT_ITEMCAROUSELAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carouselayout_5, LAYOUT_ITEMCAROUSELAYOUT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connector_layout, LAYOUT_ITEMCONNECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_layout, LAYOUT_ITEMCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_layout_add, LAYOUT_ITEMCOUPONLAYOUTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_district_list, LAYOUT_ITEMDISTRICTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_layout, LAYOUT_ITEMFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_tfsd, LAYOUT_ITEMGRIDTFSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loginview_layout, LAYOUT_ITEMLOGINVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_playground_list, LAYOUT_ITEMMAPPLAYGROUNDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_record, LAYOUT_ITEMMONTHLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_list, LAYOUT_ITEMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_often_car, LAYOUT_ITEMOFTENCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_history, LAYOUT_ITEMPARKINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parkpot_layout, LAYOUT_ITEMPARKPOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paymode, LAYOUT_ITEMPAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roadmonthly_product, LAYOUT_ITEMROADMONTHLYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roadmonthly_record, LAYOUT_ITEMROADMONTHLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickerview_choose_onetime, LAYOUT_PICKERVIEWCHOOSEONETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickerview_customdate_two_options, LAYOUT_PICKERVIEWCUSTOMDATETWOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_parkdetail_tv, LAYOUT_TAGPARKDETAILTV);
    // First entry of the third group: titlebar_search maps to 101.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_search, LAYOUT_TITLEBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_bj, LAYOUT_VIEWTOOLBARBJ);
    // Last entry, 104. The table holds exactly as many keys as there are LAYOUT_ constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_tablayout, LAYOUT_VIEWTOOLBARTABLAYOUT);
  }

  /**
   * Main factory for one root view. It returns null when the layout is not registered here, throws
   * when the layout is registered but the view's tag is missing or wrong, and otherwise returns a
   * new binding each call.
   */
  @Override
  public ViewDataBinding getDataBinding(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked example: R.layout.activity_pay gives 31, R.layout.view_toolbar gives 102, and any id
    // not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the view is not inspected at all: the method skips straight to returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered. Each case then compares it
      // with a fixed string of the form layout/<name>_0 to confirm the view came from that layout.
      final Object tag = view.getTag();
      // A null tag fails every registered layout here, before any case runs, so no binding is ever
      // built from an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every id from 1 to 50 has a case that either returns or throws. Control leaves this switch
      // only for ids 51 and up.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_about gives local id 1. A root tagged
        // layout/activity_about_0 yields ActivityAboutBindingImpl. A root tagged
        // layout/activity_bill_0 throws IllegalArgumentException naming the received tag.
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string constant with the tag as argument. A tag that is not a
          // String just fails the comparison and never causes a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          // Throwing instead of returning null makes a mismatch between layout id and root tag
          // show up at this call.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Same shape as every case: one exact tag comparison, then either a new binding or an
        // IllegalArgumentException carrying the tag actually found.
        case  LAYOUT_ACTIVITYADDCAR: {
          if ("layout/activity_add_car_0".equals(tag)) {
            return new ActivityAddCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPEALCANCELLAYOUT: {
          if ("layout/activity_appealcancel_layout_0".equals(tag)) {
            return new ActivityAppealcancelLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appealcancel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAIL: {
          if ("layout/activity_bill_detail_0".equals(tag)) {
            return new ActivityBillDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTURE: {
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARMANAGER: {
          if ("layout/activity_car_manager_0".equals(tag)) {
            return new ActivityCarManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARCARD: {
          if ("layout/activity_carcard_0".equals(tag)) {
            return new ActivityCarcardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_carcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETICKET: {
          if ("layout/activity_chooseticket_0".equals(tag)) {
            return new ActivityChooseticketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chooseticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMENU: {
          if ("layout/activity_edit_menu_0".equals(tag)) {
            return new ActivityEditMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORLAYOUT: {
          if ("layout/activity_error_layout_0".equals(tag)) {
            return new ActivityErrorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECROP: {
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
          if ("layout/activity_informationdetail_0".equals(tag)) {
            return new ActivityInformationdetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_informationdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONLIST: {
          if ("layout/activity_informationlist_0".equals(tag)) {
            return new ActivityInformationlistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_informationlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEWEBVIEW: {
          if ("layout/activity_invoice_webview_0".equals(tag)) {
            return new ActivityInvoiceWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMANAGER: {
          if ("layout/activity_login_manager_0".equals(tag)) {
            return new ActivityLoginManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_manager is invalid. Received: " + tag);
        }
        // The comparison is exact. layout/activity_main_0 matches, while layout/activity_main_1 or
        // the bare name activity_main throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYPAYPAGE: {
          if ("layout/activity_monthly_paypage_0".equals(tag)) {
            return new ActivityMonthlyPaypageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthly_paypage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYHOMELAYOUT: {
          if ("layout/activity_monthlyhome_layout_0".equals(tag)) {
            return new ActivityMonthlyhomeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthlyhome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYPARKPOTSEARCHLAYOUT: {
          if ("layout/activity_monthlyparkpotsearch_layout_0".equals(tag)) {
            return new ActivityMonthlyparkpotsearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthlyparkpotsearch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYRECORDLAYOUT: {
          if ("layout/activity_monthlyrecord_layout_0".equals(tag)) {
            return new ActivityMonthlyrecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthlyrecord_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMONTHLYCARD: {
          if ("layout/activity_my_monthlycard_0".equals(tag)) {
            return new ActivityMyMonthlycardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_monthlycard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFEEDBACK: {
          if ("layout/activity_myfeedback_0".equals(tag)) {
            return new ActivityMyfeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_myfeedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOBINDPARKINGRECORD: {
          if ("layout/activity_nobindparking_record_0".equals(tag)) {
            return new ActivityNobindparkingRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nobindparking_record is invalid. Received: " + tag);
        }
        // The tag is compared whole, so layout/activity_notice_0 does not match the tag of the
        // item_notice_list layout, although the names overlap.
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGSEARCH: {
          if ("layout/activity_parking_search_0".equals(tag)) {
            return new ActivityParkingSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGTICKET: {
          if ("layout/activity_parking_ticket_0".equals(tag)) {
            return new ActivityParkingTicketBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKRECORDDETAIL: {
          if ("layout/activity_parkrecord_detail_0".equals(tag)) {
            return new ActivityParkrecordDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parkrecord_detail is invalid. Received: " + tag);
        }
        // activity_pay and activity_pay_tax are separate cases. A root tagged
        // layout/activity_pay_tax_0 arriving with layoutId R.layout.activity_pay throws here, not
        // falling through to case 32.
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYTAX: {
          if ("layout/activity_pay_tax_0".equals(tag)) {
            return new ActivityPayTaxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWPICTURE: {
          if ("layout/activity_preview_picture_0".equals(tag)) {
            return new ActivityPreviewPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROADMONTHLY: {
          if ("layout/activity_road_monthly_0".equals(tag)) {
            return new ActivityRoadMonthlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_road_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROADMONTHLYPAY: {
          if ("layout/activity_road_monthly_pay_0".equals(tag)) {
            return new ActivityRoadMonthlyPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_road_monthly_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROADMONTHLYRECORD: {
          if ("layout/activity_road_monthly_record_0".equals(tag)) {
            return new ActivityRoadMonthlyRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_road_monthly_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROADMONTHLYPARKSEARCHLAYOUT: {
          if ("layout/activity_roadmonthlyparksearch_layout_0".equals(tag)) {
            return new ActivityRoadmonthlyparksearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_roadmonthlyparksearch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCAR: {
          if ("layout/activity_search_car_0".equals(tag)) {
            return new ActivitySearchCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDISTRICT: {
          if ("layout/activity_select_district_0".equals(tag)) {
            return new ActivitySelectDistrictBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_district is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIANTTYPELAYOUT: {
          if ("layout/activity_varianttype_layout_0".equals(tag)) {
            return new ActivityVarianttypeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_varianttype_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLECOMPLAINTS: {
          if ("layout/activity_vehicle_complaints_0".equals(tag)) {
            return new ActivityVehicleComplaintsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_complaints is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERCENTER: {
          if ("layout/activity_voucher_center_0".equals(tag)) {
            return new ActivityVoucherCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // layout/activity_welcome1_0 cannot satisfy this case even though it begins with
        // activity_welcome, because equals compares the entire string.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Last inline case, id 50. After this, the switch has no case for ids 51 to 104, and
        // control moves to the group dispatch below.
        case  LAYOUT_ACTIVITYWELCOME1: {
          if ("layout/activity_welcome1_0".equals(tag)) {
            return new ActivityWelcome1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome1 is invalid. Received: " + tag);
        }
      }
      // Ids above 50 are split into groups of 50, each handled by its own helper.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: ids 51 and 100 both give groupIndex 1, and ids 101 and 104 give 2. The tag
      // read and null-checked above is passed along, so the helpers do not read it again.
      if (groupIndex == 1) {
        return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group three holds ids 101 to 104: titlebar_search and the three view_toolbar layouts.
      if (groupIndex == 2) {
        return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Reached only for a positive local id above 150. Since the lookup table stops at 104, every
      // registered layout has already returned or thrown before this point.
      return null;
    }
    // Unregistered layout. Null tells the caller this mapper has no binding for that resource id.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same tag check as the inline switch. It is called only
   * from getDataBinding, after the tag has been null-checked. A null tag here would not throw a
   * null error; it would fail every comparison and raise IllegalArgumentException.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each of the fifty ids from 51 to 100 has a case here, and each case returns or throws.
    switch(localizedLayoutId) {
      // Worked case: R.layout.activity_welcome2 gives local id 51, group index 1. A root tagged
      // layout/activity_welcome2_0 yields ActivityWelcome2BindingImpl.
      case  LAYOUT_ACTIVITYWELCOME2: {
        if ("layout/activity_welcome2_0".equals(tag)) {
          return new ActivityWelcome2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHOTO: {
        if ("layout/adapter_photo_0".equals(tag)) {
          return new AdapterPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_photo is invalid. Received: " + tag);
      }
      // This binding class is constructed from a View array, so the single root is wrapped as a
      // one-element array. The array overload of getDataBinding builds the same class from the
      // caller's own array.
      case  LAYOUT_EDITPLATEINCLUDEVIEW: {
        if ("layout/edit_plate_include_view_0".equals(tag)) {
          // The array has length 1, so a binding made on this path sees only this one root, not
          // any sibling roots.
          return new EditPlateIncludeViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for edit_plate_include_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASENEWSPAGER: {
        if ("layout/fragment_base_news_pager_0".equals(tag)) {
          return new FragmentBaseNewsPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_news_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPARKRECORDPAGER2: {
        if ("layout/fragment_base_parkrecord_pager2_0".equals(tag)) {
          return new FragmentBaseParkrecordPager2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_parkrecord_pager2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPARKTICKETPAGER: {
        if ("layout/fragment_base_parkticket_pager_0".equals(tag)) {
          return new FragmentBaseParkticketPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_parkticket_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRLICENSERZ: {
        if ("layout/fragment_drlicense_rz_0".equals(tag)) {
          return new FragmentDrlicenseRzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drlicense_rz is invalid. Received: " + tag);
      }
      // Another View-array layout, wrapped the same way as edit_plate_include_view.
      case  LAYOUT_FRAGMENTHOMECONTENTMAIN: {
        if ("layout/fragment_home_content_main_0".equals(tag)) {
          // The same class is built from a full array in the other overload, so both paths must
          // agree on the tag string.
          return new FragmentHomeContentMainBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for fragment_home_content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELAYOUT: {
        if ("layout/fragment_home_layout_0".equals(tag)) {
          return new FragmentHomeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPLAYOUT: {
        if ("layout/fragment_map_layout_0".equals(tag)) {
          return new FragmentMapLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYRECORDPAGER: {
        if ("layout/fragment_monthlyrecord_pager_0".equals(tag)) {
          return new FragmentMonthlyrecordPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthlyrecord_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYLAYOUT: {
        if ("layout/fragment_my_layout_0".equals(tag)) {
          return new FragmentMyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLAYOUT: {
        if ("layout/fragment_news_layout_0".equals(tag)) {
          return new FragmentNewsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGHISTORYRECORD: {
        if ("layout/fragment_parking_historyrecord_0".equals(tag)) {
          return new FragmentParkingHistoryrecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_historyrecord is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKORDERLAYOUT: {
        if ("layout/fragment_parkorder_layout_0".equals(tag)) {
          return new FragmentParkorderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parkorder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROADMONTHLYRECORDPAGER: {
        if ("layout/fragment_roadmonthlyrecord_pager_0".equals(tag)) {
          return new FragmentRoadmonthlyrecordPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roadmonthlyrecord_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLESDRZ: {
        if ("layout/fragment_vehicle_sdrz_0".equals(tag)) {
          return new FragmentVehicleSdrzBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_sdrz is invalid. Received: " + tag);
      }
      // View-array layout; the single view becomes a one-element array.
      case  LAYOUT_HOMEBANNERLAYOUT: {
        if ("layout/home_banner_layout_0".equals(tag)) {
          return new HomeBannerLayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_banner_layout is invalid. Received: " + tag);
      }
      // View-array layout, handled like home_banner_layout.
      case  LAYOUT_HOMEBINDCARLAYOUT: {
        if ("layout/home_bindcar_layout_0".equals(tag)) {
          return new HomeBindcarLayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for home_bindcar_layout is invalid. Received: " + tag);
      }
      // include_map and include_map_bt_group are separate layouts with separate tags, 70 and 71. A
      // root tagged for one throws in the other's case.
      case  LAYOUT_INCLUDEMAP: {
        if ("layout/include_map_0".equals(tag)) {
          return new IncludeMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_map is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAPBTGROUP: {
        if ("layout/include_map_bt_group_0".equals(tag)) {
          return new IncludeMapBtGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_map_bt_group is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTFINALCAPTURE: {
        if ("layout/input_final_capture_0".equals(tag)) {
          return new InputFinalCaptureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_final_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLLAYOUT: {
        if ("layout/item_bill_layout_0".equals(tag)) {
          return new ItemBillLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bill_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDVIEWPARKING: {
        if ("layout/item_card_view_parking_0".equals(tag)) {
          return new ItemCardViewParkingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_card_view_parking is invalid. Received: " + tag);
      }
      // Tag must be exactly layout/item_carmanger_vehicle_0. The tag for the vehicle2 layout fails
      // here and is only accepted under local id 76.
      case  LAYOUT_ITEMCARMANGERVEHICLE: {
        if ("layout/item_carmanger_vehicle_0".equals(tag)) {
          return new ItemCarmangerVehicleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carmanger_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARMANGERVEHICLE2: {
        if ("layout/item_carmanger_vehicle2_0".equals(tag)) {
          return new ItemCarmangerVehicle2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carmanger_vehicle2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELLAYOUT: {
        if ("layout/item_carousel_layout_0".equals(tag)) {
          return new ItemCarouselLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_layout is invalid. Received: " + tag);
      }
      // The layout name already ends in _0, so the expected tag is layout/item_carouselayout_0_0.
      // A root tagged layout/item_carouselayout_0 throws here.
      case  LAYOUT_ITEMCAROUSELAYOUT0: {
        if ("layout/item_carouselayout_0_0".equals(tag)) {
          return new ItemCarouselayout0BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carouselayout_0 is invalid. Received: " + tag);
      }
      // Same doubled suffix as the _0 case: the tag for this layout is
      // layout/item_carouselayout_2_0.
      case  LAYOUT_ITEMCAROUSELAYOUT2: {
        if ("layout/item_carouselayout_2_0".equals(tag)) {
          return new ItemCarouselayout2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carouselayout_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELAYOUT3: {
        if ("layout/item_carouselayout_3_0".equals(tag)) {
          return new ItemCarouselayout3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carouselayout_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELAYOUT5: {
        if ("layout/item_carouselayout_5_0".equals(tag)) {
          return new ItemCarouselayout5BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_carouselayout_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTORLAYOUT: {
        if ("layout/item_connector_layout_0".equals(tag)) {
          return new ItemConnectorLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_connector_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLAYOUT: {
        if ("layout/item_coupon_layout_0".equals(tag)) {
          return new ItemCouponLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLAYOUTADD: {
        if ("layout/item_coupon_layout_add_0".equals(tag)) {
          return new ItemCouponLayoutAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_layout_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISTRICTLIST: {
        if ("layout/item_district_list_0".equals(tag)) {
          return new ItemDistrictListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_district_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKLAYOUT: {
        if ("layout/item_feedback_layout_0".equals(tag)) {
          return new ItemFeedbackLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDTFSD: {
        if ("layout/item_grid_tfsd_0".equals(tag)) {
          return new ItemGridTfsdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_tfsd is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINVIEWLAYOUT: {
        if ("layout/item_loginview_layout_0".equals(tag)) {
          return new ItemLoginviewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loginview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPPLAYGROUNDLIST: {
        if ("layout/item_map_playground_list_0".equals(tag)) {
          return new ItemMapPlaygroundListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_map_playground_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONTHLYRECORD: {
        if ("layout/item_monthly_record_0".equals(tag)) {
          return new ItemMonthlyRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_monthly_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICELIST: {
        if ("layout/item_notice_list_0".equals(tag)) {
          return new ItemNoticeListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFTENCAR: {
        if ("layout/item_often_car_0".equals(tag)) {
          return new ItemOftenCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_often_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGHISTORY: {
        if ("layout/item_parking_history_0".equals(tag)) {
          return new ItemParkingHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKPOTLAYOUT: {
        if ("layout/item_parkpot_layout_0".equals(tag)) {
          return new ItemParkpotLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parkpot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMODE: {
        if ("layout/item_paymode_0".equals(tag)) {
          return new ItemPaymodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_paymode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADMONTHLYPRODUCT: {
        if ("layout/item_roadmonthly_product_0".equals(tag)) {
          return new ItemRoadmonthlyProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roadmonthly_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADMONTHLYRECORD: {
        if ("layout/item_roadmonthly_record_0".equals(tag)) {
          return new ItemRoadmonthlyRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_roadmonthly_record is invalid. Received: " + tag);
      }
      // Ids 98 and 99 are the last layouts of this group before tag_parkdetail_tv.
      case  LAYOUT_PICKERVIEWCHOOSEONETIME: {
        if ("layout/pickerview_choose_onetime_0".equals(tag)) {
          return new PickerviewChooseOnetimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pickerview_choose_onetime is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKERVIEWCUSTOMDATETWOOPTIONS: {
        if ("layout/pickerview_customdate_two_options_0".equals(tag)) {
          return new PickerviewCustomdateTwoOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pickerview_customdate_two_options is invalid. Received: " + tag);
      }
      // Last case of this helper, id 100; (100 - 1) / 50 = 1 is why it belongs here and not in
      // createGroupThreeBinding.
      case  LAYOUT_TAGPARKDETAILTV: {
        if ("layout/tag_parkdetail_tv_0".equals(tag)) {
          return new TagParkdetailTvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tag_parkdetail_tv is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100. getDataBinding sends only group-index-1 ids here,
    // so every registered id in that range returns or throws first.
    return null;
  }

  /**
   * Handles local ids 101 to 104 with the same tag check. Three of its four cases build the
   * binding from a one-element View array.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked case: R.layout.titlebar_search gives 101, and (101 - 1) / 50 = 2 routes it here.
      // The tag layout/titlebar_search_0 yields TitlebarSearchBindingImpl.
      case  LAYOUT_TITLEBARSEARCH: {
        if ("layout/titlebar_search_0".equals(tag)) {
          return new TitlebarSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for titlebar_search is invalid. Received: " + tag);
      }
      // View-array binding; the single root is wrapped, and the array overload has a matching
      // case.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          // Only the root passed in is included, so the binding gets an array of length 1.
          return new ViewToolbarBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBARBJ: {
        if ("layout/view_toolbar_bj_0".equals(tag)) {
          return new ViewToolbarBjBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_toolbar_bj is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBARTABLAYOUT: {
        if ("layout/view_toolbar_tablayout_0".equals(tag)) {
          return new ViewToolbarTablayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_toolbar_tablayout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 104, which getDataBinding never passes here.
    return null;
  }

  /**
   * Factory for layouts bound from several root views. Only the seven View-array layouts have
   * cases. Every other registered layout, activity_main included, returns null from this overload,
   * even though the single-view overload would build it.
   */
  @Override
  public ViewDataBinding getDataBinding(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view overload. 0 means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are handed to the binding
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first root throws for any registered layout, even one with no case
        // in this overload.
        throw new RuntimeException("view must have a tag");
      }
      // No split into groups is needed here; the switch holds only seven cases. A registered id
      // without a case leaves the switch and returns null.
      switch(localizedLayoutId) {
        // Worked case: R.layout.edit_plate_include_view gives 53. If views[0] is tagged
        // layout/edit_plate_include_view_0, the whole array becomes one
        // EditPlateIncludeViewBindingImpl.
        case  LAYOUT_EDITPLATEINCLUDEVIEW: {
          if ("layout/edit_plate_include_view_0".equals(tag)) {
            return new EditPlateIncludeViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for edit_plate_include_view is invalid. Received: " + tag);
        }
        // Same layout as the wrapped single-view case, but here the binding receives every root
        // the caller supplied.
        case  LAYOUT_FRAGMENTHOMECONTENTMAIN: {
          if ("layout/fragment_home_content_main_0".equals(tag)) {
            return new FragmentHomeContentMainBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERLAYOUT: {
          if ("layout/home_banner_layout_0".equals(tag)) {
            return new HomeBannerLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBINDCARLAYOUT: {
          if ("layout/home_bindcar_layout_0".equals(tag)) {
            return new HomeBindcarLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_bindcar_layout is invalid. Received: " + tag);
        }
        // The three toolbar layouts share this pattern. Their tags differ in the _bj and
        // _tablayout parts, so each case accepts only its own root.
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBARBJ: {
          if ("layout/view_toolbar_bj_0".equals(tag)) {
            return new ViewToolbarBjBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_bj is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBARTABLAYOUT: {
          if ("layout/view_toolbar_tablayout_0".equals(tag)) {
            return new ViewToolbarTablayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_tablayout is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unregistered layouts and for registered layouts without a View-array binding.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Null and unknown tags both give 0,
   * the same "not found" value the local lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because tagToLayoutId is a HashMap; this way a null tag returns 0 without
    // initializing LayoutTagMap.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap.tagToLayoutId triggers that nested class's initialization.
    // Its map is therefore built on the first real getLayoutId call, not when this mapper is
    // loaded.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null test avoids unboxing a null Integer. Example: layout/activity_pay_0 gives
    // R.layout.activity_pay, while layout/activity_pay_1 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns three further mappers: the androidx base-adapters mapper and the mappers in
   * com.donkingliang.groupedadapter and com.zenvetia.lib_common. Each call builds a new list with
   * new instances.
   */
  @Override
  public List<DataBinderMapper> getDataBinderMappers() {
    // Capacity 3 matches the three adds, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.zenvetia.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag map in its own static nested class, so it is created only on first use by
   * getLayoutId. Neither getDataBinding overload reads it.
   */
  private static class LayoutTagMap {
    /**
     * Keys are the same tag strings the getDataBinding cases compare against, and values are the
     * matching R.layout ids. The two must stay in step, or getLayoutId will name a layout whose
     * binding then rejects that tag.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(104);

    static {
      // Worked example: looking up layout/activity_about_0 returns R.layout.activity_about.
      // Passing that id to getDataBinding gives local id 1 and, for a root with the same tag, an
      // ActivityAboutBindingImpl.
      tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout/activity_add_car_0", R.layout.activity_add_car);
      tagToLayoutId.put("layout/activity_appealcancel_layout_0", R.layout.activity_appealcancel_layout);
      tagToLayoutId.put("layout/activity_bill_0", R.layout.activity_bill);
      tagToLayoutId.put("layout/activity_bill_detail_0", R.layout.activity_bill_detail);
      tagToLayoutId.put("layout/activity_capture_0", R.layout.activity_capture);
      tagToLayoutId.put("layout/activity_car_manager_0", R.layout.activity_car_manager);
      tagToLayoutId.put("layout/activity_carcard_0", R.layout.activity_carcard);
      tagToLayoutId.put("layout/activity_chooseticket_0", R.layout.activity_chooseticket);
      tagToLayoutId.put("layout/activity_edit_menu_0", R.layout.activity_edit_menu);
      tagToLayoutId.put("layout/activity_error_layout_0", R.layout.activity_error_layout);
      tagToLayoutId.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      tagToLayoutId.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      tagToLayoutId.put("layout/activity_informationdetail_0", R.layout.activity_informationdetail);
      tagToLayoutId.put("layout/activity_informationlist_0", R.layout.activity_informationlist);
      tagToLayoutId.put("layout/activity_invoice_webview_0", R.layout.activity_invoice_webview);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_login_manager_0", R.layout.activity_login_manager);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_monthly_paypage_0", R.layout.activity_monthly_paypage);
      tagToLayoutId.put("layout/activity_monthlyhome_layout_0", R.layout.activity_monthlyhome_layout);
      tagToLayoutId.put("layout/activity_monthlyparkpotsearch_layout_0", R.layout.activity_monthlyparkpotsearch_layout);
      tagToLayoutId.put("layout/activity_monthlyrecord_layout_0", R.layout.activity_monthlyrecord_layout);
      tagToLayoutId.put("layout/activity_my_monthlycard_0", R.layout.activity_my_monthlycard);
      tagToLayoutId.put("layout/activity_myfeedback_0", R.layout.activity_myfeedback);
      tagToLayoutId.put("layout/activity_nobindparking_record_0", R.layout.activity_nobindparking_record);
      tagToLayoutId.put("layout/activity_notice_0", R.layout.activity_notice);
      tagToLayoutId.put("layout/activity_parking_search_0", R.layout.activity_parking_search);
      tagToLayoutId.put("layout/activity_parking_ticket_0", R.layout.activity_parking_ticket);
      tagToLayoutId.put("layout/activity_parkrecord_detail_0", R.layout.activity_parkrecord_detail);
      tagToLayoutId.put("layout/activity_pay_0", R.layout.activity_pay);
      tagToLayoutId.put("layout/activity_pay_tax_0", R.layout.activity_pay_tax);
      tagToLayoutId.put("layout/activity_preview_picture_0", R.layout.activity_preview_picture);
      tagToLayoutId.put("layout/activity_recharge_0", R.layout.activity_recharge);
      tagToLayoutId.put("layout/activity_road_monthly_0", R.layout.activity_road_monthly);
      tagToLayoutId.put("layout/activity_road_monthly_pay_0", R.layout.activity_road_monthly_pay);
      tagToLayoutId.put("layout/activity_road_monthly_record_0", R.layout.activity_road_monthly_record);
      tagToLayoutId.put("layout/activity_roadmonthlyparksearch_layout_0", R.layout.activity_roadmonthlyparksearch_layout);
      tagToLayoutId.put("layout/activity_search_car_0", R.layout.activity_search_car);
      tagToLayoutId.put("layout/activity_select_district_0", R.layout.activity_select_district);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_update_password_0", R.layout.activity_update_password);
      tagToLayoutId.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      tagToLayoutId.put("layout/activity_varianttype_layout_0", R.layout.activity_varianttype_layout);
      tagToLayoutId.put("layout/activity_vehicle_complaints_0", R.layout.activity_vehicle_complaints);
      tagToLayoutId.put("layout/activity_voucher_center_0", R.layout.activity_voucher_center);
      tagToLayoutId.put("layout/activity_webview_0", R.layout.activity_webview);
      tagToLayoutId.put("layout/activity_welcome_0", R.layout.activity_welcome);
      tagToLayoutId.put("layout/activity_welcome1_0", R.layout.activity_welcome1);
      tagToLayoutId.put("layout/activity_welcome2_0", R.layout.activity_welcome2);
      tagToLayoutId.put("layout/adapter_photo_0", R.layout.adapter_photo);
      // One of the seven View-array layouts. Its tag maps back here the same way as for
      // single-root layouts, since the map does not record which constructor a binding uses.
      tagToLayoutId.put("layout/edit_plate_include_view_0", R.layout.edit_plate_include_view);
      tagToLayoutId.put("layout/fragment_base_news_pager_0", R.layout.fragment_base_news_pager);
      tagToLayoutId.put("layout/fragment_base_parkrecord_pager2_0", R.layout.fragment_base_parkrecord_pager2);
      tagToLayoutId.put("layout/fragment_base_parkticket_pager_0", R.layout.fragment_base_parkticket_pager);
      tagToLayoutId.put("layout/fragment_drlicense_rz_0", R.layout.fragment_drlicense_rz);
      tagToLayoutId.put("layout/fragment_home_content_main_0", R.layout.fragment_home_content_main);
      tagToLayoutId.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      tagToLayoutId.put("layout/fragment_map_layout_0", R.layout.fragment_map_layout);
      tagToLayoutId.put("layout/fragment_monthlyrecord_pager_0", R.layout.fragment_monthlyrecord_pager);
      tagToLayoutId.put("layout/fragment_my_layout_0", R.layout.fragment_my_layout);
      tagToLayoutId.put("layout/fragment_news_layout_0", R.layout.fragment_news_layout);
      tagToLayoutId.put("layout/fragment_parking_historyrecord_0", R.layout.fragment_parking_historyrecord);
      tagToLayoutId.put("layout/fragment_parkorder_layout_0", R.layout.fragment_parkorder_layout);
      tagToLayoutId.put("layout/fragment_roadmonthlyrecord_pager_0", R.layout.fragment_roadmonthlyrecord_pager);
      tagToLayoutId.put("layout/fragment_vehicle_sdrz_0", R.layout.fragment_vehicle_sdrz);
      tagToLayoutId.put("layout/home_banner_layout_0", R.layout.home_banner_layout);
      tagToLayoutId.put("layout/home_bindcar_layout_0", R.layout.home_bindcar_layout);
      tagToLayoutId.put("layout/include_map_0", R.layout.include_map);
      tagToLayoutId.put("layout/include_map_bt_group_0", R.layout.include_map_bt_group);
      tagToLayoutId.put("layout/input_final_capture_0", R.layout.input_final_capture);
      tagToLayoutId.put("layout/item_bill_layout_0", R.layout.item_bill_layout);
      tagToLayoutId.put("layout/item_card_view_parking_0", R.layout.item_card_view_parking);
      tagToLayoutId.put("layout/item_carmanger_vehicle_0", R.layout.item_carmanger_vehicle);
      tagToLayoutId.put("layout/item_carmanger_vehicle2_0", R.layout.item_carmanger_vehicle2);
      tagToLayoutId.put("layout/item_carousel_layout_0", R.layout.item_carousel_layout);
      // Key layout/item_carouselayout_0_0, with the doubled suffix, maps to
      // R.layout.item_carouselayout_0.
      tagToLayoutId.put("layout/item_carouselayout_0_0", R.layout.item_carouselayout_0);
      tagToLayoutId.put("layout/item_carouselayout_2_0", R.layout.item_carouselayout_2);
      tagToLayoutId.put("layout/item_carouselayout_3_0", R.layout.item_carouselayout_3);
      tagToLayoutId.put("layout/item_carouselayout_5_0", R.layout.item_carouselayout_5);
      tagToLayoutId.put("layout/item_connector_layout_0", R.layout.item_connector_layout);
      tagToLayoutId.put("layout/item_coupon_layout_0", R.layout.item_coupon_layout);
      tagToLayoutId.put("layout/item_coupon_layout_add_0", R.layout.item_coupon_layout_add);
      tagToLayoutId.put("layout/item_district_list_0", R.layout.item_district_list);
      tagToLayoutId.put("layout/item_feedback_layout_0", R.layout.item_feedback_layout);
      tagToLayoutId.put("layout/item_grid_tfsd_0", R.layout.item_grid_tfsd);
      tagToLayoutId.put("layout/item_loginview_layout_0", R.layout.item_loginview_layout);
      tagToLayoutId.put("layout/item_map_playground_list_0", R.layout.item_map_playground_list);
      tagToLayoutId.put("layout/item_monthly_record_0", R.layout.item_monthly_record);
      tagToLayoutId.put("layout/item_notice_list_0", R.layout.item_notice_list);
      tagToLayoutId.put("layout/item_often_car_0", R.layout.item_often_car);
      tagToLayoutId.put("layout/item_parking_history_0", R.layout.item_parking_history);
      tagToLayoutId.put("layout/item_parkpot_layout_0", R.layout.item_parkpot_layout);
      tagToLayoutId.put("layout/item_paymode_0", R.layout.item_paymode);
      tagToLayoutId.put("layout/item_roadmonthly_product_0", R.layout.item_roadmonthly_product);
      tagToLayoutId.put("layout/item_roadmonthly_record_0", R.layout.item_roadmonthly_record);
      tagToLayoutId.put("layout/pickerview_choose_onetime_0", R.layout.pickerview_choose_onetime);
      tagToLayoutId.put("layout/pickerview_customdate_two_options_0", R.layout.pickerview_customdate_two_options);
      tagToLayoutId.put("layout/tag_parkdetail_tv_0", R.layout.tag_parkdetail_tv);
      tagToLayoutId.put("layout/titlebar_search_0", R.layout.titlebar_search);
      tagToLayoutId.put("layout/view_toolbar_0", R.layout.view_toolbar);
      tagToLayoutId.put("layout/view_toolbar_bj_0", R.layout.view_toolbar_bj);
      // Last of the 104 entries, one per LAYOUT_ constant, so every tag a case accepts has a
      // reverse entry.
      tagToLayoutId.put("layout/view_toolbar_tablayout_0", R.layout.view_toolbar_tablayout);
    }
  }
}
