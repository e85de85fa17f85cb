/*
 * Concrete binding for the installation guide screen that maps its views and turns the size
 * variable into visibility. The project list shows when size is non-zero, and the no-data text
 * shows when size is zero or null. setSize and invalidateAll set bits in a shared dirty-flag word
 * under the binding's lock and request a rebind. executeBindings later takes and clears that word
 * and, if either bit is set, applies the two visibilities.
 */
package com.galtavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

public class ActivityInstallationGuideBindingImpl extends ActivityInstallationGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 3 to 6. Slots 1 and 2 hold tvNoData and rcvProjects, the views that
        // carry binding expressions, and with the root in slot 0 mapBindings needs 7 entries.
        sViewsWithIds.put(R.id.ll_bottom_container, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.company_logo, 5);
        sViewsWithIds.put(R.id.rl_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInstallationGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInstallationGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that located the two bound views and the root during mapping.
        this.rcvProjects.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is dirty. It differs from bit 0x1, which setSize uses,
                // but both fall under the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding uses for size, matching the notifyPropertyChanged call in
        // setSize. Any other id returns false, and a non-Integer value throws ClassCastException.
        if (16 == variableId) {
            setSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSize(@Nullable Integer Size) {
        // The value is stored before the bit is set, so the rebind scheduled by requestRebind
        // reads the new size.
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setSize call arriving during this
        // bind sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer size = mSize;
        int rcvProjectsVisibilityViewGONEViewVISIBLE = 0;
        int tvNoDataViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read size == 0
            boolean androidSizeJavaLangObjectNull = false;

            // safeUnbox treats null as 0, so an unset size counts as empty. With size null or 0
            // the list is GONE and the text VISIBLE; with size 5 the list is VISIBLE and the text
            // GONE.
            androidSizeJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(size)) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidSizeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read size == 0 ? View.GONE : View.VISIBLE
            rcvProjectsVisibilityViewGONEViewVISIBLE = ((androidSizeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read size == 0 ? View.VISIBLE : View.GONE
            tvNoDataViewVISIBLEViewGONE = ((androidSizeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only when size changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rcvProjects.setVisibility(rcvProjectsVisibilityViewGONEViewVISIBLE);
            this.tvNoData.setVisibility(tvNoDataViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
