/*
 * Turns Android layout resource ids into data-binding objects for this app's 34 layouts, and turns
 * binding tags back into layout ids. A static SparseIntArray maps each R.layout id to a small
 * internal index from 1 to 34. getDataBinder looks up that index, checks that the root view's tag
 * is exactly "layout/<name>_0", and builds the matching binding; it throws if the tag is missing
 * or wrong. getLayoutId goes the other way through a HashMap from tag string to R.layout id.
 * convertBrIdToString and collectDependencies supply the variable-name table and one extra mapper,
 * and all tables are filled once during class initialisation, so no call order is needed.
 */
package jp.co.jalvonex.birdun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.jalvonex.birdun.databinding.ActivityMainBindingImpl;
import jp.co.jalvonex.birdun.databinding.BottomSheetDialogSecondFaceSelectBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellAlikeDirectoryBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellCategoryBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellFaceBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellSelectRegionBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellSettingsBindingImpl;
import jp.co.jalvonex.birdun.databinding.CellVipPlanBindingImpl;
import jp.co.jalvonex.birdun.databinding.DialogAnalyzingBindingImpl;
import jp.co.jalvonex.birdun.databinding.DialogLoadingBindingImpl;
import jp.co.jalvonex.birdun.databinding.DialogProgressBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentCelebCameraBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentCelebConditionBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentCelebImageAnalyzeBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentCelebListBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentCelebResultBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentComparisonCameraBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentComparisonConditionBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentComparisonImageAnalyzeBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentComparisonResultBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentMenuBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentSelectRegionBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentSettingsBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentSplashBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentTutorialBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentTutorialCellBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentTutorialSignUpBindingImpl;
import jp.co.jalvonex.birdun.databinding.FragmentVipBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewAnalyzingBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewCameraBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewCoachMarkBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewComparisonShareBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewImageAnalyzeBindingImpl;
import jp.co.jalvonex.birdun.databinding.ViewTermsAndPrivacyPolicyBindingImpl;

