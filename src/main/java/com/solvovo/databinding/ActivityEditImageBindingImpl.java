/*
 * Keeps the edit-image views in step with three variables by recording changes as bits in
 * mDirtyFlags and applying them in one pass in executeBindings. Each setter stores its value, ORs
 * in its own bit under the object lock, notifies listeners and requests a rebind, while
 * invalidateAll sets the invalidate-all bit instead. executeBindings takes and clears the flags
 * atomically, then recomputes only the sections whose bits are set: filter list visibility, the
 * three tool icons, and the visibility of the colour controls. The constructor maps the inflated
 * views into an array, hands them to the base class by index, and schedules the first full bind.
 */
package com.solvovo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.solvovo.BR;
import com.solvovo.R;
import com.solvovo.tools.ToolType;

public class ActivityEditImageBindingImpl extends ActivityEditImageBinding  {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array built by mapBindings; for example,
        // R.id.photoEditorView goes to slot 8, which the constructor casts to PhotoEditorView.
        // Slots 0 to 7 are not listed here: they hold the root and the views that executeBindings
        // updates, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoEditorView, 8);
        sViewsWithIds.put(R.id.imgGallery, 9);
        sViewsWithIds.put(R.id.imgCamera, 10);
        sViewsWithIds.put(R.id.ll_colors, 11);
        sViewsWithIds.put(R.id.ll_size, 12);
        sViewsWithIds.put(R.id.llConstraintTools, 13);
        sViewsWithIds.put(R.id.txtCurrentTool, 14);
        sViewsWithIds.put(R.id.imgUndo, 15);
        sViewsWithIds.put(R.id.imgRedo, 16);
        sViewsWithIds.put(R.id.rvConstraintTools, 17);
        sViewsWithIds.put(R.id.ll_bottom_bar, 18);
        sViewsWithIds.put(R.id.imgClose, 19);
        sViewsWithIds.put(R.id.imgSave, 20);
    }

    public ActivityEditImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index from 0 to 20 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because all three variables are plain values rather than
        // observables, which is why onFieldChange has nothing to react to. Each cast must match
        // the view held in its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the bound views and the root so that app code reading view tags does
        // not see binding markers. setRootTag then attaches this binding to root so it can be
        // found again from the view.
        this.imgBrush.setTag(null);
        this.imgErase.setTag(null);
        this.imgText.setTag(null);
        this.imvDoneColor.setTag(null);
        this.rootView.setTag(null);
        this.rvColors.setTag(null);
        this.rvFilterView.setTag(null);
        this.seekBar2.setTag(null);
        setRootTag(root);
        // Must run last, once every view field is set; the invalidate-all bit makes the first
        // executeBindings fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 3 is in each of the masks 0x9, 0xa and
                // 0xc, so every section of executeBindings runs anyway and other pending bits add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views; executeBindings clears the
            // whole word when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFilterViewVisible == variableId) {
            setIsFilterViewVisible((Boolean) variable);
        }
        else if (BR.toolType == variableId) {
            setToolType((ToolType) variable);
        }
        else if (BR.isColorViewVisible == variableId) {
            setIsColorViewVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFilterViewVisible(@Nullable Boolean IsFilterViewVisible) {
        this.mIsFilterViewVisible = IsFilterViewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFilterViewVisible);
        super.requestRebind();
    }
    @Override
    public void setToolType(@Nullable ToolType ToolType) {
        // Sets bit 0x2, which only mask 0xa matches, so the next pass reloads the brush, eraser
        // and text drawables and leaves all visibilities alone.
        this.mToolType = ToolType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolType);
        super.requestRebind();
    }
    @Override
    public void setIsColorViewVisible(@Nullable Boolean IsColorViewVisible) {
        this.mIsColorViewVisible = IsColorViewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isColorViewVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields for a change to come from.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass marks a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFilterViewVisible = mIsFilterViewVisible;
        com.solvovo.tools.ToolType toolType = mToolType;
        java.lang.Boolean isColorViewVisible = mIsColorViewVisible;
        boolean isFilterViewVisibleJavaLangObjectNullIsFalse = false;
        boolean toolTypeEqualsTEXT = false;
        boolean toolTypeEqualsERASER = false;
        int isFilterViewVisibleViewVISIBLEViewGONE = 0;
        boolean toolTypeEqualsBRUSH = false;
        android.graphics.drawable.Drawable toolTypeEqualsTEXTImgTextAndroidDrawableTextSelectedImgTextAndroidDrawableText = null;
        android.graphics.drawable.Drawable toolTypeEqualsERASERImgEraseAndroidDrawableEarserImgEraseAndroidDrawableEarserUnselected = null;
        android.graphics.drawable.Drawable toolTypeEqualsBRUSHImgBrushAndroidDrawableBrushSelectedImgBrushAndroidDrawableBrush = null;
        boolean isColorViewVisibleJavaLangObjectNullIsFalse = false;
        int imvDoneColorAndroidViewVISIBLEImvDoneColorAndroidViewGONEViewGONEViewVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null Boolean is treated as false, so an unset filter flag hides the list with
                // View.GONE rather than throwing on unboxing.
                if (isFilterViewVisible != null) {
                    // read isFilterViewVisible.booleanValue()
                    isFilterViewVisibleJavaLangObjectNullIsFalse = isFilterViewVisible.booleanValue();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isFilterViewVisibleJavaLangObjectNullIsFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isFilterViewVisible.booleanValue() ? View.VISIBLE : View.GONE
                isFilterViewVisibleViewVISIBLEViewGONE = ((isFilterViewVisibleJavaLangObjectNullIsFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // read toolType == com.solvovo.tools.ToolType.TEXT
                toolTypeEqualsTEXT = (toolType) == (com.solvovo.tools.ToolType.TEXT);
                // read toolType == com.solvovo.tools.ToolType.ERASER
                toolTypeEqualsERASER = (toolType) == (com.solvovo.tools.ToolType.ERASER);
                // read toolType == com.solvovo.tools.ToolType.BRUSH
                toolTypeEqualsBRUSH = (toolType) == (com.solvovo.tools.ToolType.BRUSH);
            if((dirtyFlags & 0xaL) != 0) {
                if(toolTypeEqualsTEXT) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(toolTypeEqualsERASER) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(toolTypeEqualsBRUSH) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read toolType == com.solvovo.tools.ToolType.TEXT ? @drawable/text_selected : @drawable/text
                toolTypeEqualsTEXTImgTextAndroidDrawableTextSelectedImgTextAndroidDrawableText = ((toolTypeEqualsTEXT) ? (AppCompatResources.getDrawable(imgText.getContext(), R.drawable.text_selected)) : (AppCompatResources.getDrawable(imgText.getContext(), R.drawable.text)));
                // read toolType == com.solvovo.tools.ToolType.ERASER ? @drawable/earser : @drawable/earser_unselected
                toolTypeEqualsERASERImgEraseAndroidDrawableEarserImgEraseAndroidDrawableEarserUnselected = ((toolTypeEqualsERASER) ? (AppCompatResources.getDrawable(imgErase.getContext(), R.drawable.earser)) : (AppCompatResources.getDrawable(imgErase.getContext(), R.drawable.earser_unselected)));
                // read toolType == com.solvovo.tools.ToolType.BRUSH ? @drawable/brush_selected : @drawable/brush
                toolTypeEqualsBRUSHImgBrushAndroidDrawableBrushSelectedImgBrushAndroidDrawableBrush = ((toolTypeEqualsBRUSH) ? (AppCompatResources.getDrawable(imgBrush.getContext(), R.drawable.brush_selected)) : (AppCompatResources.getDrawable(imgBrush.getContext(), R.drawable.brush)));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Follows the same null rule as the filter flag: null counts as false and hides
                // the colour controls.
                if (isColorViewVisible != null) {
                    // read isColorViewVisible.booleanValue()
                    isColorViewVisibleJavaLangObjectNullIsFalse = isColorViewVisible.booleanValue();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(isColorViewVisibleJavaLangObjectNullIsFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isColorViewVisible.booleanValue() ? View.VISIBLE : View.GONE
                imvDoneColorAndroidViewVISIBLEImvDoneColorAndroidViewGONEViewGONEViewVISIBLEViewVISIBLE = ((isColorViewVisibleJavaLangObjectNullIsFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes happen only after all values are computed and only for sections whose bits
        // were set, so an unchanged variable does not reload drawables or touch visibilities.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgBrush, toolTypeEqualsBRUSHImgBrushAndroidDrawableBrushSelectedImgBrushAndroidDrawableBrush);
            ImageViewBindingAdapter.setImageDrawable(this.imgErase, toolTypeEqualsERASERImgEraseAndroidDrawableEarserImgEraseAndroidDrawableEarserUnselected);
            ImageViewBindingAdapter.setImageDrawable(this.imgText, toolTypeEqualsTEXTImgTextAndroidDrawableTextSelectedImgTextAndroidDrawableText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imvDoneColor.setVisibility(imvDoneColorAndroidViewVISIBLEImvDoneColorAndroidViewGONEViewGONEViewVISIBLEViewVISIBLE);
            this.rvColors.setVisibility(imvDoneColorAndroidViewVISIBLEImvDoneColorAndroidViewGONEViewGONEViewVISIBLEViewVISIBLE);
            this.seekBar2.setVisibility(imvDoneColorAndroidViewVISIBLEImvDoneColorAndroidViewGONEViewGONEViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.rvFilterView.setVisibility(isFilterViewVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFilterViewVisible
        flag 1 (0x2L): toolType
        flag 2 (0x4L): isColorViewVisible
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): toolType == TEXT is false
        flag 5 (0x20L): toolType == TEXT is true
        flag 6 (0x40L): toolType == BRUSH is false
        flag 7 (0x80L): toolType == BRUSH is true
        flag 8 (0x100L): isFilterViewVisible is false
        flag 9 (0x200L): isFilterViewVisible is true
        flag 10 (0x400L): toolType == ERASER is false
        flag 11 (0x800L): toolType == ERASER is true
        flag 12 (0x1000L): isColorViewVisible is false
        flag 13 (0x2000L): isColorViewVisible is true
    flag mapping end*/
}
