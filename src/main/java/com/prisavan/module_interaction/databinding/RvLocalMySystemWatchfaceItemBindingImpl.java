/*
 * Binds one list row to a MyWatchfaceViewModel.Item and its view model. setItem and setVm store
 * the value, set a bit in mDirtyFlags and request a rebind. executeBindings later drains those
 * bits and pushes visibility and image sources onto seven views. Bit 0x1 stands for the item, 0x2
 * for the view model and 0x4 for a full invalidation, which is also the only bit that attaches the
 * four click listeners. Every click, whichever image it lands on, goes through
 * _internalCallbackOnClick to the view model's onItemClick command with the current item.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * Implements the click Listener so each of the four click wrappers can call back into this binding
 * with its own source id.
 */
public class RvLocalMySystemWatchfaceItemBindingImpl extends RvLocalMySystemWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views bound only by id, so
     * mapBindings finds all seven views through their binding markers.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views for binding
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when item.url is greater than 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Rounded image, shown only when the screen is not rectangular; mboundView2 is its plain
     * counterpart.
     */
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView3;
    /**
     * Shown only when item.previewUrl has more than one character.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The numbers in the field names do not match the source ids. mCallback4 has id 1 and goes on
     * mboundView2, mCallback5 id 2 on mboundView3, mCallback6 id 3 on mboundView5, and mCallback7
     * id 4 on mboundView6.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RvLocalMySystemWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven marked views of the root into an array indexed 0 to 6,
        // which the private constructor casts in order. A layout whose views differ in type would
        // fail those casts with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvLocalMySystemWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: previewUrl, isRectangularScreen and url are read as plain fields, so
        // nothing is observed and onFieldChange never has work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag held the marker mapBindings matched on; it is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Ties the root view to this binding so a later lookup or bind on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts with every bit set, but invalidateAll overwrites it with 0x4. That
        // bit is accepted by both the 0x5 mask and the listener check, so the first pass binds
        // every view from a null item and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits; 0x4 alone already satisfies every
                // check in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.item or BR.vm, telling the caller the variable
        // does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item Item) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view reads the vm, so a pass caused by this bit alone changes nothing on screen.
            // The new vm takes effect when the next click reads mVm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during the pass sets its
            // bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;
        // item.previewUrl
        java.lang.String itemPreviewUrl = null;
        // item.isRectangularScreen
        boolean itemIsRectangularScreen = false;
        // item.url
        int itemUrl = 0;
        // item.url > 1
        boolean itemUrlInt1 = false;
        // item.previewUrl.length() > 1
        boolean itemPreviewUrlLengthInt1 = false;
        // item.isRectangularScreen ? 8 : 0
        int itemIsRectangularScreenInt8Int0 = 0;
        // item.isRectangularScreen ? 0 : 8
        int itemIsRectangularScreenInt0Int8 = 0;
        // item.url > 1 ? 0 : 8
        int itemUrlInt1Int0Int8 = 0;
        // item.previewUrl.length() > 1 ? 0 : 8
        int itemPreviewUrlLengthInt1Int0Int8 = 0;
        // Environment.server().base_file_url + item.previewUrl
        java.lang.String itemPreviewUrlBaseFileUrl = null;
        // item.previewUrl.length() > 1 ? Environment.server().base_file_url + item.previewUrl : ""
        java.lang.String previewImageUrl = null;

        // Item-driven work runs when the item changed (0x1) or everything was invalidated (0x4).
        // With a null item the defaults stay: url 0, not rectangular and no preview.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.previewUrl
                    itemPreviewUrl = item.previewUrl;
                    // read item.isRectangularScreen
                    itemIsRectangularScreen = item.isRectangularScreen;
                    // read item.url
                    itemUrl = item.url;
                }

                // The bits set here record which branch each condition takes. 0x400, set when the
                // preview passes the length check, is the one tested below to decide whether the
                // full preview URL is built.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsRectangularScreen) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null previewUrl skips the check and counts as too short. A previewUrl of "a"
                // has length 1, which is not greater than 1, so mboundView4 is hidden and the
                // preview images get "".
                if (itemPreviewUrl != null) {
                    // read item.previewUrl.length() > 1
                    itemPreviewUrlLengthInt1 = itemPreviewUrl.length() > 1;
                }
                // read item.isRectangularScreen ? 8 : 0
                itemIsRectangularScreenInt8Int0 = ((itemIsRectangularScreen) ? (View.GONE) : (View.VISIBLE));
                // read item.isRectangularScreen ? 0 : 8
                itemIsRectangularScreenInt0Int8 = ((itemIsRectangularScreen) ? (View.VISIBLE) : (View.GONE));
                // read item.url > 1
                itemUrlInt1 = itemUrl > 1;

                if((dirtyFlags & 0x5L) != 0) {
                    // A url of 0 (including a null item) or 1 hides mboundView1; a url of 2 or
                    // more shows it.
                    if(itemUrlInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read item.url > 1 ? 0 : 8
                itemUrlInt1Int0Int8 = ((itemUrlInt1) ? (View.VISIBLE) : (View.GONE));

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemPreviewUrlLengthInt1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read item.previewUrl.length() > 1 ? 0 : 8
                itemPreviewUrlLengthInt1Int0Int8 = ((itemPreviewUrlLengthInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // The concatenation runs only after the length check has passed, so a null previewUrl is
        // never appended. For example, a previewUrl of "ab" yields base_file_url followed by "ab".
        if ((dirtyFlags & 0x400L) != 0) {
                // read Environment.server().base_file_url + item.previewUrl
                itemPreviewUrlBaseFileUrl = (com.prisavan.module_service.app.Environment.server().base_file_url + itemPreviewUrl);
        }

        // A short or null preview gives the two preview image adapters an empty string, not null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.previewUrl.length() > 1 ? Environment.server().base_file_url + item.previewUrl : ""
                previewImageUrl = ((itemPreviewUrlLengthInt1) ? (itemPreviewUrlBaseFileUrl) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Views 2 and 3 both load from the int url, and views 5 and 6 both load from the
            // preview URL. Visibility decides which view of each pair is seen, and the adapter
            // variant differs per view (NoCache, Round).
            this.mboundView1.setVisibility(itemUrlInt1Int0Int8);
            this.mboundView2.setVisibility(itemIsRectangularScreenInt0Int8);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageNoCacheUri(this.mboundView2, itemUrl);
            this.mboundView3.setVisibility(itemIsRectangularScreenInt8Int0);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageNoCacheUriRound(this.mboundView3, itemUrl);
            this.mboundView4.setVisibility(itemPreviewUrlLengthInt1Int0Int8);
            this.mboundView5.setVisibility(itemIsRectangularScreenInt0Int8);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView5, previewImageUrl);
            this.mboundView6.setVisibility(itemIsRectangularScreenInt8Int0);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView6, previewImageUrl);
        }
        // Listeners are attached only on a full invalidation, which here means once after
        // construction. setItem does not reattach them, because the handler reads mItem at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids share one branch, so every image reacts to a click the same way.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;
                // vm.onItemClick
                me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item> vmOnItemClick = null;

                // A null vm or a null onItemClick makes the click do nothing; a null item is still
                // passed to execute.
                if (vm != null) {

                    vmOnItemClick = vm.onItemClick;
                    if (vmOnItemClick != null) {

                        vmOnItemClick.execute(item);
                    }
                }
                break;
            }
        }
    }
}
