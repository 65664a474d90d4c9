/*
 * Holds two public LiveData, the selected circle and the circle being edited, so screens that get
 * this ViewModel from the same owner see each other's choices; the setters use setValue and need
 * the main thread.
 */
package com.sk.app.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sk.bean.CircleBean;

public class CircleSharedViewModel extends ViewModel {
    public MutableLiveData<CircleBean> selectedCircle = new MutableLiveData<>();

    public MutableLiveData<CircleBean> editingCircle = new MutableLiveData<>();

    public void setSelectedCircle(CircleBean circle) {
        selectedCircle.setValue(circle);
    }

    public void setEditingCircle(CircleBean circle) {
        editingCircle.setValue(circle);
    }
}
