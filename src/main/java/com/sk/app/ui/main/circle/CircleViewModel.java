package com.sk.app.ui.main.circle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import com.sk.bean.CircleBean;

/**
 * Being a ViewModel, the circle it holds survives configuration changes of its owner.
 */
public class CircleViewModel extends ViewModel {
    
    private r<CircleBean> circleData = new r<>();

    public void setCircle(CircleBean circle) {
        circleData.b(circle);
    }
    
    public CircleBean getCircle() {
        return circleData.a();
    }

}
