package com.veldedor.merchant.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldedor.merchant.R;

/**
 * Written by hand in place of the generated binding of item_history_footer. The layout has no
 * variables: setVariable accepts none and there is never anything to bind.
 */
public final class ItemHistoryFooterBinding extends ViewDataBinding {

    public final Button btnNext;

    public ItemHistoryFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnNext = root.findViewById(R.id.btnNext);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
