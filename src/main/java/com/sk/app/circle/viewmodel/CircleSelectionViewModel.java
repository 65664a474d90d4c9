/*
 * Holds a chosen circle and a running counter for screens that get this ViewModel from the same
 * owner.
 */
package com.sk.app.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sk.bean.CircleBean;

public class CircleSelectionViewModel extends ViewModel {
    /**
     * Only grows: the first incrementCount posts 1 and the second posts 2; nothing resets it, and
     * countLiveData holds null until the first call.
     */
    private int selectedCount = 0;
    private MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    private MutableLiveData<CircleBean> selectedCircleLiveData = new MutableLiveData<>();

    public void selectCircle(CircleBean circleBean) {
        selectedCircleLiveData.setValue(circleBean);
    }

    public CircleBean getSelectedCircle() {
        // Null until selectCircle is first called.
        return selectedCircleLiveData.getValue();
    }

    public MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public void incrementCount() {
        selectedCount++;
        countLiveData.setValue(selectedCount);
    }
}
