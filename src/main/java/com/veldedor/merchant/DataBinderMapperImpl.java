package com.veldedor.merchant;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldedor.merchant.databinding.ItemHistoryBinding;
import com.veldedor.merchant.databinding.ItemHistoryFooterBinding;
import com.veldedor.presentation.BR;

/**
 * Written by hand in place of the app module's generated mapper: maps the data binding layouts
 * (item_history, item_history_footer) to their binding classes. Any other layout has no binding
 * and gets null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_history) {
            return new ItemHistoryBinding(component, view);
        }
        if (layoutId == R.layout.item_history_footer) {
            return new ItemHistoryFooterBinding(component, view);
        }
        return null;
    }

    /**
     * Several roots come only from a layout with a merge root; none of the bound layouts has one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layouts carry no "layout/..." root tags (they are plain XML), so no tag maps to a layout.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BR._all) {
            return "_all";
        }
        if (localId == BR.item) {
            return "item";
        }
        return null;
    }
}
