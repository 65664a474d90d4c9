/*
 * Keeps one CircleBean in LiveData; setCircle uses setValue, so it must run on the main thread,
 * and getCircle returns null until set.
 */
package com.sk.app.ui.main.circle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sk.bean.CircleBean;

public class CircleViewModel extends ViewModel {
    
    private MutableLiveData<CircleBean> circleData = new MutableLiveData<>();

    public void setCircle(CircleBean circle) {
        circleData.setValue(circle);
    }
    
    public CircleBean getCircle() {
        return circleData.getValue();
    }

}
