/*
 * Keeps the views of an add-pin form in step with four bound variables: a notes model, a location
 * model, a view model holding the pin as LiveData, and an integer hole unit measure. Each setter
 * stores its variable, sets one bit in a shared dirty mask and requests a rebind. executeBindings
 * later takes and clears that mask under a lock and refreshes only the views whose bits are set.
 * Text typed into five edit fields flows back into the notes, location or current pin object
 * through inverse listeners, while pin LiveData updates come back in through onFieldChange.
 */
package com.galtavio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galtavio.R;
import com.galtavio.add_pin.AddPinViewModel;
import com.galtavio.database.pin.LocationModel;
import com.galtavio.database.pin.NotesModel;
import com.galtavio.database.pin.PinModel;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityAddPinBindingLandImpl extends ActivityAddPinBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 12 through 18 of the bindings array, after slots 0 to 11,
        // which hold the tagged views; the constructor casts each slot to the widget type expected
        // at that position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_take_photo, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
        sViewsWithIds.put(R.id.auto_material, 14);
        sViewsWithIds.put(R.id.rg_drawing_status, 15);
        sViewsWithIds.put(R.id.rb_to_be_complete, 16);
        sViewsWithIds.put(R.id.rb_complete, 17);
        sViewsWithIds.put(R.id.fl_material, 18);
    }
    /**
     * The root ScrollView, taken from bindings slot 0; it has no public field, so only its tag is
     * touched here.
     */
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edDiameterandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the diameter field's text into the PinModel currently held by the view model's
        // LiveData. If the view model, the LiveData or its value is null, the edit is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.diameter
            //         is addPinViewModel.pinModel.setDiameter((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edDiameter);
            // localize variables for thread safety
            AddPinViewModel addPinViewModel = mAddPinViewModel;

            if (addPinViewModel != null) {
                MutableLiveData<PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    PinModel addPinViewModelPinModelGetValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelGetValue != null) {
                        addPinViewModelPinModelGetValue.setDiameter(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener edHeightandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the diameter listener, writing the height field's text into the current
        // PinModel through setHeight.
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.height
            //         is addPinViewModel.pinModel.setHeight((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edHeight);
            // localize variables for thread safety
            AddPinViewModel addPinViewModel = mAddPinViewModel;

            if (addPinViewModel != null) {
                MutableLiveData<PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    PinModel addPinViewModelPinModelGetValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelGetValue != null) {
                        addPinViewModelPinModelGetValue.setHeight(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the location field's text straight into the bound LocationModel; with no model bound,
     * the edit is not kept anywhere.
     */
    private InverseBindingListener edLocationDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of locationModel.text
            //         is locationModel.setText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edLocationDescription);
            // localize variables for thread safety
            LocationModel locationModel = mLocationModel;

            if (locationModel != null) {
                locationModel.setText(callbackArg_0);
            }
        }
    };
    /**
     * Writes the notes field's text into the bound NotesModel, and does nothing when no notes
     * model is set.
     */
    private InverseBindingListener edNotesDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of notesModel.text
            //         is notesModel.setText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edNotesDescription);
            // localize variables for thread safety
            NotesModel notesModel = mNotesModel;

            if (notesModel != null) {
                notesModel.setText(callbackArg_0);
            }
        }
    };
    /**
     * Same null-guarded chain as the diameter listener, writing the width field's text into the
     * current PinModel through setWidth.
     */
    private InverseBindingListener edWidthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.width
            //         is addPinViewModel.pinModel.setWidth((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edWidth);
            // localize variables for thread safety
            AddPinViewModel addPinViewModel = mAddPinViewModel;

            if (addPinViewModel != null) {
                MutableLiveData<PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    PinModel addPinViewModelPinModelGetValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelGetValue != null) {
                        addPinViewModelPinModelGetValue.setWidth(callbackArg_0);
                    }
                }
            }
        }
    };
    // state field and methods
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root view and fills a 19-slot array, indices 0 to 18, with the tagged
     * views and the views listed in sViewsWithIds.
     */
    public ActivityAddPinBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddPinBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, slot 0, which executeBindings uses for the
        // pin LiveData. The order of the casts must match the parameter order of the parent
        // constructor, or a view would land in the wrong field or fail its cast.
        super(bindingComponent, root, 1
            , (TextView) bindings[14]
            , (EditText) bindings[6]
            , (TextView) bindings[4]
            , (EditText) bindings[9]
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[11]
            , (FlexboxLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[16]
            , (RadioGroup) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            );
        // Clears the placeholder tags on the bound views so they are not taken for unbound tagged
        // views.
        this.edDiameter.setTag(null);
        this.edFireRating.setTag(null);
        this.edHeight.setTag(null);
        this.edHoleType.setTag(null);
        this.edLocationDescription.setTag(null);
        this.edNotesDescription.setTag(null);
        this.edWidth.setTag(null);
        this.llDiameter.setTag(null);
        this.llHeight.setTag(null);
        this.llHoleTypeContainer.setTag(null);
        this.llWidth.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first full invalidation nothing would be bound until a variable was set,
        // and the text watchers, which attach only on the full-invalidate bit, would never be
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone stands for everything, since every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; after executeBindings swaps the mask to zero
            // this reports false until a setter or a LiveData change marks something again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes each id to its typed setter: 11 to notes, 9 to location, 1 to the view model and
        // 3 to the hole unit measure. Any other id returns false so the caller knows this binding
        // holds no such variable; a value of the wrong type fails its cast.
        if (11 == variableId) {
            setNotesModel((NotesModel) variable);
        }
        else if (9 == variableId) {
            setLocationModel((LocationModel) variable);
        }
        else if (1 == variableId) {
            setAddPinViewModel((AddPinViewModel) variable);
        }
        else if (3 == variableId) {
            setHoleUnitMeasure((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotesModel(NotesModel NotesModel) {
        this.mNotesModel = NotesModel;
        // Bit 0x2 marks the notes text as stale; the OR keeps bits already set by other setters
        // for the same pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that variable 11 changed, then schedules
        // a pass instead of binding at once, so several setter calls in a row share one
        // executeBindings run.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLocationModel(LocationModel LocationModel) {
        this.mLocationModel = LocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setAddPinViewModel(AddPinViewModel AddPinViewModel) {
        this.mAddPinViewModel = AddPinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHoleUnitMeasure(Integer HoleUnitMeasure) {
        this.mHoleUnitMeasure = HoleUnitMeasure;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the pin LiveData registered in executeBindings, is watched; any other slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddPinViewModelPinModel((MutableLiveData<PinModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddPinViewModelPinModel(MutableLiveData<PinModel> AddPinViewModelPinModel, int fieldId) {
        // Only field id 0 sets bit 0x1; the true result asks for a rebind, which then refreshes
        // the five pin-backed fields through mask 0x29.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and zeroes it in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // notesModel.text
        String notesModelText = null;
        // notesModel
        NotesModel notesModel = mNotesModel;
        // locationModel.text
        String locationModelText = null;
        // locationModel
        LocationModel locationModel = mLocationModel;
        // addPinViewModel
        AddPinViewModel addPinViewModel = mAddPinViewModel;
        // holeUnitMeasure
        Integer holeUnitMeasure = mHoleUnitMeasure;
        // addPinViewModel.pinModel.holeTitle
        String addPinViewModelPinModelHoleTitle = null;
        // addPinViewModel.pinModel.diameter
        String addPinViewModelPinModelDiameter = null;
        // addPinViewModel.pinModel.fireRatingValue
        String addPinViewModelPinModelFireRatingValue = null;
        // addPinViewModel.pinModel.height
        String addPinViewModelPinModelHeight = null;
        // addPinViewModel.pinModel.width
        String addPinViewModelPinModelWidth = null;
        // text shown for the fire rating
        String fireRatingText = null;
        // holeUnitMeasure == 2 ? View.VISIBLE : View.INVISIBLE
        int llDiameterVisibility = 0;
        // holeUnitMeasure == 1 ? View.VISIBLE : View.INVISIBLE
        int llHeightVisibility = 0;
        // holeUnitMeasure != 0 ? View.VISIBLE : View.GONE
        int llHoleTypeContainerVisibility = 0;
        // holeUnitMeasure == 1 ? View.VISIBLE : (holeUnitMeasure == 2 ? View.GONE : View.INVISIBLE)
        int llWidthVisibility = 0;

        // 0x22 is the notes bit 0x2 or the full-invalidate bit 0x20; the location block below uses
        // 0x24 the same way.
        if ((dirtyFlags & 0x22L) != 0) {
                if (notesModel != null) {
                    // read notesModel.text
                    notesModelText = notesModel.getText();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if (locationModel != null) {
                    // read locationModel.text
                    locationModelText = locationModel.getText();
                }
        }
        // 0x29 covers the LiveData value bit 0x1, the view model bit 0x8 and full invalidate 0x20,
        // because a new view model, or a new value in its LiveData, changes all five pin fields.
        if ((dirtyFlags & 0x29L) != 0) {
            // addPinViewModel.pinModel
            MutableLiveData<PinModel> addPinViewModelPinModel = null;
            if (addPinViewModel != null) {
                // read addPinViewModel.pinModel
                addPinViewModelPinModel = addPinViewModel.getPinModel();
            }
            // Moves observation to the LiveData of the current view model and drops any earlier
            // one; passing null when no view model is bound stops observation.
            updateLiveDataRegistration(0, addPinViewModelPinModel);

            // addPinViewModel.pinModel.getValue()
            PinModel addPinViewModelPinModelGetValue = null;
            if (addPinViewModelPinModel != null) {
                // read addPinViewModel.pinModel.getValue()
                addPinViewModelPinModelGetValue = addPinViewModelPinModel.getValue();
            }
            // With no pin value, all five pin strings stay null, so the bound fields are cleared.
            if (addPinViewModelPinModelGetValue != null) {
                addPinViewModelPinModelHoleTitle = addPinViewModelPinModelGetValue.getHoleTitle();
                addPinViewModelPinModelDiameter = addPinViewModelPinModelGetValue.getDiameter();
                addPinViewModelPinModelFireRatingValue = addPinViewModelPinModelGetValue.getFireRatingValue();
                addPinViewModelPinModelHeight = addPinViewModelPinModelGetValue.getHeight();
                addPinViewModelPinModelWidth = addPinViewModelPinModelGetValue.getWidth();
            }

            // a missing or empty fire rating is shown as an empty field
            if (addPinViewModelPinModelFireRatingValue == null || addPinViewModelPinModelFireRatingValue.equals("")) {
                // A null or empty rating shows as empty text rather than a bare suffix.
                fireRatingText = "";
            }
            else {
                // For example, a rating value of "60" is shown as "60 minutes"; this field has no
                // inverse listener, so edits to it are not written back.
                fireRatingText = addPinViewModelPinModelFireRatingValue + " minutes";
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null measure unboxes to 0, so an unset measure takes the same branch as 0 instead
            // of throwing.
            int holeUnitMeasureValue = ViewDataBinding.safeUnbox(holeUnitMeasure);
            // read holeUnitMeasure == 2
            boolean holeUnitMeasureEquals2 = holeUnitMeasureValue == 2;
            // read holeUnitMeasure == 1
            boolean holeUnitMeasureEquals1 = holeUnitMeasureValue == 1;
            // read holeUnitMeasure != 0
            boolean holeUnitMeasureNotEquals0 = holeUnitMeasureValue != 0;

            // For example, measure 1 gives diameter INVISIBLE, height VISIBLE, width VISIBLE;
            // measure 2 gives diameter VISIBLE, height INVISIBLE, width GONE; 0 or any other value
            // hides diameter, height and width with INVISIBLE.
            llDiameterVisibility = holeUnitMeasureEquals2 ? View.VISIBLE : View.INVISIBLE;
            llHeightVisibility = holeUnitMeasureEquals1 ? View.VISIBLE : View.INVISIBLE;
            // The hole type container shows for every nonzero measure and is GONE only for 0, so
            // it takes no space.
            llHoleTypeContainerVisibility = holeUnitMeasureNotEquals0 ? View.VISIBLE : View.GONE;
            llWidthVisibility = holeUnitMeasureEquals1 ? View.VISIBLE : (holeUnitMeasureEquals2 ? View.GONE : View.INVISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // Sets the text on the pin fields; the text setter compares old and new text first, so
            // writing back a value that the inverse listeners just stored does not start another
            // change cycle.
            TextViewBindingAdapter.setText(this.edDiameter, addPinViewModelPinModelDiameter);
            TextViewBindingAdapter.setText(this.edFireRating, fireRatingText);
            TextViewBindingAdapter.setText(this.edHeight, addPinViewModelPinModelHeight);
            TextViewBindingAdapter.setText(this.edHoleType, addPinViewModelPinModelHoleTitle);
            TextViewBindingAdapter.setText(this.edWidth, addPinViewModelPinModelWidth);
        }
        // The watchers that feed the inverse listeners are attached only on a full invalidation,
        // which in practice means the first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edDiameter, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edDiameterandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edHeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edHeightandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edLocationDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edLocationDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edNotesDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edNotesDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edWidth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edWidthandroidTextAttrChanged);
        }
        // Pushes the location text only when the location model or everything was marked stale, so
        // typing in other fields does not reset it.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.edLocationDescription, locationModelText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.edNotesDescription, notesModelText);
        }
        // Applies the visibilities computed from the hole unit measure; when bit 0x10 or 0x20 is
        // unset, the visibilities from the last pass stay in place.
        if ((dirtyFlags & 0x30L) != 0) {
            this.llDiameter.setVisibility(llDiameterVisibility);
            this.llHeight.setVisibility(llHeightVisibility);
            this.llHoleTypeContainer.setVisibility(llHoleTypeContainerVisibility);
            this.llWidth.setVisibility(llWidthVisibility);
        }
    }
}
