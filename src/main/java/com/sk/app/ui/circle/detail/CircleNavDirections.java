/*
 * Factory methods that return navigation directions with no arguments for the summary edit, name
 * edit and transfer destinations, each wrapping one fixed action id.
 */
package com.sk.app.ui.circle.detail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zquanta.android.R;

public class CircleNavDirections {

    public static NavDirections actionToSummaryEdit() {
        return new ActionOnlyNavDirections(R.id.action2fragment_summary_edit);
    }

    public static NavDirections actionToNameEdit() {
        return new ActionOnlyNavDirections(R.id.action2fragment_name_edit);
    }

    public static NavDirections actionToTransfer() {
        return new ActionOnlyNavDirections(R.id.action2fragment_transfer);
    }

}
