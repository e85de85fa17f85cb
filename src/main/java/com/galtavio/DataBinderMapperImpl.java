/*
 * Maps Android layout resource ids and view tags to data-binding classes for this package's
 * layouts. A static SparseIntArray turns each R.layout id into a small local key. getDataBinder
 * switches on that key and then compares the root view's tag string to pick the concrete binding
 * class, so one layout can have several variants, as activity_add_pin does. getLayoutId runs the
 * other way, from tag string back to R.layout id, through a separate HashMap. convertBrIdToString
 * turns binding variable ids into names, and collectDependencies lists two further mappers this
 * one relies on.
 */
package com.galtavio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavio.databinding.ActivityAddPinBindingImpl;
import com.galtavio.databinding.ActivityAddPinBindingLandImpl;
import com.galtavio.databinding.ActivityAddPinBindingSw600dpImpl;
import com.galtavio.databinding.ActivityAppTurorialBindingImpl;
import com.galtavio.databinding.ActivityAuditBindingImpl;
import com.galtavio.databinding.ActivityChooseCompanyBindingImpl;
import com.galtavio.databinding.ActivityClientListBindingImpl;
import com.galtavio.databinding.ActivityDeviceSetupBindingImpl;
import com.galtavio.databinding.ActivityDrawingBindingImpl;
import com.galtavio.databinding.ActivityDrawingDocumentBindingImpl;
import com.galtavio.databinding.ActivityDrawingListBindingImpl;
import com.galtavio.databinding.ActivityFullScreenImageBindingImpl;
import com.galtavio.databinding.ActivityInstallationGuideBindingImpl;
import com.galtavio.databinding.ActivityLoadInstationGuideBindingImpl;
import com.galtavio.databinding.ActivityLocationAndNameBindingImpl;
import com.galtavio.databinding.ActivityLoginBindingImpl;
import com.galtavio.databinding.ActivityPinListBindingImpl;
import com.galtavio.databinding.ActivityPinMoveBindingImpl;
import com.galtavio.databinding.ActivityProjectListBindingImpl;
import com.galtavio.databinding.ActivitySplashBindingImpl;
import com.galtavio.databinding.ActivityTutorialBindingImpl;
import com.galtavio.databinding.ActivityViewPhotosBindingImpl;
import com.galtavio.databinding.ActivityWebViewBindingImpl;
import com.galtavio.databinding.DialogAddMaterialBindingImpl;
import com.galtavio.databinding.DialogAddPhotosBindingImpl;
import com.galtavio.databinding.DrawingDemoBindingImpl;
import com.galtavio.databinding.ItemAuditBindingImpl;
import com.galtavio.databinding.ItemClientListBindingImpl;
import com.galtavio.databinding.ItemDrawingListBindingImpl;
import com.galtavio.databinding.ItemImageBindingImpl;
import com.galtavio.databinding.ItemInstallationGuideBindingImpl;
import com.galtavio.databinding.ItemLocationAndNotesBindingImpl;
import com.galtavio.databinding.ItemPinListBindingImpl;
import com.galtavio.databinding.ItemProjectListBindingImpl;
import com.galtavio.databinding.ProgressDialogLayoutBindingImpl;
import com.galtavio.databinding.TestBindingImpl;
import com.galtavio.databinding.TestingClassesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and filled during class initialization, so
 * all instances read the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 35 with no gaps, and none is 0, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder treats anything not above 0 as unknown. A new
   * layout needs a number here, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup, all agreeing with each other.
   */
  private static final int LAYOUT_ACTIVITYADDPIN = 1;

  private static final int LAYOUT_ACTIVITYAPPTURORIAL = 2;

  private static final int LAYOUT_ACTIVITYAUDIT = 3;

  private static final int LAYOUT_ACTIVITYCHOOSECOMPANY = 4;

  private static final int LAYOUT_ACTIVITYCLIENTLIST = 5;

  private static final int LAYOUT_ACTIVITYDEVICESETUP = 6;

  private static final int LAYOUT_ACTIVITYDRAWING = 7;

  private static final int LAYOUT_ACTIVITYDRAWINGDOCUMENT = 8;

  private static final int LAYOUT_ACTIVITYDRAWINGLIST = 9;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 10;

  private static final int LAYOUT_ACTIVITYINSTALLATIONGUIDE = 11;

  private static final int LAYOUT_ACTIVITYLOADINSTATIONGUIDE = 12;

  private static final int LAYOUT_ACTIVITYLOCATIONANDNAME = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYPINLIST = 15;

  private static final int LAYOUT_ACTIVITYPINMOVE = 16;

  private static final int LAYOUT_ACTIVITYPROJECTLIST = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 19;

  private static final int LAYOUT_ACTIVITYVIEWPHOTOS = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_DIALOGADDMATERIAL = 22;

  private static final int LAYOUT_DIALOGADDPHOTOS = 23;

  private static final int LAYOUT_DRAWINGDEMO = 24;

  private static final int LAYOUT_ITEMAUDIT = 25;

  private static final int LAYOUT_ITEMCLIENTLIST = 26;

  private static final int LAYOUT_ITEMDRAWINGLIST = 27;

  private static final int LAYOUT_ITEMIMAGE = 28;

  private static final int LAYOUT_ITEMINSTALLATIONGUIDE = 29;

  private static final int LAYOUT_ITEMLOCATIONANDNOTES = 30;

  private static final int LAYOUT_ITEMPINLIST = 31;

  private static final int LAYOUT_ITEMPROJECTLIST = 32;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 33;

  private static final int LAYOUT_TEST = 34;

  private static final int LAYOUT_TESTINGCLASSES = 35;

  /**
   * Translates R.layout resource ids, which are large arbitrary ints, into the compact 1..35 keys
   * above so the switch in getDataBinder can branch on them; the initial capacity 35 equals the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once when the class is initialized, before any method can read it; each R.layout id
    // appears once here, and a second put with the same id would replace the earlier local key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_pin, LAYOUT_ACTIVITYADDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_turorial, LAYOUT_ACTIVITYAPPTURORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_company, LAYOUT_ACTIVITYCHOOSECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_list, LAYOUT_ACTIVITYCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setup, LAYOUT_ACTIVITYDEVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing, LAYOUT_ACTIVITYDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing_document, LAYOUT_ACTIVITYDRAWINGDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawing_list, LAYOUT_ACTIVITYDRAWINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_installation_guide, LAYOUT_ACTIVITYINSTALLATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_instation_guide, LAYOUT_ACTIVITYLOADINSTATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_and_name, LAYOUT_ACTIVITYLOCATIONANDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_list, LAYOUT_ACTIVITYPINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_move, LAYOUT_ACTIVITYPINMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_list, LAYOUT_ACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_photos, LAYOUT_ACTIVITYVIEWPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_material, LAYOUT_DIALOGADDMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_photos, LAYOUT_DIALOGADDPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawing_demo, LAYOUT_DRAWINGDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audit, LAYOUT_ITEMAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_client_list, LAYOUT_ITEMCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawing_list, LAYOUT_ITEMDRAWINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_installation_guide, LAYOUT_ITEMINSTALLATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_and_notes, LAYOUT_ITEMLOCATIONANDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pin_list, LAYOUT_ITEMPINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testing_classes, LAYOUT_TESTINGCLASSES);
  }

  /**
   * Builds the binding for a single inflated root view. The result is null when layoutId is not
   * one of this package's layouts; for a known layout the view's tag picks the class, and a
   * missing or unrecognised tag throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id absent from the table yields 0, which skips the block and reaches the final
    // return null, while R.layout.activity_login yields 14 and enters the switch at
    // LAYOUT_ACTIVITYLOGIN.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case depends on it; it names the resource
      // folder and file of the inflated variant, such as layout/activity_audit_0.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next, and since each key
      // 1..35 has a case, the final return null is reached only for ids missing from the table.
      switch(localizedLayoutId) {
        // The only layout with several variants: the tag picks among three binding classes by
        // exact string match, so layout-sw600dp/activity_add_pin_0 yields the Sw600dp class and
        // layout-land/activity_add_pin_0 the Land class. The three strings cannot both match one
        // tag, so the order of the checks does not change the result.
        case  LAYOUT_ACTIVITYADDPIN: {
          if ("layout/activity_add_pin_0".equals(tag)) {
            return new ActivityAddPinBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_add_pin_0".equals(tag)) {
            return new ActivityAddPinBindingSw600dpImpl(component, view);
          }
          if ("layout-land/activity_add_pin_0".equals(tag)) {
            return new ActivityAddPinBindingLandImpl(component, view);
          }
          // Reached when the tag equals none of the three variant strings, for example a tag from
          // another layout passed together with this layoutId.
          throw new IllegalArgumentException("The tag for activity_add_pin is invalid. Received: " + tag);
        }
        // From here on each layout has a single variant, so one tag comparison either yields the
        // binding or ends in an IllegalArgumentException that quotes the received tag.
        case  LAYOUT_ACTIVITYAPPTURORIAL: {
          if ("layout/activity_app_turorial_0".equals(tag)) {
            return new ActivityAppTurorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_turorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIT: {
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECOMPANY: {
          if ("layout/activity_choose_company_0".equals(tag)) {
            return new ActivityChooseCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTLIST: {
          if ("layout/activity_client_list_0".equals(tag)) {
            return new ActivityClientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETUP: {
          if ("layout/activity_device_setup_0".equals(tag)) {
            return new ActivityDeviceSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWING: {
          if ("layout/activity_drawing_0".equals(tag)) {
            return new ActivityDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWINGDOCUMENT: {
          if ("layout/activity_drawing_document_0".equals(tag)) {
            return new ActivityDrawingDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawing_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWINGLIST: {
          if ("layout/activity_drawing_list_0".equals(tag)) {
            return new ActivityDrawingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTALLATIONGUIDE: {
          if ("layout/activity_installation_guide_0".equals(tag)) {
            return new ActivityInstallationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_installation_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADINSTATIONGUIDE: {
          if ("layout/activity_load_instation_guide_0".equals(tag)) {
            return new ActivityLoadInstationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_instation_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONANDNAME: {
          if ("layout/activity_location_and_name_0".equals(tag)) {
            return new ActivityLocationAndNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_and_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINLIST: {
          if ("layout/activity_pin_list_0".equals(tag)) {
            return new ActivityPinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINMOVE: {
          if ("layout/activity_pin_move_0".equals(tag)) {
            return new ActivityPinMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_move is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTLIST: {
          if ("layout/activity_project_list_0".equals(tag)) {
            return new ActivityProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPHOTOS: {
          if ("layout/activity_view_photos_0".equals(tag)) {
            return new ActivityViewPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDMATERIAL: {
          if ("layout/dialog_add_material_0".equals(tag)) {
            return new DialogAddMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDPHOTOS: {
          if ("layout/dialog_add_photos_0".equals(tag)) {
            return new DialogAddPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWINGDEMO: {
          if ("layout/drawing_demo_0".equals(tag)) {
            return new DrawingDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawing_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIT: {
          if ("layout/item_audit_0".equals(tag)) {
            return new ItemAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIENTLIST: {
          if ("layout/item_client_list_0".equals(tag)) {
            return new ItemClientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWINGLIST: {
          if ("layout/item_drawing_list_0".equals(tag)) {
            return new ItemDrawingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTALLATIONGUIDE: {
          if ("layout/item_installation_guide_0".equals(tag)) {
            return new ItemInstallationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_installation_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONANDNOTES: {
          if ("layout/item_location_and_notes_0".equals(tag)) {
            return new ItemLocationAndNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_and_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINLIST: {
          if ("layout/item_pin_list_0".equals(tag)) {
            return new ItemPinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTLIST: {
          if ("layout/item_project_list_0".equals(tag)) {
            return new ItemProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGLAYOUT: {
          if ("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
        // Same single-variant pattern; the tag must be exactly layout/test_0, and any other
        // non-null tag throws.
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
        // Highest local key, 35; a layout added with key 36 would need its own case here as well,
        // or its lookup would pass the tag check and fall out of the switch to return null.
        case  LAYOUT_TESTINGCLASSES: {
          if ("layout/testing_classes_0".equals(tag)) {
            return new TestingClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for testing_classes is invalid. Received: " + tag);
        }
      }
    }
    // Null here means layoutId matched no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. A null or empty array gives null at once;
   * otherwise only views[0] supplies the tag, which must still be non-null for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layoutId, known or not, a call that passes the tag
      // check ends in the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Null and unknown tags both give 0. The
   * three activity_add_pin tags all map to R.layout.activity_add_pin, so the result does not tell
   * those variants apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is reached through InnerLayoutIdLookup, so its table is built on the first call here
    // rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, since HashMap.get returns null for a missing key
    // and unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; ids outside 0..18 return
   * null, which SparseArray.get gives for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two mappers: the base adapters mapper from the
   * data-binding library and the mapper of a second package. The capacity 2 matches the number of
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvovo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by id, with 0 holding _all and ids 1..18 following in
   * alphabetical order of name; capacity 19 covers ids 0..18. Kept in its own nested class so the
   * table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addPinViewModel");
      sKeys.put(2, "auditParentDto");
      sKeys.put(3, "holeUnitMeasure");
      sKeys.put(4, "inputType");
      sKeys.put(5, "isColorViewVisible");
      sKeys.put(6, "isFilterViewVisible");
      sKeys.put(7, "item_name");
      sKeys.put(8, "listInstallationGuide");
      sKeys.put(9, "locationModel");
      sKeys.put(10, "loginViewModel");
      sKeys.put(11, "notesModel");
      sKeys.put(12, "operativeDto");
      sKeys.put(13, "pinModel");
      sKeys.put(14, "projectModel");
      sKeys.put(15, "setupDeviceRequestModel");
      sKeys.put(16, "size");
      sKeys.put(17, "toolType");
      sKeys.put(18, "visible");
    }
  }

  /**
   * Tag string to R.layout id, the inverse of the tag checks in getDataBinder; it holds 37 entries
   * because activity_add_pin contributes three tags. Each key must equal its string in
   * getDataBinder exactly, or getLayoutId and getDataBinder would disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Different keys may share a value: these three tags all resolve to one layout id, while
      // each key string appears only once.
      sKeys.put("layout/activity_add_pin_0", R.layout.activity_add_pin);
      sKeys.put("layout-sw600dp/activity_add_pin_0", R.layout.activity_add_pin);
      sKeys.put("layout-land/activity_add_pin_0", R.layout.activity_add_pin);
      sKeys.put("layout/activity_app_turorial_0", R.layout.activity_app_turorial);
      sKeys.put("layout/activity_audit_0", R.layout.activity_audit);
      sKeys.put("layout/activity_choose_company_0", R.layout.activity_choose_company);
      sKeys.put("layout/activity_client_list_0", R.layout.activity_client_list);
      sKeys.put("layout/activity_device_setup_0", R.layout.activity_device_setup);
      sKeys.put("layout/activity_drawing_0", R.layout.activity_drawing);
      sKeys.put("layout/activity_drawing_document_0", R.layout.activity_drawing_document);
      sKeys.put("layout/activity_drawing_list_0", R.layout.activity_drawing_list);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_installation_guide_0", R.layout.activity_installation_guide);
      sKeys.put("layout/activity_load_instation_guide_0", R.layout.activity_load_instation_guide);
      sKeys.put("layout/activity_location_and_name_0", R.layout.activity_location_and_name);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_pin_list_0", R.layout.activity_pin_list);
      sKeys.put("layout/activity_pin_move_0", R.layout.activity_pin_move);
      sKeys.put("layout/activity_project_list_0", R.layout.activity_project_list);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_view_photos_0", R.layout.activity_view_photos);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/dialog_add_material_0", R.layout.dialog_add_material);
      sKeys.put("layout/dialog_add_photos_0", R.layout.dialog_add_photos);
      sKeys.put("layout/drawing_demo_0", R.layout.drawing_demo);
      sKeys.put("layout/item_audit_0", R.layout.item_audit);
      sKeys.put("layout/item_client_list_0", R.layout.item_client_list);
      sKeys.put("layout/item_drawing_list_0", R.layout.item_drawing_list);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_installation_guide_0", R.layout.item_installation_guide);
      sKeys.put("layout/item_location_and_notes_0", R.layout.item_location_and_notes);
      sKeys.put("layout/item_pin_list_0", R.layout.item_pin_list);
      sKeys.put("layout/item_project_list_0", R.layout.item_project_list);
      sKeys.put("layout/progress_dialog_layout_0", R.layout.progress_dialog_layout);
      sKeys.put("layout/test_0", R.layout.test);
      sKeys.put("layout/testing_classes_0", R.layout.testing_classes);
    }
  }
}
