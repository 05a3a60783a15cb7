/*
 * Fills a language row from a DeviceLanguageBean: both name texts, plus one text color chosen by
 * the item's selected state. setItem sets bit 0x1 and asks for a rebind, and invalidateAll sets
 * 0x8. executeBindings then snapshots those bits under the lock, clears them, and redraws only
 * when either bit is set. setVm and setLanguage only keep their values, so neither changes what is
 * drawn.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageBean;
import com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel;
import com.prisavan.module_service.core.DeviceLanguage;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

@SuppressWarnings("unchecked")
public class ViewDeviceLanguageItemNewBindingImpl extends ViewDeviceLanguageItemNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the check box is looked up by id, at index 3 of the mapped array; indices 0 to 2 hold
    // the root card and the two text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox_language, 3);
  }

  private long mDirtyFlags = -1L;
  public ViewDeviceLanguageItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewDeviceLanguageItemNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[3]
        , (SimpleCardWidget) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootview.setTag(null);
    this.tvName1.setTag(null);
    this.tvName2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so any pending bits are replaced by the single full-refresh bit.
      mDirtyFlags = 0x8L;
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
    if (BR.item == variableId) {
      setItem((DeviceLanguageBean) variable);
    }
    else if (BR.vm == variableId) {
      setVm((DeviceLanguageViewModel) variable);
    }
    else if (BR.language == variableId) {
      setLanguage((DeviceLanguage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DeviceLanguageBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable DeviceLanguageViewModel Vm) {
    // Stored without a dirty bit or a rebind request, so a new view model on its own leaves the
    // views unchanged.
    this.mVm = Vm;
  }
  @Override
  public void setLanguage(@Nullable DeviceLanguage Language) {
    this.mLanguage = Language;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setItem that arrives during a draw sets a
      // fresh bit and causes another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceLanguageBean item = mItem;
    java.lang.String itemName2 = null;
    int tvName1TextColor = 0;
    boolean itemIsSelected = false;
    java.lang.String itemName1 = null;

    // 0x9 is item bit 0x1 plus full-refresh bit 0x8. After setItem alone, 0x1 & 0x9 = 0x1, so the
    // block runs.
    if ((dirtyFlags & 0x9L) != 0) {


      // A null item leaves both names null and selection false, so the texts are cleared and the
      // unselected color is used.
      if (item != null) {
        // read item.isSelected()
        itemIsSelected = item.isSelected();
        // read item.name2
        itemName2 = item.getName2();
        // read item.name1
        itemName1 = item.getName1();
      }
      // The branch bits are written to the local copy only; mDirtyFlags is not touched.
      if((dirtyFlags & 0x9L) != 0) {
        if(itemIsSelected) {
                  dirtyFlags |= 0x20L;
        }
        else {
                  dirtyFlags |= 0x10L;
        }
      }


      if(itemIsSelected) {
        tvName1TextColor = 0xff333333;
      }
      else {
        tvName1TextColor = 0xff666666;
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.tvName1, itemName1);
      this.tvName1.setTextColor(tvName1TextColor);
      TextViewBindingAdapter.setText(this.tvName2, itemName2);
      // tvName2 reuses the color computed for tvName1, so both lines change color together.
      this.tvName2.setTextColor(tvName1TextColor);
    }
  }
}
