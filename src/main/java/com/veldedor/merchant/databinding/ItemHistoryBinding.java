package com.veldedor.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldedor.merchant.R;
import com.veldedor.merchant.presentation.history.model.AppHistory;
import com.veldedor.presentation.BR;
import com.veldedor.presentation.binding.DateBindingAdapter;
import com.veldedor.presentation.binding.ImageBindingAdapter;

/**
 * Written by hand in place of the generated binding of item_history, whose variable `item`
 * (BR.item) is an AppHistory. executeBindings fills the row: names as plain text, the picture
 * through the `url` adapter, the dates through the `created` and `expire` adapters.
 */
public final class ItemHistoryBinding extends ViewDataBinding {

    public final ImageView ivUserPicture;

    public final TextView tvUserName;

    public final TextView tvOfferName;

    public final TextView tvCreatedDate;

    public final TextView tvExpiry;

    private AppHistory mItem;

    // Set by every change of item and by invalidateAll, cleared when the bindings run.
    private boolean mDirty;

    public ItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivUserPicture = root.findViewById(R.id.ivUserPicture);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvOfferName = root.findViewById(R.id.tvOfferName);
        tvCreatedDate = root.findViewById(R.id.tvCreatedDate);
        tvExpiry = root.findViewById(R.id.tvExpiry);
        setRootTag(root);
        invalidateAll();
    }

    public AppHistory getItem() {
        return mItem;
    }

    public void setItem(AppHistory item) {
        mItem = item;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    /**
     * Takes only BR.item; any other id is not a variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.item) {
            setItem((AppHistory) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    /**
     * With no item set yet the row keeps its layout defaults.
     */
    @Override
    protected void executeBindings() {
        AppHistory item;
        synchronized (this) {
            mDirty = false;
            item = mItem;
        }
        if (item == null) {
            return;
        }
        tvUserName.setText(item.getUserName());
        tvOfferName.setText(item.getOfferName());
        ImageBindingAdapter.url(ivUserPicture, item.getUserImage());
        DateBindingAdapter.created(tvCreatedDate, item.getCreatedDate());
        DateBindingAdapter.expire(tvExpiry, item.getExpirationDate());
    }
}