/**
 * Keeps every lookup table in static fields and holds no per-instance state, so any number of
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal indices run densely from 1 to 34 and never use 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSECONDFACESELECT = 2;

  private static final int LAYOUT_CELLALIKEDIRECTORY = 3;

  private static final int LAYOUT_CELLCATEGORY = 4;

  private static final int LAYOUT_CELLFACE = 5;

  private static final int LAYOUT_CELLSELECTREGION = 6;

  private static final int LAYOUT_CELLSETTINGS = 7;

  private static final int LAYOUT_CELLVIPPLAN = 8;

  private static final int LAYOUT_DIALOGANALYZING = 9;

  private static final int LAYOUT_DIALOGLOADING = 10;

  private static final int LAYOUT_DIALOGPROGRESS = 11;

  private static final int LAYOUT_FRAGMENTCELEBCAMERA = 12;

  private static final int LAYOUT_FRAGMENTCELEBCONDITION = 13;

  private static final int LAYOUT_FRAGMENTCELEBIMAGEANALYZE = 14;

  private static final int LAYOUT_FRAGMENTCELEBLIST = 15;

  private static final int LAYOUT_FRAGMENTCELEBRESULT = 16;

  private static final int LAYOUT_FRAGMENTCOMPARISONCAMERA = 17;

  private static final int LAYOUT_FRAGMENTCOMPARISONCONDITION = 18;

  private static final int LAYOUT_FRAGMENTCOMPARISONIMAGEANALYZE = 19;

  private static final int LAYOUT_FRAGMENTCOMPARISONRESULT = 20;

  private static final int LAYOUT_FRAGMENTMENU = 21;

  private static final int LAYOUT_FRAGMENTSELECTREGION = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTSPLASH = 24;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 25;

  private static final int LAYOUT_FRAGMENTTUTORIALCELL = 26;

  private static final int LAYOUT_FRAGMENTTUTORIALSIGNUP = 27;

  private static final int LAYOUT_FRAGMENTVIP = 28;

  private static final int LAYOUT_VIEWANALYZING = 29;

  private static final int LAYOUT_VIEWCAMERA = 30;

  private static final int LAYOUT_VIEWCOACHMARK = 31;

  private static final int LAYOUT_VIEWCOMPARISONSHARE = 32;

  private static final int LAYOUT_VIEWIMAGEANALYZE = 33;

  private static final int LAYOUT_VIEWTERMSANDPRIVACYPOLICY = 34;

  /**
   * Keyed by R.layout id, with the internal index as the value. The initial capacity of 34 matches
   * the 34 puts below, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout gets exactly one entry here. A new layout also needs an index constant, a case
    // in getDataBinder (and in the array overload if it binds several roots), and a tag entry in
    // InnerLayoutIdLookup, or lookups for it will silently return 0 or null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.bottom_sheet_dialog_second_face_select, LAYOUT_BOTTOMSHEETDIALOGSECONDFACESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_alike_directory, LAYOUT_CELLALIKEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_category, LAYOUT_CELLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_face, LAYOUT_CELLFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_select_region, LAYOUT_CELLSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_settings, LAYOUT_CELLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.cell_vip_plan, LAYOUT_CELLVIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.dialog_analyzing, LAYOUT_DIALOGANALYZING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_celeb_camera, LAYOUT_FRAGMENTCELEBCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_celeb_condition, LAYOUT_FRAGMENTCELEBCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_celeb_image_analyze, LAYOUT_FRAGMENTCELEBIMAGEANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_celeb_list, LAYOUT_FRAGMENTCELEBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_celeb_result, LAYOUT_FRAGMENTCELEBRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_comparison_camera, LAYOUT_FRAGMENTCOMPARISONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_comparison_condition, LAYOUT_FRAGMENTCOMPARISONCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_comparison_image_analyze, LAYOUT_FRAGMENTCOMPARISONIMAGEANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_comparison_result, LAYOUT_FRAGMENTCOMPARISONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_select_region, LAYOUT_FRAGMENTSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_tutorial_cell, LAYOUT_FRAGMENTTUTORIALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_tutorial_sign_up, LAYOUT_FRAGMENTTUTORIALSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_analyzing, LAYOUT_VIEWANALYZING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_camera, LAYOUT_VIEWCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_coach_mark, LAYOUT_VIEWCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_comparison_share, LAYOUT_VIEWCOMPARISONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_image_analyze, LAYOUT_VIEWIMAGEANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.jalvonex.birdun.R.layout.view_terms_and_privacy_policy, LAYOUT_VIEWTERMSANDPRIVACYPOLICY);
  }

  /**
   * Builds the binding for a layout that was inflated to a single root view, using the tag on that
   * view to confirm which layout it came from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cell_face maps to 5, which selects the LAYOUT_CELLFACE case. An id
    // from another module or a plain layout maps to 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check, so views from unrelated layouts never trigger the
    // exceptions below.
    if(localizedLayoutId > 0) {
      // The root tag, which a data-binding layout carries when inflated, is the only proof that
      // the view matches layoutId.
      final Object tag = view.getTag();
      // A known layout id with an untagged root fails here before the switch, with a plain
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 34 has a case, and each case either returns or throws, so a known id
      // never falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal means a non-String tag, such as an Integer set by other
          // code, fails the comparison and reaches the throw instead of causing a
          // ClassCastException. The "_0" suffix must match the key stored for this layout in
          // InnerLayoutIdLookup.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag, which shows whether the view came from a
          // different layout or a different variant.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSECONDFACESELECT: {
          if ("layout/bottom_sheet_dialog_second_face_select_0".equals(tag)) {
            return new BottomSheetDialogSecondFaceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_second_face_select is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLALIKEDIRECTORY: {
          if ("layout/cell_alike_directory_0".equals(tag)) {
            return new CellAlikeDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_alike_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCATEGORY: {
          if ("layout/cell_category_0".equals(tag)) {
            return new CellCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLFACE: {
          if ("layout/cell_face_0".equals(tag)) {
            return new CellFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_face is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSELECTREGION: {
          if ("layout/cell_select_region_0".equals(tag)) {
            return new CellSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_select_region is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSETTINGS: {
          if ("layout/cell_settings_0".equals(tag)) {
            return new CellSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVIPPLAN: {
          if ("layout/cell_vip_plan_0".equals(tag)) {
            return new CellVipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_vip_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANALYZING: {
          if ("layout/dialog_analyzing_0".equals(tag)) {
            return new DialogAnalyzingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_analyzing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBCAMERA: {
          if ("layout/fragment_celeb_camera_0".equals(tag)) {
            return new FragmentCelebCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celeb_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBCONDITION: {
          if ("layout/fragment_celeb_condition_0".equals(tag)) {
            return new FragmentCelebConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celeb_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBIMAGEANALYZE: {
          if ("layout/fragment_celeb_image_analyze_0".equals(tag)) {
            return new FragmentCelebImageAnalyzeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celeb_image_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBLIST: {
          if ("layout/fragment_celeb_list_0".equals(tag)) {
            return new FragmentCelebListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celeb_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCELEBRESULT: {
          if ("layout/fragment_celeb_result_0".equals(tag)) {
            return new FragmentCelebResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celeb_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPARISONCAMERA: {
          if ("layout/fragment_comparison_camera_0".equals(tag)) {
            return new FragmentComparisonCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comparison_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPARISONCONDITION: {
          if ("layout/fragment_comparison_condition_0".equals(tag)) {
            return new FragmentComparisonConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comparison_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPARISONIMAGEANALYZE: {
          if ("layout/fragment_comparison_image_analyze_0".equals(tag)) {
            return new FragmentComparisonImageAnalyzeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comparison_image_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPARISONRESULT: {
          if ("layout/fragment_comparison_result_0".equals(tag)) {
            return new FragmentComparisonResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comparison_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREGION: {
          if ("layout/fragment_select_region_0".equals(tag)) {
            return new FragmentSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALCELL: {
          if ("layout/fragment_tutorial_cell_0".equals(tag)) {
            return new FragmentTutorialCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALSIGNUP: {
          if ("layout/fragment_tutorial_sign_up_0".equals(tag)) {
            return new FragmentTutorialSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        // The six view_* bindings take a View array in their constructors, so a single root is
        // wrapped in a one-element array. These are also the only layouts the array overload below
        // accepts.
        case  LAYOUT_VIEWANALYZING: {
          if ("layout/view_analyzing_0".equals(tag)) {
            return new ViewAnalyzingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_analyzing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERA: {
          if ("layout/view_camera_0".equals(tag)) {
            return new ViewCameraBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOACHMARK: {
          if ("layout/view_coach_mark_0".equals(tag)) {
            return new ViewCoachMarkBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARISONSHARE: {
          if ("layout/view_comparison_share_0".equals(tag)) {
            return new ViewComparisonShareBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_comparison_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEANALYZE: {
          if ("layout/view_image_analyze_0".equals(tag)) {
            return new ViewImageAnalyzeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_image_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTERMSANDPRIVACYPOLICY: {
          if ("layout/view_terms_and_privacy_policy_0".equals(tag)) {
            return new ViewTermsAndPrivacyPolicyBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_terms_and_privacy_policy is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for layoutId, and the caller does not get an
    // exception.
    return null;
  }

  /**
   * Builds the binding when a layout produces several root views, for example a merge-style
   * layout; only layouts whose bindings take a View array are handled.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, so an empty array cannot
    // cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload, so unknown ids again yield 0 and end at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are passed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only six cases exist, so a known single-root layout such as activity_main (index 1)
      // matches none of them and returns null instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWANALYZING: {
          if ("layout/view_analyzing_0".equals(tag)) {
            // The whole array goes to the constructor unchanged, so every root view is handed to
            // the binding.
            return new ViewAnalyzingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_analyzing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERA: {
          if ("layout/view_camera_0".equals(tag)) {
            return new ViewCameraBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOACHMARK: {
          if ("layout/view_coach_mark_0".equals(tag)) {
            return new ViewCoachMarkBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARISONSHARE: {
          if ("layout/view_comparison_share_0".equals(tag)) {
            return new ViewComparisonShareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_comparison_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEANALYZE: {
          if ("layout/view_image_analyze_0".equals(tag)) {
            return new ViewImageAnalyzeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_image_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTERMSANDPRIVACYPOLICY: {
          if ("layout/view_terms_and_privacy_policy_0".equals(tag)) {
            return new ViewTermsAndPrivacyPolicyBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_terms_and_privacy_policy is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for unknown ids and for known layouts that have no array case.
    return null;
  }

  /**
   * Reverse lookup from a binding tag string to its R.layout id; 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class and its map
    // are not initialised for this call.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup, and the JVM runs its static block once. For
    // example, "layout/fragment_menu_0" yields R.layout.fragment_menu, while a tag without the
    // "_0" suffix is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; without it an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name. SparseArray.get returns null for any key other
   * than 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, "_all", so every other id gives null to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to use alongside this one. Here it is just the base-adapters mapper from
   * the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. A new list and a new mapper instance are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. It is initialised on its first access from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its one entry; key 0 pairs with the name "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, the inverse of INTERNAL_LAYOUT_ID_LOOKUP joined with the
   * tag strings that getDataBinder checks. It is built the first time getLayoutId passes a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 34, HashMap rounds its table up to 64 buckets with a resize
     * threshold of 48 (64 × 0.75), so the 34 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key here must be identical to the literal compared in the matching getDataBinder
      // case. If the two drift apart, getLayoutId will return an id whose binding then rejects the
      // same tag.
      sKeys.put("layout/activity_main_0", jp.co.jalvonex.birdun.R.layout.activity_main);
      sKeys.put("layout/bottom_sheet_dialog_second_face_select_0", jp.co.jalvonex.birdun.R.layout.bottom_sheet_dialog_second_face_select);
      sKeys.put("layout/cell_alike_directory_0", jp.co.jalvonex.birdun.R.layout.cell_alike_directory);
      sKeys.put("layout/cell_category_0", jp.co.jalvonex.birdun.R.layout.cell_category);
      sKeys.put("layout/cell_face_0", jp.co.jalvonex.birdun.R.layout.cell_face);
      sKeys.put("layout/cell_select_region_0", jp.co.jalvonex.birdun.R.layout.cell_select_region);
      sKeys.put("layout/cell_settings_0", jp.co.jalvonex.birdun.R.layout.cell_settings);
      sKeys.put("layout/cell_vip_plan_0", jp.co.jalvonex.birdun.R.layout.cell_vip_plan);
      sKeys.put("layout/dialog_analyzing_0", jp.co.jalvonex.birdun.R.layout.dialog_analyzing);
      sKeys.put("layout/dialog_loading_0", jp.co.jalvonex.birdun.R.layout.dialog_loading);
      sKeys.put("layout/dialog_progress_0", jp.co.jalvonex.birdun.R.layout.dialog_progress);
      sKeys.put("layout/fragment_celeb_camera_0", jp.co.jalvonex.birdun.R.layout.fragment_celeb_camera);
      sKeys.put("layout/fragment_celeb_condition_0", jp.co.jalvonex.birdun.R.layout.fragment_celeb_condition);
      sKeys.put("layout/fragment_celeb_image_analyze_0", jp.co.jalvonex.birdun.R.layout.fragment_celeb_image_analyze);
      sKeys.put("layout/fragment_celeb_list_0", jp.co.jalvonex.birdun.R.layout.fragment_celeb_list);
      sKeys.put("layout/fragment_celeb_result_0", jp.co.jalvonex.birdun.R.layout.fragment_celeb_result);
      sKeys.put("layout/fragment_comparison_camera_0", jp.co.jalvonex.birdun.R.layout.fragment_comparison_camera);
      sKeys.put("layout/fragment_comparison_condition_0", jp.co.jalvonex.birdun.R.layout.fragment_comparison_condition);
      sKeys.put("layout/fragment_comparison_image_analyze_0", jp.co.jalvonex.birdun.R.layout.fragment_comparison_image_analyze);
      sKeys.put("layout/fragment_comparison_result_0", jp.co.jalvonex.birdun.R.layout.fragment_comparison_result);
      sKeys.put("layout/fragment_menu_0", jp.co.jalvonex.birdun.R.layout.fragment_menu);
      sKeys.put("layout/fragment_select_region_0", jp.co.jalvonex.birdun.R.layout.fragment_select_region);
      sKeys.put("layout/fragment_settings_0", jp.co.jalvonex.birdun.R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", jp.co.jalvonex.birdun.R.layout.fragment_splash);
      sKeys.put("layout/fragment_tutorial_0", jp.co.jalvonex.birdun.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_cell_0", jp.co.jalvonex.birdun.R.layout.fragment_tutorial_cell);
      sKeys.put("layout/fragment_tutorial_sign_up_0", jp.co.jalvonex.birdun.R.layout.fragment_tutorial_sign_up);
      sKeys.put("layout/fragment_vip_0", jp.co.jalvonex.birdun.R.layout.fragment_vip);
      sKeys.put("layout/view_analyzing_0", jp.co.jalvonex.birdun.R.layout.view_analyzing);
      sKeys.put("layout/view_camera_0", jp.co.jalvonex.birdun.R.layout.view_camera);
      sKeys.put("layout/view_coach_mark_0", jp.co.jalvonex.birdun.R.layout.view_coach_mark);
      sKeys.put("layout/view_comparison_share_0", jp.co.jalvonex.birdun.R.layout.view_comparison_share);
      sKeys.put("layout/view_image_analyze_0", jp.co.jalvonex.birdun.R.layout.view_image_analyze);
      // The last of 34 entries, one for each internal index constant; a layout added to the other
      // tables but left out here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/view_terms_and_privacy_policy_0", jp.co.jalvonex.birdun.R.layout.view_terms_and_privacy_policy);
    }
  }
}
